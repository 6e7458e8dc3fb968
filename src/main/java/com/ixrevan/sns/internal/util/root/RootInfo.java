/*
 * What RootInfoReader read: the primary reading (where an su binary lies, or null) and the
 * secondary one (the build tags).
 */
package com.ixrevan.sns.internal.util.root;

public final class RootInfo {

    public final String primary;
    public final String secondary;

    public RootInfo(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public String toString() {
        return "RootInfo(primary=" + this.primary + ", secondary=" + this.secondary + ")";
    }
}
