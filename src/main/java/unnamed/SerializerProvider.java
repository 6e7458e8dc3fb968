/*
 * Returns ModelSerializer.INSTANCE on every call and creates nothing itself.
 */
package unnamed;

public final class SerializerProvider {
    public final ta7 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
