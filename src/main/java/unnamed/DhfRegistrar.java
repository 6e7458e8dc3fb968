/*
 * Singleton whose class initializer registers a ClassFactory(1) binding for DhfSpec with
 * ClassRegistry when the class first loads.
 */
package unnamed;

public final class DhfRegistrar implements Acceptor {
    public static final DhfRegistrar INSTANCE = new DhfRegistrar();

    @Override
    public final void accept(Object arg, Object token) {
        if (arg == null) {
            ArgsHolder holder = (ArgsHolder) token;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ClassRegistry.register(ClassRegistry.bind(DhfSpec.class, new ClassFactory(1)));
    }
}
