/*
 * Message with three fields, an int version, a ConfigParams and a Bytes value, numbered 1 to 3 and
 * backed by one shared default instance. dynamicMethod maps an index from FloatMath.toIndex to
 * field info, a new instance, a builder, the default instance or a lazily made parser.
 */
package unnamed;

public final class VersionedConfig extends LiteMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Declared after PARSER and before the static block, so it already exists when it is
     * registered.
     */
    private static final VersionedConfig DEFAULT_INSTANCE = new VersionedConfig();
    private int version_ = 0;
    private ConfigParams params_ = null;
    private Bytes keyValue_ = Bytes.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(VersionedConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (FloatMath.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"version_", "params_", "keyValue_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VersionedConfig();
            case 4:
                return new VersionedConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked creation under the class lock, with PARSER volatile, so all
                // callers share one parser.
                if (parser == null) {
                    synchronized (VersionedConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                CoroutineErrors.fail();
                return null;
        }
    }

    public final Bytes getKeyValue() {
        return this.keyValue_;
    }

    public final ConfigParams getParams() {
        ConfigParams params = this.params_;
        // Never null: an unset params reads as the ConfigParams default instance.
        return params == null ? ConfigParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(LiteralBytes keyValue) {
        this.keyValue_ = (Bytes) keyValue;
    }

    public final void setParams(ConfigParams params) {
        // Rejects null with NullPointerException; setKeyValue instead casts its argument to Bytes,
        // throwing ClassCastException for other LiteralBytes types.
        params.getClass();
        this.params_ = params;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    public static VersionedConfigBuilder newBuilder() {
        // Builders start from the shared default instance.
        return (VersionedConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
