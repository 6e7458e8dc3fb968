/*
 * A singleton Acceptor whose static initializer registers SchemaRecord with ClassRegistry through
 * chained bindType calls, at positions 2 and 3, on top of a RecordFactory. Its a method never
 * returns normally: a null first argument throws NullPointerException and any other argument
 * throws ClassCastException.
 */
package unnamed;

public final class SchemaRecordAdapter implements Acceptor {
    public static final SchemaRecordAdapter INSTANCE = new SchemaRecordAdapter();

    static {
        Class<SchemaRecord> cls = SchemaRecord.class;
        Class<SchemaRecord> cls2 = SchemaRecord.class;
        ClassRegistry.finish(ClassRegistry.bindType(SchemaRecord.class, ClassRegistry.atPosition(ClassRegistry.bindType(cls2, ClassRegistry.atPosition(ClassRegistry.bindType(cls, new RecordFactory(1)), 2)), 3)));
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
