/*
 * Models the protected modifier as an AccessLevel; PROTECTED is a shared instance built from its
 * keyword.
 */
package unnamed;

/**
 * Access level of the `protected` modifier.
 */
public final class ProtectedAccess extends AccessLevel {

   public static final ProtectedAccess PROTECTED = new ProtectedAccess("protected", true);

   public ProtectedAccess(String value, boolean isDeclarationOnly) {
      super(value, isDeclarationOnly);
   }
}
