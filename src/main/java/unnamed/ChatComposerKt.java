/*
 * Draws a chat message composer with Jetpack Compose. MessageInputBar builds one bordered,
 * shadowed column. When the TranscriptionState is TranscriptionNone, the column holds optional
 * upload chips, a text field, action buttons and a send button. For any other state it holds
 * TranscriptionStatus instead. TranscriptionStatus shows a recording, progress or error view next
 * to a stop or send button. SendButton is the round icon button both layouts end in, and
 * shouldShowSendPrompt decides whether it is enabled in the text-entry layout. Each composable
 * opens a restart group, folds parameter comparisons into dirty bit words, skips when nothing
 * differs, and otherwise emits its children.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.backpack.mobile.standalone.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composables and one static helper; it keeps no instance state.
 */
public abstract class ChatComposerKt {

    public static final float SendIconSize = 48 / 2f;

    /**
     * Emits a themed icon button tagged "send_button" that shows the drawable in iconRes. When
     * enabled it uses the action and onAction colors, otherwise the disabled fill and icon colors.
     * changed carries the caller's comparison results in 3-bit slots starting at bit 1: onClick,
     * modifier, enabled, iconRes. Bit 8 of defaults asks for the arrow-up drawable in place of
     * iconRes. Both callers in this file pass null for modifier and set defaults bit 2.
     */
    public static final void SendButton(
            CloseCallback onClick,
            Callbacks2 modifier,
            boolean enabled,
            int iconRes,
            Composer composer,
            final int changed,
            final int defaults) {
        // The cast assumes the composer is a ComposerImpl; any other implementation fails here
        // with ClassCastException.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-960429944);
        // The onClick slot (bits 1-3) is compared only when the caller left it blank, giving 4 for
        // a new instance or 2 for the same one. The modifier slot is always forced to 0x30, value
        // 6 in slot 1, so the modifier never blocks a skip.
        int dirty = ((changed & 6) == 0 ? (composer1.changedInstance(onClick) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(enabled) ? 256 : 128;
        }
        // Checks the iconRes slot (bits 10-12). When defaults bit 8 is set, the passed value will
        // be replaced anyway, so it is recorded as unchanged (1024) without a comparison.
        if ((changed & 0xc00) == 0) {
            int iconDirty;
            if ((defaults & 8) == 0 && composer1.changed(iconRes)) {
                iconDirty = 2048;
            } else {
                iconDirty = 1024;
            }
            dirty |= iconDirty;
        }
        Callbacks2 modifier2;
        // 0x493 picks bit 0 plus the low bit of each of the four slots. Equality with 0x492 (1170)
        // means bit 0 is clear and every slot reads 2 or 6, so nothing differs and the previous
        // output is kept if the composer allows skipping. Example: enabled differing puts 256 in
        // its slot, bit 7 is then clear, the test fails and the button is emitted again.
        if ((dirty & 0x493) == 1170 && composer1.skipping()) {
            composer1.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            composer1.startDefaults();
            // Bit 0 of changed set, with defaults still valid, means defaults were resolved on an
            // earlier pass. The stored defaults group is skipped and the passed arguments are
            // kept. If iconRes is defaulted, its slot is cleared so it no longer claims a
            // comparison.
            if ((changed & 1) != 0 && !composer1.defaultsInvalid()) {
                composer1.skipToGroupEnd();
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
                modifier2 = modifier;
            } else {
                int iconDefault = defaults & 8;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                // With defaults bit 8, the arrow-up drawable replaces iconRes. The iconRes slot is
                // cleared because the value no longer comes from the caller.
                if (iconDefault != 0) {
                    dirty &= ~0x1c00;
                    iconRes = R.drawable.intercom_ic_arrow_up;
                }
                // A fresh defaults pass always resolves to the bare companion modifier, whatever
                // modifier argument was supplied.
                modifier2 = companion;
            }
            composer1.endDefaults();
            // The test tag is placed first in the modifier chain, ahead of ButtonModifiers.BASE
            // and the 32f layout call.
            Callbacks2 taggedModifier = UiResources.testTag(modifier2, "send_button");
            ButtonDefaultsObject buttonDefaults = ButtonDefaultsHolder.INSTANCE;
            // The changed word forwarded to iconButton copies only the onClick slot (0xe) and the
            // enabled slot (0x380) from dirty. It adds 0x180000, value 6 in slot 6, marking the
            // content lambda as static, since that lambda is remembered under a fixed key. The
            // modifier slot is left at zero, so iconButton compares the modifier itself.
            IconButtonImpl.iconButton(
                    onClick,
                    androidx.compose.foundation.layout.b.k(taggedModifier.then(ButtonModifiers.BASE), 32.0F),
                    enabled,
                    null,
                    IconButtonColorDefaults.colors(AppTheme.colors(composer1).action,
                            AppTheme.colors(composer1).onAction,
                            AppTheme.colors(composer1).fill.disabled,
                            AppTheme.colors(composer1).icon.disabled, composer1, 0),
                    ComposableLambdas.rememberLambda(-1864507480,
                            new SendIconContent(iconRes, 1),
                            composer1),
                    composer1, dirty & 0xe | 0x180000 | dirty & 0x380,
                    40);
        }
        // A non-null scope gets a block that can run SendButton again. That block carries the
        // resolved modifier and iconRes but the caller's original changed and defaults words.
        BlockInfo endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SendButtonBlock(onClick, modifier2, enabled, iconRes, changed,
                    defaults);
        }
    }

