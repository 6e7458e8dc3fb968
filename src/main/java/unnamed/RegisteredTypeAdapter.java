/*
 * Registers a nested binding chain for RegisteredType once, when the class loads.
 */
package unnamed;

public final class RegisteredTypeAdapter implements Acceptor {

    public static final RegisteredTypeAdapter INSTANCE = new RegisteredTypeAdapter();

    static {
        Class<RegisteredType> innerType = RegisteredType.class;
        Class<RegisteredType> middleType = RegisteredType.class;
        // The innermost link binds RegisteredType to TypeFactory(1); it is wrapped with index 2
        // and then 3, and only the outermost binding is registered.
        ClassRegistry.register(ClassRegistry.bind(RegisteredType.class, ClassRegistry.withIndex(ClassRegistry.bind(middleType, ClassRegistry.withIndex(ClassRegistry.bind(innerType, new TypeFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ArgsHolder argsHolder = (ArgsHolder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
