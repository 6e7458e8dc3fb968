/*
 * Holds shape settings for a FrameLayout and applies them to a ShapeTarget. If no appearance is
 * held yet, applyShape first takes the target's appearance and keeps it. It then either rebuilds
 * that appearance with fixed-size top corners when a corner radius is set, or applies the kept
 * appearance as is. Nothing happens when the view is null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.FrameLayout;

public final class ShapeHelper {
    public Integer cornerSizeOverride;
    // -1 means no corner radius was set
    public float cornerRadius = -1.0f;
    public boolean clipEnabled;
    /**
     * True on API level 33 (Android 13) and above; fixed when the helper is built.
     */
    public final boolean isAndroid13Plus;
    public ShapeAppearance shapeAppearance;
    public boolean strokeEnabled;
    public ColorStateList strokeColor;
    public final FrameLayout view;

    public ShapeHelper(FrameLayout view) {
        this.view = view;
        this.isAndroid13Plus = Build.VERSION.SDK_INT >= 33;
    }

    public final void applyShape(ShapeTarget shapeTarget) {
        FrameLayout frameLayout = this.view;
        if (frameLayout != null) {
            ShapeAppearance shapeAppearanceModel = this.shapeAppearance;
            // The first call adopts the target's appearance and later calls reuse it, so the
            // rebuilt shape always starts from that base rather than from an earlier rounded
            // result.
            if (shapeAppearanceModel == null) {
                shapeAppearanceModel = shapeTarget.shapeHolder.appearance;
                this.shapeAppearance = shapeAppearanceModel;
            }
            float radius = this.cornerRadius;
            if (radius != -1.0f) {
                // The radius is converted by DimenKt.toPx against the view before use.
                float px = DimenKt.toPx(frameLayout, radius);
                ShapeAppearance base = this.shapeAppearance;
                if (base == null) {
                    base = shapeTarget.shapeHolder.appearance;
                }
                ShapeAppearanceBuilder toBuilder = base.toBuilder();
                // Only the top-left and top-right corners get treatment 0 at the fixed size; the
                // bottom corners keep whatever the base appearance had.
                toBuilder.topLeftCorner = CornerTreatments.create(0);
                toBuilder.topLeftCornerSize = new FixedCornerSize(px);
                toBuilder.topRightCorner = CornerTreatments.create(0);
                toBuilder.topRightCornerSize = new FixedCornerSize(px);
                shapeTarget.setShapeAppearanceModel(toBuilder.build());
                return;
            }
            if (shapeAppearanceModel != null) {
                shapeTarget.setShapeAppearanceModel(shapeAppearanceModel);
            }
        }
    }
}
