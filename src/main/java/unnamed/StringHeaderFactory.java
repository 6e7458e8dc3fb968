/*
 * Wraps one string as a value object whose equality, hash and text all come from that string, so
 * equal strings give interchangeable instances; a null string makes equals and hashCode throw.
 */
package unnamed;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringHeaderFactory) {
            return this.value.equals(((StringHeaderFactory) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.build(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
