/*
 * Value object holding window bounds in a RectHolder together with a density, with equality,
 * hashing and toString over both. The Rect constructor wraps its argument in a RectHolder.
 * getBounds builds a fresh Rect on each call, so edits to the returned Rect never reach the stored
 * bounds.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final RectHolder bounds;
    public final float density;

    public WindowMetrics(Rect bounds, float density) {
        this.bounds = new RectHolder(bounds);
        this.density = density;
    }

    public WindowMetrics(RectHolder bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public final Rect getBounds() {
        RectHolder rectHolder = this.bounds;
        return new Rect(rectHolder.left, rectHolder.top, rectHolder.right, rectHolder.bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // Requires the exact class; a null argument leaves cls null and so returns false.
        if (!WindowMetrics.class.equals(cls)) {
            return false;
        }
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        return Intrinsics.areEqual(this.bounds, windowMetrics.bounds) && this.density == windowMetrics.density;
    }

    public final int hashCode() {
        // Uses the 31 multiplier: bounds.hashCode() * 31 + Float.hashCode(density).
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("WindowMetrics(_bounds=").append(this.bounds).append(", density="), this.density, ')');
    }
}
