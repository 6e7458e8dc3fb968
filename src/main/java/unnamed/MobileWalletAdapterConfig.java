/*
 * Holds five fixed configuration values: two per-request limits, two lists and a timeout in
 * milliseconds, with value equality, hashing and a text form. One constructor stores values as
 * given. The other first checks a bitmask of seen fields against the serializer's descriptor. The
 * static childSerializers array lines up with the properties by position.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

@SerializableAnnotation
public final class MobileWalletAdapterConfig {
    public final int maxTransactionsPerSigningRequest;
    public final int maxMessagesPerSigningRequest;
    public final List supportedTransactionVersions;
    public final long noConnectionWarningTimeoutMs;
    public final List optionalFeatures;
    public static final MobileWalletAdapterConfigCompanion Companion = new MobileWalletAdapterConfigCompanion();
    /**
     * Slots follow declaration order: slots 2 and 4, the two List properties, hold lazily created
     * values, and the int and long slots stay null.
     */
    public static final Lazy[] childSerializers = {null, null, Lazies.of(LazyMode.PUBLICATION, new ProviderSupplier(16)), null, Lazies.of(LazyMode.PUBLICATION, new ProviderSupplier(17))};

    /**
     * Each of the five low bits marks one property as present, and all must be set or the
     * missing-fields helper runs; for example 27 (binary 11011) masks to 27, not 31, and fails.
     */
    public MobileWalletAdapterConfig(int seenFields, int maxTransactionsPerSigningRequest, int maxMessagesPerSigningRequest, List supportedTransactionVersions, long noConnectionWarningTimeoutMs, List optionalFeatures) {
        if (31 != (seenFields & 31)) {
            SharedHelpers.throwMissingFields(seenFields, 31, MobileWalletAdapterConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.maxTransactionsPerSigningRequest = maxTransactionsPerSigningRequest;
        this.maxMessagesPerSigningRequest = maxMessagesPerSigningRequest;
        this.supportedTransactionVersions = supportedTransactionVersions;
        this.noConnectionWarningTimeoutMs = noConnectionWarningTimeoutMs;
        this.optionalFeatures = optionalFeatures;
    }

    /**
     * Stores the values as given, with no presence or null checks.
     */
    public MobileWalletAdapterConfig(int maxTransactionsPerSigningRequest, int maxMessagesPerSigningRequest, List supportedTransactionVersions, long noConnectionWarningTimeoutMs, List optionalFeatures) {
        this.maxTransactionsPerSigningRequest = maxTransactionsPerSigningRequest;
        this.maxMessagesPerSigningRequest = maxMessagesPerSigningRequest;
        this.supportedTransactionVersions = supportedTransactionVersions;
        this.noConnectionWarningTimeoutMs = noConnectionWarningTimeoutMs;
        this.optionalFeatures = optionalFeatures;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileWalletAdapterConfig)) {
            return false;
        }
        MobileWalletAdapterConfig mobileWalletAdapterConfig = (MobileWalletAdapterConfig) obj;
        // The int comparisons run first, so differing limits return false before either list is
        // compared through the equality helper.
        return this.maxTransactionsPerSigningRequest == mobileWalletAdapterConfig.maxTransactionsPerSigningRequest && this.maxMessagesPerSigningRequest == mobileWalletAdapterConfig.maxMessagesPerSigningRequest && Equality.areEqual(this.supportedTransactionVersions, mobileWalletAdapterConfig.supportedTransactionVersions) && this.noConnectionWarningTimeoutMs == mobileWalletAdapterConfig.noConnectionWarningTimeoutMs && Equality.areEqual(this.optionalFeatures, mobileWalletAdapterConfig.optionalFeatures);
    }

    public final int hashCode() {
        // Mixes the same five fields that equals compares, in declaration order, passing 31 to
        // each helper step, and adds the optional-features hash last.
        return this.optionalFeatures.hashCode() + StateUtil.hashLong(MessageFormatter.hashObject(Strings.hashInt(this.maxMessagesPerSigningRequest, Integer.hashCode(this.maxTransactionsPerSigningRequest) * 31, 31), 31, this.supportedTransactionVersions), 31, this.noConnectionWarningTimeoutMs);
    }

    public final String toString() {
        StringBuilder m = MessageFormatter.begin(this.maxTransactionsPerSigningRequest, "MobileWalletAdapterConfigSurrogate(maxTransactionsPerSigningRequest=", this.maxMessagesPerSigningRequest, ", maxMessagesPerSigningRequest=", ", supportedTransactionVersions=");
        m.append(this.supportedTransactionVersions);
        m.append(", noConnectionWarningTimeoutMs=");
        m.append(this.noConnectionWarningTimeoutMs);
        m.append(", optionalFeatures=");
        m.append(this.optionalFeatures);
        m.append(")");
        return m.toString();
    }
}
