/*
 * Singleton Acceptor whose accept never returns normally: a null first argument throws
 * NullPointerException through throw null, and anything else throws ClassCastException. The static
 * block registers TargetType with ClassRegistry.
 */
package unnamed;

public final class TypeCheckingConsumer implements Acceptor {
    public static final TypeCheckingConsumer INSTANCE = new TypeCheckingConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<TargetType> type = TargetType.class;
        ClassRegistry.publish(ClassRegistry.register(TargetType.class, ClassRegistry.withFlags(ClassRegistry.register(type, new ClassFlag(1)), 2)));
    }
}
