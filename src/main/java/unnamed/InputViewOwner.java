package unnamed;

import android.view.View;

/** Owns the view an input connection is made for. */
public final class InputViewOwner {
    public final View view;

    public InputViewOwner(View view) {
        this.view = view;
    }
}
