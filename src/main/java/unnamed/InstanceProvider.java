/*
 * Returns an object for a string key; what happens for an unknown key is up to each
 * implementation.
 */
package unnamed;

public interface InstanceProvider {
    Object getInstance(String key);
}
