/*
 * Text span that applies a fixed letter spacing to both drawing and measuring, so measured text
 * width matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan implements TextStyleSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float f) {
        this.letterSpacing = f;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.getClass();
        float f = this.letterSpacing;
        // NaN serves as "unset": the paint keeps its existing letter spacing instead of being
        // overwritten.
        if (!Float.isNaN(f)) {
            tp.setLetterSpacing(f);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        // Measuring must apply the same spacing as drawing, or line breaking would use the wrong
        // widths.
        tp.getClass();
        float f = this.letterSpacing;
        if (!Float.isNaN(f)) {
            tp.setLetterSpacing(f);
        }
    }
}
