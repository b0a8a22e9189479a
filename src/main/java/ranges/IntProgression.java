/*
 * Iterable arithmetic progression of ints. The constructor rejects a step of zero and a step of
 * Integer.MIN_VALUE, then pulls the end back to the last value the step actually reaches from
 * start, so iteration stops exactly on endInclusive.
 */
package ranges;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer> {
  public final int start;
  public final int endInclusive;
  public final int step;

  public IntProgression(int start, int endInclusive, int step) {
    if (step == 0) {
      throw new IllegalArgumentException("Step must be non-zero.");
    }
    if (step == Integer.MIN_VALUE) {
      throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
    }
    this.start = start;
    // Moves the end back to the last element actually reached by the step.
    if (step > 0) {
      if (start < endInclusive) {
        // For start 1, end 9, step 3: floorMod(9,3)=0 and floorMod(1,3)=1, and floorMod(-1,3)=2,
        // so the end becomes 7. The elements are 1, 4, 7.
        endInclusive -= Math.floorMod(Math.floorMod(endInclusive, step) - Math.floorMod(start, step), step);
      }
    } else {
      if (step >= 0) {
        throw new IllegalArgumentException("Step is zero.");
      }
      if (start > endInclusive) {
        int negatedStep = -step;
        // For start 10, end 1, step -4: floorMod(10,4)=2 and floorMod(1,4)=1, so the end rises by
        // 1 to 2. The elements are 10, 6, 2.
        endInclusive += Math.floorMod(Math.floorMod(start, negatedStep) - Math.floorMod(endInclusive, negatedStep), negatedStep);
      }
    }
    this.endInclusive = endInclusive;
    this.step = step;
  }

  @Override
  public Iterator iterator() {
    return new IntProgressionIterator(start, endInclusive, step);
  }
}
