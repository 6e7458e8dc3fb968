/*
 * Supplies composable item content for a coin list, with kind picking one of four layouts drawn
 * from the same CoinListState, count and Context. Kinds 0 and 1 emit a full-width container whose
 * body is a fresh ComposeContentLambda of kind 3 or 2, followed by a last-updated label; kind 1
 * also puts the section header first. Kinds 2 and 3 render the leading items of the list, as cards
 * or as containers that carry each item's position.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

public final class ComposeContentLambda implements SuspendFunction3 {
    public final byte kind;
    /**
     * Not a position: invoke passes it to ListUtil.take as how many items to render.
     */
    public final int index;
    public final CoinListState state;
    public final Context context;

    public ComposeContentLambda(CoinListState state, int index, Context context, byte kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Every modifier chain below starts from this empty modifier, then adds full width and
        // item placement.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        int position = 0;
        Long l = null;
        Context context = this.context;
        int index = this.index;
        CoinListState state = this.state;
        switch (kind) {
            case 0: {
                ItemScope scope = (ItemScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // These getClass calls make a null scope or changed argument fail with
                // NullPointerException before anything is emitted.
                scope.getClass();
                UiComponents.container(ItemScope.itemModifier(SizeModifiers.fillMaxWidth(modifier)), 0, 0,
                        ComposableLambdaFactory.create(2015828400, new ComposeContentLambda(state, index, context, (byte) 3), composer),
                        composer, 3072, 6);
                Long updatedAt = state.updatedAt;
                // The label gets updatedAt only when the list has items; for an empty list it gets
                // null even if updatedAt is set.
                CoinComposables.lastUpdatedLabel(!state.items.isEmpty() ? updatedAt : l, true, composer, 48, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope scope = (ItemScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                scope.getClass();
                CoinComposables.sectionHeader(state.header, composer, 0);
                UiComponents.container(ItemScope.itemModifier(SizeModifiers.fillMaxWidth(modifier)), 1, 1,
                        ComposableLambdaFactory.create(-1348908734, new ComposeContentLambda(state, index, context, (byte) 2), composer),
                        composer, 3072, 0);
                Long updatedAt = state.updatedAt;
                CoinComposables.lastUpdatedLabel(!state.items.isEmpty() ? updatedAt : l, false, composer, 0, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                ItemScope scope = (ItemScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                scope.getClass();
                List items = state.items;
                // The two branches open replace groups under different keys, so an empty list and
                // a non-empty list are tracked as separate groups; either way the group is closed
                // by composer.end(false) below.
                if (items.isEmpty()) {
                    composer.startReplaceGroup(-1626028576);
                    TextComponents.text("", null, CoinComposables.textStyle(13, null, 0, 6), 0, composer, 6, 10);
                } else {
                    composer.startReplaceGroup(-1631413152);
                }
                composer.end(false);
                // Each item's coin id yields both the symbol handed to CoinItemLambda and the
                // modifier built from the full-width item modifier and the Context.
                for (PriceChange item : (List<PriceChange>) ListUtil.take(items, index)) {
                    String symbol = CoinSymbols.symbolOf(item.coinId);
                    CardComponents.card(
                            CoinComposables.coinModifier(ItemScope.itemModifier(SizeModifiers.fillMaxWidth(modifier)), context, item.coinId),
                            1,
                            ComposableLambdaFactory.create(-224861124, new CoinItemLambda(symbol, state, item, (byte) 1), composer),
                            composer, 3072, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope scope = (ItemScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                scope.getClass();
                List items = state.items;
                if (items.isEmpty()) {
                    composer.startReplaceGroup(1311176370);
                    TextComponents.text("", null, CoinComposables.textStyle(13, null, 0, 6), 0, composer, 6, 10);
                } else {
                    composer.startReplaceGroup(1308558482);
                }
                composer.end(false);
                for (Object element : ListUtil.take(items, index)) {
                    // position starts at 0 and advances only after the item is emitted, so the
                    // first item gets 0; a negative value means the counter wrapped past
                    // Integer.MAX_VALUE, which is reported through
                    // CollectionErrors.throwIndexOverflow.
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionErrors.throwIndexOverflow();
                        throw null;
                    }
                    PriceChange item = (PriceChange) element;
                    String symbol = CoinSymbols.symbolOf(item.coinId);
                    UiComponents.container(
                            CoinComposables.coinModifier(ItemScope.itemModifier(SizeModifiers.fillMaxWidth(modifier)), context, item.coinId),
                            1, 0,
                            ComposableLambdaFactory.create(-883118221, new IndexedCoinItemLambda(position, symbol, state, item), composer),
                            composer, 3072, 4);
                    position = nextPosition;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
