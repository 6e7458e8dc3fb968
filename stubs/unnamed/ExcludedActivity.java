// A stand-in for React Native's ReactActivity, under the name the first commit gives it: shows the root view the app's React host hands it.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import app.backpack.mobile.standalone.MainApplication;

import com.facebook.react.runtime.ReactHostImpl;

public class ExcludedActivity extends Activity {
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

    public void onDefaultBackPressed() {
        super.onBackPressed();
    }
}
