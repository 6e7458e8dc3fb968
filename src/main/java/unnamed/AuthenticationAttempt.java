/*
 * Holds the authentication URI, redirect URI and state of one sign-in attempt as an immutable
 * value that Android can pass in a Parcel. Equality, hashing and the text form all use the three
 * strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthenticationAttempt implements Parcelable {
    public final String authenticationUri;
    public final String redirectUri;
    public final String state;

    public AuthenticationAttempt(String authenticationUri, String redirectUri, String state) {
        this.authenticationUri = authenticationUri;
        this.redirectUri = redirectUri;
        this.state = state;
    }

    public static final AuthenticationAttemptCreator CREATOR = new AuthenticationAttemptCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * Compares all three strings by value. Each field is dereferenced here and in hashCode, so
     * none of them may be null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthenticationAttempt) {
                AuthenticationAttempt that = (AuthenticationAttempt) obj;
                if (this.authenticationUri.equals(that.authenticationUri) && this.redirectUri.equals(that.redirectUri) && this.state.equals(that.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.state.hashCode() + StringSupport.mixHash(this.authenticationUri.hashCode() * 31, 31, this.redirectUri);
    }

    public String toString() {
        return StringSupport.finishString(TextBuilders.startMessage("AuthenticationAttempt(authenticationUri=", this.authenticationUri, ", redirectUri=", this.redirectUri, ", state="), this.state, ")");
    }

    /**
     * Writes the strings in field order. CREATOR must read them back in this same order or the
     * fields come back swapped.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authenticationUri);
        dest.writeString(this.redirectUri);
        dest.writeString(this.state);
    }
}
