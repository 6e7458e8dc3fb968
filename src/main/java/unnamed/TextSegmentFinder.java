/*
 * Adapts a TextBoundaryFinder to Android's SegmentFinder by passing each of the four boundary
 * queries straight through, offset in and boundary out. All segment behaviour, including the value
 * returned when no boundary exists, therefore comes from the wrapped finder.
 */
package unnamed;

import android.text.SegmentFinder;

public final class TextSegmentFinder extends SegmentFinder {
    public final TextBoundaryFinder segmenter;

    public TextSegmentFinder(TextBoundaryFinder segmenter) {
        this.segmenter = segmenter;
    }

    public final int nextEndBoundary(int offset) {
        return this.segmenter.nextEndBoundary(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.segmenter.nextStartBoundary(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.segmenter.previousEndBoundary(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.segmenter.previousStartBoundary(offset);
    }
}
