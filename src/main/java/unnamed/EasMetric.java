/*
 * Holds one metric record: session, timestamp, category, name and numeric value, plus an optional
 * route name, update id and custom parameters. The mask constructor builds a record from a
 * field-presence bitmask: it rejects the mask unless all five required bits are set and leaves
 * each optional field null when its bit is clear. The plain constructor takes every value directly
 * and fails on a null required string. equals, hashCode and toString all cover the same eight
 * fields, so records with matching fields compare equal and hash alike.
 */
package unnamed;

@SerializableModel
public final class EasMetric {
    public static final EasMetricCompanion Companion = new EasMetricCompanion();
    public final String sessionId;
    public final String timestamp;
    public final String category;
    public final String name;
    public final double value;
    public final String routeName;
    public final String updateId;
    public final CustomParams customParams;

    // The low five bits of mask mark the required fields; higher bits mark the optional ones.
    public EasMetric(int mask, String sessionId, String timestamp, String category, String name, double value, String routeName, String updateId, CustomParams customParams) {
        // 31 is binary 11111, one bit per required field. Mask 23 (10111) lacks the fourth bit and
        // takes this path; the throw null ends the path even if the helper were to return.
        if (31 != (mask & 31)) {
            MappingUtils.throwMissingFieldException(mask, 31, EasMetricSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.category = category;
        this.name = name;
        this.value = value;
        // Optional fields use bits 32, 64 and 128. Mask 159 (128 + 31) keeps customParams but
        // leaves routeName and updateId null, whatever values were passed in.
        if ((mask & 32) == 0) {
            this.routeName = null;
        } else {
            this.routeName = routeName;
        }
        if ((mask & 64) == 0) {
            this.updateId = null;
        } else {
            this.updateId = updateId;
        }
        if ((mask & 128) == 0) {
            this.customParams = null;
        } else {
            this.customParams = customParams;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EasMetric)) {
            return false;
        }
        EasMetric easMetric = (EasMetric) obj;
        if (!FlowEquality.areEqual(this.sessionId, easMetric.sessionId)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.timestamp, easMetric.timestamp)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.category, easMetric.category)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.name, easMetric.name)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == would not.
        if (Double.compare(this.value, easMetric.value) != 0) {
            return false;
        }
        if (!FlowEquality.areEqual(this.routeName, easMetric.routeName)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.updateId, easMetric.updateId)) {
            return false;
        }
        if (FlowEquality.areEqual(this.customParams, easMetric.customParams)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running hash by 31 between steps;
        // this order must stay in step with the fields that equals compares.
        int hash = BooleanMath.hashWithDouble(BooleanMath.hashWithString(BooleanMath.hashWithString(BooleanMath.hashWithString(this.sessionId.hashCode() * 31, 31, this.timestamp), 31, this.category), 31, this.name), 31, this.value);
        String routeName = this.routeName;
        int i = 0;
        // A null optional field adds 0 before the next multiply by 31, so a missing route name and
        // an empty one still hash differently.
        int hashCode = (hash + (routeName == null ? 0 : routeName.hashCode())) * 31;
        String updateId = this.updateId;
        int hashCode2 = (hashCode + (updateId == null ? 0 : updateId.hashCode())) * 31;
        CustomParams customParams = this.customParams;
        // customParams adds the hash of its content field, or 0 when it is absent.
        if (customParams != null) {
            i = customParams.content.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Absent optional fields print as the text null.
        StringBuilder builder = LogFormatter.startBuilder("EASMetric(sessionId=", this.sessionId, ", timestamp=", this.timestamp, ", category=");
        IntHashUtils.appendFields(builder, this.category, ", name=", this.name, ", value=");
        builder.append(this.value);
        builder.append(", routeName=");
        builder.append(this.routeName);
        builder.append(", updateId=");
        builder.append(this.updateId);
        builder.append(", customParams=");
        builder.append(this.customParams);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Each getClass call throws NullPointerException on a null required string before any field is
     * set. The three optional values are stored as given and may be null.
     */
    public EasMetric(String sessionId, String timestamp, String category, String name, double value, String routeName, String updateId, CustomParams customParams) {
        sessionId.getClass();
        timestamp.getClass();
        category.getClass();
        name.getClass();
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.category = category;
        this.name = name;
        this.value = value;
        this.routeName = routeName;
        this.updateId = updateId;
        this.customParams = customParams;
    }
}
