/*
 * A snapshot-aware mutable long that can also be parcelled. The value lives in a chain of
 * LongRecords. Reads resolve the record visible to the current snapshot through Registry. Writes
 * take Registry.lock, obtain a writable record, store the value, then report the write after the
 * lock is released. A parcel carries only the current long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableLongState
extends SnapshotStateObject implements Parcelable, LongStateHolder, ValueState, TextStateHolder {
    public static final Parcelable.Creator<ParcelableMutableLongState> CREATOR = new ParcelCreatorFactory((byte) 27);

    public LongRecord state;

    /**
     * The first record is tagged with the current snapshot's id. Outside a global snapshot, a
     * second record with id 1 and the same value is chained behind it.
     */
    public ParcelableMutableLongState(long j) {
        SnapshotFrame h = Registry.currentSnapshot();
        LongRecord j2 = new LongRecord(h.getId(), j);
        if (!(h instanceof GlobalSnapshotFrame)) {
            j2.next = new LongRecord(1L, j);
        }
        this.state = j2;
    }

    @Override
    public final StatePolicy getPolicy() {
        return StockListProvider.kindNine;
    }

    @Override
    public final void assign(StateRecordBase value) {
        this.state = (LongRecord) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long getLongValue() {
        return ((LongRecord) Registry.readable(this.state, this)).value;
    }

    @Override
    public final StateRecordBase getCurrentRecord() {
        return this.state;
    }

    public final void setLong(long j) {
        LongRecord mothersState = (LongRecord) Registry.current(this.state);
        // Skips the write when the value is unchanged, so no writable record is made and no write
        // notification is sent.
        if (mothersState.value != j) {
            LongRecord current = this.state;
            SnapshotFrame modified;
            synchronized (Registry.lock) {
                modified = Registry.currentSnapshot();
                ((LongRecord) Registry.writableRecord(current, this, modified, mothersState)).value = j;
            }
            // The notification is sent after the synchronized block ends, so it runs without
            // holding Registry.lock.
            Registry.notifyWrite(modified, this);
        }
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLongValue());
    }

    @Override
    public final StateRecordBase merge(StateRecordBase value, StateRecordBase current, StateRecordBase noChange) {
        // Merges only when both sides hold the same value. For example, 5 and 5 return current,
        // while 5 and 6 return null, leaving the conflict unresolved.
        LongRecord applied = (LongRecord) current;
        LongRecord proposed = (LongRecord) noChange;
        if (applied.value == proposed.value) {
            return current;
        }
        return null;
    }

    @Override
    public final void setValue(Object obj) {
        // Accepts any Number and narrows it with longValue, so 2.9 becomes 2; a non-Number throws
        // ClassCastException.
        long longValue = ((Number) obj).longValue();
        setLong(longValue);
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongRecord) Registry.current(this.state)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        long longValue = getLongValue();
        parcel.writeLong(longValue);
    }
}
