/*
 * App bar header for a screen stack. It puts a MaterialToolbar inside a CollapsingToolbarLayout
 * that uses either the medium or the large Material collapsing style and size. The toolbar is
 * built first because each branch adds getToolbar() to the new layout. The header type's ordinal
 * then picks the attributes, and the collapsing layout is added to this view. Any other type ends
 * construction with a failure.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Pair;

public final class ScreenHeaderAppBar extends HeaderConfigBase {
    public final HeaderType headerType;
    public final MaterialToolbar toolbar;
    public final CollapsingToolbarLayout collapsingLayout;

    public ScreenHeaderAppBar(Context context, HeaderType type) {
        super(context);
        this.headerType = type;
        CollapsingToolbarLayout collapsingToolbarLayout = null;
        MaterialToolbar materialToolbar = new MaterialToolbar(context);
        materialToolbar.setElevation(0.0f);
        // Width -1 is MATCH_PARENT; the height is the theme's actionBarSize resolved through
        // AttrUtils.
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(-1, AttrUtils.resolveDimension(android.R.attr.actionBarSize, context));
        // Collapse mode 1 is COLLAPSE_MODE_PIN, which keeps the toolbar fixed while the layout
        // collapses.
        layoutParams.setCollapseMode(1);
        materialToolbar.setLayoutParams(layoutParams);
        this.toolbar = materialToolbar;
        // Ordinal 1 takes the medium style and size attributes and ordinal 2 the large ones. The
        // style attribute becomes the layout's default style, and the resolved size attribute sets
        // its height.
        int ordinal = type.ordinal();
        if (ordinal == 1) {
            Pair pair = new Pair(Integer.valueOf(R.attr.collapsingToolbarLayoutMediumStyle), Integer.valueOf(R.attr.collapsingToolbarLayoutMediumSize));
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair.getSecond()).intValue();
            CollapsingToolbarLayout collapsingToolbarLayout2 = new CollapsingToolbarLayout(context, null, intValue);
            collapsingToolbarLayout2.setLayoutParams(new AppBarLayout.LayoutParams(-1, AttrUtils.resolveDimension(intValue2, context)));
            collapsingToolbarLayout2.addView(getToolbar());
            collapsingToolbarLayout = collapsingToolbarLayout2;
        } else if (ordinal != 2) {
            CoroutineErrors.fail("[RNScreens] Invalid header mode.");
            // throw null is reached only if fail returns, so no other ordinal gets past this
            // point.
            throw null;
        } else {
            Pair pair2 = new Pair(Integer.valueOf(R.attr.collapsingToolbarLayoutLargeStyle), Integer.valueOf(R.attr.collapsingToolbarLayoutLargeSize));
            int intValue3 = ((Number) pair2.getFirst()).intValue();
            int intValue4 = ((Number) pair2.getSecond()).intValue();
            CollapsingToolbarLayout collapsingToolbarLayout3 = new CollapsingToolbarLayout(context, null, intValue3);
            collapsingToolbarLayout3.setLayoutParams(new AppBarLayout.LayoutParams(-1, AttrUtils.resolveDimension(intValue4, context)));
            collapsingToolbarLayout3.addView(getToolbar());
            collapsingToolbarLayout = collapsingToolbarLayout3;
        }
        this.collapsingLayout = collapsingToolbarLayout;
        // Checked again by constant after the layout is built; a type that is neither MEDIUM nor
        // LARGE is rejected here.
        if (type == HeaderType.MEDIUM || type == HeaderType.LARGE) {
            addView(collapsingLayout);
            return;
        }
        ErrorUtils.fail("[RNScreens] Collapsing StackHeaderAppBarLayout must be MEDIUM or LARGE type.");
        throw null;
    }

    public final CollapsingToolbarLayout getCollapsingToolbarLayout$react_native_screens_release() {
        return this.collapsingLayout;
    }

    @Override
    public MaterialToolbar getToolbar() {
        return this.toolbar;
    }

    public final HeaderType getType() {
        return this.headerType;
    }
}
