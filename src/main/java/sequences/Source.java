package sequences;

/**
 * A source of values of type V; Sequence and Mapping build on it.
 */
public interface Source<V> {}
