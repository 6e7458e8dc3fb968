/*
 * A singleton Acceptor whose static initializer binds ServiceTarget in ClassRegistry, using a
 * ClassFactory at slot 2. Its a method always throws: NullPointerException for a null first
 * argument, ClassCastException otherwise.
 */
package unnamed;

public final class ServiceTargetAdapter implements Acceptor {
    public static final ServiceTargetAdapter INSTANCE = new ServiceTargetAdapter();

    static {
        Class<ServiceTarget> cls = ServiceTarget.class;
        ClassRegistry.finish(ClassRegistry.bindSubtype(ServiceTarget.class, ClassRegistry.atSlot(ClassRegistry.bindSubtype(cls, new ClassFactory(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            ArgsHolder argsHolder = (ArgsHolder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
