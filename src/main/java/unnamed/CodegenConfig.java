package unnamed;

/** The code generation settings a ConfigOwner computes. */
public final class CodegenConfig {
}
