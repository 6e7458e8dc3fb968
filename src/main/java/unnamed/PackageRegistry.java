package unnamed;

public final class PackageRegistry {
    /** The Expo packages, as host handler providers. */
    public static Iterable allPackages() {
        return PackageList.getPackages();
    }
}
