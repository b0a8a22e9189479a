/*
 * nextInt casts this to PlatformRandom and draws from the Random its storage returns.
 */
package random;

import java.util.Random;

public abstract class AbstractPlatformRandom extends Random2 {
  @Override
  public int nextInt() {
    Random random = ((PlatformRandom) this).storage.get();
    return random.nextInt();
  }
}
