/*
 * Fans out events from one upstream source to a copy-on-write array of observer slots, held in
 * this object itself as an AtomicReference. Values go to every slot in the current array;
 * completion and errors swap in the TERMINATED array, so each earlier slot is signalled once and
 * later calls see no observers. dispose also installs TERMINATED, clears the parent reference, and
 * disposes the upstream. Observers are removed by a compare-and-set retry loop, so removal can run
 * alongside emission.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject extends AtomicReference implements ResultListener, DisposableResource {

    /**
     * TERMINATED and EMPTY are both zero-length but distinct arrays; identity, not length, tells a
     * finished subject from one that merely has no observers.
     */
    public static final ObserverSlot[] TERMINATED = new ObserverSlot[0];
    public static final ObserverSlot[] EMPTY = new ObserverSlot[0];
    private static final long serialVersionUID = -3251430252873581268L;

    public final AtomicReference parent;
    public final AtomicBoolean once;
    public final AtomicReference upstream;

    public Throwable error;

    public PublishSubject(AtomicReference disposable) {
        this.once = new AtomicBoolean();
        this.parent = disposable;
        this.upstream = new AtomicReference();
        // Starts with EMPTY, so isDisposed is false until a terminal event or dispose.
        this.lazySet((ObserverSlot[])EMPTY);
    }

    @Override
    public void onComplete() {
        // The upstream reference is set to DISPOSED before any observer is notified.
        this.upstream.lazySet(DisposableRefs.DISPOSED);
        // getAndSet returns the observers present at termination, and since TERMINATED is now
        // held, a second terminal call iterates an empty array and signals nobody again.
        ObserverSlot[] array = (ObserverSlot[]) this.getAndSet((Object)TERMINATED);
        ObserverSlot[] terminatedArray = array;
        int arrayIndex = 0;
        for (;arrayIndex < terminatedArray.length; ++arrayIndex) {
            ObserverSlot slot = terminatedArray[arrayIndex];
            slot.downstream.onComplete();
        }
    }

    @Override
    public final void onNext(DisposableResource disposable) {
        DisposableRefs.setIfEmpty(this.upstream, disposable);
    }

    @Override
    public void onValue(Object v) {
        // Iterates a snapshot of the array, so an observer removed during the loop may still
        // receive this value.
        ObserverSlot[] array = (ObserverSlot[]) this.get();
        ObserverSlot[] slots = array;
        int slotCount = slots.length;
        int slotIndex = 0;
        do {
            if (slotIndex >= slotCount) return;
            ObserverSlot slot = slots[slotIndex];
            slot.downstream.onValue(v);
            ++slotIndex;
        } while (true);
    }

    public final void removeObserver(ObserverSlot observer) {
        while (true) {
            ObserverSlot[] current = (ObserverSlot[]) this.get();
            int length = current.length;
            // Zero length covers both EMPTY and TERMINATED, so removal never replaces TERMINATED.
            if (length == 0) {
                return;
            }
            // Matching is by identity, so an equal but distinct slot is not removed.
            int index = -1;
            for (int arrayIndex = 0; arrayIndex < length; arrayIndex++) {
                if (current[arrayIndex] == observer) {
                    index = arrayIndex;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            ObserverSlot[] updated;
            // Removing the only observer reuses EMPTY; otherwise the two copies skip the removed
            // slot, so removing index 1 from [a, b, c] copies a, then c, giving [a, c].
            if (length == 1) {
                updated = EMPTY;
            } else {
                updated = new ObserverSlot[length - 1];
                System.arraycopy(current, 0, updated, 0, index);
                System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }
            // If another thread changed the array since it was read, the loop retries against the
            // new array.
            if (this.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        // From here isDisposed is true and onValue reaches no observer.
        this.getAndSet((Object)TERMINATED);
        Object object;
        // clear the parent reference only while it still points to this instance
        while (!this.parent.compareAndSet(
            object = this, null)
                && this.parent.get() == object) {}
        DisposableRefs.disposeRef(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        return this.get() == TERMINATED;
    }

    @Override
    public final void onError(Throwable throwable) {
        // The error is stored before the swap, so it is recorded even when no observer is present.
        this.error = throwable;
        this.upstream.lazySet(DisposableRefs.DISPOSED);
        ObserverSlot[] array = (ObserverSlot[]) this.getAndSet((Object)TERMINATED);
        ObserverSlot[] terminatedArray = array;
        int arrayIndex = 0;
        for (;arrayIndex < terminatedArray.length; ++arrayIndex) {
            ObserverSlot slot = terminatedArray[arrayIndex];
            slot.downstream.onError(throwable);
        }
    }
}
