/*
 * Buffer of Entry commands run in push order, with parallel int and object pools in which each
 * entry reserves intCount and objectCount slots. push appends an entry and grows the arrays as
 * needed. execute walks the entries with a Frame cursor that tracks the current entry and its pool
 * offsets, then resets the buffer.
 */
package unnamed;

import java.util.Arrays;

public final class StackBuffer extends ResultUtils2 {
    public Entry[] entries;
    public int[] ints;
    public Object[] objects;
    public int size;
    public int intCount;
    public int objectCount;

    public StackBuffer() {
        this.entries = new Entry[16];
        this.ints = new int[16];
        this.objects = new Object[16];
    }

    public final void execute(final Context2 context2, final Output output, final Parameters parameters, final DiagnosticsScope scope) {
        if (!this.isEmpty()) {
            Frame commandCursor = new Frame(this);
            final StackBuffer stack = (StackBuffer)commandCursor.owner;

            int i = commandCursor.index;
            do {
                // The key is described before apply so it is still available to build error
                // context if apply throws.
                final EntryKey key = stack.entries[i].describe(commandCursor);
                Entry command2 = stack.entries[i];
                try {
                    command2.apply(commandCursor, context2, output, parameters, scope);
                } catch (Throwable err) {
                    // Context is attached only when a DiagnosticsScope is present; the error is
                    // always rethrown, which also skips the reset below.
                    if (scope != null) {
                        Errors.attachContext(err, new LazyDescription(key, 17, output, scope));
                    }
                    throw err;
                }
                // Re-reads the index after apply, then moves the int and object offsets past the
                // current entry's slots before stepping to the next entry.
                i = commandCursor.index;
                if (i < stack.size) {
                    final Entry command3 = stack.entries[i];
                    commandCursor.intOffset += command3.intCount ;
                    commandCursor.objectOffset += command3.objectCount ;
                    if (++commandCursor.index >= stack.size) {
                        break;
                    }
                    i = commandCursor.index;
                }
            } while (i < stack.size);
        }
        this.reset();
    }

    public final void reset() {
        this.size = 0;
        this.intCount = 0;
        var to = this.objectCount;
        // Nulls only the used object slots so executed commands release their references; ints
        // need no clearing.
        Arrays.fill(this.objects, 0, to, null);
        this.objectCount = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final void push(final Entry command) {
        int n = this.size;
        Entry[] entries2 = this.entries;
        if (n == entries2.length) {
            int len = this.size;
            // Entries grow by their current length capped at 1024, for example 16 to 32, or 2048
            // to 3072.
            int grow = len > 1024 ? 1024 : len;
            var expandedEntries = new Entry[len + grow];
            System.arraycopy((Object)entries2, 0, (Object)expandedEntries, 0, (int)len);
            this.entries = expandedEntries;
        }
        int nIntsRequired = this.intCount + command.intCount;
        int[] ints2 = this.ints;
        int lenInts = ints2.length;
        if (nIntsRequired > lenInts) {
            int intGrow2 = lenInts > 1024 ? 1024 : lenInts;
            int len2 = intGrow2 + lenInts;
            // The int pool grows the same way but always at least to what is needed: length 16
            // holding 10 ints, plus an entry needing 40, grows to 50 rather than 32.
            if (len2 < nIntsRequired) {
                len2 = nIntsRequired;
            }
            int[] expandedInts = new int[len2];
            ArrayUtils.copyInto(0, 0, ints2, expandedInts, lenInts);
            this.ints = expandedInts;
        }
        int nObjectsRequired = this.objectCount + command.objectCount;
        Object[] objects2 = this.objects;
        int lenObjs = objects2.length;
        if (nObjectsRequired > lenObjs) {
            int objGrow2 = lenObjs > 1024 ? 1024 : lenObjs;
            int len3 = objGrow2 + lenObjs;
            if (len3 < nObjectsRequired) {
                len3 = nObjectsRequired;
            }
            Object[] expandedObjects = new Object[len3];
            System.arraycopy(objects2, 0, expandedObjects, 0, lenObjs);
            this.objects = expandedObjects;
        }
        // push only reserves pool slots by raising the counts; the ints and objects themselves are
        // not written here.
        this.entries[this.size++] = command;
        this.intCount += command.intCount;
        this.objectCount += command.objectCount;
    }
}
