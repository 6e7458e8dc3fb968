/*
 * Sign request carrying a payload and an array of transaction byte arrays; toString wraps the
 * superclass text in a SignTransactionsRequest{super= prefix and a closing brace.
 */
package unnamed;

public final class SignTransactionsRequest extends BaseSignRequest {
    @Override
    public final String toString() {
        return ComposerUtils.joinWithSuffix(new StringBuilder("SignTransactionsRequest{super="), super.toString(), '}');
    }

    public SignTransactionsRequest(Object payload, byte[][] transactions) {
        super(payload, transactions);
    }
}
