/*
 * Wraps a single int as an immutable value object: two instances are equal exactly when their ints
 * match, and both the hash and the text form derive from that int alone.
 */
package unnamed;

public final class TorchMode {
    public final int value;

    public TorchMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TorchMode) && this.value == ((TorchMode) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringHelpers.concat("TorchMode(value=", this.value, ')');
    }
}
