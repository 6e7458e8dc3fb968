/*
 * Single-method factory that builds a fetcher from a request, a name and two keys.
 */
package unnamed;

public interface FetcherFactory {
    ResourceFetcher create(ResourceRequest request, String name, ResourceKey firstKey, ResourceKey secondKey);
}
