/*
 * Holds a compliance-options object and an enabled flag as a parcelable value. When written to a
 * Parcel it emits a fixed int and then a header-framed record, unless skipWrite is set, in which
 * case the write takes four bytes back out. equals and hashCode also cover skipWrite, so two
 * objects with the same data but different skipWrite values are unequal, while toString shows only
 * the compliance options.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApiMetadata extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ApiMetadata> CREATOR = ParcelCreators.API_METADATA;

    public final ComplianceOptions complianceOptions;

    public final boolean enabled;

    public static final ApiMetadata DEFAULT;

    static {
        // The shared default has null options and enabled false, and sets skipWrite to false so it
        // is written out in full.
        ApiMetadata result = new ApiMetadata(null, false);
        result.skipWrite = false;
        DEFAULT = result;
    }

    public ApiMetadata(ComplianceOptions options, boolean enabled) {
        this.complianceOptions = options;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ApiMetadata)) {
            return false;
        }
        ApiMetadata other = (ApiMetadata) obj;
        return Equality.equal(this.complianceOptions, other.complianceOptions)
                && this.skipWrite == other.skipWrite
                && this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.complianceOptions, Boolean.valueOf(this.skipWrite), Boolean.valueOf(this.enabled)});
    }

    @Override
    public final String toString() {
        String optionsText = String.valueOf(this.complianceOptions);
        return StringBuilders.appendAll(
                new StringBuilder(optionsText.length() + 31),
                "ApiMetadata(complianceOptions=",
                optionsText,
                ")");
    }

    // When set, writeToParcel drops the four bytes written before it instead of writing this object.
    public boolean skipWrite;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (!skipWrite) {
            int marker = -204102970;
            dest.writeInt(marker);
            int size = ParcelWriter.beginObjectHeader(20293, dest);
            ParcelWriter.writeParcelable(dest, 1, this.complianceOptions, flags);
            // Field 2 gets a header with a length of four, which matches the single int written on
            // the next line (1 for true, 0 for false).
            ParcelWriter.writeHeader(dest, 2, 4);
            dest.writeInt(this.enabled ? 1 : 0);
            ParcelWriter.finishObjectHeader(size, dest);
        } else {
            // Position and size both drop by four, so the next write lands where the earlier int
            // was and the parcel no longer ends with it. For example, position 40 becomes 36. At
            // least four bytes must come before the current position.
            int pos = dest.dataPosition();
            dest.setDataPosition(pos - 4);
            int size = dest.dataSize();
            dest.setDataSize(size - 4);
        }
    }
}