    /**
     * Renders the whole composer from inputState (text, hint, disabled flag, actions, attachments,
     * uploads) and the transcription state. Callbacks are wrapped in remembered lambdas so their
     * identities stay stable between passes. Parameters fill two change words: dirty holds slots
     * 0-9 (modifier through state) and dirty1 holds slots 0-7 (spacing through onReport). Each
     * defaults bit index equals the parameter index, from bit 0 for modifier to bit 17 for
     * onReport. Bits 1 and 2, for onSubmit and inputState, are never read.
     */
    public static final void MessageInputBar(
            Callbacks2 modifier,
            Function2 onSubmit,
            ChatInputState inputState,
            CloseCallback onClick,
            CloseCallback onStop,
            Function1 transformArrayEntry,
            Function1 onSelect,
            CloseCallback onDismiss,
            InputHint inputHint,
            TranscriptionState state,
            Spacing spacing,
            CloseCallback onRetry,
            CloseCallback onClear,
            CloseCallback onOpen,
            CloseCallback onOpenDetails,
            Function1 onAction,
            Function1 onFocus,
            CloseCallback onReport,
            Composer composer,
            int changed,
            int defaults) {
        // Calling getClass() on a null reference throws NullPointerException, so a null onSubmit
        // or inputState fails here before any group is opened.
        onSubmit.getClass();
        inputState.getClass();
        // actions is later replaced by a filtered copy; the list held by inputState is left as it
        // is.
        List actions = inputState.actions;
        List attachments = inputState.attachments;
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1711474858);
        // A defaulted parameter gets value 6 (static) in its slot, which passes the skip test
        // without a comparison. Any other parameter is compared and gets 4 when it differs or 2
        // when it is the same. Example: defaults 0x8 makes onClick's slot 0xc00, which is 6
        // shifted to slot 3.
        int modifierDefault = defaults & 1;
        int dirtyModifier;
        if (modifierDefault != 0) {
            dirtyModifier = changed | 6;
        } else if ((changed & 6) == 0) {
            dirtyModifier = changed | (composer1.changed(modifier) ? 4 : 2);
        } else {
            dirtyModifier = changed;
        }
        // The onSubmit slot is compared only when the caller left it blank. inputState, however,
        // is always compared by instance, so a new ChatInputState object sets 256 and prevents
        // skipping.
        int dirtyState = ((changed & 0x30) == 0 ? dirtyModifier | (composer1.changedInstance(onSubmit) ? 32 : 16) : dirtyModifier)
                | (composer1.changedInstance(inputState) ? 256 : 128);
        int onClickDefault = defaults & 8;
        // These are the "same" values for slots 3, 4, 6 and 7 of dirty1, which belong to onOpen,
        // onOpenDetails, onFocus and onReport. They are used further down when those slots are
        // filled.
        int onOpenUnchanged = 1024;
        int dirtyOnClick;
        CloseCallback onClickValue;
        if (onClickDefault != 0) {
            dirtyOnClick = dirtyState | 0xc00;
            onClickValue = onClick;
        } else {
            onClickValue = onClick;
            dirtyOnClick = dirtyState | (composer1.changedInstance(onClick) ? 2048 : 1024);
        }
        int onStopDefault = defaults & 0x10;
        int onOpenDetailsUnchanged = 8192;
        int dirtyOnStop;
        CloseCallback onStopValue;
        if (onStopDefault != 0) {
            dirtyOnStop = dirtyOnClick | 0x6000;
            onStopValue = onStop;
        } else {
            onStopValue = onStop;
            dirtyOnStop = dirtyOnClick | (composer1.changedInstance(onStop) ? 16384 : 8192);
        }
        int transformDefault = defaults & 0x20;
        int dirtyTransform;
        if (transformDefault != 0) {
            dirtyTransform = dirtyOnStop | 0x30000;
        } else {
            dirtyTransform = dirtyOnStop | (composer1.changedInstance(transformArrayEntry) ? 131072 : 65536);
        }
        int onSelectDefault = defaults & 0x40;
        int onFocusUnchanged = 524288;
        int dirtyOnSelect;
        if (onSelectDefault != 0) {
            dirtyOnSelect = dirtyTransform | 0x180000;
        } else {
            dirtyOnSelect = dirtyTransform | (composer1.changedInstance(onSelect) ? 1048576 : 524288);
        }
        int onDismissDefault = defaults & 0x80;
        int onReportUnchanged = 4194304;
        int dirtyOnDismiss;
        CloseCallback onDismissValue;
        if (onDismissDefault != 0) {
            dirtyOnDismiss = dirtyOnSelect | 0xc00000;
            onDismissValue = onDismiss;
        } else {
            onDismissValue = onDismiss;
            dirtyOnDismiss = dirtyOnSelect | (composer1.changedInstance(onDismiss) ? 8388608 : 4194304);
        }
        int hintDefault = defaults & 0x100;
        InputHint inputHintValue;
        int dirty;
        if (hintDefault != 0) {
            dirty = dirtyOnDismiss | 0x6000000;
            inputHintValue = inputHint;
        } else {
            inputHintValue = inputHint;
            dirty = dirtyOnDismiss | (composer1.changedInstance(inputHint) ? 67108864 : 33554432);
        }
        // state is compared by equality rather than by instance, and only when the caller left
        // slot 9 (bits 28-30) blank. 536870912 means different and 268435456 means same.
        int stateDefault = defaults & 0x200;
        TranscriptionState stateValue;
        if (stateDefault != 0) {
            dirty |= 0x30000000;
            stateValue = state;
        } else {
            stateValue = state;
            if ((changed & 0x30000000) == 0) {
                dirty |= composer1.changed(state) ? 536870912 : 268435456;
            }
        }
        // dirty1 starts fresh here rather than from a caller word. Spacing sits in slot 0 and is
        // compared by instance unless defaults bit 0x400 asks for the default value.
        int dirtySpacing;
        if ((defaults & 0x400) == 0 && composer1.changedInstance(spacing)) {
            dirtySpacing = 4;
        } else {
            dirtySpacing = 2;
        }
        int onRetryDefault = defaults & 0x800;
        int dirtyOnRetry;
        if (onRetryDefault != 0) {
            dirtyOnRetry = dirtySpacing | 0x30;
        } else {
            dirtyOnRetry = dirtySpacing | (composer1.changedInstance(onRetry) ? 32 : 16);
        }
        int onClearDefault = defaults & 0x1000;
        int dirtyOnClear;
        if (onClearDefault != 0) {
            dirtyOnClear = dirtyOnRetry | 0x180;
        } else {
            dirtyOnClear = dirtyOnRetry | (composer1.changedInstance(onClear) ? 256 : 128);
        }
        int onOpenDefault = defaults & 0x2000;
        int dirtyOnOpen;
        if (onOpenDefault != 0) {
            dirtyOnOpen = dirtyOnClear | 0xc00;
        } else {
            dirtyOnOpen = dirtyOnClear | (composer1.changedInstance(onOpen) ? 2048 : onOpenUnchanged);
        }
        int onOpenDetailsDefault = defaults & 0x4000;
        int dirtyOnOpenDetails;
        if (onOpenDetailsDefault != 0) {
            dirtyOnOpenDetails = dirtyOnOpen | 0x6000;
        } else {
            dirtyOnOpenDetails = dirtyOnOpen | (composer1.changedInstance(onOpenDetails) ? 16384 : onOpenDetailsUnchanged);
        }
        int onActionDefault = defaults & 0x8000;
        int dirtyOnAction;
        if (onActionDefault != 0) {
            dirtyOnAction = dirtyOnOpenDetails | 0x30000;
        } else {
            dirtyOnAction = dirtyOnOpenDetails | (composer1.changedInstance(onAction) ? 131072 : 65536);
        }
        int onFocusDefault = defaults & 0x10000;
        int dirtyOnFocus;
        if (onFocusDefault != 0) {
            dirtyOnFocus = dirtyOnAction | 0x180000;
        } else {
            dirtyOnFocus = dirtyOnAction | (composer1.changedInstance(onFocus) ? 1048576 : onFocusUnchanged);
        }
        int onReportDefault = defaults & 0x20000;
        int dirty1;
        if (onReportDefault != 0) {
            dirty1 = dirtyOnFocus | 0xc00000;
        } else {
            dirty1 = dirtyOnFocus | (composer1.changedInstance(onReport) ? 8388608 : onReportUnchanged);
        }
        Callbacks2 modifierValue;
        Function1 onSelectValue;
        CloseCallback onRetryValue;
        CloseCallback onClearValue;
        CloseCallback onOpenDetailsValue;
        Function1 onActionValue;
        Function1 onFocusValue;
        CloseCallback onReportValue;
        Function1 transformValue;
        Spacing spacingValue;
        CloseCallback onOpenValue;
        // Skipping needs all ten slots of dirty and all eight of dirty1 to read same or static,
        // with bit 0 clear: 0x12492492 and 0x492492 under their masks. One differing argument is
        // enough to run the body. For instance, onReport differing puts 8388608 in dirty1 and
        // clears bit 22.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x492493) == 4793490 && composer1.skipping()) {
            // On a skip, the restart block at the end captures the caller's raw arguments, not
            // resolved defaults.
            composer1.skipToGroupEnd();
            modifierValue = modifier;
            onSelectValue = onSelect;
            onRetryValue = onRetry;
            onClearValue = onClear;
            onOpenDetailsValue = onOpenDetails;
            onActionValue = onAction;
            onFocusValue = onFocus;
            onReportValue = onReport;
            transformValue = transformArrayEntry;
            spacingValue = spacing;
            onOpenValue = onOpen;
        } else {
            composer1.startDefaults();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            EmptySlot emptySlot = ComposerDefaults.EMPTY;
            Function1 resolvedOnAction;
            CloseCallback resolvedOnClear;
            Function1 resolvedOnSelect;
            // Defaults were already resolved on an earlier pass, so the stored defaults group is
            // skipped and the raw arguments are used. If spacing is defaulted, its slot in dirty1
            // is cleared so it no longer describes a caller value.
            if ((changed & 1) != 0 && !composer1.defaultsInvalid()) {
                composer1.skipToGroupEnd();
                modifierValue = modifier;
                transformValue = transformArrayEntry;
                onDismissValue = onDismiss;
                inputHintValue = inputHint;
                spacingValue = spacing;
                resolvedOnClear = onClear;
                onOpenDetailsValue = onOpenDetails;
                resolvedOnAction = onAction;
                onReportValue = onReport;
                dirty1 = (defaults & 0x400) != 0 ? dirty1 & ~0xe : dirty1;
                resolvedOnSelect = onSelect;
                onRetryValue = onRetry;
                onOpenValue = onOpen;
                onFocusValue = onFocus;
            } else {
                // From here, each defaulted callback is created once inside its own keyed group
                // and stored in the slot table. Later passes find the stored object instead of the
                // empty marker, so each default keeps one identity and does not invalidate the
                // children that receive it.
                modifierValue = modifierDefault != 0 ? companion : modifier;
                if (onClickDefault != 0) {
                    composer1.startReplaceableGroup(319552242);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(6);
                        composer1.updateRememberedValue(remembered);
                    }
                    onClickValue = (CloseCallback) remembered;
                    composer1.endGroup(false);
                }
                if (onStopDefault != 0) {
                    composer1.startReplaceableGroup(319553618);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(7);
                        composer1.updateRememberedValue(remembered);
                    }
                    onStopValue = (CloseCallback) remembered;
                    composer1.endGroup(false);
                }
                if (transformDefault != 0) {
                    composer1.startReplaceableGroup(319555314);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new IndexedLambda(15);
                        composer1.updateRememberedValue(remembered);
                    }
                    transformValue = (Function1) remembered;
                    composer1.endGroup(false);
                } else {
                    transformValue = transformArrayEntry;
                }
                if (onSelectDefault != 0) {
                    composer1.startReplaceableGroup(319556722);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new IndexedLambda(17);
                        composer1.updateRememberedValue(remembered);
                    }
                    resolvedOnSelect = (Function1) remembered;
                    composer1.endGroup(false);
                } else {
                    resolvedOnSelect = onSelect;
                }
                if (onDismissDefault != 0) {
                    composer1.startReplaceableGroup(319557714);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(8);
                        composer1.updateRememberedValue(remembered);
                    }
                    onDismissValue = (CloseCallback) remembered;
                    composer1.endGroup(false);
                } else {
                    onDismissValue = onDismiss;
                }
                // A missing hint resolves to null and a missing state to TranscriptionNone.
                // TranscriptionNone puts the bar in its text-entry layout.
                if (hintDefault != 0) {
                    inputHintValue = null;
                } else {
                    inputHintValue = inputHint;
                }
                if (stateDefault != 0) {
                    stateValue = TranscriptionNone.INSTANCE;
                }
                // The default spacing comes from Strings.spacing(0f). The spacing slot in dirty1
                // is cleared because the value now comes from here, not from the caller.
                if ((defaults & 0x400) != 0) {
                    spacingValue = Strings.spacing(0.0F);
                    dirty1 &= ~0xe;
                } else {
                    spacingValue = spacing;
                }
                if (onRetryDefault != 0) {
                    composer1.startReplaceableGroup(319565714);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(9);
                        composer1.updateRememberedValue(remembered);
                    }
                    onRetryValue = (CloseCallback) remembered;
                    composer1.endGroup(false);
                } else {
                    onRetryValue = onRetry;
                }
                if (onClearDefault != 0) {
                    composer1.startReplaceableGroup(319567090);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(10);
                        composer1.updateRememberedValue(remembered);
                    }
                    resolvedOnClear = (CloseCallback) remembered;
                    composer1.endGroup(false);
                } else {
                    resolvedOnClear = onClear;
                }
                if (onOpenDefault != 0) {
                    composer1.startReplaceableGroup(319568530);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(11);
                        composer1.updateRememberedValue(remembered);
                    }
                    onOpenValue = (CloseCallback) remembered;
                    composer1.endGroup(false);
                } else {
                    onOpenValue = onOpen;
                }
                if (onOpenDetailsDefault != 0) {
                    composer1.startReplaceableGroup(319570066);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(12);
                        composer1.updateRememberedValue(remembered);
                    }
                    onOpenDetailsValue = (CloseCallback) remembered;
                    composer1.endGroup(false);
                } else {
                    onOpenDetailsValue = onOpenDetails;
                }
                if (onActionDefault != 0) {
                    composer1.startReplaceableGroup(319572018);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new IndexedLambda(18);
                        composer1.updateRememberedValue(remembered);
                    }
                    resolvedOnAction = (Function1) remembered;
                    composer1.endGroup(false);
                } else {
                    resolvedOnAction = onAction;
                }
                if (onFocusDefault != 0) {
                    composer1.startReplaceableGroup(319573970);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new IndexedLambda(16);
                        composer1.updateRememberedValue(remembered);
                    }
                    onFocusValue = (Function1) remembered;
                    composer1.endGroup(false);
                } else {
                    onFocusValue = onFocus;
                }
                if (onReportDefault != 0) {
                    composer1.startReplaceableGroup(319575442);
                    Object remembered = composer1.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ProviderSupplier(13);
                        composer1.updateRememberedValue(remembered);
                    }
                    onReportValue = (CloseCallback) remembered;
                    composer1.endGroup(false);
                } else {
                    onReportValue = onReport;
                }
            }
            composer1.endDefaults();
            // Only the text seeds the field state; hint and disabled are read straight from
            // inputState on every pass.
            String inputText = inputState.text;
            TextProvider hint = inputState.hint;
            boolean disabled = inputState.disabled;
            Object[] saveKeys = new Object[0];
            ValueSaver saver = Savers.INPUT_VALUE;
            // The initializer object is recreated whenever inputText differs from the previous
            // pass, while rememberSaveable itself gets an empty key array. The resulting
            // textValueState is the one text state that the field, the three effects and both
            // submit callbacks read.
            composer1.startReplaceableGroup(319583088);
            boolean textChanged = composer1.changed(inputText);
            Object initialRemembered = composer1.rememberedValue();
            if (textChanged || initialRemembered == emptySlot) {
                initialRemembered = new InitialInputValue(inputText, 0);
                composer1.updateRememberedValue(initialRemembered);
            }
            CloseCallback initialValue = (CloseCallback) initialRemembered;
            composer1.endGroup(false);
            MutableValue textValueState = ComposeUtils.rememberSaveable(saveKeys, saver, initialValue, composer1, 0);
            // idle is true only for TranscriptionNone. It chooses between the text-entry layout
            // and TranscriptionStatus further down.
            boolean idle = stateValue instanceof TranscriptionNone;
            // Once there is text or an attachment, drop the actions meant only for an empty input.
            if (!StringUtils.isBlank(((InputValue) textValueState.getValue()).annotatedText.text) || !attachments.isEmpty()) {
                // A new list keeps the surviving actions in their original order, without editing
                // the list held by inputState.
                ArrayList list = new ArrayList<>();
                for (Object item : actions) {
                    InputAction action = (InputAction) item;
                    if (!ComposeUtils.equal(action, EmptyStateAction.INSTANCE) && !ComposeUtils.equal(action, IdleStateAction.INSTANCE)) {
                        list.add(item);
                    }
                }
                actions = list;
            }
            // actionsEmpty is taken after filtering. Typing text can therefore empty the action
            // list, which drops the second row and moves the send button into the first row.
            boolean actionsEmpty = actions.isEmpty();
            // The corner radius is 20 only in the text-entry layout when attachments exist or
            // actions survive the filter. Example: idle with no attachments and all actions
            // filtered out gives 24. Any transcription state also gives 24.
            CornerShape shape = Shapes.rounded(idle && (!attachments.isEmpty() || !actionsEmpty) ? 20.0F : 24.0F);
            long borderColor = AppTheme.colors(composer1).border.normal;
            long focusedBorderColor;
            // On a background that ColorMath.isLight rejects, the focused border uses an adjusted
            // background color; otherwise it uses the background itself. Each branch opens its own
            // keyed group so the two paths keep separate slots.
            if (!ColorMath.isLight(AppTheme.colors(composer1).background)) {
                composer1.startReplaceableGroup(1318614878);
                focusedBorderColor = ColorMath.adjust(AppTheme.colors(composer1).background);
                composer1.endGroup(false);
            } else {
                composer1.startReplaceableGroup(1318672135);
                focusedBorderColor = AppTheme.colors(composer1).background;
                composer1.endGroup(false);
            }
            // The border color is kept in one remembered state, seeded once with the normal border
            // color. FocusBorderLambda below is the only code here handed this state, together
            // with both colors. The stroke reads the state, so a change to it redraws the border.
            composer1.startReplaceableGroup(319634655);
            Object borderRemembered = composer1.rememberedValue();
            if (borderRemembered == emptySlot) {
                borderRemembered = States.mutableStateOf(new ColorValue(borderColor));
                composer1.updateRememberedValue(borderRemembered);
            }
            MutableValue borderColorState = (MutableValue) borderRemembered;
            composer1.endGroup(false);
            StateValue keyboardState = KeyboardStates.rememberKeyboardState(composer1);
            FocusController focusController = (FocusController) composer1.consume(CompositionLocalKeys.LOCAL_FOCUS_CONTROLLER);
            Boolean imeVisible = ((KeyboardInfo) keyboardState.getValue()).imeVisible;
            composer1.startReplaceableGroup(319640818);
            // The effect block is rebuilt when the keyboard state or the focus controller instance
            // changes. The effect is keyed on imeVisible, so it is launched again whenever
            // keyboard visibility flips.
            boolean focusEffectChanged = composer1.changed(keyboardState) | composer1.changedInstance(focusController);
            Object focusEffect = composer1.rememberedValue();
            if (focusEffectChanged || focusEffect == emptySlot) {
                focusEffect = new ClearFocusEffect(focusController, keyboardState, null, 6);
                composer1.updateRememberedValue(focusEffect);
            }
            Function2 focusEffectBlock = (Function2) focusEffect;
            composer1.endGroup(false);
            Effects.launchedEffect(composer1, imeVisible, focusEffectBlock);
            composer1.startReplaceableGroup(319644699);
            composer1.startReplaceableGroup(319645085);
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the result is kept as a 0/1
            // int.
            int landscape = ((Configuration) composer1.consume(AndroidCompositionLocals_androidKt.a)).orientation == 2 ? 1 : 0;
            composer1.endGroup(false);
            // Fewer input lines in landscape or with a large font scale.
            int maxLines;
            if (landscape != 0) {
                maxLines = 2;
            } else {
                composer1.startReplaceableGroup(319647956);
                // Example: in portrait, a font scale of 1.3 gives 5 lines and 1.6 gives 4.
                // Landscape gives 2 whatever the scale.
                int largeFont = ((ScreenDensity) composer1.consume(CompositionLocalKeys.LOCAL_DENSITY)).getFontScale() > 1.5 ? 1 : 0;
                composer1.endGroup(false);
                maxLines = largeFont != 0 ? 4 : 5;
            }
            composer1.endReplaceableGroup();
            String reportMessage = UiResources.stringResource(R.string.intercom_report_ai_answer_message, composer1);
            composer1.startReplaceableGroup(319653940);
            // ReportHintEffect receives the current hint, the localized report message and the
            // text state. Its block is rebuilt when any of those three changes. The effect is
            // launched with a constant null key rather than with those values.
            boolean hintEffectChanged = composer1.changedInstance(inputHintValue) | composer1.changed(textValueState) | composer1.changed(reportMessage);
            Object hintEffect = composer1.rememberedValue();
            if (hintEffectChanged || hintEffect == emptySlot) {
                hintEffect = new ReportHintEffect(inputHintValue, reportMessage, textValueState, null, 24);
                composer1.updateRememberedValue(hintEffect);
            }
            Function2 hintEffectBlock = (Function2) hintEffect;
            composer1.endReplaceableGroup();
            Effects.launchedEffect(composer1, null, hintEffectBlock);
            composer1.startReplaceableGroup(319672999);
            // The block is rebuilt when the state slot reads different (0x20000000 under
            // 0x70000000), the text state changes, or onOpenDetails reads different in dirty1
            // (16384 under 0xe000). The effect itself is keyed on stateValue.
            boolean transcriptionEffectChanged = (dirty & 0x70000000) == 536870912 | composer1.changed(textValueState) | (dirty1 & 0xe000) == 16384;
            Object transcriptionEffect = composer1.rememberedValue();
            if (transcriptionEffectChanged || transcriptionEffect == emptySlot) {
                transcriptionEffect = new TranscriptionEffect(stateValue, onOpenDetailsValue, textValueState, null, 13);
                composer1.updateRememberedValue(transcriptionEffect);
            }
            Function2 transcriptionEffectBlock = (Function2) transcriptionEffect;
            composer1.endReplaceableGroup();
            Effects.launchedEffect(composer1, stateValue, transcriptionEffectBlock);
            composer1.startReplaceableGroup(319685727);
            // The retry wrapper is rebuilt only when onRetry reads different in dirty1 (32 under
            // 0x70). PermissionRequests.rememberRequest then merges it with the
            // ProviderSupplier(14) object into combinedCallback, which the action row fires
            // through onRequest.
            int retryChanged = (dirty1 & 0x70) == 32 ? 1 : 0;
            Object retryRemembered = composer1.rememberedValue();
            if (retryChanged != 0 || retryRemembered == emptySlot) {
                retryRemembered = new IndexedCallback(16, onRetryValue);
                composer1.updateRememberedValue(retryRemembered);
            }
            CloseCallback retryCallback = (CloseCallback) retryRemembered;
            composer1.endReplaceableGroup();
            composer1.startReplaceableGroup(319688239);
            Object noOpRemembered = composer1.rememberedValue();
            if (noOpRemembered == emptySlot) {
                noOpRemembered = new ProviderSupplier(14);
                composer1.updateRememberedValue(noOpRemembered);
            }
            CloseCallback noOpCallback = (CloseCallback) noOpRemembered;
            composer1.endReplaceableGroup();
            CloseCallback combinedCallback = PermissionRequests.rememberRequest(retryCallback, noOpCallback, composer1);
            ResultContract contract = new ResultContract(8);
            composer1.startReplaceableGroup(319694913);
            // The result handler binds inputState and the resolved onAction. It is rebuilt when
            // onAction reads different in dirty1 (131072 under 0x70000) or inputState is a new
            // instance. The launcher built from it is what the upload chips use through
            // onUploadClick.
            boolean resultChanged = (dirty1 & 0x70000) == 131072 | composer1.changedInstance(inputState);
            Object resultHandler = composer1.rememberedValue();
            if (!resultChanged && resultHandler != emptySlot) {
                onActionValue = resolvedOnAction;
            } else {
                resultHandler = new PairedLambda(15, inputState, onActionValue = resolvedOnAction);
                composer1.updateRememberedValue(resultHandler);
            }
            Function1 onResult = (Function1) resultHandler;
            composer1.endReplaceableGroup();
            ResultLauncher launcher = ActivityResults.rememberLauncher(contract, onResult, composer1);
            // Outer column modifiers, in order: modifierValue, two layout calls, a shadow with 28f
            // and two 0.54-alpha copies of the theme shadow color, then the surface background.
            // All of them use the same corner shape.
            Callbacks2 background = Backgrounds.background(DrawUtils.shadow(androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.d(modifierValue),
                    0.0F, 48.0F, 1), 28.0F, shape, ColorValue.withAlpha(0.54F, AppTheme.colors(composer1).shadow), ColorValue.withAlpha(0.54F, AppTheme.colors(composer1).shadow), 4),
                    AppTheme.colors(composer1).surface.composer, shape);
            // The stroke is 1.5 wide and takes its color from borderColorState. Reading that state
            // here ties the border to focus changes.
            StrokeSpec stroke = Borders.stroke(1.5F, ((ColorValue) borderColorState.getValue()).value);
            Callbacks2 bordered = BorderModifiers.border(background, stroke.width, stroke.brush, shape);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer1, 0);
            int hashCode = Long.hashCode(composer1.compositeKeyHash);
            LocalScope localScope = composer1.currentCompositionLocalScope();
            Callbacks2 columnModifier = ModifierMaterializer.materialize(composer1, bordered);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.nodeFactory();
            // Every layout node below is emitted the same way. startReusableNode comes first. Then
            // createNode runs on first insertion, or useNode reuses the existing node. After that
            // the measure policy, composition locals, key hash and modifier are set. Each start
            // must be matched by exactly one endNode; this column's is at the end of the body.
            composer1.startReusableNode();
            if (composer1.isInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Updaters.set(composer1, columnPolicy, NodeOps.setMeasurePolicy());
            Updaters.set(composer1, localScope, NodeOps.setCompositionLocals());
            Updaters.set(composer1, hashCode, NodeOps.setKeyHash());
            NodeUpdater nodeUpdater = NodeOps.NODE_UPDATER;
            Updaters.update(composer1, nodeUpdater);
            Updaters.set(composer1, columnModifier, NodeOps.setModifier());
            CloseCallback finalOnStop;
            CloseCallback finalOnClick;
            // Outside TranscriptionNone, the column holds only TranscriptionStatus: no text field,
            // chips or action buttons are drawn.
            if (!idle) {
                composer1.startReplaceableGroup(2045440143);
                TranscriptionState shownState = !idle ? stateValue : TranscriptionInProgress.INSTANCE;
                composer1.startReplaceableGroup(-1042381624);
                // The record callback ties onOpen, transformValue and the text state together. It
                // is rebuilt when the text state changes, onOpen reads different in dirty1 (2048
                // under 0x1c00), or the transform slot reads different in dirty (131072 under
                // 0x70000).
                boolean openChanged = (dirty1 & 0x1c00) == 2048;
                boolean recordChanged = composer1.changed(textValueState) | openChanged | (dirty & 0x70000) == 131072;
                Object recordRemembered = composer1.rememberedValue();
                if (recordChanged || recordRemembered == emptySlot) {
                    recordRemembered = new IndexedTripleCallback(onOpenValue, 15, transformValue, textValueState);
                    composer1.updateRememberedValue(recordRemembered);
                }
                CloseCallback onRecordClick = (CloseCallback) recordRemembered;
                composer1.endReplaceableGroup();
                composer1.startReplaceableGroup(-1042374515);
                // The wrapped onClear becomes TranscriptionStatus's onStop, so it drives that
                // row's send/stop button. It is rebuilt when onClear reads different in dirty1
                // (256 under 0x380).
                int clearChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
                Object stopRemembered = composer1.rememberedValue();
                if (clearChanged == 0 && stopRemembered != emptySlot) {
                    onClearValue = resolvedOnClear;
                } else {
                    stopRemembered = new IndexedCallback(17, onClearValue = resolvedOnClear);
                    composer1.updateRememberedValue(stopRemembered);
                }
                CloseCallback onStopClick = (CloseCallback) stopRemembered;
                composer1.endReplaceableGroup();
                // dirty1 << 3 & 0x70 moves the spacing bits from slot 0 to slot 1, where
                // TranscriptionStatus expects spacing; for example, 4 (different) becomes 32.
                TranscriptionStatus(shownState, spacingValue, onRecordClick, onStopClick, composer1, dirty1 << 3 & 0x70);
                composer1.endReplaceableGroup();
                onSelectValue = resolvedOnSelect;
                finalOnStop = onStopValue;
                finalOnClick = onClickValue;
            } else {
                composer1.startReplaceableGroup(2046381365);
                composer1.startReplaceableGroup(-1042369104);
                // Upload chips appear only when inputState reports uploads. A chip click goes
                // through a lambda that holds the result launcher and inputState, rebuilt when
                // either instance changes.
                if (!inputState.uploads().isEmpty()) {
                    List uploads = inputState.uploads();
                    composer1.startReplaceableGroup(-1042363811);
                    boolean uploadsChanged = composer1.changedInstance(launcher) | composer1.changedInstance(inputState);
                    Object uploadRemembered = composer1.rememberedValue();
                    if (uploadsChanged || uploadRemembered == emptySlot) {
                        uploadRemembered = new PairedLambda(16, launcher, inputState);
                        composer1.updateRememberedValue(uploadRemembered);
                    }
                    Function1 onUploadClick = (Function1) uploadRemembered;
                    composer1.endReplaceableGroup();
                    // dirty1 >> 9 & 0x1f80 shifts the onAction and onFocus slots (bits 16-21) down
                    // to bits 7-12. Those are slots 2 and 3 of this call, matching its argument
                    // order.
                    AppTheme.suggestionChips(uploads, onUploadClick, onActionValue, onFocusValue, null, composer1, dirty1 >> 9 & 0x1f80);
                }
                composer1.endReplaceableGroup();
                // First row, left to right: a 16 spacer, the weighted text box, and then either
                // the send button (no actions) or another 16 spacer.
                Callbacks2 rowFill = androidx.compose.foundation.layout.b.d(companion);
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer1, 48);
                int rowHashCode = Long.hashCode(composer1.compositeKeyHash);
                LocalScope rowScope = composer1.currentCompositionLocalScope();
                Callbacks2 rowModifier = ModifierMaterializer.materialize(composer1, rowFill);
                NodeFactory rowFactory = NodeOps.nodeFactory();
                composer1.startReusableNode();
                if (composer1.isInserting()) {
                    composer1.createNode(rowFactory);
                } else {
                    composer1.useNode();
                }
                Updaters.set(composer1, rowPolicy, NodeOps.setMeasurePolicy());
                Updaters.set(composer1, rowScope, NodeOps.setCompositionLocals());
                Updaters.set(composer1, rowHashCode, NodeOps.setKeyHash());
                Updaters.update(composer1, nodeUpdater);
                Updaters.set(composer1, rowModifier, NodeOps.setModifier());
                Spacers.spacer(composer1, androidx.compose.foundation.layout.b.o(companion, 16.0F));
                // Weight 1 with fill makes the box take the width the spacers leave. The second
                // padding value is 16 when actions exist and 0 otherwise.
                Callbacks2 boxPadding = Paddings.paddingWith(new WeightModifier(1.0F, true), 0.0F, !actionsEmpty ? 16.0F : 0.0F, 0.0F, 0.0F, 13);
                BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                int boxHashCode = Long.hashCode(composer1.compositeKeyHash);
                LocalScope boxScope = composer1.currentCompositionLocalScope();
                Callbacks2 boxModifier = ModifierMaterializer.materialize(composer1, boxPadding);
                NodeFactory boxFactory = NodeOps.nodeFactory();
                composer1.startReusableNode();
                if (composer1.isInserting()) {
                    composer1.createNode(boxFactory);
                } else {
                    composer1.useNode();
                }
                Updaters.set(composer1, boxPolicy, NodeOps.setMeasurePolicy());
                Updaters.set(composer1, boxScope, NodeOps.setCompositionLocals());
                Updaters.set(composer1, boxHashCode, NodeOps.setKeyHash());
                Updaters.update(composer1, nodeUpdater);
                Updaters.set(composer1, boxModifier, NodeOps.setModifier());
                composer1.startReplaceableGroup(-598863904);
                // The hint is emitted before the field, inside a top-start box, and only while the
                // text is exactly empty; a single space already hides it.
                if (((InputValue) textValueState.getValue()).annotatedText.text.length() == 0) {
                    String hintText = hint.resolve(composer1);
                    long hintColor = AppTheme.colors(composer1).text.secondary;
                    TextStyleSpec hintStyle = AppTheme.typography(composer1).body;
                    // onClearValue is set in both branches so the restart block gets the resolved
                    // onClear whichever branch ran.
                    onClearValue = resolvedOnClear;
                    Texts.text(hintText, null, hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer1, 0, 0, 131066);
                } else {
                    onClearValue = resolvedOnClear;
                }
                composer1.endReplaceableGroup();
                Callbacks2 inputModifier = androidx.compose.foundation.layout.b.d(UiResources.testTag(companion, "text_input"));
                composer1.startReplaceableGroup(-598847193);
                // The focus callback is rebuilt if either border color changes. It receives both
                // colors plus borderColorState, the state the stroke above reads.
                boolean colorsChanged = composer1.changed(focusedBorderColor) | composer1.changed(borderColor);
                Object focusRemembered = composer1.rememberedValue();
                if (colorsChanged || focusRemembered == emptySlot) {
                    focusRemembered = new FocusBorderLambda(focusedBorderColor, borderColor, borderColorState);
                    composer1.updateRememberedValue(focusRemembered);
                }
                Function1 onFocusChange = (Function1) focusRemembered;
                composer1.endReplaceableGroup();
                Callbacks2 focusModifier = FocusModifiers.onFocusChanged(inputModifier, onFocusChange);
                InputValue value = (InputValue) textValueState.getValue();
                // enabled is the inverse of inputState.disabled and is reused for the action
                // buttons, while disabled itself goes to shouldShowSendPrompt.
                boolean enabled = !disabled;
                long textColor = AppTheme.colors(composer1).text.primary;
                SolidBrush cursorBrush = new SolidBrush(textColor);
                // The cursor brush and the text share the primary text color; the style is the
                // theme body style copied with that color.
                TextStyleSpec textStyle = TextStyleSpec.copy(AppTheme.typography(composer1).body, AppTheme.colors(composer1).text.primary, 0L, null, null, 0L, 0L, null, 16777214);
                composer1.startReplaceableGroup(-598837761);
                // The value-change handler pairs onDismiss with the text state. It is rebuilt when
                // the text state changes or onDismiss reads different in dirty (8388608 under
                // 0x1c00000).
                boolean dismissChanged = (dirty & 0x1c00000) == 8388608;
                boolean valueChanged = composer1.changed(textValueState) | dismissChanged;
                Object valueRemembered = composer1.rememberedValue();
                CloseCallback dismissCallback;
                if (!valueChanged && valueRemembered != emptySlot) {
                    dismissCallback = onDismissValue;
                } else {
                    valueRemembered = new PairedLambda(14, dismissCallback = onDismissValue, textValueState);
                    composer1.updateRememberedValue(valueRemembered);
                }
                Function1 onValueChange = (Function1) valueRemembered;
                composer1.endReplaceableGroup();
                LambdaContent decorationBox = ComposerLambdas.DECORATION_BOX;
                onDismissValue = dismissCallback;
                TextFields.basicTextField(value, onValueChange, focusModifier, enabled, textStyle, null, null, false, maxLines, 0, null, null, null, cursorBrush, decorationBox, composer1, 0,
                        15824);
                // Closes the text box node opened for the weighted box.
                composer1.endNode();
                if (!actionsEmpty) {
                    composer1.startReplaceableGroup(1082374564);
                    Spacers.spacer(composer1, androidx.compose.foundation.layout.b.o(companion, 16.0F));
                    composer1.endReplaceableGroup();
                } else {
                    composer1.startReplaceableGroup(1082476585);
                    // Without actions, the send button ends the first row. Whether it is enabled
                    // comes from the current text, the uploads and the disabled flag; for example,
                    // text "hi" with no uploads enables it.
                    boolean showSend = shouldShowSendPrompt(((InputValue) textValueState.getValue()).annotatedText.text, inputState.uploads(), disabled);
                    composer1.startReplaceableGroup(1697497146);
                    boolean submitChanged = (dirty & 0x70) == 32;
                    // The submit callback bundles onSubmit, inputState, onReport and the text
                    // state. It is rebuilt when the text state changes, onSubmit reads different
                    // (32 under 0x70), inputState is a new instance, or onReport reads different
                    // in dirty1 (8388608 under 0x1c00000). This copy passes 0; the action-row copy
                    // passes 1.
                    boolean sendChanged = composer1.changed(textValueState) | submitChanged | composer1.changedInstance(inputState) | (dirty1 & 0x1c00000) == 8388608;
                    Object sendRemembered = composer1.rememberedValue();
                    if (sendChanged || sendRemembered == emptySlot) {
                        sendRemembered = new SubmitCallback(onSubmit, inputState, onReportValue, textValueState, 0);
                        composer1.updateRememberedValue(sendRemembered);
                    }
                    CloseCallback onSend = (CloseCallback) sendRemembered;
                    composer1.endReplaceableGroup();
                    // defaults 10 sets bits 2 and 8, so SendButton uses its default modifier and
                    // the arrow-up icon. changed 0 leaves every comparison to SendButton.
                    SendButton(onSend, null, showSend, 0, composer1, 0, 10);
                    composer1.endReplaceableGroup();
                }
                // Closes the first row.
                composer1.endNode();
                // With actions present, a second full-width row under the first spreads the action
                // buttons and the send button to opposite ends.
                if (!actionsEmpty) {
                    Callbacks2 actionsFill = androidx.compose.foundation.layout.b.d(companion);
                    RowPolicy actionsPolicy = RowLayout.measurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer1, 54);
                    int actionsHashCode = Long.hashCode(composer1.compositeKeyHash);
                    LocalScope actionsScope = composer1.currentCompositionLocalScope();
                    Callbacks2 actionsModifier = ModifierMaterializer.materialize(composer1, actionsFill);
                    NodeFactory actionsFactory = NodeOps.nodeFactory();
                    composer1.startReusableNode();
                    if (composer1.isInserting()) {
                        composer1.createNode(actionsFactory);
                    } else {
                        composer1.useNode();
                    }
                    Updaters.set(composer1, actionsPolicy, NodeOps.setMeasurePolicy());
                    Updaters.set(composer1, actionsScope, NodeOps.setCompositionLocals());
                    Updaters.set(composer1, actionsHashCode, NodeOps.setKeyHash());
                    Updaters.update(composer1, nodeUpdater);
                    Updaters.set(composer1, actionsModifier, NodeOps.setModifier());
                    Callbacks2 actionsPadding = Paddings.padding(companion, 4.0F);
                    composer1.startReplaceableGroup(1697524739);
                    // The selection callback combines onSelect and onClick. It is rebuilt when
                    // onClick (2048 under 0x1c00) or onSelect (1048576 under 0x380000) reads
                    // different in dirty.
                    int selectChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
                    Object selectRemembered = composer1.rememberedValue();
                    if (selectChanged == 0 && selectRemembered != emptySlot) {
                        finalOnClick = onClickValue;
                        onSelectValue = resolvedOnSelect;
                    } else {
                        selectRemembered = new ActionSelectCallback(2, onSelectValue = resolvedOnSelect, finalOnClick = onClickValue);
                        composer1.updateRememberedValue(selectRemembered);
                    }
                    CloseCallback onActionSelect = (CloseCallback) selectRemembered;
                    composer1.endReplaceableGroup();
                    composer1.startReplaceableGroup(1697531996);
                    // The stop wrapper is rebuilt when onStop reads different in dirty (16384
                    // under 0xe000).
                    int stopChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
                    Object stopRemembered = composer1.rememberedValue();
                    if (stopChanged == 0 && stopRemembered != emptySlot) {
                        finalOnStop = onStopValue;
                    } else {
                        stopRemembered = new IndexedCallback(14, finalOnStop = onStopValue);
                        composer1.updateRememberedValue(stopRemembered);
                    }
                    CloseCallback onStopAction = (CloseCallback) stopRemembered;
                    composer1.endReplaceableGroup();
                    composer1.startReplaceableGroup(1697536298);
                    // The request wrapper is rebuilt whenever combinedCallback compares unequal to
                    // the one from the previous pass.
                    boolean requestChanged = composer1.changed(combinedCallback);
                    Object requestRemembered = composer1.rememberedValue();
                    if (requestChanged || requestRemembered == emptySlot) {
                        requestRemembered = new IndexedCallback(15, combinedCallback);
                        composer1.updateRememberedValue(requestRemembered);
                    }
                    CloseCallback onRequest = (CloseCallback) requestRemembered;
                    composer1.endReplaceableGroup();
                    // The buttons get padding 4, the filtered actions and the enabled flag;
                    // changed 6 marks the padding modifier in slot 0 as static.
                    ActionRow.actionButtons(actionsPadding, actions, enabled, onActionSelect, onStopAction, onRequest, composer1, 6);
                    boolean showSendInRow = shouldShowSendPrompt(((InputValue) textValueState.getValue()).annotatedText.text, inputState.uploads(), disabled);
                    composer1.startReplaceableGroup(1697553018);
                    boolean submitChanged = (dirty & 0x70) == 32;
                    boolean sendChanged = composer1.changed(textValueState) | submitChanged | composer1.changedInstance(inputState) | (dirty1 & 0x1c00000) == 8388608;
                    Object sendRemembered = composer1.rememberedValue();
                    if (sendChanged || sendRemembered == emptySlot) {
                        sendRemembered = new SubmitCallback(onSubmit, inputState, onReportValue, textValueState, 1);
                        composer1.updateRememberedValue(sendRemembered);
                    }
                    CloseCallback onRowSend = (CloseCallback) sendRemembered;
                    composer1.endReplaceableGroup();
                    SendButton(onRowSend, null, showSendInRow, 0, composer1, 0, 10);
                    // Closes the action row.
                    composer1.endNode();
                } else {
                    // Without actions, the resolved callbacks still have to be copied into the
                    // variables the restart block reads.
                    finalOnStop = onStopValue;
                    finalOnClick = onClickValue;
                    onSelectValue = resolvedOnSelect;
                }
                composer1.endReplaceableGroup();
            }
            // Closes the outer column opened before the branch.
            composer1.endNode();
            onStopValue = finalOnStop;
            onClickValue = finalOnClick;
        }
        BlockInfo endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block runs the bar again with resolved values and the caller's original
            // changed and defaults words. On that run, the bit 0 test decides whether defaults are
            // taken from the stored group or recomputed.
            endRestartGroup.updateScope(new MessageInputBarRestart(modifierValue, onSubmit, inputState, onClickValue, onStopValue, transformValue,
                    onSelectValue, onDismissValue, inputHintValue, stateValue, spacingValue, onRetryValue, onClearValue, onOpenValue,
                    onOpenDetailsValue, onActionValue, onFocusValue, onReportValue, changed, defaults));
        }
    }

    /**
     * Lays out a full-width row with 8 between children: a secondary icon button for onClick, a
     * weighted centered box showing the state, and SendButton bound to onStop. changed holds four
     * slots: transcriptionstate 0, spacing 1, onClick 2, onStop 3.
     */
    public static final void TranscriptionStatus(
            TranscriptionState transcriptionstate,
            Spacing spacing,
            CloseCallback onClick,
            CloseCallback onStop,
            Composer composer,
            int changed) {
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-592615267);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of changed selects an instance comparison for the state instead of an equality
            // check. Either way the result is stored as 4 (different) or 2 (same) in slot 0.
            dirty = (((changed & 8) == 0 ? composer1.changed(transcriptionstate) : composer1.changedInstance(transcriptionstate)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changedInstance(spacing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer1.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer1.changedInstance(onStop) ? 2048 : 1024;
        }
        // Same skip test as SendButton: bit 0 clear and all four slots reading same or static.
        if ((dirty & 0x493) == 1170 && composer1.skipping()) {
            composer1.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Callbacks2 fullWidth = androidx.compose.foundation.layout.b.c(companion, 1.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda(13)), centerVertically, composer1, 54);
            int hashCode = Long.hashCode(composer1.compositeKeyHash);
            LocalScope localScope = composer1.currentCompositionLocalMap();
            Callbacks2 rowModifier = ModifierMaterializer.materialize(composer1, fullWidth);
            UiNode.COMPANION.getClass();
            // One factory and one set of setters, read straight from NodeOps, serve all three
            // nested nodes in this method.
            NodeFactory factory = NodeOps.NODE_FACTORY;
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            Updaters.set(composer1, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeOps.SET_COMPOSITION_LOCALS;
            Updaters.set(composer1, localScope, setLocals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            Updaters.set(composer1, integer, setKeyHash);
            NodeUpdater nodeUpdater = NodeOps.NODE_UPDATER;
            Updaters.update(composer1, nodeUpdater);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            Updaters.set(composer1, rowModifier, setModifier);
            ButtonDefaultsObject buttonDefaults = ButtonDefaultsHolder.INSTANCE;
            // The left button is always created with enabled false. dirty >> 6 & 0xe moves
            // onClick's slot 2 into slot 0. 0x180030 marks the modifier (slot 1) and the content
            // lambda (slot 6) as static.
            IconButtonImpl.iconButton(
                    onClick,
                    androidx.compose.foundation.layout.b.k(ButtonModifiers.BASE, 32.0F),
                    false,
                    null,
                    IconButtonColorDefaults.colors(AppTheme.colors(composer1).button.secondary,
                            AppTheme.colors(composer1).icon.secondary,
                            AppTheme.colors(composer1).fill.disabled,
                            AppTheme.colors(composer1).icon.disabled,
                            composer1,
                            0),
                    ComposerLambdas.BUTTON_ICON,
                    composer1,
                    dirty >> 6 & 0xe | 0x180030,
                    44);
            WeightModifier weight = new WeightModifier(1.0F, true);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
            int boxHashCode = Long.hashCode(composer1.compositeKeyHash);
            LocalScope boxScope = composer1.currentCompositionLocalMap();
            Callbacks2 boxModifier = ModifierMaterializer.materialize(composer1, weight);
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Updaters.set(composer1, boxPolicy, setMeasurePolicy);
            Updaters.set(composer1, boxScope, setLocals);
            // The key hash, its setter and the node updater go through a single
            // KeyHashSetter.apply call, where the outer row used Updaters.set and Updaters.update
            // separately.
            KeyHashSetter.apply(boxHashCode, composer1, setKeyHash, composer1, nodeUpdater);
            Updaters.set(composer1, boxModifier, setModifier);
            // At most one state branch runs, each in its own keyed group so their slots stay
            // apart. A state that is none of the three checked types leaves the box empty.
            boolean inProgress = transcriptionstate instanceof TranscriptionInProgress;
            if (inProgress) {
                composer1.startReplaceableGroup(1111192239);
                // dirty >> 3 & 0xe moves spacing's slot 1 bits into slot 0 for the waveform call.
                RecordingIndicator.waveform(spacing, null, AppTheme.colors(composer1).text.secondary, composer1, dirty >> 3 & 0xe);
                composer1.endGroup(false);
            } else if (transcriptionstate instanceof Transcribing) {
                composer1.startReplaceableGroup(1111473719);
                RowPolicy statusPolicy = RowLayout.measurePolicy(new SpacedArrangement(4.0F, true, new AlignmentLambda(13)), centerVertically, composer1, 54);
                int statusHashCode = Long.hashCode(composer1.compositeKeyHash);
                LocalScope statusScope = composer1.currentCompositionLocalMap();
                Callbacks2 statusModifier = ModifierMaterializer.materialize(composer1, companion);
                composer1.startReusableNode();
                if (composer1.inserting) {
                    composer1.createNode(factory);
                } else {
                    composer1.useNode();
                }
                Updaters.set(composer1, statusPolicy, setMeasurePolicy);
                Updaters.set(composer1, statusScope, setLocals);
                KeyHashSetter.apply(statusHashCode, composer1, setKeyHash, composer1, nodeUpdater);
                Updaters.set(composer1, statusModifier, setModifier);
                // 390 is 0x186: value 6 in slot 0 marks the modifier as static, and 0x180 marks
                // the 2f width in slot 2 as static.
                ProgressIndicators.circular(androidx.compose.foundation.layout.b.k(companion, 16.0F), AppTheme.colors(composer1).text.secondary, 2.0F, 0L, 0, 0.0F, composer1, 390, 56);
                String message = UiResources.stringResource(R.string.intercom_transcribing, composer1);
                TextStyleSpec bodyStyle = AppTheme.typography(composer1).body;
                Texts.text(message, null, AppTheme.colors(composer1).text.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer1, 0, 0, 131066);
                // endGroup(true) closes the inner row node, then endGroup(false) closes the
                // replaceable group around it.
                composer1.endGroup(true);
                composer1.endGroup(false);
            } else if (transcriptionstate instanceof TranscriptionFailed) {
                composer1.startReplaceableGroup(1112296025);
                RowPolicy statusPolicy = RowLayout.measurePolicy(new SpacedArrangement(4.0F, true, new AlignmentLambda(13)), centerVertically, composer1, 54);
                int statusHashCode = Long.hashCode(composer1.compositeKeyHash);
                LocalScope statusScope = composer1.currentCompositionLocalMap();
                Callbacks2 statusModifier = ModifierMaterializer.materialize(composer1, companion);
                composer1.startReusableNode();
                if (composer1.inserting) {
                    composer1.createNode(factory);
                } else {
                    composer1.useNode();
                }
                Updaters.set(composer1, statusPolicy, setMeasurePolicy);
                Updaters.set(composer1, statusScope, setLocals);
                KeyHashSetter.apply(statusHashCode, composer1, setKeyHash, composer1, nodeUpdater);
                Updaters.set(composer1, statusModifier, setModifier);
                Icons.icon(
                        DrawUtils.painter(
                                R.drawable.intercom_ic_error,
                                0,
                                composer1),
                        null,
                        null,
                        AppTheme.colors(composer1).icon.error,
                        composer1,
                        PainterBase.$stable | 0x30,
                        4);
                // The error text is the state's error message cast to TextSpec; a message of
                // another type fails with ClassCastException.
                Texts.text(((TextSpec) ((TranscriptionFailed) transcriptionstate).error.message).resolve(composer1), null, AppTheme.colors(composer1).text.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        AppTheme.typography(composer1).body, composer1, 0, 0, 131066);
                composer1.endGroup(true);
                composer1.endGroup(false);
            } else {
                composer1.startReplaceableGroup(1113067832);
                composer1.endGroup(false);
            }
            // Closes the weighted box node.
            composer1.endGroup(true);
            // The button is enabled only while in progress and then shows the stop drawable; in
            // any other state it is disabled with the arrow-up drawable. dirty >> 9 & 0xe moves
            // onStop's slot 3 into slot 0. defaults 2 defaults only the modifier, so the chosen
            // drawable is used.
            SendButton(onStop, null, inProgress, inProgress ? R.drawable.intercom_ic_stop : R.drawable.intercom_ic_arrow_up, composer1, dirty >> 9 & 0xe, 2);
            // Closes the outer row.
            composer1.endGroup(true);
        }
        BlockInfo endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The block repeats the call with the same four arguments and the caller's original
            // changed word.
            endRestartGroup.block = new TranscriptionUpdater(transcriptionstate, spacing, onClick, onStop, changed, 7);
        }
    }

    // Sending is offered only when input is allowed, there is text or an upload, and every upload is done.
    public static final boolean shouldShowSendPrompt(
            String newInput,
            List list,
            boolean newInputIsValid) {
        // Both callers pass inputState.disabled as newInputIsValid, so a true value stops sending
        // at once.
        if (newInputIsValid) {
            return false;
        }
        // list must not be null. With blank text, list.isEmpty() is called here; with non-blank
        // text, list.iterator() is called below. A null list therefore throws NullPointerException
        // either way.
        if (StringUtils.isBlank(newInput) && list.isEmpty()) {
            return false;
        }
        // Text is present and there are no uploads, so sending is allowed; "hi" with an empty list
        // gives true.
        if (list != null && list.isEmpty()) {
            return true;
        }
        // Every item must have an UploadedStatus. "" with two uploaded items gives true. "hi" with
        // one uploaded item and one in any other status gives false at the second item.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!(((UploadItem) iterator.next()).status instanceof UploadedStatus)) {
                return false;
            }
        }
        return true;
    }
}
