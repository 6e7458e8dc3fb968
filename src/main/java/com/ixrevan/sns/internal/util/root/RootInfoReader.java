/*
 * Reads the root info: first the path of an su binary in the usual system places, then the tags
 * the build was signed with.
 */
package com.ixrevan.sns.internal.util.root;

import android.os.Build;

import java.io.File;

public final class RootInfoReader {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    public final String readPrimary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return path;
            }
        }
        return null;
    }

    public final String readSecondary() {
        return Build.TAGS;
    }
}
