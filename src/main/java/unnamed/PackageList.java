package unnamed;

public final class PackageList {
    /** The Expo packages, as lifecycle packages. */
    public static Iterable getPackages() {
        return (Iterable) PackageHolder.lazyInstance.getValue();
    }
}
