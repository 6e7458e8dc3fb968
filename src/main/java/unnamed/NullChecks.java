package unnamed;

public final class NullChecks {
    /** Throws the throwable unchecked, wrapping a checked one. */
    public static void propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
        if (throwable instanceof Error) throw (Error) throwable;
        throw new RuntimeException(throwable);
    }
}
