/*
 * Holds one queue object, fixed at construction, for its users.
 */
package unnamed;

public final class EventBuffer {
    public final Object queue;

    public EventBuffer(Object queue) {
        this.queue = queue;
    }
}
