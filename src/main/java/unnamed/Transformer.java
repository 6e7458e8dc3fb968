/*
 * Maps one resource to another under the given options.
 */
package unnamed;

public interface Transformer {
    Resource transform(Resource resource, Options options);
}
