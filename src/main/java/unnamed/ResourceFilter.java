package unnamed;

public final class ResourceFilter {
    /** Resources are every entry but class files. */
    public static boolean accepts(FsPath path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
