package unnamed;

/** Resolves a bound property's value. */
public interface PropertyOwner {
    Object resolve(PropertyBinding binding, Object value);
}
