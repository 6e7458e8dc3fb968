package unnamed;

public final class Assertions {
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    /** Fails with the parts joined as the message. */
    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) message.append(part);
        throw new IllegalStateException(message.toString());
    }
}
