package unnamed;

/** React Native's release level, which picks the feature-flag overrides. */
public enum ReleaseLevel {
    EXPERIMENTAL,
    CANARY,
    STABLE
}
