/*
 * Routes a view click to one of two static handlers, chosen by a kind tag that the constructor
 * fixes, passing the stored target, item and position along with the clicked view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.overflow.OverflowLinearLayout;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 when built with an OverflowLinearLayout, 1 when built with the preview-photo target;
     * onClick switches on it.
     */
    public final int kind;
    /**
     * Held as Object so one class serves both cases; onClick casts target and item back according
     * to kind.
     */
    public final Object target;
    public final Object item;
    public final int position;

    public ClickHandler(OverflowLinearLayout target, OverflowItem item, int position) {
        this.kind = 0;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    public ClickHandler(com.ixrevan.sns.internal.features.presentation.preview.photo.d target, int position,
            com.ixrevan.sns.internal.features.presentation.preview.photo.b item) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OverflowLinearLayout.b((OverflowLinearLayout) this.target, (OverflowItem) this.item, this.position, view);
                return;
            // Covers kind 1, the only other value a constructor sets.
            default:
                com.ixrevan.sns.internal.features.presentation.preview.photo.d.a(
                        (com.ixrevan.sns.internal.features.presentation.preview.photo.d) this.target, this.position,
                        (com.ixrevan.sns.internal.features.presentation.preview.photo.b) this.item, view);
                return;
        }
    }
}
