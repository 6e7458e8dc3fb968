// A stand-in for the fragment library's FragmentManager view model, under the obfuscated name its caller uses.
package androidx.fragment.app;

import unnamed.ViewModelBase;

public final class b0 extends ViewModelBase {
    public final boolean stateAutomaticallySaved;

    public b0(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
