/*
 * Holds a single MessageChannel reference, set once at construction.
 */
package unnamed;

public final class ChannelOwner {
    public final MessageChannel channel;

    public ChannelOwner(MessageChannel channel) {
        this.channel = channel;
    }
}
