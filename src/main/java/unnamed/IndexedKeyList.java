/*
 * Contract for a keyed sequence read by index and row, with column and row counts, a min-to-max
 * index range, per-row offsets and a sequence number.
 */
package unnamed;

public interface IndexedKeyList {
    public Object getKey();
    public Object getValueAt(int index);
    public boolean isEmpty();
    public void setRange(int lastUpdate, int fromIndex, int toIndex, int maxIndex);

    public int getColumnCount();
    public int getRowCount();
    public int getMinIndex();
    public int getMaxIndex();
    public int getIndex();
    public void clear();

    public long getOffsetAt(int row);
    public long getSequenceNumber();
}
