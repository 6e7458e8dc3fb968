/*
 * Listens for the platform's audio-becoming-noisy broadcast and, on that action only, posts a task
 * wrapping this receiver to the supplied executor instead of handling it inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final AudioEventDispatcher dispatcher;
    public final TaskRunner executor;
    public final ScopeOwner owner;

    public AudioNoisyReceiver(AudioEventDispatcher dispatcher, TaskRunner executor, ScopeOwner owner) {
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            IndexedTask task = new IndexedTask(this, 8);
            this.executor.post(task);
        }
    }
}
