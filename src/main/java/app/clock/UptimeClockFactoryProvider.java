/*
 * Hands out one shared UptimeClockFactory, created once at class initialization.
 */
package app.clock;

public abstract class UptimeClockFactoryProvider {
  private static final UptimeClockFactory INSTANCE = new UptimeClockFactory();

  public static UptimeClockFactory getInstance() {
    return INSTANCE;
  }
}
