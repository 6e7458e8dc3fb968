/*
 * Something that releases what it holds when dispose is called.
 */
package unnamed;

public interface DisposableResource {
    void dispose();
}
