/*
 * Value object pairing a failure message with its retry action, compared and hashed over both
 * fields.
 */
package unnamed;

public final class FailedMessage {
    public final String message;
    public final ProviderFunction onRetryMessageClicked;

    public FailedMessage(String message, ProviderFunction onRetryMessageClicked) {
        // These getClass calls throw NullPointerException on a null argument before any field is
        // set.
        message.getClass();
        onRetryMessageClicked.getClass();
        this.message = message;
        this.onRetryMessageClicked = onRetryMessageClicked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedMessage)) {
            return false;
        }
        FailedMessage failedMessage = (FailedMessage) obj;
        if (!KotlinIntrinsics.areEqual(this.message, failedMessage.message)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.onRetryMessageClicked, failedMessage.onRetryMessageClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as message hash times 31 plus the action's hash, matching equals,
        // which compares the same two fields.
        return this.onRetryMessageClicked.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FailedMessage(message=" + this.message + ", onRetryMessageClicked=" + this.onRetryMessageClicked + ")";
    }
}
