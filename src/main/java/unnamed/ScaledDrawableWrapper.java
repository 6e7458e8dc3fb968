/*
 * Wraps a drawable and fits it into this wrapper's bounds through a matrix chosen by a scale type.
 * updateScale runs on bounds changes and drawable swaps. It either lets the drawable fill the
 * bounds directly or draws it at its intrinsic size under scaleMatrix. draw and getTransform both
 * re-check the cached intrinsic size first, so a drawable that resizes itself is refitted lazily.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ScaledDrawableWrapper extends DrawableWrapper {
    public final Matrix tempMatrix = new Matrix();
    /**
     * STRETCH skips the matrix; any other type builds one through computeTransform.
     */
    public ScaleTypeHelper scaleType;
    /**
     * Null means the drawable fills the bounds itself; otherwise it aliases tempMatrix, which is
     * reused on each recompute.
     */
    public Matrix scaleMatrix;
    /**
     * Intrinsic size seen at the last updateScale, compared on each draw to detect changes.
     */
    public int intrinsicWidth;
    public int intrinsicHeight;

    public ScaledDrawableWrapper(
            Drawable drawable,
            ScaleTypeHelper initialScaleType) {
        super(drawable);
        scaleType = initialScaleType;
    }

    @Override
    public void getTransform(Matrix transform) {
        // Starts from the parent chain's transform, then appends this wrapper's scale so callers
        // get the full mapping.
        getParentTransform(transform);
        Drawable currentDrawable = delegate;
        // Recompute when the wrapped drawable's intrinsic size has changed.
        if (currentDrawable != null
                && (intrinsicWidth != currentDrawable.getIntrinsicWidth()
                || intrinsicHeight != currentDrawable.getIntrinsicHeight())) {
            updateScale();
        }
        if (scaleMatrix != null) {
            transform.preConcat(scaleMatrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable currentDrawable = delegate;
        if (currentDrawable != null
                && (intrinsicWidth != currentDrawable.getIntrinsicWidth()
                || intrinsicHeight != currentDrawable.getIntrinsicHeight())) {
            updateScale();
        }
        if (scaleMatrix != null) {
            // Clipping to the bounds before concatenating keeps scaled content, for example a
            // centre-cropped image larger than the bounds, from drawing outside them.
            int count = canvas.save();
            canvas.clipRect(getBounds());
            canvas.concat(scaleMatrix);
            super.draw(canvas);
            canvas.restoreToCount(count);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect rect) {
        updateScale();
    }

    @Override
    public Drawable setDrawable(Drawable newDrawable) {
        Drawable previous = super.setDrawable(newDrawable);
        updateScale();
        return previous;
    }


    public void updateScale() {
        Drawable currentDrawable = delegate;
        // Resetting the cached size to 0 keeps a later drawable from matching stale values.
        if (currentDrawable == null) {
            scaleMatrix = null;
            intrinsicWidth = 0;
            intrinsicHeight = 0;
            return;
        }

        Rect bounds = getBounds();
        int targetWidth = bounds.width();
        int targetHeight = bounds.height();
        int drawableWidth = currentDrawable.getIntrinsicWidth();
        intrinsicWidth = drawableWidth;
        int drawableHeight = currentDrawable.getIntrinsicHeight();
        intrinsicHeight = drawableHeight;

        // A non-positive intrinsic size, such as -1 for a drawable with no natural size, leaves
        // nothing to scale, so it just fills the bounds.
        if (drawableWidth > 0 && drawableHeight > 0) {
            if (drawableWidth == targetWidth && drawableHeight == targetHeight) {
                currentDrawable.setBounds(bounds);
                scaleMatrix = null;
                return;
            } else if (scaleType == ScaleTypes.STRETCH) {
                currentDrawable.setBounds(bounds);
                scaleMatrix = null;
                return;
            } else {
                // With bounds 200x100 and a 50x50 drawable, the drawable keeps 0,0,50,50 and the
                // matrix maps it into the 200x100 box, with the 0.5f pivots placing it at the
                // centre.
                currentDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                Matrix matrix = tempMatrix;
                matrix.reset();
                scaleType.computeTransform(
                        matrix, bounds, drawableWidth, drawableHeight, 0.5f, 0.5f);
                scaleMatrix = matrix;
                return;
            }
        } else {
            currentDrawable.setBounds(bounds);
            scaleMatrix = null;
            return;
        }
    }
}
