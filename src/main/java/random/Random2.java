/*
 * Abstract int source holding one shared PlatformRandom; Default forwards nextInt to it, so every
 * Default call draws from that instance.
 */
package random;

public abstract class Random2 {
  public static final Default Default = new Default();
  public static final Random2 platformRandom;

  static {
    platformRandom = new PlatformRandom();
  }

  public abstract int nextInt();

  /** Delegates to the shared platform random. */
  public static final class Default extends Random2 {
    @Override
    public int nextInt() {
      return Random2.platformRandom.nextInt();
    }
  }
}
