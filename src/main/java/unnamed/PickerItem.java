/*
 * Immutable value of an id, a title and a subtitle, with equality, hashing and text all built from
 * the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PickerItem {
    public final String id;
    public final String title;
    public final String subtitle;

    public PickerItem(String id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickerItem)) {
            return false;
        }
        PickerItem other = (PickerItem)obj;
        // Intrinsics.areEqual treats two nulls as equal, so null titles or subtitles still compare
        // field by field.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id must be non-null here, or hashCode throws NullPointerException; title goes through
        // HashCodes.combine and a null subtitle adds 0.
        int n10 = HashCodes.combine(this.id.hashCode() * 31, 31, this.title);
        String string2 = this.subtitle;
        return n10 + (string2 == null ? 0 : string2.hashCode());
    }

    @Override
    public String toString() {
        return "PickerItem(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }
}
