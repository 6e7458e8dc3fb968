/*
 * Value object pairing an optional Bitmap with an optional CodedException, with equals, hashCode
 * and toString over both fields. Two results are equal when FlowEquality.areEqual holds for the
 * bitmaps and for the errors.
 */
package unnamed;

import android.graphics.Bitmap;

import expo.modules.kotlin.exception.CodedException;

public final class ManipulatorResult {
    public final Bitmap bitmap;
    public final CodedException error;

    public ManipulatorResult(Bitmap bitmap, CodedException codedException) {
        this.bitmap = bitmap;
        this.error = codedException;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManipulatorResult)) {
            return false;
        }
        ManipulatorResult manipulatorResult = (ManipulatorResult) obj;
        if (!FlowEquality.areEqual(this.bitmap, manipulatorResult.bitmap)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.error, manipulatorResult.error)) {
            return false;
        }
        return true;
    }

    /**
     * Null fields hash as 0, giving 31 * bitmapHash + errorHash; with both null the hash is 0, and
     * with only an error it equals that error's own hash.
     */
    public final int hashCode() {
        int bitmapHash;
        Bitmap bitmap = this.bitmap;
        int errorHash = 0;
        if (bitmap == null) {
            bitmapHash = 0;
        } else {
            bitmapHash = bitmap.hashCode();
        }
        int result = bitmapHash * 31;
        CodedException codedException = this.error;
        if (codedException != null) {
            errorHash = codedException.hashCode();
        }
        return result + errorHash;
    }

    /**
     * The bitmap is printed under the label value.
     */
    public final String toString() {
        return "ManipulatorResult(value=" + this.bitmap + ", error=" + this.error + ")";
    }
}
