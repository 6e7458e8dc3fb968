/*
 * The two folders a virtual-camera Xposed module reads its control files from: INTERNAL is
 * Camera1 in the app's own external files folder, EXTERNAL is DCIM/Camera1 on shared storage.
 */
package com.ixrevan.sns.internal.util.camera;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public enum XposedVirtualCameraDirectory {
    INTERNAL,
    EXTERNAL;

    /**
     * Null when the app's external files folder is not available.
     */
    public final File getDirectory(Context context) {
        if (this == INTERNAL) {
            File files = context.getExternalFilesDir(null);
            return files != null ? new File(files, "Camera1") : null;
        }
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera1");
    }
}
