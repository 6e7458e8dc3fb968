/*
 * Adds no behavior of its own: both constructors pass the host and either platform WindowInsets or
 * another WindowInsetsImpl directly to WindowInsetsBase.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsBase {
    public WindowInsetsImpl(WindowInsetsHost windowInsetsHost, WindowInsets windowInsets) {
        super(windowInsetsHost, windowInsets);
    }

    public WindowInsetsImpl(WindowInsetsHost windowInsetsHost, WindowInsetsImpl windowInsets) {
        super(windowInsetsHost, windowInsets);
    }
}
