/*
 * Serializable value holding an integer code and an optional message, with equality, hashing and
 * toString based on both.
 */
package unnamed;

@SerializableAnnotation
public final class SpanStatus
{
    public static final SpanStatusCompanion Companion;
    public final int code;
    public final String message;
    
    static {
        Companion = new SpanStatusCompanion();
    }
    
    public SpanStatus(final int n, final String message) {
        this.code = n;
        this.message = message;
    }
    
    /**
     * Deserialization constructor in which n is a presence bitmask. Bit 0x1 marks code as required
     * and missing-field errors are thrown without it; bit 0x2 marks message, which is null when
     * absent. So n = 1 gives a null message and n = 3 sets both.
     */
    public SpanStatus(final int n, final int code, final String message) {
        if (1 != (n & 0x1)) {
            SerializationErrors.throwMissingFields(n, 1, SpanStatusSerializer.instance.getDescriptor());
            throw null;
        }
        this.code = code;
        if ((n & 0x2) == 0x0) {
            this.message = null;
        }
        else {
            this.message = message;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpanStatus)) {
            return false;
        }
        final SpanStatus spanStatus = (SpanStatus)o;
        return this.code == spanStatus.code && Equality.areEqual(this.message, spanStatus.message);
    }
    
    @Override
    public final int hashCode() {
        // Combines the two as 31 times the code's hash plus the message hash, with 0 for a null
        // message; code 2 with no message gives 62.
        final int hashCode = Integer.hashCode(this.code);
        final String message = this.message;
        int hashCode2;
        if (message == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = message.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public final String toString() {
        // The output is prefixed "OTSpanStatus(", not the class name.
        final StringBuilder sb = new StringBuilder("OTSpanStatus(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
