package app.clock;

/** Factory that supplies a clock reading wall-clock time. */
public final class WallClockFactory implements com.google.android.datatransport.runtime.dagger.internal.b_2 {
  /**
   * Each call builds a new wall-clock Clock, since any mode other than 0 reads
   * System.currentTimeMillis().
   */
  @Override
  public Object get() {
    return new Clock(1);
  }
}
