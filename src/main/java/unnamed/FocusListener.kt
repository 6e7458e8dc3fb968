package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * The global focus listener a BpUtils module (kind 0) keeps on the current activity's decor view,
 * as its backListener. No first-commit file shows work done on a focus change, so it only holds
 * its owner and kind.
 */
class FocusListener(val owner: Any, val kind: Int) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {}
}
