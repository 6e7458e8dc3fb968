/*
 * Small Android view helpers. One copies a platform BackEvent into an m69 value, and the other
 * scans a ViewGroup's direct children for a mix-blend-mode tag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.window.BackEvent;

import app.backpack.mobile.standalone.R;

public abstract class ViewUtils {
    public static final m69 fromBackEvent(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // getFrameTimeMillis exists only from API 36, so older releases pass 0. Progress comes
        // before the touch coordinates in m69's argument order.
        return new m69(progress, touchX, touchY, swipeEdge, Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L);
    }

    public static final boolean hasBlendModeTag(ViewGroup viewGroup) {
        boolean z = false;
        int i = 0;
        while (true) {
            // Stops at the first child whose mix_blend_mode tag is non-null and returns true; no
            // tagged child gives false.
            if (!(i < viewGroup.getChildCount())) {
                return z;
            }
            int i2 = i + 1;
            View childAt = viewGroup.getChildAt(i);
            // A null child calls ee3.l() and ends the scan with false, even if later children are
            // tagged.
            if (childAt == null) {
                ee3.l();
                break;
            }
            if (childAt.getTag(R.id.mix_blend_mode) != null) {
                z = true;
                break;
            }
            i = i2;
        }
        return z;
    }
}
