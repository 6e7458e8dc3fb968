package unnamed;

/**
 * Signing action that wraps one MessageSigningRequest and returns that same object as both its
 * base request and its typed request.
 */
public final class SignMessages extends SigningAction {
    public final MessageSigningRequest request;

    public SignMessages(MessageSigningRequest request) {
        this.request = request;
    }

    @Override
    public final BaseRequest getRequestBase() {
        return this.request;
    }

    @Override
    public final MessageSigningRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignMessages)) {
            return false;
        }
        // Equality compares the wrapped requests by identity, not by equals. Identical objects
        // have equal hash codes, so this stays consistent with hashCode.
        return this.request == ((SignMessages) other).request;
    }

    @Override
    public final int hashCode() {
        // A null request throws NullPointerException here.
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "SignMessages(request=" + this.request + ")";
    }
}
