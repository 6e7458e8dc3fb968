/*
 * Immutable pair of a Drawable and a selected flag whose equals and hashCode both cover the two
 * fields, so equal states hash alike; the drawables are compared through FlowEquality.areEqual.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableState {
    public final Drawable drawable;
    public final boolean selected;

    public DrawableState(final Drawable drawable, final boolean selected) {
        this.drawable = drawable;
        this.selected = selected;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof DrawableState && FlowEquality.areEqual(this.drawable, ((DrawableState)o).drawable) && this.selected == ((DrawableState)o).selected);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected) + (this.drawable == null ? 0 : this.drawable.hashCode()) * 31;
    }
}
