package iterables;

import java.util.Iterator;

/**
 * Hands out an iterator over its values.
 */
public interface IterableSource {
  /**
   * No element type is given, so callers cast each value they read.
   */
  Iterator iterator();
}
