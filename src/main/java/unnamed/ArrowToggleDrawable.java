/*
 * Draws a three-line toggle icon that morphs toward an arrow as progress moves, using one stroked
 * Path rebuilt on every draw. The constructor reads stroke color, width, gap, bar sizes and spin
 * behavior from the theme's drawer-arrow style and derives arrowOffset from the stroke width. draw
 * blends each shape measure by progress, then moves and rotates the canvas before stroking. Alpha
 * and color filter go straight to the shared Paint and request a redraw.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.backpack.mobile.standalone.R;

public final class ArrowToggleDrawable extends Drawable {
    public static final float ARROW_ANGLE = (float) Math.toRadians(45.0d);
    public float arrowOffset;
    public final float arrowSize;
    public final float barGap;
    public final float barLength;
    public final int direction;
    public float gap;
    public final Paint paint;
    public final Path path;
    public final int size;
    public boolean spin;
    public float progress = 0.0f;

    /**
     * Blends start toward end by fraction through PathBuilder.interpolate; every shape measure in
     * draw goes through it with progress as the fraction.
     */
    public static float lerp(float start, float end, float fraction) {
        return PathBuilder.interpolate(end, start, fraction, start);
    }

    public ArrowToggleDrawable(Context context) {
        Paint paint = new Paint();
        this.paint = paint;
        Path path = new Path();
        this.path = path;
        // Fixed at 2, so under the rule in draw the icon flips only when the layout direction is 1
        // (right to left).
        this.direction = 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        // Attributes are read by index into the dz9.n attribute array; each missing one falls back
        // to 0 or, for spin, to true.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(null, dz9.n, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = attributes.getColor(3, 0);
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
        float dimension = attributes.getDimension(7, 0.0f);
        if (paint.getStrokeWidth() != dimension) {
            paint.setStrokeWidth(dimension);
            // Horizontal reach of half the stroke at 45 degrees: stroke 2 gives cos(45°) × 1 ≈
            // 0.707. draw blends toward it for the middle-line inset and toward its negative for
            // the head lines.
            this.arrowOffset = (float) (Math.cos(ARROW_ANGLE) * (dimension / 2.0f));
            invalidateSelf();
        }
        boolean spinBars = attributes.getBoolean(6, true);
        if (this.spin != spinBars) {
            this.spin = spinBars;
            invalidateSelf();
        }
        float gapDimension = (float) Math.round(attributes.getDimension(5, 0.0f));
        if (gapDimension != this.gap) {
            this.gap = gapDimension;
            invalidateSelf();
        }
        this.size = attributes.getDimensionPixelSize(4, 0);
        this.barGap = (float) Math.round(attributes.getDimension(2, 0.0f));
        this.arrowSize = (float) Math.round(attributes.getDimension(0, 0.0f));
        this.barLength = attributes.getDimension(1, 0.0f);
        attributes.recycle();
    }

    @Override
    public final void draw(Canvas canvas) {
        float startRotation;
        float endRotation;
        Rect bounds = getBounds();
        int direction = this.direction;
        int flipped = 0;
        // Direction 1 always flips, 0 never, 3 flips for LTR layouts and the rest for RTL layouts.
        if (direction != 0 && (direction == 1 || (direction != 3 ? getLayoutDirection() == 1 : getLayoutDirection() == 0))) {
            flipped = 1;
        }
        // Diagonal of a square with side arrowSize, i.e. arrowSize × √2; arrowSize 6 gives about
        // 8.49.
        float arrowDiagonal = (float) Math.sqrt((double) ((this.arrowSize * this.arrowSize) * 2.0f));
        float barGap = this.barGap;
        float headLength = lerp(barGap, arrowDiagonal, this.progress);
        float shaftLength = lerp(barGap, this.barLength, this.progress);
        float shaftInset = (float) Math.round(lerp(0.0f, this.arrowOffset, this.progress));
        float headAngle = lerp(0.0f, ARROW_ANGLE, this.progress);
        if (flipped != 0) {
            startRotation = 0.0f;
        } else {
            startRotation = -180.0f;
        }
        if (flipped != 0) {
            endRotation = 180.0f;
        } else {
            endRotation = 0.0f;
        }
        float rotation = lerp(startRotation, endRotation, this.progress);
        float headDx = (float) Math.round(Math.cos((double) headAngle) * ((double) headLength));
        float headDy = (float) Math.round(Math.sin((double) headAngle) * ((double) headLength));
        Path path2 = this.path;
        path2.rewind();
        Paint paint2 = this.paint;
        float strokeWidth = paint2.getStrokeWidth() + this.gap;
        float negativeOffset = -this.arrowOffset;
        // Vertical start of the two head lines, mirrored above and below the middle line; it
        // blends from stroke width plus gap toward the negative arrowOffset.
        float headY = lerp(strokeWidth, negativeOffset, this.progress);
        float startX = (-shaftLength) / 2.0f;
        path2.moveTo(startX + shaftInset, 0.0f);
        path2.rLineTo(shaftLength - (shaftInset * 2.0f), 0.0f);
        path2.moveTo(startX, headY);
        path2.rLineTo(headDx, headDy);
        path2.moveTo(startX, -headY);
        path2.rLineTo(headDx, -headDy);
        path2.close();
        canvas.save();
        float strokeWidth2 = paint2.getStrokeWidth();
        float height = (float) bounds.height();
        float gap = this.gap;
        // Free height after three strokes and two gaps, truncated, integer-divided by 4 and
        // doubled: height 24, stroke 2, gap 3 gives (24 − 6 − 6) / 4 × 2 = 6, and centerY is 3 + 3
        // + 6 = 12, the vertical middle.
        float barSpacing = ((float) (((int) ((height - (3.0f * strokeWidth2)) - (gap * 2.0f))) / 4)) * 2.0f;
        float centerY = strokeWidth2 * 1.5f + gap + barSpacing;
        canvas.translate((float) bounds.centerX(), centerY);
        // With spin on, the icon turns by the blended rotation, negated when flipped; with spin
        // off only a flipped icon turns, by a fixed 180 degrees.
        if (this.spin) {
            canvas.rotate(rotation * (flipped != 0 ? -1 : 1));
        } else if (flipped != 0) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(path2, paint2);
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, as anti-aliased strokes leave partly transparent pixels.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        Paint paint2 = this.paint;
        if (alpha != paint2.getAlpha()) {
            paint2.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        Paint paint2 = this.paint;
        paint2.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
