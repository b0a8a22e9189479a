package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/** An iterator over a progression of values of type `Int`. */
public final class IntProgressionIterator extends IntIterator {
  /** The step of the progression. */
  public final int step;

  /** The last element in the progression. */
  public final int finalElement;

  public boolean hasNext;
  public int next;

  public IntProgressionIterator(int first, int finalElement, int step) {
    this.step = step;
    this.finalElement = finalElement;
    boolean hasNext = true;
    // An empty progression starts with hasNext false.
    if (step > 0 ? first > finalElement : first < finalElement) {
      hasNext = false;
    }
    this.hasNext = hasNext;
    // When empty, next holds finalElement so the first nextInt throws.
    next = !hasNext ? finalElement : first;
  }

  @Override
  public int nextInt() {
    int value = next;
    // Iteration stops only on an exact match, so finalElement must be reachable from first by the
    // step.
    if (value == finalElement) {
      if (!hasNext) {
        throw new NoSuchElementException();
      }
      hasNext = false;
    } else {
      next = step + value;
    }
    return value;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }
}
