/*
 * Wraps a serial descriptor in an ElementPresenceTracker whose callback is this holder's
 * readIfAbsent. The seen flag starts false.
 */
package unnamed;

public final class SerialDescriptorHolder {
    public final ElementPresenceTracker descriptorReader;
    public boolean seen;

    public SerialDescriptorHolder(TypeDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        this.descriptorReader = new ElementPresenceTracker(serialDescriptor, new FunctionRef(2, this, SerialDescriptorHolder.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 7));
    }
}
