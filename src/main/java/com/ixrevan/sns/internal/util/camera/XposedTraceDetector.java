/*
 * Gathers traces of Xposed: hook frames in a stack trace, the Xposed bridge class on the class
 * path, and installed Xposed managers. The stack trace comes from the supplier when one is set,
 * else from the current thread.
 */
package com.ixrevan.sns.internal.util.camera;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class XposedTraceDetector {

    private static final String BRIDGE_CLASS = "de.robv.android.xposed.XposedBridge";
    private static final String[] MANAGER_PACKAGES = {"de.robv.android.xposed.installer", "org.lsposed.manager", "org.meowcat.edxposed.manager"};

    public final Context context;
    public Function0 supplier;

    public XposedTraceDetector(Context context) {
        this.context = context;
    }

    public final void setSupplier(Function0 supplier) {
        this.supplier = supplier;
    }

    public final Set collectTraces() {
        Set traces = new LinkedHashSet();
        StackTraceElement[] stack = this.supplier != null ? (StackTraceElement[]) this.supplier.invoke() : Thread.currentThread().getStackTrace();
        for (StackTraceElement frame : stack) {
            String name = frame.getClassName();
            if (name.startsWith("de.robv.android.xposed.") || name.startsWith("org.lsposed.") || name.startsWith("com.elderdrivers.riru.edxp.")) {
                traces.add("stack:" + frame.getClassName() + "." + frame.getMethodName());
            }
        }
        try {
            Class.forName(BRIDGE_CLASS);
            traces.add("class:" + BRIDGE_CLASS);
        } catch (ClassNotFoundException unused) {
        }
        PackageManager packageManager = this.context.getPackageManager();
        for (String name : MANAGER_PACKAGES) {
            try {
                packageManager.getPackageInfo(name, 0);
                traces.add("package:" + name);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return traces;
    }
}
