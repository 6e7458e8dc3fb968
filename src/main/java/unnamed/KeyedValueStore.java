/*
 * Contract for storing CachedValue entries by key, plus result indexing and acceptance checks.
 */
package unnamed;

public interface KeyedValueStore {

    CachedValue        get(Object key);

    CachedValue put(Object key, CachedValue value);

    int        indexOf(QueryResult result);

    boolean    accepts(ValueHolder desc);

}
