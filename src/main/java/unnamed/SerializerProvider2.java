/*
 * Returns the same shared SerializerImpl instance on every call.
 */
package unnamed;

public final class SerializerProvider2 {
    public final ValueSerializer serializer() {
        return SerializerImpl.INSTANCE;
    }
}
