package unnamed;

/** React Native packages of the host's list that share one class; kind picks which. */
public final class TaggedPackage implements PackageSpec {
    public final byte kind;

    public TaggedPackage(byte kind) {
        this.kind = kind;
    }
}
