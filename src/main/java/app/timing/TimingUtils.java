/*
 * Exposes a constant false flag and, at class load, creates four per-thread DecimalFormat slots.
 */
package app.timing;

import java.text.DecimalFormat;

public abstract class TimingUtils {
  public static final boolean isDurationAssertionsEnabled() {
    return durationAssertionsEnabled;
  }

  private static final boolean durationAssertionsEnabled = false;

  private static final ThreadLocal<DecimalFormat>[] precisionFormats;

  static {
    // A raw array is needed because Java forbids creating generic arrays. Each slot reads null per
    // thread until set.
    ThreadLocal[] locals = new ThreadLocal[4];
    for (int i = 0; i < 4; i++) {
      locals[i] = new ThreadLocal<>();
    }
    precisionFormats = locals;
  }
}
