package unnamed;

/** React Native packages of the host's list that share one class; kind picks which. */
public final class VariantPackage implements PackageSpec {
    public final byte kind;

    public VariantPackage(byte kind) {
        this.kind = kind;
    }
}
