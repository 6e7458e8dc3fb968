package unnamed;

/** React Native packages of the host's list that share one class; kind picks which. */
public final class SelectorPackage implements PackageSpec {
    public final byte kind;

    public SelectorPackage(byte kind) {
        this.kind = kind;
    }
}
