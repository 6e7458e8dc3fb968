/*
 * The answers of one root scan, in the order RootCheckerInitializer runs the checks.
 */
package com.ixrevan.sns.internal.util.root;

/**
 * All nine flags are final and are set only in the constructor, so a result cannot change after it
 * is built.
 */
public final class RootCheckResult {

    public final boolean rootApps;
    public final boolean dangerousApps;
    public final boolean suBinary;
    public final boolean dangerousProps;
    public final boolean writablePaths;
    public final boolean testKeys;
    public final boolean suCommand;
    public final boolean nativeRoot;
    public final boolean magiskBinary;

    /**
     * The arguments are positional booleans in field order. Swapping two of them at a call site
     * still compiles, so callers must keep this order.
     */
    public RootCheckResult(boolean rootApps, boolean dangerousApps, boolean suBinary, boolean dangerousProps, boolean writablePaths, boolean testKeys, boolean suCommand, boolean nativeRoot, boolean magiskBinary) {
        this.rootApps = rootApps;
        this.dangerousApps = dangerousApps;
        this.suBinary = suBinary;
        this.dangerousProps = dangerousProps;
        this.writablePaths = writablePaths;
        this.testKeys = testKeys;
        this.suCommand = suCommand;
        this.nativeRoot = nativeRoot;
        this.magiskBinary = magiskBinary;
    }

    /**
     * Names every flag with its value, so a logged result shows the outcome of each check.
     */
    public String toString() {
        return "RootCheckResult(rootApps=" + this.rootApps + ", dangerousApps=" + this.dangerousApps + ", suBinary=" + this.suBinary + ", dangerousProps=" + this.dangerousProps + ", writablePaths=" + this.writablePaths + ", testKeys=" + this.testKeys + ", suCommand=" + this.suCommand + ", nativeRoot=" + this.nativeRoot + ", magiskBinary=" + this.magiskBinary + ")";
    }
}
