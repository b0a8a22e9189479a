package random;

import java.util.Random;

/**
 * Keeps one java.util.Random for each thread that asks.
 */
public final class RandomStorage extends ThreadLocal<Random> {
  @Override
  protected Random initialValue() {
    // Runs once per thread, on that thread's first get.
    return new Random();
  }
}
