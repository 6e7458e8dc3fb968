package unnamed;

/** A value computed on first access. */
public interface LazyValue {
    Object getValue();
}
