/*
 * Parses zip central directory records into ZipEntryInfo and indexes them by path. readEntry
 * consumes exactly one record, including its variable-length name, extra and comment fields, so
 * repeated calls walk the directory; buildIndex then maps each entry's path to it.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

public final class ZipReading {
    public static String hex(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** Reads one central directory entry (its name, sizes and local header offset). */
    public static ZipEntryInfo readEntry(BufferedByteSource source) throws IOException {
        int signature = source.readIntLe();
        if (signature != 33639248) {
            throw new IOException("bad zip: expected " + hex(33639248) + " but was " + hex(signature));
        }
        source.skip(4L);
        int flags = source.readShortLe() & 0xffff;
        // Bit 0 marks an encrypted entry, which this reader refuses.
        if ((flags & 1) != 0) throw new IOException("unsupported zip: general purpose bit flag=" + hex(flags));
        // Skips compression method, time, date and CRC-32 (2+2+2+4 bytes); the int read next is
        // the compressed size, discarded.
        source.skip(10L);
        source.readIntLe();
        // The mask keeps it unsigned: all bits set gives 4294967295, not -1.
        long size = source.readIntLe() & 0xffffffffL;
        int nameLength = source.readShortLe() & 0xffff;
        int extraLength = source.readShortLe() & 0xffff;
        int commentLength = source.readShortLe() & 0xffff;
        source.skip(8L);
        long headerOffset = source.readIntLe() & 0xffffffffL;
        String name = source.readText(nameLength);
        if (name.indexOf('\0') != -1) throw new IOException("bad zip: filename contains 0x00");
        // The comment is read and dropped so the source ends past this record.
        source.skip(extraLength);
        source.readText(commentLength);
        // A trailing slash marks a directory entry.
        return new ZipEntryInfo(ClasspathScanner.ROOT.resolve(name), name.endsWith("/"), size, headerOffset);
    }

    /** The entries by path, in the order given. */
    public static LinkedHashMap buildIndex(List entries) {
        LinkedHashMap index = new LinkedHashMap<>();
        // A repeated path replaces the earlier value but keeps its first position.
        for (Object entry : entries) index.put(((ZipEntryInfo) entry).path, entry);
        return index;
    }
}
