/*
 * Value record of one operation's outcome at a given index, with equality over all five fields, a
 * matching hash and a readable string. The two-argument constructor builds the failure form, and
 * the five-argument one can describe either outcome.
 */
package unnamed;

public final class OperationResult {
    public final int index;
    public final boolean success;
    /**
     * failureMessage and path may be null; hashCode counts a null as 0 and toString prints it as
     * null.
     */
    public final String failureMessage;
    public final long size;
    public final String path;

    public OperationResult(int index, boolean success, String failureMessage, long size, String path) {
        this.index = index;
        this.success = success;
        this.failureMessage = failureMessage;
        this.size = size;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationResult)) {
            return false;
        }
        OperationResult operationResult = (OperationResult) obj;
        // index, success and size are compared with ==, and the two strings through nt6.d.
        return this.index == operationResult.index && this.success == operationResult.success && nt6.d(this.failureMessage, operationResult.failureMessage) && this.size == operationResult.size && nt6.d(this.path, operationResult.path);
    }

    @Override
    public final int hashCode() {
        int hash = BooleanMath.hashBoolean(Integer.hashCode(this.index) * 31, 31, this.success);
        String failureMessage = this.failureMessage;
        int hashWithSize = FloatMath.hashLong((hash + (failureMessage == null ? 0 : failureMessage.hashCode())) * 31, 31, this.size);
        String path = this.path;
        return hashWithSize + (path == null ? 0 : path.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Result(index=");
        sb.append(this.index);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", failureMessage=");
        sb.append(this.failureMessage);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", path=");
        return ComposerUtils.appendAndClose(sb, this.path, ')');
    }

    /**
     * Failure shortcut with success false, size 0 and path null. For example new
     * OperationResult(2, "disk full") equals the five-argument call with (2, false, "disk full",
     * 0L, null).
     */
    public OperationResult(int index, String failureMessage) {
        this(index, false, failureMessage, 0L, null);
    }
}
