/*
 * Sets up the launch activity and handles its back presses and new intents. Before the superclass
 * runs, onCreate installs a startup helper chosen by platform level, registers the React startup
 * marker listener, adds a pre-draw listener on the content view and sets a condition on the
 * helper.
 */
package app.backpack.mobile.standalone;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.facebook.react.bridge.ReactMarker;

import unnamed.ActivityStartupHelper;
import unnamed.ActivityStartupHelper31;
import unnamed.StartupMarkers;
import unnamed.PreDrawListener;
import unnamed.ExcludedActivity;
import unnamed.CoroutineErrors;

public final class MainActivity extends ExcludedActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // reading the flag makes sure StartupMarkers is initialized
        boolean initialized = StartupMarkers.initialized;
        // API 31 and above get ActivityStartupHelper31, and older levels get the base helper.
        ActivityStartupHelper startupHelper = Build.VERSION.SDK_INT >= 31 ? new ActivityStartupHelper31(this) : new ActivityStartupHelper(this);
        startupHelper.install();
        ReactMarker.addListener(StartupMarkers.markerListener);
        View viewFindViewById = findViewById(android.R.id.content);
        viewFindViewById.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(viewFindViewById, (byte) 5));
        startupHelper.setCondition(new CoroutineErrors((byte) 20));
        // Passing null instead of bundle means saved instance state never reaches the superclass.
        super.onCreate(null);
    }

    @Override
    public final void onDefaultBackPressed() {
        if (Build.VERSION.SDK_INT <= 30) {
            // On API 30 and below the task is sent to the background instead of finishing, and the
            // default handling runs only when moveTaskToBack returns false.
            if (moveTaskToBack(false)) {
                return;
            }
            super.onDefaultBackPressed();
        } else {
            super.onDefaultBackPressed();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return the latest launch intent.
        setIntent(intent);
    }
}
