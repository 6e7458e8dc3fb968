/*
 * Captures the data Uri from an activity's launch intent or from a later intent. It stores that
 * Uri in DeepLinkStore.latestUri and passes it to every listener in DeepLinkStore.listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class DeepLinkHandler implements ActivityEventListener {
    @Override
    public final void onCreate(Activity activity, Bundle savedInstanceState) {
        Uri uri;
        Intent intent;
        // A null activity or intent yields no Uri, so nothing is stored and no listener runs.
        if (activity == null || (intent = activity.getIntent()) == null) {
            uri = null;
        } else {
            uri = intent.getData();
        }
        if (uri != null) {
            // Stored before the listeners run, so a listener that reads latestUri sees this Uri.
            DeepLinkStore.latestUri = uri;
            Iterator iterator = DeepLinkStore.listeners.iterator();
            while (iterator.hasNext()) {
                ((Function1) iterator.next()).invoke(uri);
            }
        }
    }

    @Override
    public final boolean onNewIntent(Intent newIntent) {
        Uri uri;
        if (newIntent != null) {
            uri = newIntent.getData();
        } else {
            uri = null;
        }
        if (uri != null) {
            DeepLinkStore.latestUri = uri;
            Iterator iterator = DeepLinkStore.listeners.iterator();
            while (iterator.hasNext()) {
                ((Function1) iterator.next()).invoke(uri);
            }
        }
        // Returns true whether or not the intent carried a Uri.
        return true;
    }
}
