/*
 * Runs one step of a session's idle-timeout and shutdown handling on a SessionHost, with the step
 * chosen by the kind byte. Kind 0 arms a timeout by scheduling a kind 1 task on the host's
 * scheduler and storing its Future in timeoutFuture. Kind 1 runs when that delay elapses and posts
 * a PostTask to the host's handler. Kinds 2 to 4 cancel and clear the pending Future. Any other
 * kind closes the session, stopping the WebSocket server and sending events to React.
 */
package unnamed;

import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.solanamobile.mobilewalletadapterwalletlib.reactnative.SolanaMobileWalletAdapterWalletLibModule;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ReconnectTask implements Runnable {
    public final byte kind;
    public final SessionHost host;

    public ReconnectTask(SessionHost host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        // needsShutdown stays false and serves only as the fallback when no PowerManager is
        // available, so a missing PowerManager means no timeout is armed.
        boolean needsShutdown = false;
        switch (this.kind) {
            case 0:
                long localClientCount = 0L;
                SessionHost sessionHost = this.host;
                PowerManager powerManager = (PowerManager) sessionHost.powerManagerRef.value;
                // The timeout only applies while power save mode is on
                if (powerManager != null ? powerManager.isPowerSaveMode() : needsShutdown) {
                    // Example: with power save on and timeoutMs 30000, kind 1 runs 30000 ms later;
                    // with timeoutMs 0 or negative, nothing is scheduled.
                    localClientCount = sessionHost.config.timeoutMs;
                }
                if (localClientCount > 0L) {
                    // The Future is kept so that kinds 2 to 4 can cancel it; this assignment
                    // replaces any earlier Future held in the field.
                    sessionHost.timeoutFuture = sessionHost.scheduler.schedule(new ReconnectTask(sessionHost, (byte) 1), localClientCount, TimeUnit.MILLISECONDS);
                    return;
                }
                return;
            case 1:
                Log.i("q18", "No connection timeout reached");
                SessionHost sessionHost2 = this.host;
                Handler handler = sessionHost2.handler;
                ModuleRef moduleRef = sessionHost2.moduleRef;
                // requireNonNull fails on the calling thread here, rather than later inside the
                // handler's post.
                Objects.requireNonNull(moduleRef);
                // Posting moves the follow-up work onto the handler's thread instead of the
                // scheduler's.
                handler.post(new PostTask(moduleRef, (byte) 0));
                return;
            case 2:
                SessionHost sessionHost3 = this.host;
                Future<?> future = sessionHost3.timeoutFuture;
                if (future != null) {
                    // cancel(true) interrupts the timeout task if it is already running, and
                    // clearing the field afterwards records that no timeout is pending.
                    future.cancel(true);
                    sessionHost3.timeoutFuture = null;
                    return;
                }
                return;
            case 3:
                SessionHost sessionHost4 = this.host;
                Future<?> future2 = sessionHost4.timeoutFuture;
                if (future2 != null) {
                    future2.cancel(true);
                    sessionHost4.timeoutFuture = null;
                    return;
                }
                return;
            case 4:
                SessionHost sessionHost5 = this.host;
                Future<?> future3 = sessionHost5.timeoutFuture;
                if (future3 != null) {
                    future3.cancel(true);
                    sessionHost5.timeoutFuture = null;
                    return;
                }
                return;
            default:
                // Notifies React and stops the local WebSocket server if it is running
                SessionHost sessionHost6 = this.host;
                ModuleRef moduleRef2 = sessionHost6.moduleRef;
                ((SolanaMobileWalletAdapterWalletLibModule) moduleRef2.module).sendSessionEventToReact(SessionClosingEvent.INSTANCE);
                WebSocketServer webSocketServer = sessionHost6.server;
                // Stopping is attempted only when state equals 2, with a 5000 ms wait. An
                // interrupt during that wait is swallowed, and shutdown carries on.
                if (webSocketServer.state == 2) {
                    Log.i("p18", "Stopping local mobile-wallet-adapter WebSocket server");
                    try {
                        webSocketServer.stop(5000, "WS server shutting down");
                    } catch (InterruptedException ignored) {
                    }
                }
                // state is set to 3 whether or not stop ran, so a later check against 2 won't stop
                // the server again.
                webSocketServer.state = 3;
                SolanaMobileWalletAdapterWalletLibModule solanaMobileWalletAdapterWalletLibModule = (SolanaMobileWalletAdapterWalletLibModule) moduleRef2.module;
                // Terminated is sent before complete, both after the closing event sent at the
                // start, so React receives the three events in that order.
                solanaMobileWalletAdapterWalletLibModule.sendSessionEventToReact(SessionTerminatedEvent.INSTANCE);
                solanaMobileWalletAdapterWalletLibModule.sendSessionEventToReact(SessionCompleteEvent.INSTANCE);
                return;
        }
    }
}
