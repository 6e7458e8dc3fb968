/*
 * Callback interface that takes a single untyped value.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
