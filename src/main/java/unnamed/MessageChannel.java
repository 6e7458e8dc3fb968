package unnamed;

/** A channel of messages. */
public interface MessageChannel {
}
