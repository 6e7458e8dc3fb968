/*
 * Launches the wallet's IntentSender for a result.
 */
package unnamed;

public interface WalletRequest {
    void start(IntentSenderRequest request);
}
