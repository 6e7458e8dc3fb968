/*
 * Renders an empty-state view from an EmptyState's title and text with a fixed messages icon. It
 * passes a body lambda that receives showAction and the thunk, and it follows the composer's
 * skip-and-restart protocol.
 */
package unnamed;

import app.backpack.mobile.standalone.R;

import io.intercom.android.sdk.models.EmptyState;

public abstract class EmptyStateComposables {
    public static final float[] ZEROS = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};

    public static final void EmptyStateContent(EmptyState emptyState, boolean showAction, Thunk thunk, ru8 modifier, hi composer, int changed) {
        emptyState.getClass();
        thunk.getClass();
        composer.b0(-727293785);
        int dirty = changed | (composer.f(emptyState) ? 4 : 2) | (composer.g(showAction) ? 32 : 16) | (composer.h(thunk) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024);
        // Skip when no input changed and the composer allows skipping.
        if ((dirty & 1171) != 1170 || !composer.B()) {
            String title = emptyState.getTitle();
            String text = emptyState.getText();
            // Shifting right by 6 and masking with 112 moves the modifier's 1024/2048 bits to
            // 16/32, the slot for render's second argument.
            EmptyStateTitle.render(title, modifier, text, R.drawable.intercom_messages_icon, ComposableLambdaFactory.create(2045450098, new EmptyStateBody(showAction, emptyState, thunk), composer), composer, (dirty >> 6) & 112 | 24576, 0);
        } else {
            composer.S();
        }
        qbb scope = composer.s();
        if (scope != null) {
            scope.d = new RecomposeBlock(emptyState, showAction, thunk, modifier, changed);
        }
    }

    public static boolean isUtf8LeadOrAscii(byte b) {
        // As signed bytes, -128 to -65 are UTF-8 continuation bytes 0x80–0xBF, so 0x80 gives false
        // and 0xC3 (-61) gives true.
        return b > -65;
    }
}
