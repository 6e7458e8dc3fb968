/*
 * Pairs a MessageChannel with a current value; both are fixed at construction.
 */
package unnamed;

/** Reads a channel's messages. */
public final class ChannelReader {
    public final MessageChannel channel;
    public final Object current;

    public ChannelReader(MessageChannel channel, Object current) {
        this.channel = channel;
        this.current = current;
    }
}
