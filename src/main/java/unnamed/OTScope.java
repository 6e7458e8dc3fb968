/*
 * Immutable, serializable pair of a scope name and a version, with equals, hashCode and toString
 * based on the values.
 */
package unnamed;

@SerializableModel
public final class OTScope {
    public final String name;
    public final String version;
    public static final OTScopeCompanion Companion = new OTScopeCompanion();

    public OTScope() {
        // The no-argument constructor always sets the same fixed name and version strings.
        this.name = "expo-observe";
        this.version = "58.0.17";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OTScope)) {
            return false;
        }
        OTScope that = (OTScope) other;
        if (!nt6.d(this.name, that.name)) {
            return false;
        }
        if (!nt6.d(this.version, that.version)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.name.hashCode();
        return ((hashCode * 31) + this.version.hashCode());
    }

    @Override
    public String toString() {
        return (((("OTScope(name=" + this.name) + ", version=") + this.version) + ')');
    }

    /**
     * This constructor is used when decoding. seen0 is a bit mask of the properties that were
     * decoded, and two properties make the full mask 3. For example, seen0 = 1 fails the check and
     * reports the missing field.
     */
    public OTScope(int seen0, String name, String version) {
        super();
        // Both properties must be present in the decoded input
        if ((3 != (seen0 & 3))) {
            MissingFields.throwMissing(seen0, 3, OTScopeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.version = version;
    }
}
