/*
 * Registers a type factory for RegisteredType once, when the class is initialized. Its singleton
 * accept never returns normally: null input throws a NullPointerException, and any other input
 * throws a ClassCastException.
 */
package unnamed;

public final class SerializerRegistrar implements Acceptor {
    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    static {
        Registrations.register(Registrations.entry(RegisteredType.class, new TypeFactory(1)));
    }

    @Override
    public final void accept(Object value, Object holder) {
        if (value == null) {
            ArgsHolder argsHolder = (ArgsHolder) holder;
            throw null;
        }
        throw new ClassCastException();
    }
}
