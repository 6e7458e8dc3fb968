package unnamed;

/** A React Native package of the host's list. */
public final class AppModulesPackage implements PackageSpec {
}
