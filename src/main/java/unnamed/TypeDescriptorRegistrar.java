package unnamed;

/**
 * Singleton Acceptor whose class initialiser registers RegisteredType in a ClassRegistry. accept
 * never completes normally.
 */
public final class TypeDescriptorRegistrar implements Acceptor {
    public static final TypeDescriptorRegistrar INSTANCE = new TypeDescriptorRegistrar();

    static {
        Class<RegisteredType> innerType = RegisteredType.class;
        Class<RegisteredType> middleType = RegisteredType.class;
        // Built from the inside out: TypeDescriptor(1) is registered first, then wrapped with
        // index 2, then with index 3, and finally built.
        ClassRegistry.build(ClassRegistry.register(RegisteredType.class, ClassRegistry.withIndex(ClassRegistry.register(middleType, ClassRegistry.withIndex(ClassRegistry.register(innerType, new TypeDescriptor(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object targetObject) {
        if (value == null) {
            AcceptTarget target = (AcceptTarget) targetObject;
            // A null value causes a NullPointerException and any other value causes a
            // ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
