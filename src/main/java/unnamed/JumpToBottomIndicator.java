/*
 * A ListIndicator that wraps one JumpToBottomButtonState and defers equality, hashing and text to
 * it.
 */
package unnamed;

public final class JumpToBottomIndicator implements ListIndicator {
    public final JumpToBottomButtonState state;

    public JumpToBottomIndicator(JumpToBottomButtonState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        // Two indicators are equal when their states are equal; hashCode uses the same state, so
        // equal indicators always have identical hashes.
        if (this != other) {
            if (!(other instanceof JumpToBottomIndicator)) {
                return false;
            }
            JumpToBottomIndicator jumpToBottomIndicator = (JumpToBottomIndicator) other;
            if (!this.state.equals(jumpToBottomIndicator.state)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        // Produces text like JumpToBottomIndicator(jumpToBottomButtonState=...), using the state's
        // own toString.
        StringBuilder sb = new StringBuilder("JumpToBottomIndicator(jumpToBottomButtonState=");
        sb.append(this.state);
        sb.append(')');
        return sb.toString();
    }
}
