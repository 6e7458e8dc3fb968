/*
 * Probes two camera directories for a fixed set of control files and gathers Xposed traces into
 * one XposedVirtualCameraCheckReport. check runs checkDirectory for INTERNAL and then for
 * EXTERNAL, and joins their states in that order. It pairs them with the trace set from a detector
 * built on the same Context. Each directory that resolves yields one state per control file, so a
 * full run gives 14 states for the 7 specs.
 */
package com.ixrevan.sns.internal.util.camera;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class XposedVirtualCameraChecker {

    public final Context context;
    public final XposedTraceDetector traceDetector;
    /**
     * Fixed at construction; its order sets the order of the states in each directory's list.
     */
    public final List controlFiles;

    public static final class ControlFileSpec {

        /**
         * Becomes the fileKey in the report and so part of the output map key, while path is only
         * the file name looked up inside the directory.
         */
        public final String key;
        public final String path;

        public ControlFileSpec(String str, String str2) {
            this.key = str;
            this.path = str2;
        }

        public final String getKey() {
            return this.key;
        }

        public final String getPath() {
            return this.path;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ControlFileSpec)) {
                return false;
            }
            ControlFileSpec controlFileSpec = (ControlFileSpec) obj;
            if (!Intrinsics.areEqual(this.key, controlFileSpec.key) || !Intrinsics.areEqual(this.path, controlFileSpec.path)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Uses the same two fields as equals, with key weighted by 31.
            return this.path.hashCode() + (this.key.hashCode() * 31);
        }

        public String toString() {
            return "ControlFile(key=" + this.key + ", path=" + this.path + ")";
        }
    }

    public XposedVirtualCameraChecker(Context context) {
        this.context = context;
        this.traceDetector = new XposedTraceDetector(context);
        this.controlFiles = CollectionsKt.listOf(new ControlFileSpec[]{new ControlFileSpec("virtualMp4", "virtual.mp4"), new ControlFileSpec("1000Bmp", "1000.bmp"), new ControlFileSpec("noToastJpg", "no_toast.jpg"), new ControlFileSpec("forceShowJpg", "force_show.jpg"), new ControlFileSpec("privateDirJpg", "private_dir.jpg"), new ControlFileSpec("disableJpg", "disable.jpg"), new ControlFileSpec("noSilentJpg", "no-silent.jpg")});
    }

    /**
     * A null directory reports every file as missing rather than skipping it. Any throwable,
     * including one from getDirectory or exists, makes this directory contribute no states at all.
     */
    public final List checkDirectory(XposedVirtualCameraDirectory xposedVirtualCameraDirectory) {
        try {
            File directoryFile = xposedVirtualCameraDirectory.getDirectory(this.context);
            Iterable iterable = this.controlFiles;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ControlFileSpec controlFileSpec = (ControlFileSpec) it.next();
                // path is resolved relative to the directory, e.g. the directory plus
                // "no_toast.jpg", and only whether that file exists is recorded.
                arrayList.add(new XposedVirtualCameraCheckReport.ControlFileState(controlFileSpec.getKey(), xposedVirtualCameraDirectory, directoryFile != null ? FilesKt.resolve(directoryFile, controlFileSpec.getPath()).exists() : false));
            }
            return arrayList;
        } catch (Throwable unused) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Forwards to the trace detector that check later asks for traces.
     */
    public final void setSupplier(Function0 thunkSupplier) {
        this.traceDetector.setSupplier(thunkSupplier);
    }

    public final XposedVirtualCameraCheckReport check() {
        return new XposedVirtualCameraCheckReport(CollectionsKt.plus(checkDirectory(XposedVirtualCameraDirectory.INTERNAL), checkDirectory(XposedVirtualCameraDirectory.EXTERNAL)), this.traceDetector.collectTraces());
    }
}
