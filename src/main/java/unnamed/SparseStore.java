/*
 * A plain holder for an int range, five SparseArrays created empty in the constructor, and a
 * mapper and listener that start null until assigned. It has no logic of its own.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStore {
    public final int rangeStart;

    public final int rangeEnd;

    public final SparseArray sparseC;

    public final SparseArray sparseD;
    public final SparseArray sparseE;
    public final SparseArray sparseF;
    public final SparseArray sparseG;
    public SparseStoreMapper mapper;
    public SparseStoreListener listener;

    public SparseStore(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        this.sparseC = new SparseArray();
        this.sparseD = new SparseArray();
        this.sparseE = new SparseArray();
        this.sparseF = new SparseArray();
        this.sparseG = new SparseArray();
    }
}
