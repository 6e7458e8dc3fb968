package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/** Signals sent and not yet taken. */
public final class SignalChannel {
    public final LinkedBlockingQueue<Object> signals = new LinkedBlockingQueue<>();

    public void send(Object signal) {
        signals.offer(signal);
    }
}
