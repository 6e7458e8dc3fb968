/*
 * Runs every root check and packs the answers into a RootCheckResult in this order: root apps,
 * dangerous apps, su binary, dangerous properties, writable paths, test-keys build tag, su
 * command, native root and magisk binary.
 */
package com.ixrevan.sns.internal.util.root;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.RootDetector;
import unnamed.RootPackageLists;

public final class RootCheckerInitializer extends Lambda implements Function0 {

    public final Context context;

    public RootCheckerInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final RootCheckResult invoke() {
        Context context = this.context;
        RootDetector rootDetector = new RootDetector(context, (byte) 10);
        boolean rootAppsFound = rootDetector.isAnyPackageInstalled(new ArrayList(Arrays.asList(RootPackageLists.ROOT_APP_PACKAGES)));
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(Arrays.asList(RootPackageLists.DANGEROUS_APP_PACKAGES));
        // Build.TAGS may be null, in which case the test-keys flag is false; the argument order
        // must match the RootCheckResult constructor.
        return new RootCheckResult(rootAppsFound, rootDetector.isAnyPackageInstalled(arrayList), RootDetector.hasBinary("su"), RootDetector.hasDangerousProps(), RootDetector.hasWritablePaths(), Build.TAGS != null && Build.TAGS.contains("test-keys"), RootDetector.hasSuCommand(), rootDetector.hasNativeRoot(), RootDetector.hasBinary("magisk"));
    }
}
