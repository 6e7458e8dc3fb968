/*
 * Lite message type whose default instance is registered when the class loads. Its field values
 * are handled through the schema description that dynamicMethod returns, not through accessors in
 * this class.
 */
package unnamed;

// The fields are read and written by the message schema through reflection.
public final class ProtoMessage extends CompactMessage
        implements CompactMessageMarker {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private boolean flagF_;
    private int intG_;
    private boolean flagJ_;
    private int intM_;
    private int intN_;
    private boolean flagO_;
    /**
     * These defaults are not zero: intE_ starts at -1 and both enabled flags start true, so a new
     * instance does not have all-zero fields.
     */
    private int intE_ = -1;
    private ByteData payload_ = ByteData.EMPTY;
    private String label_ = "";
    private boolean enabledK_ = true;
    private boolean enabledL_ = true;

    static {
        CompactMessage.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(
            int op,
            CompactMessage message) {
        // With index = op - 1, op 1 returns the byte 1, op 3 the field-info table, op 4 a new
        // instance, op 5 a builder on the default and op 6 the default itself. Any other op,
        // including 2, returns null.
        int index = op - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new CompactBuilder(DEFAULT_INSTANCE, (byte) 27);
                }
                return new ProtoMessage();
            }
            EnumVerifiers laterVerifier;
            // The same later-field verifier object appears twice in this table.
            Object[] objects = {"", "", "", "", EnumVerifiers.FIRST_FIELD_VERIFIER, "", "", "", "", "", "",
                    laterVerifier = EnumVerifiers.LATER_FIELD_VERIFIER, "", laterVerifier, ""};
            ProtoMessage defaultInstance = DEFAULT_INSTANCE;
            return new CompactMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
