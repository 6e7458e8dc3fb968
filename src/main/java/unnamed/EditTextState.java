/*
 * Per-EditText record holding an EditCallback, the previous start, end and length (each -1 until
 * first set) and a PreDrawListener built around this state.
 */
package unnamed;

import android.widget.EditText;

public final class EditTextState {
    public final EditText editText;
    public final EditCallback callback;
    public int prevStart;
    public int prevEnd;
    public int prevLength;
    public final PreDrawListener textWatcher;

    public EditTextState(final EditText editText, final EditCallback callback) {
        super();
        this.editText = editText;
        this.callback = callback;
        this.prevStart = -1;
        this.prevEnd = -1;
        this.prevLength = -1;
        this.textWatcher = new PreDrawListener(this, (byte) 2);
    }

}
