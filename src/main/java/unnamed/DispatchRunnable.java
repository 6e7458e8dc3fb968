/*
 * A Runnable that, when run, delivers the stored CredentialException to the callback of the stored
 * CredentialFlow. Every mode value takes the same path, so mode does not change delivery. The
 * callback is fetched when run executes, not when the runnable is built.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte mode;
    public final CredentialFlow target;
    public final CredentialException payload;

    public DispatchRunnable(CredentialFlow credentialFlow, CredentialException credentialException, byte b) {
        this.mode = b;
        this.target = credentialFlow;
        this.payload = credentialException;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        CredentialException credentialException = this.payload;
        CredentialFlow credentialFlow = this.target;
        switch (b) {
            case 0:
                credentialFlow.getCallback().deliverError(credentialException);
                return;
            default:
                credentialFlow.getCallback().deliverError(credentialException);
                return;
        }
    }
}
