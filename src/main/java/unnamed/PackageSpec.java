package unnamed;

/** A React Native package of the host's package list. */
public interface PackageSpec {
}
