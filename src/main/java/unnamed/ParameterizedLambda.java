/*
 * Packs four different composable calls into one Function2. Each constructor fixes caseId and
 * stores its arguments in the shared flag, changedFlags, arg0 and arg1 fields. invoke casts them
 * back and calls the matching layout function with the composer it receives. The types held in
 * arg0 and arg1 depend on caseId, so the constructor used decides which casts succeed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2 {
    public final int caseId;
    public final int changedFlags;
    public final boolean flag;
    public final Object arg0;
    public final Object arg1;

    public ParameterizedLambda(ContainerScope scope, boolean flag, ComposableContent content, int changedFlags) {
        this.caseId = 1;
        this.arg0 = scope;
        this.flag = flag;
        this.arg1 = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseId) {
            case 0:
                ((Integer) changed).getClass();
                // changed is only checked to be a non-null Integer. The call passes the stored
                // changedFlags with bit 0 set through ComposeFlags.updateChangedFlags, so stored
                // flags of 4 become 5.
                ModifierLayouts.layoutWithContent((UiModifier) this.arg0, (ComposableContent) this.arg1, this.flag, (ComposerScope) composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).getClass();
                ContainerLayouts.container((ContainerScope) this.arg0, this.flag, (ComposableContent) this.arg1, (ComposerScope) composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).getClass();
                SelectionComposables.selectionControl(this.flag, (SelectionState) this.arg0, (SelectionColors) this.arg1, (ComposerScope) composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).getClass();
                // In this case changedFlags is an ordinary argument to alignedBox, and
                // updateChangedFlags receives just 1.
                AlignedLayouts.alignedBox((UiModifier) this.arg0, (ContentAlignment) this.arg1, this.changedFlags, this.flag, (ComposerScope) composer, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ParameterizedLambda(UiModifier modifier, ComposableContent content, boolean flag, int changedFlags) {
        this.caseId = 0;
        this.arg0 = modifier;
        this.arg1 = content;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * For caseId 2 the flag comes first, and arg0 and arg1 hold the selection state and colors.
     */
    public ParameterizedLambda(boolean flag, SelectionState state, SelectionColors colors, int changedFlags) {
        this.caseId = 2;
        this.flag = flag;
        this.arg0 = state;
        this.arg1 = colors;
        this.changedFlags = changedFlags;
    }

    public ParameterizedLambda(UiModifier modifier, ContentAlignment alignment, int changedFlags, boolean flag, int unusedFlags) {
        this.caseId = 3;
        this.arg0 = modifier;
        this.arg1 = alignment;
        this.changedFlags = changedFlags;
        this.flag = flag;
    }
}
