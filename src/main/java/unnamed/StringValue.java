package unnamed;

/** A string value read from a store. */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        validate(value);
        this.value = value;
    }

    /** A string value must be present. */
    public static void validate(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
    }
}
