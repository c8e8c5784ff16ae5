/*
 * Returns one shared WallClockFactory, built once at class initialization, to every caller.
 */
package app.clock;

public abstract class WallClockFactoryProvider {
  private static final WallClockFactory INSTANCE = new WallClockFactory();

  public static WallClockFactory getInstance() {
    return INSTANCE;
  }
}
