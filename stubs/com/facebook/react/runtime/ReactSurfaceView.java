// A stand-in for React Native's surface root view: an empty frame for the module it shows.
package com.facebook.react.runtime;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactMarker;

public final class ReactSurfaceView extends FrameLayout {
    public final String moduleName;

    public ReactSurfaceView(Context context, String moduleName) {
        super(context);
        this.moduleName = moduleName;
    }

    /** The surface's content (none rendered without JavaScript) appears once it is attached. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ReactMarker.logMarker("CONTENT_APPEARED");
    }
}
