package sequences;

/**
 * A link of a Mapping; its Entry is one.
 */
public interface Chain {}
