package unnamed;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** (size - inset * count) / parts, at least 0: e.g. the radius left inside an inset of a pill. */
    public static float coerceRadius(float inset, float count, float size, float parts) {
        return Math.max(0f, (size - inset * count) / parts);
    }
}
