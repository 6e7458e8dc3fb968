/*
 * Holds two unrelated helpers. ContentSection emits one layout node with a remembered measure
 * policy, the composition locals, the key hash and the given modifier, then composes items inside
 * it. setSurroundingText records the text around the selection in an EditorInfo: through the
 * platform call from SDK 30, and otherwise as extras written by putSurroundingExtras, with long
 * text trimmed to a window around the selection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public abstract class SurroundingTextHelper {

    public static final void ContentSection(Modifier modifier, ComposableContent items, Composer composer, int changed) {
        composer.startRestartGroup(-1854833411);
        // The changed bit for modifier is 4 when the composer reports a new value and 2 otherwise,
        // merged with the caller's flags.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object value = composer.rememberedValue();
            // On first composition the slot is empty, so the default policy is stored once and
            // read back on later passes.
            if (value == ComposerEmpty.VALUE) {
                value = MeasurePolicies.DEFAULT_POLICY;
                composer.updateRememberedValue(value);
            }
            LayoutPolicy measurePolicy = (LayoutPolicy) value;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            ComposeNodes.COMPANION.getClass();
            ConstructorLambda constructor = ComposeNodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, ComposeNodeOps.SET_MEASURE_POLICY);
            NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCALS);
            NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_KEY_HASH);
            NodeUpdater.apply(composer, ComposeNodeOps.KEY_HASH_INIT);
            NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
            ComposerUtils.invokeContent(6, items, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // When the group can restart, its scope keeps a RestartLambda holding the same modifier,
        // items and changed flags.
        if (scope != null) {
            scope.updater = new RestartLambda(modifier, items, changed, (byte) 1);
        }
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            EditorInfoApi30.setInitialSurroundingText(editorInfo, charSequence);
            return;
        }
        // Below SDK 30 a null text throws NullPointerException here.
        charSequence.getClass();
        if (sdk >= 30) {
            EditorInfoApi30.setInitialSurroundingText(editorInfo, charSequence);
            return;
        }
        // Order the selection bounds so that lower <= upper.
        int upper = editorInfo.initialSelStart;
        int lower = editorInfo.initialSelEnd;
        if (upper <= lower) {
            int tmp = lower;
            lower = upper;
            upper = tmp;
        }
        int length = charSequence.length();
        // A selection outside the text, or one of the three listed input variations, stores null
        // text with a selection of 0 and 0.
        if (lower >= 0 && upper <= length) {
            int variation = editorInfo.inputType & 0xfff;
            if (variation != 129 && variation != 225 && variation != 18) {
                // Text of up to 2048 characters is kept whole, with the selection offsets
                // unchanged.
                if (length <= 2048) {
                    putSurroundingExtras(editorInfo, charSequence, lower, upper);
                    return;
                }
                int selectionLength = upper - lower;
                int keptSelection;
                // A selection longer than 1024 characters is dropped from the kept text, so the
                // text before and after it is joined and the selection collapses at the join.
                if (selectionLength > 1024) {
                    keptSelection = 0;
                } else {
                    keptSelection = selectionLength;
                }
                int remainingAfterCursor = charSequence.length() - upper;
                int budget = 2048 - keptSelection;
                // Before-text gets at most 80% of the budget, after-text gets the rest up to what
                // remains, and before-text then refills any unused room. For example, length 5000
                // with selection 3000 to 3010 gives budget 2038, after 408, before 1630, kept text
                // 1370 to 3418, and a stored selection of 1630 to 1640.
                int afterCount = Math.min(remainingAfterCursor, budget - Math.min(lower, (int) (budget * 0.8)));
                int beforeCount = Math.min(lower, budget - afterCount);
                int startIndex = lower - beforeCount;
                // Shifts the start past a low surrogate and drops a trailing high surrogate, so no
                // surrogate pair is split at either edge.
                if (Character.isLowSurrogate(charSequence.charAt(startIndex))) {
                    startIndex++;
                    beforeCount--;
                }
                if (Character.isHighSurrogate(charSequence.charAt(upper + afterCount - 1))) {
                    afterCount--;
                }
                int selectionEnd = beforeCount + keptSelection;
                int totalEnd = selectionEnd + afterCount;
                putSurroundingExtras(editorInfo, keptSelection != selectionLength
                        ? TextUtils.concat(charSequence.subSequence(startIndex, startIndex + beforeCount),
                        charSequence.subSequence(upper, afterCount + upper))
                        : charSequence.subSequence(startIndex, totalEnd + startIndex), beforeCount, selectionEnd);
                return;
            }
            putSurroundingExtras(editorInfo, null, 0, 0);
            return;
        }
        putSurroundingExtras(editorInfo, null, 0, 0);
    }

    public static void putSurroundingExtras(EditorInfo editorInfo, CharSequence charSequence2, int cursorBefore, int scrollY2) {
        Bundle info;
        // Creates extras if absent; the text is copied into a SpannableStringBuilder, cursorBefore
        // is stored as the selection head and scrollY2 as the selection end.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = charSequence2 != null ? new SpannableStringBuilder(charSequence2) : null;
        info = editorInfo.extras;
        info.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        info = editorInfo.extras;
        info.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorBefore);
        info = editorInfo.extras;
        info.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", scrollY2);
    }
}
