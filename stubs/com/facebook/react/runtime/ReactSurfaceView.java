// A stand-in for React Native's surface root view: an empty frame for the module it shows.
package com.facebook.react.runtime;

import android.content.Context;
import android.widget.FrameLayout;

public final class ReactSurfaceView extends FrameLayout {
    public final String moduleName;

    public ReactSurfaceView(Context context, String moduleName) {
        super(context);
        this.moduleName = moduleName;
    }
}
