/*
 * Concrete platform random whose storage supplies the Random used by nextInt.
 */
package random;

public final class PlatformRandom extends AbstractPlatformRandom {
  public final RandomStorage storage = new RandomStorage();
}
