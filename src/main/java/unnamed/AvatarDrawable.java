/*
 * Draws one of two things, chosen by the constructor used: a filled rounded shape with an icon
 * centred on the canvas, or an overlay that fills and outlines each rectangle of a fixed list and
 * labels its corners with coordinates. The mode byte is set once and tells draw how to cast the
 * shared content and bounds fields, so each constructor must pair matching types for both. The
 * single Paint is reused by every draw call, and mode 1 changes its colour and style in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import app.backpack.mobile.standalone.R;

import java.util.List;

public final class AvatarDrawable extends Drawable {

    // 0: rounded background with a centered icon, 1: outlines of a list of rectangles
    public final byte mode;
    /**
     * Holds a Drawable icon in mode 0 and a List<Rect> in mode 1; draw casts it by mode, so a
     * mismatch fails with ClassCastException.
     */
    public final Object content;
    /**
     * A RectF reused as the rounded shape's bounds in mode 0, or a Rect reused to receive measured
     * text bounds in mode 1, so neither mode allocates these while drawing.
     */
    public final Parcelable bounds;
    public final Paint paint;

    /**
     * Builds mode 0: the paint fills with the given color and the icon is loaded from the default
     * avatar drawable resource.
     */
    public AvatarDrawable(Context context, int color) {
        this.mode = 0;
        this.bounds = new RectF();
        Drawable foreground = context.getDrawable(R.drawable.intercom_default_avatar_icon);
        this.content = foreground;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private void setFilterInternal(ColorFilter colorFilter) {
    }

    private void setLevelInternal(int i) {
    }

    private void setAlphaInternal(int alpha) {
    }

    private void setTintFilterInternal(ColorFilter colorFilter) {
    }

    @Override
    public void draw(Canvas canvas) {
        byte mode = this.mode;
        Object content = this.content;
        Paint paint = this.paint;
        Parcelable parcelable = this.bounds;
        switch (mode) {
            case 0:
                ((RectF) parcelable).set(getBounds());
                // The corner radius is half the canvas height, so a square canvas gives a circle;
                // height 100 gives radius 50, and integer division drops the half pixel on odd
                // heights.
                canvas.drawRoundRect((RectF) parcelable, canvas.getHeight() / 2, canvas.getHeight() / 2, paint);
                int availableWidth = canvas.getWidth();
                Drawable drawable = (Drawable) content;
                // Centres the icon at its intrinsic size without scaling: a 100-wide canvas and a
                // 24-wide icon give x = 38, and a larger icon overflows the edges.
                int iconXPos = (availableWidth - drawable.getIntrinsicWidth()) / 2;
                int iconYPos = (canvas.getHeight() - drawable.getIntrinsicHeight()) / 2;
                drawable.setBounds(iconXPos, iconYPos, drawable.getIntrinsicWidth() + iconXPos, drawable.getIntrinsicHeight() + iconYPos);
                drawable.draw(canvas);
                return;
            default:
                final Rect dest = (Rect) parcelable;
                List<Rect> list = (List<Rect>) content;
                paint.setTextSize(32.0f);
                paint.setColor(-16777216);
                paint.setStrokeWidth(6.0f);
                for (Rect rect : list) {
                    // Each rectangle is filled and then stroked in a different colour with the
                    // stroke width set above; colour and style are set again for every rectangle
                    // because the label drawing below changes them.
                    paint.setColor(553587732);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(rect, paint);
                    paint.setColor(-2130766828);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(rect, paint);
                    String str = rect.left + "/" + rect.top;
                    paint.getTextBounds(str, 0, str.length(), dest);
                    float leftX = rect.left;
                    float topY = rect.top;
                    paint.setColor(-1);
                    paint.setStyle(Paint.Style.STROKE);
                    // Each label is drawn twice, stroke then fill in different colours, so the
                    // text stands out from what lies beneath; the top-left label's baseline sits
                    // on the rectangle's top edge.
                    canvas.drawText(str, leftX, topY, paint);
                    paint.setColor(-16777216);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(str, leftX, topY, paint);
                    String str2 = rect.right + "/" + rect.bottom;
                    paint.getTextBounds(str2, 0, str2.length(), dest);
                    // The bottom-right label moves left by its measured width so it ends at the
                    // right edge, and its baseline moves down by its height so it sits below the
                    // rectangle; dest must be filled by getTextBounds just before.
                    float rightX = rect.right - dest.width();
                    float dimensionPixelSize = rect.bottom + dest.height();
                    paint.setColor(-1);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawText(str2, rightX, dimensionPixelSize, paint);
                    paint.setColor(-16777216);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(str2, rightX, dimensionPixelSize, paint);
                }
                return;
        }
    }

    @Override
    public int getOpacity() {
        byte mode = this.mode;
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        byte mode = this.mode;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        byte mode = this.mode;
    }

    /**
     * Builds mode 1 with an anti-aliased paint and a Rect used only as scratch space for text
     * measurement.
     */
    public AvatarDrawable() {
        this.mode = 1;
        this.paint = new Paint(1);
        this.bounds = new Rect();
        this.content = PickerMode.DEFAULT_RECTS;
    }
}
