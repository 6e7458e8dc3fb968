/*
 * Packs many unrelated roles into one class: a tag byte picks the role, count holds that role's
 * integer state and payload holds its data as an untyped Object. Roles include a string ring
 * buffer, a timeout min-heap, a growable ByteBuffer, a char buffer, a byte-array accumulator, a
 * bitmap cache, a fixed stack and a chained link-error handler. Every method casts payload to the
 * type its own role expects. So a caller may only use the methods that match the constructor and
 * tag the instance was built with; any other method throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.backpack.mobile.standalone.R;

import io.intercom.android.sdk.blocks.lib.BlockAlignment;
import io.intercom.android.sdk.blocks.lib.interfaces.ImageTextBlock;
import io.intercom.android.sdk.blocks.lib.models.BlockMetadata;

import java.io.File;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class TaggedPayload implements LinkErrorRecovery, ImageTextBlock, TaggedComponent {
    /**
     * Meaning depends on the role: element count, write position, next index, total paths ever
     * recorded, heap size, inserts since the last prune, or a packed colour or brand.
     */
    public int count;
    public final byte tag;
    public Object payload;

    /**
     * Builds the default payload for each tag. Tag 13 leaves payload null, so isPresent reports
     * false. Tags 15, 17 and 20 leave count at 0.
     */
    public TaggedPayload(byte tag) {
        this.tag = tag;
        switch (tag) {
            case 1:
                payload = new String[5];
                count = 0;
                break;
            case 2:
                count = 0;
                payload = new StringBuilder();
                break;
            case 13:
                count = 255;
                payload = null;
                break;
            case 15:
                payload = new Object[256];
                break;
            case 17:
                payload = new LinkedHashMap();
                break;
            case 20:
                payload = new SampleBuffer(8);
                break;
            default:
                payload = new Paint();
                Paint paint = new Paint();
                setPaintColor(-16777216);
                paint.setColor(0);
                Paint paint2 = new Paint(4);
                paint2.setStyle(Paint.Style.FILL);
                new Paint(paint2);
                break;
        }
    }

    public TaggedPayload(byte tag, boolean knownSize) {
        this.tag = tag;
    }

    /**
     * Tag 18 gets a fixed byte[] for appendFrom. Tag 21 keeps size in count beside a one-shot
     * latch. Any other tag gets an empty ByteBuffer with size as its starting capacity.
     */
    public TaggedPayload(int size, byte tag) {
        this.tag = tag;
        switch (tag) {
            case 18:
                this.payload = new byte[size];
                break;
            case 21:
                this.payload = new CountDownLatch(1);
                this.count = size;
                break;
            default:
                this.payload = ByteBuffer.allocate(size);
                this.count = 0;
                break;
        }
    }

    public TaggedPayload(Object payload, byte tag) {
        this.tag = tag;
        this.payload = payload;
        this.count = 0;
    }

    public TaggedPayload(int count, Object payload, byte tag) {
        this.tag = tag;
        this.count = count;
        this.payload = payload;
    }

    public TaggedPayload(Object payload, int count, byte tag) {
        this.tag = tag;
        this.payload = payload;
        this.count = count;
    }

    public TaggedPayload(ArrayList list) {
        this.tag = 19;
        this.payload = list;
    }

    public TaggedPayload(int majorBrand, int[] compatibleBrands) {
        this.tag = 23;
        this.count = majorBrand;
        // A null or empty array shares IntList.EMPTY. Otherwise the array is copied, so later
        // changes to the caller's array do not reach this object.
        IntList brands = compatibleBrands != null ? (compatibleBrands.length == 0 ? IntList.EMPTY : new IntList(Arrays.copyOf(compatibleBrands, compatibleBrands.length))) : IntList.EMPTY;
        this.payload = brands;
    }

    public TaggedPayload(ExecutorOwner owner) {
        this.tag = 22;
        this.payload = owner;
        // Keeps two processors free but never goes below 4: 8 cores give 6, and 4 cores give 4.
        this.count = Math.max(4, Runtime.getRuntime().availableProcessors() - 2);
    }

    /**
     * Exclusive mode allows count strictly below maxParts, and inclusive mode allows count equal
     * to it. With maxParts 3, exclusive stops after count 2 and inclusive after count 3.
     */
    public boolean hasMoreParts() {
        TimeoutConfig config = (TimeoutConfig) this.payload;
        int maxParts = config.maxParts;
        PartMode mode = config.mode;
        if (mode instanceof ExclusivePartMode) {
            if (this.count < maxParts) {
                return true;
            }
        } else {
            if (!(mode instanceof InclusivePartMode)) {
                Assertions.unreachable();
                return false;
            }
            int current = this.count;
            if (current <= maxParts || current == 0 && maxParts == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null once count reaches the text length, and otherwise returns the next character
     * and moves count forward by one.
     */
    public final Character nextChar() {
        int n = this.count;
        String stringValue = ((TimeoutConfig) this.payload).text;
        if (n >= stringValue.length()) {
            return null;
        }
        char[] cArr = stringValue.toCharArray();
        int index = this.count;
        char next = cArr[index];
        this.count = index + 1;
        return next;
    }

    // The payload is a 1-based binary heap of nodes ordered by deadline.
    public final void siftUp(int index, TimeoutNode node) {
        // Index 0 is unused, so the loop ends when the parent index becomes 0. Each parent that
        // compares positive is moved down into the hole, for example 5 to 2 to 1. The node is
        // written once, at the final hole.
        while (true) {
            int parentIndex = index >> 1;
            if (parentIndex == 0) {
                break;
            }
            TimeoutNode parentNode = ((TimeoutNode[]) this.payload)[parentIndex];
            long parentDeadline = parentNode.deadline;
            if (Timeout.compare(0L, node.deadline - parentDeadline) <= 0) {
                break;
            }
            parentNode.heapIndex = index;
            ((TimeoutNode[]) this.payload)[index] = parentNode;
            index = parentIndex;
        }
        ((TimeoutNode[]) this.payload)[index] = node;
        node.heapIndex = index;
    }

    /**
     * A heapIndex of -1 marks a node that is not in the heap, so removing it twice fails the
     * requirement check.
     */
    public final void removeHeapEntry(TimeoutNode node) {
        int index = node.heapIndex;
        if (index == -1) {
            NullChecks.illegalArgument("Failed requirement.");
            return;
        }
        // count is both the heap size and the 1-based index of the last slot. The last node is
        // detached first and then reinserted where the removed node was.
        int lastIndex = this.count;
        TimeoutNode last = ((TimeoutNode[]) this.payload)[lastIndex];
        node.heapIndex = -1;
        ((TimeoutNode[]) this.payload)[lastIndex] = null;
        this.count = lastIndex - 1;
        if (node == last) {
            return;
        }
        long removedDeadline = node.deadline;
        int order = Timeout.compare(0L, last.deadline - removedDeadline);
        // An equal comparison lets the last node take the freed slot with no move. A negative
        // result sifts it down and a positive one sifts it up.
        if (order == 0) {
            ((TimeoutNode[]) this.payload)[index] = last;
            last.heapIndex = index;
            return;
        }
        if (order < 0) {
            // Sift the former last node down from the freed slot.
            while (true) {
                int left = index << 1;
                int right = left + 1;
                int size = this.count;
                TimeoutNode child;
                if (right <= size) {
                    child = ((TimeoutNode[]) this.payload)[left];
                    TimeoutNode rightChild = ((TimeoutNode[]) this.payload)[right];
                    long leftDeadline = child.deadline;
                    if (Timeout.compare(0L, rightChild.deadline - leftDeadline) >= 0) {
                        child = rightChild;
                    }
                } else {
                    if (left > size) {
                        break;
                    }
                    child = ((TimeoutNode[]) this.payload)[left];
                }
                long lastDeadline = last.deadline;
                if (Timeout.compare(0L, child.deadline - lastDeadline) <= 0) {
                    break;
                }
                int childIndex = child.heapIndex;
                child.heapIndex = index;
                ((TimeoutNode[]) this.payload)[index] = child;
                index = childIndex;
            }
            ((TimeoutNode[]) this.payload)[index] = last;
            last.heapIndex = index;
            return;
        }
        // The last node compared the other way, so it may need to climb above the freed slot's
        // ancestors.
        siftUp(index, last);
    }

    /**
     * Walks the five-slot ring from newest to oldest. With count 7 it reads slots 1, 0, 4, 3 and
     * 2. Each path is checked against the file system on every call.
     */
    public final synchronized void dumpBasePaths(StringBuilder stringBuilder) {
        stringBuilder.append("Previously recorded ").append(count).append(" base apk paths.");
        if (count > 0) {
            stringBuilder.append(" Most recent ones:");
        }
        String[] paths = (String[]) this.payload;
        for (int i = 0; i < paths.length; ++i) {
            int recentIndex = count - i - 1;
            if (recentIndex >= 0) {
                String path = paths[recentIndex % paths.length];
                boolean exists = new File(path).exists();
                stringBuilder.append("\n").append(path).append(" (").append(exists ? "exists" : "does not exist").append(")");
            }
        }
    }

    /**
     * Duplicates are skipped and return false. The dump runs before the store, so the log shows
     * only the earlier paths. The write then overwrites the oldest slot.
     */
    public final synchronized boolean recordBasePath(String string) {
        String[] apks = (String[]) this.payload;
        for (String apk : apks) {
            if (!string.equals(apk)) continue;
            return false;
        }
        StringBuilder stringBuilder = new StringBuilder("Recording new base apk path: ");
        StringBuilder sb = stringBuilder.append(string).append("\n");
        dumpBasePaths(sb);
        Log.w("SoLoader", sb.toString());
        String[] paths = (String[]) this.payload;
        int recorded = this.count;
        paths[recorded % paths.length] = string;
        this.count = recorded + 1;
        return true;
    }

    @Override
    public final boolean handleUnsatisfiedLink(UnsatisfiedLinkError unsatisfiedLinkError, NativeLibrarySource[] sources) {
        LinkErrorRecovery[] allBackends;
        // count records how many handlers have been tried. It is bumped before each call, so a
        // handler that declines is never asked again on a later error. The method stops at the
        // first handler that returns true.
        while (true) {
            int initializedBackendsCount = this.count;
            allBackends = (LinkErrorRecovery[]) this.payload;
            if (initializedBackendsCount < 8) {
                this.count = initializedBackendsCount + 1;
                if (allBackends[initializedBackendsCount].handleUnsatisfiedLink(unsatisfiedLinkError, sources)) break;
                continue;
            }
            return false;
        }
        return true;
    }

    // The number of leading zero bits in the first byte gives the number of bytes that follow.
    public final long readVarLong(ByteInput input) throws InterruptedIOException, InputParseException, InputAccessException, InputStateException, InputEndException, InputSourceException, InputDataException {
        // Uses the SampleBuffer's data array as scratch space and adds the total bytes consumed to
        // count.
        SampleBuffer sampleBuffer = (SampleBuffer) this.payload;
        int i = 0;
        input.readFully(sampleBuffer.data, 0, 1, false);
        int firstByte = sampleBuffer.data[0] & 0xFF;
        // A zero first byte has no marker bit, and Long.MIN_VALUE is returned as a sentinel
        // without reading further.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Example: first byte 0x41 leaves the mask at 0x40 with one extra byte, and the value
        // starts at 0x01.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // The marker bit is cleared. Each following byte is then shifted in big-endian, and the
        // sum is kept in a long.
        long value = firstByte & ~mask;
        input.readFully(sampleBuffer.data, 1, extraBytes, false);
        while (i < extraBytes) {
            i++;
            value = (value << 8) + (sampleBuffer.data[i] & 0xFF);
        }
        this.count = extraBytes + 1 + this.count;
        return value;
    }

    public final byte byteAt(int index) {
        // The bound is count, the number of bytes written, not the buffer capacity.
        if (index >= 0 && this.count > index) {
            return ((ByteBuffer) this.payload).get(index);
        }
        throw new IndexOutOfBoundsException(String.format("Bad index: index=%d, length=%d", Integer.valueOf(index), Integer.valueOf(this.count)));
    }

    public final boolean getBit(int index) {
        int byteOffset = index / 8;
        // Bit 0 is the least significant bit of each byte. Index 10 therefore tests bit 2 of byte
        // 1.
        int bitOffset = index - byteOffset * 8;
        return (this.byteAt(byteOffset) & 1 << bitOffset) != 0;
    }

    // Reads a little-endian bit field and advances the bit position in outBeginIndex[0].
    public final int readBits(int length, int[] outBeginIndex) {
        int value = 0;
        // Example: length 3 from bit 6 reads bits 6 and 7 of byte 0, then bit 0 of byte 1, with
        // the first bit read as the lowest.
        int beginIndex = outBeginIndex[0];
        int i = 0;
        while (i < length) {
            if (getBit(beginIndex + i)) {
                value += 1 << i;
            }
            ++i;
        }
        outBeginIndex[0] = outBeginIndex[0] + length;
        return value;
    }

    public final void writeByte(int value) {
        // Grows with 1024 bytes of headroom so that single-byte writes rarely reallocate.
        if (((ByteBuffer) payload).capacity() < this.count + 1) {
            int newCapacity = this.count + 1024;
            reallocateBuffer(newCapacity);
        }
        ((ByteBuffer) payload).put((byte) value);
        ++this.count;
    }

    public final void writeBytes(byte[] src) {
        if (((ByteBuffer) payload).capacity() < this.count + src.length) {
            int newCapacity = this.count + src.length + 1024;
            reallocateBuffer(newCapacity);
        }
        ((ByteBuffer) payload).put(src);
        this.count += src.length;
    }

    public final void reallocateBuffer(int newCapacity) {
        ByteBuffer newBuf = ByteBuffer.allocate(newCapacity);
        // Rewinding to 0 makes the bulk put copy from the start of the old buffer up to its limit.
        // Restoring the position lets new writes continue after the existing data. The new
        // capacity must be at least the old limit, or the put overflows.
        int currentPosition = ((ByteBuffer) payload).position();
        ((Buffer) (ByteBuffer) payload).position(0);
        newBuf.put((ByteBuffer) payload);
        ((Buffer) newBuf).position(currentPosition);
        payload = newBuf;
    }

    public final byte[] copyRange(int startIndex, int endIndex) {
        int newSize = endIndex - startIndex;
        // endIndex is exclusive and may equal count. An empty range returns a zero-length array
        // without copying.
        if (newSize < 0 || startIndex < 0 || this.count < endIndex) {
            Errors.fail("Bad range: beginIndex=%d, endIndex=%d, length=%d", new Object[]{startIndex, endIndex, this.count});
            return null;
        }
        byte[] array = new byte[newSize];
        if (newSize != 0) {
            System.arraycopy(((ByteBuffer) payload).array(), startIndex, array, 0, newSize);
        }
        return array;
    }

    @Override
    public final View addImageText(Spanned title, Spanned body, String imageUrl, String imagePaddingDp, int imageWidth, int imageHeight, BlockMetadata metadata, ViewGroup parent) {
        // The image is built by ImageBlockRenderer from this object's count and payload. Its
        // margins are zeroed so that it sits flush inside the holder.
        LinearLayout imageText = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.intercom_image_text_block, parent, false);
        ImageBlockRenderer imageBlockView = new ImageBlockRenderer(this.count, (ModuleRef) this.payload, null);
        View image = imageBlockView.addImage(imageUrl, "", imagePaddingDp, imageWidth, imageHeight, BlockAlignment.LEFT, metadata, imageText);
        ((LinearLayout.LayoutParams) image.getLayoutParams()).setMargins(0, 0, 0, 0);
        FrameLayout innerImageHolder = (FrameLayout) imageText.findViewById(R.id.image_holder);
        innerImageHolder.addView(image);
        TextView name = (TextView) imageText.findViewById(R.id.title);
        TextView message = (TextView) imageText.findViewById(R.id.text);
        name.setText(title);
        message.setText(body);
        TextStyles.styleTitle(name);
        String textColor = metadata.getAppearance().getTextColor();
        // Both text views get the colour only when the metadata supplies one. A string
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(textColor)) {
            int color = Color.parseColor(textColor);
            name.setTextColor(color);
            message.setTextColor(color);
        }
        return imageText;
    }

    // Entries per key are kept ordered by descending size; every 10th insert prunes cleared bitmaps.
    public final synchronized void cacheBitmap(CacheKey key, Bitmap bitmap, Map wrapTransform, int maxPrunedResults) {
        LinkedHashMap cache = (LinkedHashMap) this.payload;
        Object entries = cache.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            cache.put(key, entries);
        }
        ArrayList prunedResults = (ArrayList) entries;
        int identityHash = System.identityHashCode(bitmap);
        BitmapCacheEntry bitmapTransformed = new BitmapCacheEntry(identityHash, new WeakReference<>(bitmap), wrapTransform, maxPrunedResults);
        // Skips entries larger than maxPrunedResults and stops at the first entry that is not
        // larger. If that entry holds this same bitmap it is replaced; otherwise the new entry is
        // inserted before it.
        int size = prunedResults.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                prunedResults.add(bitmapTransformed);
                break;
            }
            BitmapCacheEntry existing = (BitmapCacheEntry) prunedResults.get(i);
            if (maxPrunedResults < existing.size) {
                i++;
                continue;
            }
            // The identity hash is a cheap first check, and the reference comparison confirms that
            // it is the same bitmap object.
            if (existing.identityHash == identityHash && existing.bitmapRef.get() == bitmap) {
                prunedResults.set(i, bitmapTransformed);
            } else {
                prunedResults.add(i, bitmapTransformed);
            }
            break;
        }
        // Eviction runs when count, read before its increment, is 10 or more. evictClearedBitmaps
        // then sets it back to 0.
        if (count++ >= 10) {
            evictClearedBitmaps();
        }
    }

    /**
     * Drops weakly held bitmaps that were collected. It removes a key once its list becomes empty.
     */
    public final void evictClearedBitmaps() {
        this.count = 0;
        Iterator iterator = ((LinkedHashMap) this.payload).values().iterator();
        while (iterator.hasNext()) {
            ArrayList arrayList = (ArrayList) iterator.next();
            // A list of zero or one entry is dropped whole when it has no live bitmap.
            if (arrayList.size() <= 1) {
                BitmapCacheEntry only = (BitmapCacheEntry) ListUtils.firstOrNull(arrayList);
                if ((only != null ? (Bitmap) only.bitmapRef.get() : null) == null) {
                    iterator.remove();
                }
                continue;
            }
            int size = arrayList.size();
            int removedCount = 0;
            // removedCount shifts the read index back after each removal. For [live, dead, dead,
            // live] it visits indexes 0, 1, 1 and 1.
            for (int n = 0; n < size; n++) {
                int index = n - removedCount;
                if (((BitmapCacheEntry) arrayList.get(index)).bitmapRef.get() == null) {
                    arrayList.remove(index);
                    removedCount++;
                }
            }
            if (arrayList.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * Once the 256-slot array is full, further values are dropped with no error.
     */
    public final void push(Object value) {
        int index = this.count;
        Object[] stack = (Object[]) this.payload;
        if (index < stack.length) {
            stack[index] = value;
            index++;
            this.count = index;
        }
    }

    /**
     * Grows when the new length meets or passes the array length. The new length is the larger of
     * double minCapacity and the needed length: count 10 plus 30 chars gives 40.
     */
    public final void ensureCharCapacity(int minCapacity, int charCountToAppend) {
        int newLength = minCapacity + charCountToAppend;
        if (newLength >= ((char[]) this.payload).length) {
            this.payload = Arrays.copyOf((char[]) this.payload, Math.max(minCapacity << 1, newLength));
        }
    }

    public final void appendString(String string) {
        int length = string.length();
        if (length == 0) {
            return;
        }
        ensureCharCapacity(this.count, length);
        char[] chars = (char[]) this.payload;
        int offset = this.count;
        string.getChars(0, string.length(), chars, offset);
        this.count += length;
    }

    // Hands the char buffer back to the shared pool unless the pool is full.
    public final void releaseToPool() {
        // The pool lock guards both the running total and the deque. The buffer is kept only if
        // the total stays below PoolLimits.MAX_CHARS.
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] chars = (char[]) this.payload;
        synchronized (pool) {
            int pooled = pool.size;
            if (chars.length + pooled < PoolLimits.MAX_CHARS) {
                pool.size = pooled + chars.length;
                pool.arrays.addLast(chars);
            }
        }
    }

    /**
     * Drains all the remaining bytes of the source into payload after count.
     */
    public final void appendFrom(ByteBuffer byteBuffer) {
        int length = byteBuffer.remaining();
        long needed = (long) this.count + length;
        byte[] data = (byte[]) this.payload;
        if (needed > data.length) {
            // 2147483639 is Integer.MAX_VALUE minus 8 and is the largest array size allowed here.
            if (needed > 2147483639L) {
                throw new OutOfMemoryError("Response body too large");
            }
            // Growth at least doubles, capped at that limit: length 16 with 30 bytes needed grows
            // to 32.
            data = Arrays.copyOf(data, (int) Math.max(needed, Math.min((long) data.length << 1, 2147483639L)));
            this.payload = data;
        }
        byteBuffer.get(data, this.count, length);
        this.count += length;
    }

    /**
     * The colour is kept in count and applied to the payload Paint. Only the result with alpha
     * argument 68 is used.
     */
    public final void setPaintColor(int color) {
        this.count = Colors.withAlpha(color, 68);
        Colors.withAlpha(color, 20);
        Colors.withAlpha(color, 0);
        Paint paintCompat = (Paint) this.payload;
        paintCompat.setColor(this.count);
    }

    @Override
    public final String toString() {
        // Tag 10 renders the char buffer up to count. Tag 23 renders the major brand and each
        // compatible brand.
        switch (this.tag) {
            case 10:
                return new String((char[]) this.payload, 0, this.count);
            case 23: {
                IntList brands = (IntList) this.payload;
                int size = brands.size;
                ArrayList list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    Bounds.checkIndex(i, size);
                    int brand = brands.values[i];
                    String defaultValue = TextConstants.DEFAULT_VALUE;
                    // Each int is split into four bytes, high byte first, and decoded as US-ASCII.
                    list.add(new String(new byte[]{(byte) (brand >> 24), (byte) (brand >> 16), (byte) (brand >> 8), (byte) brand}, StandardCharsets.US_ASCII));
                }
                int major = this.count;
                String defaultValue = TextConstants.DEFAULT_VALUE;
                return "UnsupportedBrands{major=" + new String(new byte[]{(byte) (major >> 24), (byte) (major >> 16), (byte) (major >> 8), (byte) major}, StandardCharsets.US_ASCII) + ", compatible=" + list + "}";
            }
            default:
                return super.toString();
        }
    }

    public final boolean isPresent() {
        return (ValueHolder) this.payload != null;
    }

    /**
     * count is the cursor into the list, and entries remain while it is below the list size.
     */
    public final boolean hasNextEntry() {
        return this.count < ((ArrayList) this.payload).size();
    }

}
