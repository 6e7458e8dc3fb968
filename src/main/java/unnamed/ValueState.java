/*
 * Read-only access to a state's current value as an Object.
 */
package unnamed;

public interface ValueState {
    Object getValue();
}
