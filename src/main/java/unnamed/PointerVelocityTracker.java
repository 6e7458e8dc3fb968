/*
 * Tracks one pointer's position against uptime and derives velocity in pixels per millisecond from
 * each successive pair of samples.
 */
package unnamed;

import android.os.SystemClock;

public final class PointerVelocityTracker {
    public float velocityX;
    public float velocityY;
    public int lastX;
    public int lastY;
    public long lastTimeMillis;

    public PointerVelocityTracker() {
        this.lastX = Integer.MIN_VALUE;
        this.lastY = Integer.MIN_VALUE;
        // The sentinels make the first update report a change. At uptime 0 the elapsed time is 0 -
        // (-11) = 11, which is already above 10 ms.
        this.lastTimeMillis = -11L;
    }

    /**
     * Records a new position and returns whether more than 10 ms passed or the position changed.
     */
    public final boolean update(final int newX, final int newY) {
        final long newTime = SystemClock.uptimeMillis();
        final boolean recreate = newTime - this.lastTimeMillis > 10L || this.lastX != newX || this.lastY != newY;
        // With zero elapsed time the division is skipped and velocity keeps its previous value.
        // Example: moving 20 px in 4 ms gives 5 px/ms.
        if (newTime - this.lastTimeMillis != 0L) {
            this.velocityX = (newX - this.lastX) / (float)(newTime - this.lastTimeMillis);
            this.velocityY = (newY - this.lastY) / (float)(newTime - this.lastTimeMillis);
        }
        this.lastTimeMillis = newTime;
        this.lastX = newX;
        this.lastY = newY;
        return recreate;
    }
}
