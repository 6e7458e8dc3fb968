/*
 * Collects the outcome of a virtual-camera probe: one ControlFileState per checked control file,
 * plus a set of trace strings, flattened into a string map. toMap turns each state into a key such
 * as "xposed_virtual_camera_internal_virtualMp4" with the value "true" or "false". It keeps file
 * order in a LinkedHashMap and then adds the joined traces under "xposed_traces". Equality and
 * hashing are value-based over both fields.
 */
package com.ixrevan.sns.internal.util.camera;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class XposedVirtualCameraCheckReport {

    /**
     * Holds ControlFileState items; toMap casts each element, so any other element type fails
     * there.
     */
    public final List files;
    public final Set traces;

    public static final class ControlFileState {

        /**
         * Used as the last part of the map key, so two states with the same fileKey and directory
         * give the same key and the later one overwrites the earlier in toMap.
         */
        public final String fileKey;
        public final XposedVirtualCameraDirectory directory;
        public final boolean exists;

        public ControlFileState(String str, XposedVirtualCameraDirectory xposedVirtualCameraDirectory, boolean z) {
            this.fileKey = str;
            this.directory = xposedVirtualCameraDirectory;
            this.exists = z;
        }

        /**
         * Only INTERNAL and EXTERNAL get a label; e.g. EXTERNAL, "disableJpg", false gives the key
         * "xposed_virtual_camera_external_disableJpg" with the value "false".
         */
        public final Pair toEntry() {
            String str;
            switch (this.directory) {
                case INTERNAL:
                    str = "internal";
                    break;
                case EXTERNAL:
                    str = "external";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return new Pair("xposed_virtual_camera_" + str + "_" + this.fileKey, String.valueOf(this.exists));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ControlFileState)) {
                return false;
            }
            ControlFileState controlFileState = (ControlFileState) obj;
            if (!Intrinsics.areEqual(this.fileKey, controlFileState.fileKey) || this.directory != controlFileState.directory || this.exists != controlFileState.exists) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the same three fields that equals compares, weighting each earlier step by
            // 31, so equal states hash alike.
            return Boolean.hashCode(this.exists) + ((this.directory.hashCode() + (this.fileKey.hashCode() * 31)) * 31);
        }

        public String toString() {
            return new StringBuilder("ControlFile(fileKey=").append(this.fileKey).append(", directory=").append(this.directory).append(", exists=").append(this.exists).append(")").toString();
        }
    }

    public XposedVirtualCameraCheckReport(List list, Set set) {
        this.files = list;
        this.traces = set;
    }

    public final Map toMap() {
        String tracesText = CollectionsKt.joinToString(this.traces, ", ", "", "", -1, "...", null);
        Pair pair = new Pair("xposed_traces", tracesText);
        Iterable iterable = this.files;
        // Sizes the map from the number of files, but never below 16, so small reports still start
        // at the usual HashMap table size.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Pair<String, String> entry = ((ControlFileState) it.next()).toEntry();
            linkedHashMap.put(entry.getFirst(), entry.getSecond());
        }
        // The traces entry is combined with the file entries here; the file entries themselves
        // keep the list's order.
        return MapsKt.plus(linkedHashMap, pair);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XposedVirtualCameraCheckReport)) {
            return false;
        }
        XposedVirtualCameraCheckReport xposedVirtualCameraCheckReport = (XposedVirtualCameraCheckReport) obj;
        if (!Intrinsics.areEqual(this.files, xposedVirtualCameraCheckReport.files) || !Intrinsics.areEqual(this.traces, xposedVirtualCameraCheckReport.traces)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.traces.hashCode() + (this.files.hashCode() * 31);
    }

    public String toString() {
        return "XposedVirtualCameraCheckReport(files=" + this.files + ", traces=" + this.traces + ")";
    }
}
