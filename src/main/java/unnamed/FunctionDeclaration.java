/*
 * Declares what a function descriptor exposes: its base and original declarations, modifier flags,
 * traits, and substitution by a TypeReplacement into another declaration.
 */
package unnamed;

public interface FunctionDeclaration extends DescriptorBase {
    FunctionDeclaration getBaseDescriptor();

    FunctionDeclaration getOriginal();

    boolean isActual();

    boolean isExpect();

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    FunctionTraits getTraits();

    FunctionDeclaration substitute(TypeReplacement typeReplacement);
}
