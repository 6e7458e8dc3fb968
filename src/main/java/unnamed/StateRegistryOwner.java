/*
 * Holds one mutable StateProvider reference, null until something assigns it.
 */
package unnamed;

public final class StateRegistryOwner {
    public StateProvider provider;
}
