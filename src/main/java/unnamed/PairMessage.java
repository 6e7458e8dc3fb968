/*
 * Message with two optional int32 fields, numbered 1 and 2, whose presence is tracked in bits 0
 * and 1 of presenceBits. The parsing constructor fills the fields and keeps any other fields as
 * raw unknown bytes. getSerializedSize and writeTo handle only present fields, followed by those
 * bytes, and the size is cached after its first computation.
 */
package unnamed;

import java.io.IOException;

public final class PairMessage extends LiteMessage {
    public static final MessageParser parser = new MessageParser(1);
    public static final PairMessage defaultInstance = new PairMessage();
    /**
     * cachedSize stays -1 until the first size computation, and that value is reused from then on.
     * A field changed later would leave a stale size.
     */
    public int cachedSize;
    public int first;
    /**
     * initialized is -1 until isInitialized runs and 1 afterwards. There is nothing to verify, so
     * the check always returns true.
     */
    public byte initialized;
    public int presenceBits;
    public int second;
    public final ByteChunk unknownFields;

    static {
        defaultInstance.first = 0;
        defaultInstance.second = 0;
    }

    public static LiteBuilder newBuilder(PairMessage message) {
        LiteBuilder builder = new LiteBuilder(1);
        builder.mergeFrom(message);
        return builder;
    }

    @Override
    public int getSerializedSize() {
        int size;
        int cached = this.cachedSize;
        if (cached != -1) {
            return cached;
        }
        // Only present fields count. presenceBits 2 adds just the field-2 size, 3 adds both
        // fields, and 0 leaves only the unknown bytes.
        if ((this.presenceBits & 1) == 1) {
            size = CodedOutput.computeInt32Size(1, this.first) + 0;
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, this.second);
        }
        int total = this.unknownFields.size() + size;
        this.cachedSize = total;
        return total;
    }

    @Override
    public MessageBuilder newBuilderForType() {
        return new LiteBuilder(1);
    }

    @Override
    public MessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public void writeTo(CodedOutput output) {
        // Called only to fill cachedSize before the fields are written.
        getSerializedSize();
        if ((this.presenceBits & 1) == 1) {
            output.writeInt32(1, this.first);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeInt32(2, this.second);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        if (this.initialized == 1) {
            return true;
        }
        this.initialized = (byte) 1;
        return true;
    }

    public PairMessage() {
        this.cachedSize = -1;
        this.initialized = (byte) -1;
        this.unknownFields = ByteChunk.EMPTY;
    }

    public PairMessage(LiteBuilder builder) {
        this.cachedSize = -1;
        this.initialized = (byte) -1;
        this.unknownFields = builder.unknownFields;
    }

    public PairMessage(CodedInput input) {
        this.cachedSize = -1;
        this.initialized = (byte) -1;
        this.first = 0;
        this.second = 0;
        ByteChunkOutput unknownFieldsOutput = new ByteChunkOutput();
        CodedOutput unknownFieldsStream = CodedOutput.newInstance(unknownFieldsOutput, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0: a tag is the
                    // field number shifted left by three, plus the wire type.
                    if (tag == 8) {
                        this.presenceBits |= 1;
                        this.first = input.readInt32();
                        continue;
                    }
                    if (tag == 16) {
                        this.presenceBits |= 2;
                        this.second = input.readInt32();
                        continue;
                    }
                    // Other tags are copied into unknownFieldsStream. A zero tag, or a field that
                    // skipField declines, ends the loop.
                    if (input.skipField(tag, unknownFieldsStream)) {
                        continue;
                    }
                }
                done = true;
            }
        } catch (InvalidMessageException e) {
            // Failures carry this partly filled message and are rethrown unchecked; IOExceptions
            // are first wrapped as InvalidMessageException.
            e.unfinishedMessage = this;
            throw sneakyThrow(e);
        } catch (IOException e) {
            InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw sneakyThrow(wrapped);
        } finally {
            try {
                unknownFieldsStream.flush();
            } catch (IOException e) {
            } finally {
                // Set in finally, so unknownFields holds whatever was collected even when parsing
                // failed.
                this.unknownFields = unknownFieldsOutput.toByteChunk();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
