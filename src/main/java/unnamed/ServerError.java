/*
 * RequestFailure that carries an integer code, with value equality and a readable string form.
 */
package unnamed;

public final class ServerError extends RequestFailure {
    public final int code;

    public ServerError(int code) {
        super(true);
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing use only code, so two instances with the same code are equal.
        return this == obj || ((obj instanceof ServerError) && this.code == ((ServerError) obj).code);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("ServerError(code="), this.code, ')');
    }
}
