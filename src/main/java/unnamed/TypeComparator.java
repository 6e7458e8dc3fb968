/*
 * Tests Kotlin types for subtyping and equality, building a fresh checker state for each call from
 * the default refinement config. Both methods unwrap their arguments before comparing them.
 */
package unnamed;

public final class TypeComparator implements KotlinTypeChecking {
    public final TypeRefinement config = TypeRefinement.DEFAULT;
    public final OverridingUtility cache = new OverridingUtility(OverridingUtility.DEFAULT_EQUALITY);

    public final boolean isAssignable(KotlinTypeRef subtype, KotlinTypeRef supertype) {
        subtype.getClass();
        supertype.getClass();
        return CoroutineContextKey.isSubtypeOf(TypeCheckerStates.create(false, null, this.config, 6), subtype.unwrap(), supertype.unwrap());
    }

    public final boolean isEqualOrAssignable(KotlinTypeRef first, KotlinTypeRef second) {
        first.getClass();
        second.getClass();
        TypeCheckContext state = TypeCheckerStates.create(true, null, this.config, 6);
        UnwrappedTypeRef firstType = first.unwrap();
        UnwrappedTypeRef secondType = second.unwrap();
        // Arguments that unwrap to the very same object are equal without consulting the checker.
        return firstType != secondType ? CoroutineContextKey.equalTypes(state, firstType, secondType) : true;
    }
}
