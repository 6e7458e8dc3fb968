/*
 * Listener for global focus changes that forwards each change to PseudoSelectorManager.j. It
 * passes the view losing focus and the view gaining it, together with its stored change function,
 * focus state and native callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import kotlin.jvm.functions.Function1;

public final class PseudoSelectorFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final Function1 onChange;
    public final PseudoSelectorState focusState;
    public final PseudoSelectorCallback callback;

    public PseudoSelectorFocusListener(Function1 function1, PseudoSelectorState pseudoSelectorState, PseudoSelectorCallback pseudoSelectorCallback) {
        this.onChange = function1;
        this.focusState = pseudoSelectorState;
        this.callback = pseudoSelectorCallback;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        // All handling is left to the manager, including the null views Android passes when focus
        // enters or leaves the tree.
        PseudoSelectorManager.j(this.onChange, this.focusState, this.callback, view, view2);
    }
}
