/*
 * Immutable record of one fetch, holding a Date for the start and end of each phase: fetch start,
 * DNS, connect, secure connect, request headers and body, response headers and body. It also holds
 * the request and response body sizes as Long and an optional IOException failure. Any field may
 * be null. equals, hashCode and toString all walk the fields in constructor order, treating null
 * as an ordinary value.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public final class PhaseTimings {
    /**
     * Fields are declared in a different order from the constructor parameters; the constructor's
     * order, not this one, is the order equals, hashCode and toString use.
     */
    public final Date connectEnd;
    public final Date connectStart;
    /**
     * Boxed so it can be null; when present it is hashed with Long.hashCode.
     */
    public final Long requestBodyBytes;
    public final Date requestBodyEnd;
    public final Date requestBodyStart;
    public final Date requestHeadersEnd;
    public final Date requestHeadersStart;
    public final Date responseBodyEnd;
    public final Long responseBodyBytes;
    public final Date responseHeadersEnd;
    public final Date responseHeadersStart;
    public final Date secureConnectEnd;
    public final Date secureConnectStart;
    public final Date dnsEnd;
    public final Date dnsStart;
    /**
     * Throwable does not override hashCode, so this field hashes by identity and two otherwise
     * identical records with separate exception objects generally hash differently.
     */
    public final IOException failure;
    public final Date fetchStart;

    /**
     * All parameters are positional and most share the type Date, so swapping two arguments still
     * compiles. The order is fetch start, then DNS, connect and secure connect start and end.
     * Request headers and request body start and end follow, then response headers start and end
     * and response body end. Last come the request and response byte counts and the failure.
     */
    public PhaseTimings(Date fetchStart, Date dnsStart, Date dnsEnd, Date connectStart, Date connectEnd, Date secureConnectStart, Date secureConnectEnd, Date requestHeadersStart, Date requestHeadersEnd, Date requestBodyStart, Date requestBodyEnd, Date responseHeadersStart, Date responseHeadersEnd, Date responseBodyEnd, Long requestBodyBytes, Long responseBodyBytes, IOException failure) {
        // References are stored as passed, not copied, so later changes to a caller's Date show up
        // in this record's equals and hashCode.
        this.fetchStart = fetchStart;
        this.dnsStart = dnsStart;
        this.dnsEnd = dnsEnd;
        this.connectStart = connectStart;
        this.connectEnd = connectEnd;
        this.secureConnectStart = secureConnectStart;
        this.secureConnectEnd = secureConnectEnd;
        this.requestHeadersStart = requestHeadersStart;
        this.requestHeadersEnd = requestHeadersEnd;
        this.requestBodyStart = requestBodyStart;
        this.requestBodyEnd = requestBodyEnd;
        this.responseHeadersStart = responseHeadersStart;
        this.responseHeadersEnd = responseHeadersEnd;
        this.responseBodyEnd = responseBodyEnd;
        this.requestBodyBytes = requestBodyBytes;
        this.responseBodyBytes = responseBodyBytes;
        this.failure = failure;
    }

    /**
     * Compares field by field in constructor order, returning false at the first pair
     * FlowEquality.areEqual rejects; any argument that is not a PhaseTimings, including null,
     * gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhaseTimings)) {
            return false;
        }
        PhaseTimings phaseTimings = (PhaseTimings) obj;
        if (!FlowEquality.areEqual(this.fetchStart, phaseTimings.fetchStart)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.dnsStart, phaseTimings.dnsStart)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.dnsEnd, phaseTimings.dnsEnd)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.connectStart, phaseTimings.connectStart)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.connectEnd, phaseTimings.connectEnd)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.secureConnectStart, phaseTimings.secureConnectStart)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.secureConnectEnd, phaseTimings.secureConnectEnd)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.requestHeadersStart, phaseTimings.requestHeadersStart)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.requestHeadersEnd, phaseTimings.requestHeadersEnd)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.requestBodyStart, phaseTimings.requestBodyStart)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.requestBodyEnd, phaseTimings.requestBodyEnd)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.responseHeadersStart, phaseTimings.responseHeadersStart)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.responseHeadersEnd, phaseTimings.responseHeadersEnd)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.responseBodyEnd, phaseTimings.responseBodyEnd)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.requestBodyBytes, phaseTimings.requestBodyBytes)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.responseBodyBytes, phaseTimings.responseBodyBytes)) {
            return false;
        }
        if (!FlowEquality.areEqual(this.failure, phaseTimings.failure)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the 17 field hashes in constructor order as result = (result + fieldHash) * 31, with
     * null contributing 0. The last field, failure, is added without a final multiply, and int
     * overflow wraps silently. With every field null the hash is 0.
     */
    public final int hashCode() {
        int fetchStartHash;
        Date fetchStart = this.fetchStart;
        int failureHash = 0;
        if (fetchStart == null) {
            fetchStartHash = 0;
        } else {
            // Date.hashCode is derived from the millisecond time alone, so two Dates for the same
            // instant hash alike.
            fetchStartHash = fetchStart.hashCode();
        }
        // fetchStart is multiplied by 31 sixteen times overall, so a record with only fetchStart
        // set, of hash h, hashes to h * 31^16 modulo 2^32.
        int result = fetchStartHash * 31;
        Date dnsStart = this.dnsStart;
        int dnsStartHash = 0;
        if (dnsStart == null) {
            dnsStartHash = 0;
        } else {
            dnsStartHash = dnsStart.hashCode();
        }
        result = (result + dnsStartHash) * 31;
        Date dnsEnd = this.dnsEnd;
        int dnsEndHash = 0;
        if (dnsEnd == null) {
            dnsEndHash = 0;
        } else {
            dnsEndHash = dnsEnd.hashCode();
        }
        result = (result + dnsEndHash) * 31;
        Date connectStart = this.connectStart;
        int connectStartHash = 0;
        if (connectStart == null) {
            connectStartHash = 0;
        } else {
            connectStartHash = connectStart.hashCode();
        }
        result = (result + connectStartHash) * 31;
        Date connectEnd = this.connectEnd;
        int connectEndHash = 0;
        if (connectEnd == null) {
            connectEndHash = 0;
        } else {
            connectEndHash = connectEnd.hashCode();
        }
        result = (result + connectEndHash) * 31;
        Date secureConnectStart = this.secureConnectStart;
        int secureConnectStartHash = 0;
        if (secureConnectStart == null) {
            secureConnectStartHash = 0;
        } else {
            secureConnectStartHash = secureConnectStart.hashCode();
        }
        result = (result + secureConnectStartHash) * 31;
        Date secureConnectEnd = this.secureConnectEnd;
        int secureConnectEndHash = 0;
        if (secureConnectEnd == null) {
            secureConnectEndHash = 0;
        } else {
            secureConnectEndHash = secureConnectEnd.hashCode();
        }
        result = (result + secureConnectEndHash) * 31;
        Date requestHeadersStart = this.requestHeadersStart;
        int requestHeadersStartHash = 0;
        if (requestHeadersStart == null) {
            requestHeadersStartHash = 0;
        } else {
            requestHeadersStartHash = requestHeadersStart.hashCode();
        }
        result = (result + requestHeadersStartHash) * 31;
        Date requestHeadersEnd = this.requestHeadersEnd;
        int requestHeadersEndHash = 0;
        if (requestHeadersEnd == null) {
            requestHeadersEndHash = 0;
        } else {
            requestHeadersEndHash = requestHeadersEnd.hashCode();
        }
        result = (result + requestHeadersEndHash) * 31;
        Date requestBodyStart = this.requestBodyStart;
        int requestBodyStartHash = 0;
        if (requestBodyStart == null) {
            requestBodyStartHash = 0;
        } else {
            requestBodyStartHash = requestBodyStart.hashCode();
        }
        result = (result + requestBodyStartHash) * 31;
        Date requestBodyEnd = this.requestBodyEnd;
        int requestBodyEndHash = 0;
        if (requestBodyEnd == null) {
            requestBodyEndHash = 0;
        } else {
            requestBodyEndHash = requestBodyEnd.hashCode();
        }
        result = (result + requestBodyEndHash) * 31;
        Date responseHeadersStart = this.responseHeadersStart;
        int responseHeadersStartHash = 0;
        if (responseHeadersStart == null) {
            responseHeadersStartHash = 0;
        } else {
            responseHeadersStartHash = responseHeadersStart.hashCode();
        }
        result = (result + responseHeadersStartHash) * 31;
        Date responseHeadersEnd = this.responseHeadersEnd;
        int responseHeadersEndHash = 0;
        if (responseHeadersEnd == null) {
            responseHeadersEndHash = 0;
        } else {
            responseHeadersEndHash = responseHeadersEnd.hashCode();
        }
        result = (result + responseHeadersEndHash) * 31;
        Date responseBodyEnd = this.responseBodyEnd;
        int responseBodyEndHash = 0;
        if (responseBodyEnd == null) {
            responseBodyEndHash = 0;
        } else {
            responseBodyEndHash = responseBodyEnd.hashCode();
        }
        result = (result + responseBodyEndHash) * 31;
        Long requestBodyBytes = this.requestBodyBytes;
        int requestBodyBytesHash = 0;
        if (requestBodyBytes == null) {
            requestBodyBytesHash = 0;
        } else {
            // Long.hashCode XORs the high and low halves, so a small non-negative count such as
            // 512 hashes to 512 itself.
            requestBodyBytesHash = requestBodyBytes.hashCode();
        }
        result = (result + requestBodyBytesHash) * 31;
        Long responseBodyBytes = this.responseBodyBytes;
        int responseBodyBytesHash = 0;
        if (responseBodyBytes == null) {
            responseBodyBytesHash = 0;
        } else {
            responseBodyBytesHash = responseBodyBytes.hashCode();
        }
        result = (result + responseBodyBytesHash) * 31;
        IOException failure = this.failure;
        // Added last with no multiply, so a record whose other fields are all null hashes to
        // exactly failure.hashCode().
        if (failure != null) {
            failureHash = failure.hashCode();
        }
        return result + failureHash;
    }

    /**
     * Lists all 17 fields in constructor order, printing null for absent ones and each Date
     * through its own toString.
     */
    public final String toString() {
        return "PhaseTimings(fetchStart=" + this.fetchStart + ", dnsStart=" + this.dnsStart + ", dnsEnd=" + this.dnsEnd + ", connectStart=" + this.connectStart + ", connectEnd=" + this.connectEnd + ", secureConnectStart=" + this.secureConnectStart + ", secureConnectEnd=" + this.secureConnectEnd + ", requestHeadersStart=" + this.requestHeadersStart + ", requestHeadersEnd=" + this.requestHeadersEnd + ", requestBodyStart=" + this.requestBodyStart + ", requestBodyEnd=" + this.requestBodyEnd + ", responseHeadersStart=" + this.responseHeadersStart + ", responseHeadersEnd=" + this.responseHeadersEnd + ", responseBodyEnd=" + this.responseBodyEnd + ", requestBodyBytes=" + this.requestBodyBytes + ", responseBodyBytes=" + this.responseBodyBytes + ", failure=" + this.failure + ")";
    }
}
