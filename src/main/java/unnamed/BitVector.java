/*
 * Packs several unrelated roles into one class, and the byte field type selects which one applies.
 * Each role reads the shared storage and bits fields differently. With type 0, bits is a 64-bit
 * word and storage is an optional child BitVector holding positions 64 and up, so the chain acts
 * as one growable bit list. Type 1 caches a lazy sum. Type 4 keeps a growable direct ByteBuffer.
 * Type 5 forwards reads to a uf3 and reports positions shifted back by bits. The yu9 types pack
 * two floats into bits. Other types forward callbacks or store bits on failure.
 */
package unnamed;

import com.margelo.nitro.core.ArrayBuffer;

import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicLong;

public final class BitVector implements dp4, ep4, gr9 {
    public byte type;
    public Object storage;
    public long bits;


    public BitVector(hab storage) {
        this.type = 2;
        this.storage = storage;
        this.bits = 262144L;
    }

    /**
     * Counts set bits below index across the chain. Each full 64-bit word adds its whole bitCount,
     * and the remainder recurses into the child. For example, rank(70) adds all set bits of this
     * word to the child's rank(6). Without a child, any index of 64 or more counts only this word.
     */
    public int rank(int index) {
        final var next = (BitVector) storage;
        if (next == null) {
            if (index >= 64) {
                return Long.bitCount(bits);
            }
            return Long.bitCount(bits & (1L << index) - 1L);
        }
        if (index < 64) {
            return Long.bitCount(bits & (1L << index) - 1L);
        }
        final int rest = next.rank(index - 64);
        return Long.bitCount(bits) + rest;
    }

    /**
     * Uses -1 as the "not computed" marker set by the is constructor. On first call it sums
     * sparse.c(i) over all sparse.b() entries and caches the total in bits, so later changes to
     * storage are not seen.
     */
    public long size() {
        final var sparse = (is) storage;

        if (bits != -1L) {
            return bits;
        }

        bits = 0;
        final int entries = sparse.b();
        for (int i = 0; i < entries; i++) {
            bits += sparse.c(i);
        }
        return bits;
    }

    /**
     * Computes moved from cp9.f, and stores it back into bits only when wand is true. The distance
     * is measured by cp9.d(moved) without an orientation, or as the absolute value of moved's
     * main-axis float with one. When the distance reaches threshold, the result is pulled back by
     * threshold toward zero. For example, a main value of 30 with threshold 10 gives 20, and -30
     * gives -20. The cross-axis half is kept unchanged. The result is taken from moved, whether or
     * not it was stored.
     */
    public long findTarget(boolean wand, float threshold, long targetAbsolutePosition) {
        final long current = bits;
        final long moved;
        if (wand) {
            moved = cp9.f(current, targetAbsolutePosition);
            bits = moved;
        } else {
            moved = cp9.f(current, targetAbsolutePosition);
        }
        final float distance = (yu9) storage == null ? cp9.d(moved) : Math.abs(toFloat(moved));
        if (distance >= threshold) {
            final var orientation = (yu9) storage;
            final long total = moved;
            if (orientation == null) {
                final long slop = cp9.g(cp9.b(total, cp9.d(total)), threshold);
                return cp9.e(total, slop);
            }
            final float main = toFloat(total) - Math.signum(toFloat(total)) * threshold;
            // Cross is the half that toFloat does not read: the low word for Horizontal and the
            // high word otherwise.
            final float cross = Float.intBitsToFloat((int) ((yu9) storage == yu9.Horizontal ? total & 0xffffffffL : total >> 32));
            if ((yu9) storage == yu9.Horizontal) {
                return (long) Float.floatToRawIntBits(main) << 32 | Float.floatToRawIntBits(cross) & 0xffffffffL;
            }
            return (long) Float.floatToRawIntBits(cross) << 32 | Float.floatToRawIntBits(main) & 0xffffffffL;
        }
        // packed pair of NaN floats
        return 9205357640488583168L;
    }

    /**
     * Horizontal reads the high 32 bits and other orientations read the low 32 bits, both
     * reinterpreted as float bits.
     */
    public float toFloat(long value) {
        final var part = (yu9) storage == yu9.Horizontal ? value >> 32 : value & 0xffffffffL;
        final var res = Float.intBitsToFloat((int) part);
        return res;
    }

