/*
 * An immutable value object holding the settings of a sign-in request: client id, redirect URI,
 * scope, response type, state, raw nonce, nonce and a full-screen flag. Equality and hashing cover
 * all eight fields, so two configurations with the same values behave as one key in hash-based
 * maps.
 */
package unnamed;

public final class SignInWithAppleConfiguration {
    public final String clientId;
    public final boolean fullScreen;
    public final String nonce;
    public final String rawNonce;
    public final String redirectUri;
    public final String responseType;
    public final String scope;
    public final String state;

    public SignInWithAppleConfiguration(
            String clientId,
            String redirectUri,
            String scope,
            String responseType,
            String state,
            String rawNonce,
            String nonce,
            boolean fullScreen
    ) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.responseType = responseType;
        this.state = state;
        this.rawNonce = rawNonce;
        this.nonce = nonce;
        this.fullScreen = fullScreen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInWithAppleConfiguration)) {
            return false;
        }
        SignInWithAppleConfiguration signInWithAppleConfiguration = (SignInWithAppleConfiguration) other;
        // scope and responseType go through w66.i, while clientId, redirectUri, state, rawNonce
        // and nonce of this object have equals called on them directly, so those five must not be
        // null here.
        return this.clientId.equals(signInWithAppleConfiguration.clientId) && this.redirectUri.equals(signInWithAppleConfiguration.redirectUri) && w66.i(this.scope, signInWithAppleConfiguration.scope) && w66.i(this.responseType, signInWithAppleConfiguration.responseType) && this.state.equals(signInWithAppleConfiguration.state) && this.rawNonce.equals(signInWithAppleConfiguration.rawNonce) && this.nonce.equals(signInWithAppleConfiguration.nonce) && this.fullScreen == signInWithAppleConfiguration.fullScreen;
    }

    @Override
    public final int hashCode() {
        // Each HashCodes.combine step takes the running value, 31 and the next field, in the same
        // field order as equals. fullScreen's Boolean hash (1231 for true, 1237 for false) is
        // added last without multiplying.
        return Boolean.hashCode(this.fullScreen) + HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(this.clientId.hashCode() * 31, 31, this.redirectUri), 31, this.scope), 31, this.responseType), 31, this.state), 31, this.rawNonce), 31, this.nonce);
    }

    @Override
    public final String toString() {
        // Prints every field as held, rawNonce and nonce included.
        return "SignInWithAppleConfiguration(clientId=" + this.clientId + ", redirectUri=" + this.redirectUri + ", scope=" + this.scope + ", responseType=" + this.responseType + ", state=" + this.state + ", rawNonce=" + this.rawNonce + ", nonce=" + this.nonce + ", fullScreen=" + this.fullScreen + ')';
    }
}
