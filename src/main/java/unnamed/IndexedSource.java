/*
 * A BaseSource whose elements can also be fetched by integer index.
 */
package unnamed;

public interface IndexedSource extends BaseSource {
    Object get(int index);
}