    /**
     * Positions of 64 or more create child vectors on demand, one per 64 bits.
     */
    public void setBit(int index) {
        if (index >= 64) {
            ensureChild();
            ((BitVector) storage).setBit(index - 64);
        } else {
            this.bits |= 1L << index;
        }
    }

    /**
     * Clearing beyond the chain creates no children, because absent bits already read as zero.
     */
    public void clearBit(int index) {
        if (index >= 64) {
            final var next = (BitVector) storage;
            if (next != null) {
                next.clearBit(index - 64);
            }
        } else {
            bits &= ~(1L << index);
        }
    }

    /**
     * Shifts every bit at or above index up by one position along the whole chain.
     */
    public void insertBit(int index, boolean bit) {
        if (index >= 64) {
            ensureChild();
            ((BitVector) storage).insertBit(index - 64, bit);
            return;
        }

        // The top bit is saved before the shift, because shifting drops it off this word and it
        // must move to the child's bit 0.
        final boolean overflow = (1L << 63 & bits) != 0;

        final long mask = (1L << index) - 1;
        bits = (bits & mask) | ((bits & ~mask) << 1); // move bits from index upwards by one

        if (bit) setBit(index);
        else clearBit(index);

        // Even without overflow, an existing child still gets a false inserted at 0. Every higher
        // position has to move up by one, so the child's bits shift too.
        if (overflow || storage != null) {
            ensureChild();
            ((BitVector) storage).insertBit(0, overflow);
        }
    }

    public void ensureChild() {
        if (storage == null) storage = new BitVector();
    }

    @Override
    public String toString() {
        if (type != 0) return super.toString();

        return storage == null ? Long.toBinaryString(bits) : ((BitVector) storage).toString() + "xx" + Long.toBinaryString(bits);
    }

