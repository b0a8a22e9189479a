/*
 * Wraps a single Iterator and hands back that same Iterator on every iterator() call.
 */
package iterables;

import java.util.Iterator;

public final class IterableWrapper implements IterableSource {
  public final Iterator iterator;

  public IterableWrapper(Iterator iterator) {
    this.iterator = iterator;
  }

  @Override
  public Iterator iterator() {
    return iterator;
  }
}
