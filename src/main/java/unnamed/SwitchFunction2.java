/*
 * Two-argument function object holding two captured values, a long and a kind byte. On invoke it
 * sends them into one of seven rendering calls. The caller's first argument becomes the composer
 * for every kind. The second argument is read only by kind 1, whose integer flags decide whether
 * to skip rendering. Every kind returns Unit.INSTANCE. The constructors differ in argument order
 * and in whether they take the kind as an argument or fix it at 1 or 4.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction2 implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final long timeout;

    /**
     * Always builds kind 1, so first is a LayoutScope and second is the content function that gets
     * passed to LayoutProvider.
     */
    public SwitchFunction2(LayoutScope firstOne, long timeout, Function2 secondOne) {
        super();
        this.kind = (byte) 1;
        this.first = firstOne;
        this.timeout = timeout;
        this.second = secondOne;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                ContentModel model = (ContentModel) first;
                ru8 modifier = (ru8) second;
                hi5 composer = (hi5) o;
                // Each rendering call gets ChangedFlags.update(1) as its changed mask; nothing is
                // taken from the caller's arguments for it.
                int changed = ChangedFlags.update(1);
                ContentView.render(model, modifier, timeout, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope scope = (LayoutScope) first;
                Function2 content = (Function2) second;
                hi5 composer = (hi5) o;
                // When the low two bits of the flags equal 2 and composer.B() is true, the branch
                // calls composer.S() instead of rendering. For example, flags 6 (binary 110) has
                // low bits 2, while flags 3 has low bits 3 and always renders.
                if ((((Integer) o1).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    // The captured scope's padding, the stored long and the content function are
                    // passed together to LayoutProvider.provide.
                    ContentPadding padding = scope.padding();
                    LayoutProvider.provide(0, timeout, composer, padding, content);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Argument order differs between kinds: here the modifier comes before the
                // attachment, and in kind 4 the long comes before the modifier.
                ru8 modifier = (ru8) second;
                BlockAttachment attachment = (BlockAttachment) first;
                hi5 composer = (hi5) o;
                int changed = ChangedFlags.update(1);
                AttachmentView.render(modifier, attachment, timeout, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) first;
                ru8 modifier = (ru8) second;
                hi5 composer = (hi5) o;
                int changed = ChangedFlags.update(1);
                LabelView.render(text, modifier, timeout, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList items = (ArrayList) first;
                ru8 modifier = (ru8) second;
                hi5 composer = (hi5) o;
                int changed = ChangedFlags.update(1);
                ItemListView.render(items, timeout, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                CardModel model = (CardModel) first;
                CardStyle style = (CardStyle) second;
                hi5 composer = (hi5) o;
                int changed = ChangedFlags.update(1);
                ItemCard.render(model, style, timeout, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind not listed above, including 6, renders a row.
            default: {
                ru8 modifier = (ru8) second;
                RowModel model = (RowModel) first;
                hi5 composer = (hi5) o;
                int changed = ChangedFlags.update(1);
                RowView.render(modifier, model, timeout, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores secondOne in second and firstOne in first regardless of their parameter order; flags
     * is not kept.
     */
    public SwitchFunction2(ru8 secondOne, Object firstOne, long timeout, int flags, byte kind) {
        super();
        this.kind = kind;
        this.second = secondOne;
        this.first = firstOne;
        this.timeout = timeout;
    }

    /**
     * General form for any kind; flags is accepted but not stored.
     */
    public SwitchFunction2(Object firstOne, Object secondOne, long timeout, int flags, byte kind) {
        super();
        this.kind = kind;
        this.first = firstOne;
        this.second = secondOne;
        this.timeout = timeout;
    }

    /**
     * Fixes kind 4, so first must be the ArrayList and second the modifier, matching the casts in
     * case 4.
     */
    public SwitchFunction2(ArrayList firstOne, long timeout, ru8 secondOne, int flags) {
        super();
        this.kind = 4;
        this.first = firstOne;
        this.timeout = timeout;
        this.second = secondOne;
    }
}
