/*
 * Builds a serializer module once, at class load, that maps the SerializedModel class to a
 * SerializerFactory created with tag 26.
 */
package unnamed;

public abstract class SerializersRegistry {
    public static final ji6 serializers;
    static {
        ModuleBuilder2 builder = new ModuleBuilder2((byte) 1);
        SerializerFactory cls = new SerializerFactory((byte) 26);
        builder.register(ClassReferenceFactory.INSTANCE.classOf(SerializedModel.class), cls);
        serializers = builder.build();
    }
}
