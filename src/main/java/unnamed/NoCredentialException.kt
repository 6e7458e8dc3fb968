package unnamed

/** Thrown when no credential is available for the request. */
public class NoCredentialException(message: CharSequence) :
    CredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", message)
