/*
 * Ties a mutable, initially null value to the PropertyOwner fixed at construction.
 */
package unnamed;

public final class PropertyBinding {
    public final PropertyOwner owner;
    public Object value;

    public PropertyBinding(PropertyOwner owner) {
        this.owner = owner;
    }
}
