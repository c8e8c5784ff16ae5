/*
 * Calls permitUnsafeIntentLaunch, available from API 31, on the given builder and returns the same
 * builder.
 */
package app.strictmode;

import android.os.StrictMode;

public abstract class StrictModeHelper {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(
        StrictMode.VmPolicy.Builder builder) {
      return builder.permitUnsafeIntentLaunch();
    }
  }
