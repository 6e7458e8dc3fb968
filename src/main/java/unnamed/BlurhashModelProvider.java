/*
 * Holds a URI plus a width and height, and builds a new BlurhashModel from those three values on
 * every createModel call. Equality, hashing and the string form all use the same three fields, so
 * two providers with an equal URI and size compare equal and hash alike.
 */
package unnamed;

import android.net.Uri;

public final class BlurhashModelProvider implements ModelProvider {
    public final Uri uri;
    public final int width;
    public final int height;

    public BlurhashModelProvider(Uri uri, int width, int height) {
        // Calling getClass on the argument makes a null URI throw a NullPointerException here, at
        // construction, instead of later in createModel.
        uri.getClass();
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object createModel() {
        return new BlurhashModel(this.uri, this.width, this.height);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlurhashModelProvider)) {
            return false;
        }
        BlurhashModelProvider blurhashmodelprovider = (BlurhashModelProvider) other;
        return ObjectsKt.areEqual(this.uri, blurhashmodelprovider.uri) && this.width == blurhashmodelprovider.width && this.height == blurhashmodelprovider.height;
    }

    @Override
    public final int hashCode() {
        // The URI hash and width are mixed first, and height is added last; the fields used match
        // those compared in equals, so equal providers get equal hashes.
        int i = HashUtils.accumulate(this.width, this.uri.hashCode() * 31, 31);
        return Integer.hashCode(this.height) + i;
    }

    public final String toString() {
        StringBuilder s0 = new StringBuilder("BlurhashModelProvider(uri=");
        s0.append(this.uri);
        s0.append(", width=");
        s0.append(this.width);
        s0.append(", height=");
        return StringBuilders.appendAndBuild(this.height, ")", s0);
    }
}
