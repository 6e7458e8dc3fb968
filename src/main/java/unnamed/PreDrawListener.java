package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** A pre-draw listener on view, picked by kind; kind 5 holds drawing until the React content has appeared. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final byte kind;

    public PreDrawListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        if (kind != 5) throw new IllegalArgumentException("kind " + kind);
        if (!StartupMarkers.contentAppeared) return false;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
