/*
 * Reads and writes the properties of a record by their index in its descriptor.
 */
package unnamed;

public interface PropertyAccessor {
    Object __pika$PropertyGet(Object obj, int index);

    void __pika$PropertySet(Object obj, int index, Object value);
}
