/*
 * Tracks a set of pending entries behind a lock and a closed flag. checkNoPending fails if
 * anything is pending while the registry is open. close marks the registry closed once, fails if
 * entries remain, and clears the set only when none do.
 */
package unnamed;

import java.util.Iterator;

public final class ResourceRegistry implements AutoCloseable {

  public final Object lock = new Object();

  public boolean closed;

  public final CompactSet pending = new CompactSet();

  public final void checkNoPending(final Resource token) {
    if (token == null) {
      throw new NullPointerException();
    }
    synchronized (this.lock) {
      if (!this.closed) {
        final Iterator iter =
            this.pending.iterator();
        if (iter.hasNext()) {
          // Any pending entry fails: a null one with a NullPointerException, others with a failed cast.
          if (iter.next() == null) {
            throw null;
          }
          throw new ClassCastException();
        }
      }
    }
  }

  @Override
  public final void close() {
    synchronized (this.lock) {
      // A second close returns at once, so the pending check below runs only on the first close.
      if (this.closed) {
        return;
      }
      this.closed = true;
    }

    final Iterator iter = this.pending.iterator();
    if (iter.hasNext()) {
      throw Failures.fromIterator(iter);
    }

    this.pending.clear();
  }
}
