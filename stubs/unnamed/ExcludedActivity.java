// A stand-in for React Native's ReactActivity, under the name the first commit gives it: shows the root view the app's React host hands it, and hands the host activity results, new intents and back presses.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.backpack.mobile.standalone.MainApplication;

import com.facebook.react.runtime.ReactHostImpl;

public class ExcludedActivity extends ComponentActivity {
    /** The module the root view shows. */
    public static final String MAIN_COMPONENT = "main";

    public ReactHostImpl reactHost() {
        return (ReactHostImpl) ((MainApplication) getApplication()).reactHost.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(reactHost().createSurfaceView(this, MAIN_COMPONENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        reactHost().h(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactHost().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reactHost().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        reactHost().onBackPressed(this::onDefaultBackPressed);
    }

    public void onDefaultBackPressed() {
        super.onBackPressed();
    }
}
