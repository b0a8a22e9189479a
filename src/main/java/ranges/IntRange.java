/*
 * Step-1 progression with value semantics. Any two empty ranges are equal and hash to -1;
 * non-empty ranges are equal when start and end match. toString prints start..end.
 */
package ranges;

public final class IntRange extends IntProgression {
  static {
    new IntRange(1, 0);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof IntRange) {
      // The bounds are compared only when at least one side is non-empty; two empty ranges fall
      // through to true.
      if (!isEmpty() || !((IntRange) o).isEmpty()) {
        int start = this.start;
        IntProgression other = (IntRange) o;
        if (start != other.start || endInclusive != other.endInclusive) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For 2..5 the hash is 31*2+5=67.
    return isEmpty() ? -1 : (31 * start + endInclusive);
  }

  public boolean isEmpty() {
    return start > endInclusive;
  }

  @Override
  public String toString() {
    return start + ".." + endInclusive;
  }

  public IntRange(int start, int endInclusive) {
    super(start, endInclusive, 1);
  }
}
