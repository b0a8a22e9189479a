/*
 * A Sequence that is also a one-argument function and exposes an Entry.
 */
package sequences;

import kotlin.jvm.functions.Function1;

public interface Mapping<T, V> extends Sequence<V>, Function1<T, V> {
  Entry getEntry();

  interface Entry extends Chain, Function1 {}
}
