/*
 * Holds one shared Acceptor whose accept never returns normally, and runs a nested chain of
 * ClassRegistry calls when the class loads.
 */
package unnamed;

public final class NoOpConsumer implements Acceptor {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    static {
        ClassRegistry.finish(ClassRegistry.bind(RegisteredType.class, ClassRegistry.nest(ClassRegistry.bind(RegisteredType.class, ClassRegistry.nest(ClassRegistry.bind(RegisteredType.class, ClassRegistry.nest(ClassRegistry.bind(RegisteredType.class, ClassRegistry.nest(ClassRegistry.bind(RegisteredType.class, new RegistryEntry(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void accept(final Object object, final Object object2) {
        // A null first argument reaches throw null, a NullPointerException, unless object2 fails
        // the ArgsHolder cast; any other first argument ends in ClassCastException.
        if (object == null) {
            final ArgsHolder argsHolder = (ArgsHolder)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
