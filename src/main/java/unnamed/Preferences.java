/*
 * Lite protocol-buffer message with one map field, preferences_, which is field number 1. A new
 * instance shares an empty map. internalGetMutablePreferences swaps in a mutable copy before the
 * first write, and getPreferencesMap returns a read-only view. parseFrom builds an instance from
 * the default, merges the stream into it through the schema registry, freezes it and checks that
 * it is initialized, turning the various failures into InvalidProtoException. dynamicMethod serves
 * the runtime's requests for the default instance, a builder, the parser and the field table.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class Preferences extends LiteMessage {
    public Preferences() {
        preferences_ = ProtoMap.EMPTY;
    }

    public static final int PREFERENCES_FIELD_NUMBER = 1;
    private ProtoMap preferences_;

    public final ProtoMap internalGetMutablePreferences() {
        // The shared empty map is never changed in place; the first write replaces it with a
        // private mutable copy.
        if (!preferences_.mutable) {
            preferences_ = preferences_.mutableCopy();
        }
        return preferences_;
    }

    public final Map getPreferencesMap() {
        // The view wraps the map object held at the time of the call. If a later mutable access
        // swaps in a copy, this view does not see the change.
        return Collections.unmodifiableMap(
                preferences_);
    }

    public static PreferencesBuilder newBuilder() {
        return (PreferencesBuilder) DEFAULT_INSTANCE.dynamicMethod(5);
    }

    public static Preferences parseFrom(
            InputStream input) {
        try {
            LiteMessage defaultInstance = DEFAULT_INSTANCE;
            CodedInput codedInput = new StreamCodedInput(input);
            Extensions registry = Extensions.empty();
            LiteMessage message = defaultInstance.newMutableInstance();
            try {
                SchemaRegistry schemas = SchemaRegistry.INSTANCE;
                ProtoSchema schema = schemas.schemaFor(message.getClass());
                // Reuses the reader already attached to the input if there is one, and otherwise
                // wraps the input in a new reader.
                CodedReader reader = (CodedReader) codedInput.reader;
                schema.mergeFrom(message, reader == null ? new CodedReader(codedInput) : reader, registry);
                // The message is frozen before the initialization check, so any message returned
                // is already immutable.
                schema.makeImmutable(message);
            } catch (InvalidProtoException e) {
                // An exception marked as coming from the stream is wrapped in a new
                // InvalidProtoException with the original as its cause; any other is rethrown
                // unchanged.
                throw e.thrownFromStream ? new InvalidProtoException(e.getMessage(), e) : e;
            } catch (UninitializedException e) {
                throw new InvalidProtoException(e.getMessage());
            } catch (IOException e) {
                // An IOException that only carries an InvalidProtoException is unwrapped to it,
                // and any other I/O failure is reported as invalid input.
                if (e.getCause() instanceof InvalidProtoException) {
                    throw (InvalidProtoException) e.getCause();
                }
                throw new InvalidProtoException(e.getMessage(), e);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidProtoException) {
                    throw (InvalidProtoException) e.getCause();
                }
                throw e;
            }
            // Missing required fields are reported as InvalidProtoException, not as
            // UninitializedException.
            if (!LiteMessage.isInitialized(message, true)) {
                Throwable e = new UninitializedException();
                throw new InvalidProtoException(e.getMessage());
            }
            return (Preferences) message;
        } catch (Throwable thrown) {
            // All failures are rethrown as they are through sneakyThrow, so checked exceptions get
            // out even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object dynamicMethod(int op) {
        // The operation code is first mapped to an ordinal. Case 2 supplies the field table naming
        // preferences_ and its default map entry. Case 6 creates the parser lazily. Any other
        // ordinal goes to Failures.unsupported.
        switch (FloatMath.ordinal(op)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"preferences_", PreferencesEntryHolder.DEFAULT_ENTRY};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Preferences();
            case 4:
                return new PreferencesBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the class, with a volatile PARSER, means only one
                    // parser is created even when several threads ask for it at the same time.
                    synchronized (Preferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultParser();
                        }
                    }
                }
                return parser;
            }
            default:
                Failures.unsupported();
                return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final Preferences DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        // The default instance is created and registered when the class loads, before
        // dynamicMethod or parseFrom can use it.
        Preferences defaultInstance = new Preferences();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(Preferences.class, defaultInstance);
    }
}
