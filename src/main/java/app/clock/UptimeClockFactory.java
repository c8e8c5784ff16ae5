package app.clock;

/** Factory that supplies a clock reading elapsed realtime. */
public final class UptimeClockFactory implements com.google.android.datatransport.runtime.dagger.internal.b_2 {
  /**
   * Each call builds a new Clock with mode 0, which reads SystemClock.elapsedRealtime().
   */
  @Override
  public Object get() {
    return new Clock(0);
  }
}
