/*
 * The kind a descriptor is built with, passed to DescriptorBuilders.build.
 */
package unnamed;

public enum DescriptorKinds {
    OPEN,
    SEALED,
    CONTEXTUAL
}
