/*
 * Reads one length-prefixed message from a byte stream, where a base-128 varint size comes before
 * the message bytes. parseDelimited decodes the size and bounds the stream by it. It then lets
 * parsePartial build the message class that kind selects, and finally checks that the message
 * ended cleanly and is initialized. Failures leave as MessageParseException, carrying the partly
 * built message where one exists, and checked exceptions escape unwrapped.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Parses length-delimited messages; {@code kind} selects the message class. */
public final class VarintMessageParser {
    /**
     * kind is fixed per instance and picks the case in parsePartial. Any value outside 0 to 28
     * falls to the default class.
     */
    public final int kind;

    static {
        // reading the field forces the registry's class initialisation
        int marker = ParseRegistry.MARKER;
    }

    public VarintMessageParser(int kind) {
        this.kind = kind;
    }

    /** Reads a varint length prefix and parses one message of that length; null at end of stream. */
    public final ParsedMessage parseDelimited(ByteArrayInputStream stream, ParseRegistry registry) {
        try {
            ParsedMessage message;
            parse: {
                int size;
                try {
                    // The first byte is read on its own so that an empty stream returns null
                    // instead of an error. A first byte below 0x80 is the whole size, so 0x05
                    // gives 5.
                    size = stream.read();
                    if (size == -1) {
                        message = null;
                        break parse;
                    }
                    // With the high bit set, seven bits per byte are collected, lowest first. For
                    // bytes 0xAC 0x02, the first keeps 0x2C (44) and the second adds 2 << 7 = 256,
                    // giving 300.
                    if ((size & 0x80) != 0) {
                        size &= 0x7f;
                        int shift = 7;
                        readVarint: while (true) {
                            // Only 32 bits fit in size, so once shift reaches 32 (after five
                            // bytes) the remaining continuation bytes are read and discarded. At
                            // most ten bytes in total are accepted before the varint counts as
                            // malformed.
                            if (shift >= 32) {
                                // skip the remaining bytes of an over-long varint
                                for (; shift < 64; shift += 7) {
                                    int next = stream.read();
                                    if (next == -1) {
                                        throw MessageParseException.truncatedMessage();
                                    }
                                    if ((next & 0x80) == 0) {
                                        break readVarint;
                                    }
                                }
                                throw new MessageParseException("CodedInputStream encountered a malformed varint.");
                            }
                            int next = stream.read();
                            // Running out of bytes partway through the varint is a truncation
                            // error, unlike reaching end of stream before the first byte.
                            if (next == -1) {
                                throw MessageParseException.truncatedMessage();
                            }
                            size |= (next & 0x7f) << shift;
                            if ((next & 0x80) == 0) {
                                break;
                            }
                            shift += 7;
                        }
                    }
                } catch (IOException e) {
                    // I/O errors while reading the prefix become a MessageParseException with the
                    // same message.
                    throw new MessageParseException(e.getMessage());
                }
                // The decoded size bounds a LimitedInputStream over the same stream, and the
                // message is read through that wrapper.
                LimitedInputStream limited = new LimitedInputStream(stream, size);
                CodedReader reader = new CodedReader(limited);
                message = (ParsedMessage) parsePartial(reader, registry);
                try {
                    // If the final tag check fails, the parsed message is attached to the
                    // exception before it is rethrown, so callers can still inspect what was read.
                    reader.checkLastTagWas(0);
                } catch (MessageParseException e) {
                    e.unfinishedMessage = message;
                    throw e;
                }
            }
            // A message that parsed but fails isInitialized is rejected with the
            // IncompleteMessageException's text and carries the message. A null from end of stream
            // skips this check.
            if (message != null && !message.isInitialized()) {
                Throwable incomplete = new IncompleteMessageException();
                MessageParseException exception = new MessageParseException(incomplete.getMessage());
                exception.unfinishedMessage = message;
                throw exception;
            }
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the message class chosen by kind directly from the reader, and some of those classes
     * also take the registry.
     */
    public final Object parsePartial(CodedReader reader, ParseRegistry registry) {
        switch (kind) {
            case 0:
                return new MessageKindZero(reader);
            case 1:
                return new MessageKindOne(reader);
            case 2:
                return new MessageKindTwo(reader, registry);
            case 3:
                return new MessageKindThree(reader, registry);
            case 4:
                return new MessageKindFour(reader);
            case 5:
                return new MessageKindFive(reader, registry);
            case 6:
                return new MessageKindSix(reader, registry);
            case 7:
                return new MessageKindSeven(reader, registry);
            case 8:
                return new MessageKindEight(reader, registry);
            case 9:
                return new MessageKindNine(reader);
            case 10:
                return new MessageKindTen(reader, registry);
            case 11:
                return new MessageKindEleven(reader, registry);
            case 12:
                return new MessageKindTwelve(reader, registry);
            case 13:
                return new MessageKindThirteen(reader, registry);
            case 14:
                return new MessageKindFourteen(reader, registry);
            case 15:
                return new MessageKindFifteen(reader, registry);
            case 16:
                return new MessageKindSixteen(reader, registry);
            case 17:
                return new MessageKindSeventeen(reader, registry);
            case 18:
                return new MessageKindEighteen(reader, registry);
            case 19:
                return new MessageKindNineteen(reader, registry);
            case 20:
                return new MessageKindTwenty(reader);
            case 21:
                return new MessageKindTwentyOne(reader);
            case 22:
                return new MessageKindTwentyTwo(reader, registry);
            case 23:
                return new MessageKindTwentyThree(reader, registry);
            case 24:
                return new MessageKindTwentyFour(reader, registry);
            case 25:
                return new MessageKindTwentyFive(reader, registry);
            case 26:
                return new MessageKindTwentySix(reader, registry);
            case 27:
                return new MessageKindTwentySeven(reader, registry);
            case 28:
                return new MessageKindTwentyEight(reader);
            default:
                return new MessageKindTwentyNine(reader, registry);
        }
    }

    /**
     * Rethrows thrown without wrapping; the erased cast means call sites need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
