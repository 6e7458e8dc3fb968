/*
 * Extension that receives key-down and key-up events, each returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends Extension {
    boolean onKeyDown(final KeyEvent p0);

    boolean onKeyUp(final KeyEvent p0);
}
