/*
 * Runs a bounded overlap search over positions packed as two ints in one long, high and low 32
 * bits. findOverlap compares a frontier against a source position and returns a BreakResult, using
 * the cursor's sequence and base offsets for its single recursive step.
 */
package unnamed;

public final class SequenceCursor {
    public long sequence;
    public Object owner;
    public int baseHigh;
    public int baseLow;

    public SequenceCursor(LayoutOwner owner, long sequence, int baseHigh, int baseLow) {
        this.owner = owner;
        this.sequence = sequence;
        this.baseHigh = baseHigh;
        this.baseLow = baseLow;
    }

    /**
     * A null source, outerStart at Integer.MAX_VALUE, or a frontier low half behind the source low
     * half gives (true, true). Non-zero shared with a lagging high half either stops on
     * remoteRejected or retries once with shared 0, which cannot recurse further. Example:
     * frontier low 10, source low 7 passes, since 10 - 7 = 3.
     */
    public final BreakResult findOverlap(boolean previous, int shared, long frontier, PackedSize source, int outerStart, int localStart, int localLimit, boolean remoteRejected, boolean sawFrontierPacket) {
        BreakResult child;
        int baseHigh = this.baseHigh;
        int baseLow = this.baseLow;
        long sequence = this.sequence;
        LayoutOwner decoder = (LayoutOwner) this.owner;
        int sharedBytes = shared;

        int proposedStart = localStart + localLimit;

        if (source == null) {
            return new BreakResult(true, true);
        }
        long sourceValue = source.packed;
        decoder.getClass();
        if (outerStart < Integer.MAX_VALUE && (int) (frontier & 0xFFFFFFFFL) - (int) (sourceValue & 0xFFFFFFFFL) >= 0) {
            if (sharedBytes != 0 && (sharedBytes >= Integer.MAX_VALUE || (int) (frontier >> 32) - (int) (sourceValue >> 32) < 0)) {
                if (remoteRejected) {
                    return new BreakResult(true, true);
                }
                long climbTarget = PackedSize.pack(ConstraintMath.maxMain(sequence), (int) (frontier & 0xFFFFFFFFL) - baseLow - localLimit);
                long indexEntry = PackedSize.pack((int) (sourceValue >> 32) - baseHigh, (int) (sourceValue & 0xFFFFFFFFL));
                child = findOverlap(previous, 0, climbTarget, new PackedSize(indexEntry), outerStart + 1, proposedStart, 0, true, false);
                return new BreakResult(true, child.finalBreak);
            }
            return new BreakResult(false, false);
        }
        return new BreakResult(true, true);
    }

    /**
     * Always returns null, whatever the arguments.
     */
    public final AlignmentInfo hasReachedAlignment(BreakResult scopedCursor, boolean firstPacket, int combineStartResponse, int lastReceived, int hasExceededBy, int outerEndDelta) {
        if (scopedCursor.finalBreak) {
            ((LayoutOwner) this.owner).getClass();
        }
        return null;
    }

    public SequenceCursor() {
    }
}
