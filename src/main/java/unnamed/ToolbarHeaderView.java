/*
 * A header view that creates its own MaterialToolbar and adds it as a child. The toolbar has zero
 * elevation and AppBarLayout layout params of match-parent width and wrap-content height. The view
 * also keeps a managed TitleView that is set and read through the accessors.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarHeaderView extends HeaderConfigBase {
    public final MaterialToolbar toolbar;
    public TitleView managedTitleView;

    public final TitleView getManagedTitleView$react_native_screens_release() {
        return this.managedTitleView;
    }

    @Override
    public MaterialToolbar getToolbar() {
        return this.toolbar;
    }

    public final void setManagedTitleView$react_native_screens_release(TitleView managedTitleView) {
        this.managedTitleView = managedTitleView;
    }

    public ToolbarHeaderView(Context context) {
        super(context);
        MaterialToolbar toolbar = new MaterialToolbar(context);
        toolbar.setElevation(0.0f);
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        toolbar.setLayoutParams(new AppBarLayout.LayoutParams(-1, -2));
        this.toolbar = toolbar;
        // The field is assigned before this line because getToolbar() reads it, so adding the view
        // any earlier would pass null.
        addView(getToolbar());
    }
}
