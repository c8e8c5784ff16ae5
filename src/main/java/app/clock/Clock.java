package app.clock;

import android.os.SystemClock;

public final class Clock implements TimeSource {
    // mode: 0 for elapsed realtime, any other value for wall-clock time
    public final int mode ;

    public Clock(int mode) {
        this.mode = mode;
    }

    @Override
    public long now() {
        // Only 0 selects elapsed realtime. Every other value, including negatives, falls to
        // wall-clock time.
        return switch (mode) {
            case 0 -> SystemClock.elapsedRealtime();
            default -> System.currentTimeMillis();
        };
    }

}