    /**
     * Returns the removed bit and shifts every higher bit down by one. The child's bit 0 is pulled
     * into bit 63, and then it is removed from the child so the same shift carries on down the
     * chain.
     */
    public boolean removeBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((BitVector) storage).removeBit(index - 64);
        }

        final long mask = 1L << index;
        final boolean bit = (bits & mask) != 0x0;
        bits &= ~mask;
        // The bit at index was cleared just above, so rotating the upper part right moves the zero
        // into bit 63 instead of wrapping a set bit around.
        bits = (bits & (mask - 1)) | Long.rotateRight(bits & ~(mask - 1), 1); // move bits above index down by one

        if (storage != null) {
            if (((BitVector) storage).getBit(0)) {
                setBit(64 - 1);
            }
            ((BitVector) storage).removeBit(0);
        }

        return bit;
    }

    /**
     * Reading past the chain creates an empty child, so getBit can lengthen the chain.
     */
    public boolean getBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((BitVector) storage).getBit(index - 64);
        } else {
            return (bits & (1L << index)) != 0L;
        }
    }

    /**
     * The buffer stays in write mode, with position as the fill level. Growth uses at least the
     * needed size, normally doubled capacity. For example, with capacity 100, position 90 and 30
     * bytes incoming, the needed size is 120 and the doubled size 200. If bits is 150, the cap of
     * 150 applies. If bits were below 120, the full 200 is allocated.
     */
    public void append(ByteBuffer buff) {
        final var in = buff.remaining() + (long) ((ByteBuffer) storage).position();
        if (in > ((ByteBuffer) storage).capacity()) {
            if (in > (long) Integer.MAX_VALUE - 8) throw new OutOfMemoryError("Response body too large");
            // grow to at least the needed size, doubling when possible, capped by bits when it fits
            final var resized = Math.max(in, Math.min(((long) ((ByteBuffer) storage).capacity()) << 1, Integer.MAX_VALUE - 8));
            final var tmp = ByteBuffer.allocateDirect((int) (bits < in ? resized : Math.min(resized, bits)));
            ((Buffer) storage).flip();
            tmp.put((ByteBuffer) storage);
            storage = tmp;
        }
        ((ByteBuffer) storage).put(buff);
    }

    /**
     * Zeroes every word in the chain but keeps the child objects.
     */
    public void reset() {
        bits = 0;
        if (storage != null)
            ((BitVector) storage).reset();
    }

    /**
     * Returns null when nothing was appended. The flip leaves storage in read mode.
     */
    public ArrayBuffer toArrayBuffer() {
        final int len = ((ByteBuffer) storage).position();

        if (len == 0) return null;
        ((Buffer) storage).flip();

        // Copies into a buffer of exact size when the unused capacity is more than half the data.
        // For example, len 100 with capacity 200 is copied, while capacity 140 is only sliced.
        if (((ByteBuffer) storage).capacity() - len > len / 2) {
            final var tmp = ByteBuffer.allocateDirect(len);
            tmp.put((ByteBuffer) storage);
            final var view = tmp.duplicate();
            view.order(ByteOrder.nativeOrder());
            ((Buffer) view).clear();
            return new ArrayBuffer(view);
        }

        final var tmp = ((ByteBuffer) storage).slice();
        final var view = tmp.duplicate();
        view.order(ByteOrder.nativeOrder());
        ((Buffer) view).clear();
        return new ArrayBuffer(view);
    }

    public BitVector(yu9 orientation) {
        this(orientation, 0L, (byte) 7);
    }

    /**
     * The child-list role relies on storage being null or a BitVector.
     */
    public BitVector(Object storage0, long bits0, byte t) {
        this.type = t;
        this.storage = storage0;
        if (bits0 == 0) bits = 0L; else this.bits = bits0;
    }

    public BitVector(is storage) {
        this.type = 1;
        this.storage = storage;
        this.bits = -1L;
    }

    public BitVector(long bits0, Object storage0, byte t) {
        this.type = t;
        this.bits = bits0;
        this.storage = storage0;
    }

    public BitVector(int capacity0, long bits) {
        this.type = 4;
        this.bits = bits;
        final var data = ByteBuffer.allocateDirect(capacity0);
        this.storage = data;
    }

    public BitVector() {
        this.type = 0;
        this.bits = 0L;
    }

    public BitVector(uf3 storage, long bits) {
        this.type = 5;
        this.storage = storage;
        // Passes the check that the source's d field is at least the offset bits to gzg.g before
        // storing the offset.
        gzg.g(storage.d >= bits);

        this.bits = bits;
    }

    @Override
    public void a(int offset, int length, byte[] target) throws InterruptedIOException, i26, in2, ns4, p80, sbe, x1b {
        ((uf3) storage).b(target, offset, length, false);
    }

    @Override
    public boolean b(byte[] target, int offset, int length, boolean allowEndOfInput) throws InterruptedIOException, i26, in2, ns4, p80, sbe, x1b {
        return ((uf3) storage).b(target, offset, length, allowEndOfInput);
    }

    @Override
    public void c() {
        ((uf3) storage).f = 0;
    }

    @Override
    public boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) throws InterruptedIOException, i26, in2, ns4, p80, sbe, x1b {
        return ((uf3) storage).d(target, offset, length, allowEndOfInput);
    }

    @Override
    public long e() {
        // The position-like values below are reported relative to the start offset bits.
        return ((uf3) storage).e() - bits;
    }

    @Override
    public void f(int length) throws InterruptedIOException, i26, in2, ns4, p80, sbe, x1b {
        ((uf3) storage).h(length, false);
    }

    @Override
    public void g(int length) throws InterruptedIOException, i26, in2, ns4, p80, sbe, x1b {
        ((uf3) storage).l(length, false);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws InterruptedIOException, i26, in2, ns4, p80, sbe, x1b {
        return ((uf3) storage).read(target, offset, length);
    }

    @Override
    public void readFully(byte[] secondBhkPacket, int offset, int secondBhkPacketBytesRead) throws InterruptedIOException, i26, in2, ns4, p80, sbe, x1b {
        ((uf3) storage).d(secondBhkPacket, offset, secondBhkPacketBytesRead, false);
    }

    @Override
    public long getPosition() {
        return ((uf3) storage).d - bits;
    }

    @Override
    public long getLength() {
        return ((uf3) storage).c - bits;
    }

    @Override
    public void o(x8c callback) {
        ((ioa) storage).o(new a3d(this, callback, callback));
    }

    @Override
    public c1e z(int id, int trackType) {
        return ((ioa) storage).z(id, trackType);
    }

    @Override
    public void x() {
        ((ioa) storage).x();
    }

    /**
     * Types 8 and 9 store bits into an atomic holder on storage. Every other type is treated like
     * type 8.
     */
    @Override
    public void onFailure(Exception exception) {
        switch (type) {
            case 0x8: {
                final var next = (f3h) storage;
                next.b.set(bits);
                break;
            }
            case 0x9: {
                final var next = (e89) storage;
                ((AtomicLong) next.c).set(bits);
                break;
            }
            default: {
                final var next = (f3h) storage;
                next.b.set(bits);
                break;
            }
        }
    }
}
