/*
 * Vertical container that stacks a grabber above the sheet content, with the grabber hidden until
 * requested.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

public final class SheetContainerView extends LinearLayout {
    public final GrabberView grabber;
    public final SheetContentView contentView;

    public SheetContainerView(ContextThemeWrapper context, SheetContentView sheetView) {
        super(context);
        this.contentView = sheetView;
        GrabberView grabberView = new GrabberView(context);
        grabberView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grabberView.setVisibility(GONE);
        this.grabber = grabberView;
        this.setOrientation(VERTICAL);
        // Zero height with weight 1 lets the content take all the height left after the grabber.
        sheetView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        addView(this.grabber);
        addView(this.contentView);
    }

    public final View getContentView$react_native_screens_release() {
        return this.contentView;
    }

    public final void setGrabberVisible$react_native_screens_release(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden grabber takes no space.
        this.grabber.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
