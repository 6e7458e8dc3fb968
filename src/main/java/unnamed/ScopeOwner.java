package unnamed;

/** Owns a scope that ScopeHandle reaches. */
public class ScopeOwner {
}
