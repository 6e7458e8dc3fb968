/*
 * Helpers for reading HTTP responses. They find headers by case-insensitive name, parse
 * Content-Length and Content-Type, resolve a charset from the content type through a small bounded
 * cache, and decode body bytes into a string. With UTF-8, decoding validates the bytes strictly
 * and yields null for invalid input. Other charsets report coding errors by throwing.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ResponseUtils {
    public static final Set<String> streamingContentTypes = ArrayUtil.setOf(new String[]{"text/event-stream", "application/x-ndjson", "application/jsonl", "multipart/x-mixed-replace"});
    public static final CharsetPattern CHARSET_REGEX = new CharsetPattern("charset=\"?([A-Za-z0-9_\\-:.]+)", PatternOption.IGNORE_CASE);
    /**
     * Maps full Content-Type strings to resolved charsets. Entries are added only while it holds
     * fewer than 64, so it cannot grow without limit.
     */
    public static final ConcurrentHashMap charsetCache = new ConcurrentHashMap();

    /**
     * Returns -1 when the header is absent, not a number or negative. For example " 42 " trims to
     * "42" and returns 42, while "-5" parses but is rejected and gives -1.
     */
    public static final long contentLength(UrlResponse response) {
        String header = ResponseUtils.findHeaderValue(response, "Content-Length");
        if (header != null) {
            String trimmed = StringSearch.trim(header).toString();
            if (trimmed != null) {
                Long length = StringPrefixMatcher.toLongOrNull(trimmed);
                if (length != null) {
                    if (length.longValue() < 0L) {
                        length = null;
                    }
                    if (length != null) {
                        return length;
                    }
                }
            }
        }
        return -1L;
    }

    /**
     * The name is compared ignoring case, and the first matching header wins if it is repeated.
     * Null means the header is absent.
     */
    public static final String findHeaderValue(UrlResponse response, String name) {
        Iterable headers = response.getHeaders();
        Iterator iterator = headers.iterator();
        Map.Entry found = null;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (StringPrefixMatcher.textEquals((String) entry.getKey(), name, true)) {
                found = entry;
                break;
            }
        }
        if (found != null) {
            return (String) found.getValue();
        }
        return null;
    }

    /**
     * Drops parameters and lowercases the media type, so "Text/HTML; charset=UTF-8" becomes
     * "text/html". Returns null when there is no Content-Type header.
     */
    public static final String contentType(UrlResponse response) {
        String headerValue = findHeaderValue(response, "Content-Type");

        if ( headerValue!=null){

            String s1 = StringSearch.trim(StringSearch.substringBefore(headerValue, ';')).toString();

            if  (s1 != null) {
                String s2 = s1.toLowerCase(Locale.ROOT);

                return s2;
            }

        }
        return null;
    }

    public static final String decodeBody(byte[] body, int length, Charset encoding) throws CharacterCodingException {
        // Charsets other than UTF-8 use a decoder set to REPORT, so malformed or unmappable input
        // throws CharacterCodingException instead of being replaced.
        if (!(FlowEquality.areEqual(encoding, Charsets.UTF_8))) {
            CharsetDecoder decoder = encoding.newDecoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            CharBuffer decode = decoder.onMalformedInput(action).onUnmappableCharacter(action).decode(ByteBuffer.wrap(body, 0, length));

            String tmp=decode.toString();
            return tmp;
        } else {
            int i = findNonAsciiIndex(0, length, body);
            // Only length bytes are read. When all of them are ASCII, the bytes are decoded with
            // Charsets.SINGLE_BYTE and the UTF-8 check is skipped.
            if (i == length) {
                return new String(body, 0, length, Charsets.SINGLE_BYTE);
            } else {
                // Validate the bytes as UTF-8; null means the body is not valid UTF-8.
                while (true) {
                    if (i < length) {
                        byte cur = body[i];
                        int c = cur & 0xFF;
                        if (c < 0x80) {
                            // Two ASCII bytes in a row resume the 8-byte fast scan, so long ASCII
                            // runs between multi-byte characters stay cheap.
                            if (i + 1 < length && body[i + 1] >= 0) {
                                i += 2;
                                i = ResponseUtils.findNonAsciiIndex(i, length, body);
                                continue;
                            }
                            ++i;
                            continue;
                        }
                        // Lead bytes 0x80 to 0xC1 fall through to break and give null. These are
                        // stray continuation bytes and overlong two-byte forms.
                        if (c < 0xE0) {
                            if (c >= 0xC2 && i + 1 < length && (body[i + 1] & 0xC0) == 0x80) {
                                i += 2;
                                continue;
                            }
                        } else if (c < 0xF0) {
                            if (i + 2 < length) {
                                int c1 = body[i + 1] & 0xFF;
                                if ((body[i + 2] & 0xC0) == 0x80) {
                                    int minC1;
                                    int maxC1;
                                    // After E0, the second byte must be 0xA0 to 0xBF to reject
                                    // overlong forms. After ED it must be 0x80 to 0x9F to reject
                                    // surrogates. For example, ED A0 80 has c1 = 0xA0 > 0x9F, so
                                    // it breaks and gives null.
                                    if (c == 0xE0) {
                                        minC1 = 0xA0;
                                        maxC1 = 0xBF;
                                    } else if (c == 0xED) {
                                        minC1 = 0x80;
                                        maxC1 = 0x9F;
                                    } else {
                                        if ((body[i + 1] & 0xC0) != 0x80) {
                                            break;
                                        }
                                        i += 3;
                                        continue;
                                    }
                                    if (minC1 <= c1 && c1 <= maxC1) {
                                        i += 3;
                                        continue;
                                    }
                                }
                            } else {
                                // A three-byte lead with fewer than two bytes after it is a
                                // truncated sequence, so the body is rejected.
                                return null;
                            }
                        } else if (c <= 0xF4) {
                            if (i + 3 < length) {
                                int c1 = body[i + 1] & 0xFF;
                                if ((body[i + 2] & 0xC0) == 0x80 && (body[i + 3] & 0xC0) == 0x80) {
                                    int minC = 0x80;
                                    int maxC = 0xBF;
                                    // After F0, the second byte must be at least 0x90 to reject
                                    // overlong forms. After F4 it must be at most 0x8F, which
                                    // keeps code points at or below U+10FFFF. Leads above F4 skip
                                    // this branch and break.
                                    if (c == 0xF0) {
                                        minC = 0x90;
                                    } else if (c == 0xF4) {
                                        maxC = 0x8F;
                                    } else if ((body[i + 1] & 0xC0) != 0x80) {
                                        break;
                                    }
                                    if (minC <= c1 && c1 <= maxC) {
                                        i += 4;
                                        continue;
                                    }
                                }
                            } else {
                                return null;
                            }
                        }
                        break;
                    } else {
                        // Reached only when every sequence up to length passed validation.
                        return new String(body, 0, length, Charsets.UTF_8);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the first index in [startIndex, endIndex) whose byte has its high bit set, or
     * endIndex if there is none. Such bytes are negative as signed bytes, so OR-ing eight of them
     * is negative when any is. Example: 12 bytes with the first non-ASCII byte at 10. The limit is
     * 4, so the block loop stops at index 8, and the byte loop returns 10.
     */
    public static final int findNonAsciiIndex(int startIndex, int endIndex, byte[] data) {
        int safeLimit = endIndex - 8;
        int index = startIndex;
        while (index <= safeLimit && (data[index] | data[index + 1] | data[index + 2] | data[index + 3] | data[index + 4] | data[index + 5] | data[index + 6] | data[index + 7]) >= 0) {
            index += 8;
        }
        while (index < endIndex && data[index] >= 0) {
            index++;
        }
        return index;
    }

    /**
     * The lookup is keyed by the whole content-type string, parameters included. A missing charset
     * parameter, or a name Charset.forName rejects, resolves to UTF-8, and that fallback is cached
     * too.
     */
    public static final Charset charsetFromContentType(String contentType) {
        ConcurrentHashMap<String, Charset> cache = charsetCache;
        Charset cached = cache.get(contentType);
        if (cached != null) return cached;

        CharsetMatch match = CharsetPattern.find(CHARSET_REGEX, contentType);
        Charset resolved;
        try {
            if (match != null) {
                String name = (String) ((MatchGroups) match.getGroups()).get(1);
                resolved = Charset.forName(name);
            } else {
                resolved = Charsets.UTF_8;
            }
        } catch (Throwable e) {
            resolved = Charsets.UTF_8;
        }

        if (cache.size() < 64) {
            cache.put(contentType, resolved);
        }
        resolved.getClass();
        return resolved;
    }
}
