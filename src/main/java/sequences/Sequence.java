/*
 * Sequence extends Source with no members of its own.
 */
package sequences;

public interface Sequence<V> extends Source<V> {}
