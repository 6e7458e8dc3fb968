/*
 * Returns the shared SerializedModelSerializer instance as this holder's serializer.
 */
package unnamed;

public final class SerializerHolder {
	public final ta7 serializer() {
		return SerializedModelSerializer.INSTANCE;
	}
}
