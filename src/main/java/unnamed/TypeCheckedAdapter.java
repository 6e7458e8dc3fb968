/*
 * Holds one shared Acceptor with no state; loading the class runs the static block, which
 * registers AdaptedType with ClassRegistry.
 */
package unnamed;

public final class TypeCheckedAdapter implements Acceptor {
    public static final TypeCheckedAdapter INSTANCE = new TypeCheckedAdapter();

    @Override
    public final void accept(Object target, Object args) {
        // Never completes normally: a null target fails after the argument cast, any other target is rejected.
        if (target == null) {
            ArgsHolder holder = (ArgsHolder) args;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<AdaptedType> type = AdaptedType.class;
        // The inner bind pairs the type with a TypeFactory(1), withFlags applies 2 to that
        // binding, and the outer bind pairs the type again with the result before it is
        // registered.
        ClassRegistry.register(ClassRegistry.bind(AdaptedType.class, ClassRegistry.withFlags(ClassRegistry.bind(type, new TypeFactory(1)), 2)));
    }
}
