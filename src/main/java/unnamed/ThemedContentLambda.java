/*
 * Composable content lambda that renders ThemedContent with its captured blocks, style and two
 * long values, or skips that rendering.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
	public final ComposableBlock first;
	public final ComposableBlock second;
	public final ComposableBlock third;
	public final ContentStyle fourth;
	public final long startValue;
	public final long endValue;

	public ThemedContentLambda(ComposableBlock first, ComposableBlock second, ComposableBlock third, ContentStyle fourth, long startValue, long endValue) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.startValue = startValue;
		this.endValue = endValue;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		ComposeContext composer2 = (ComposeContext) composer;
		int i = ((Number) changed).intValue();
		// Asks the composer through shouldExecute, passing bit 0 of changed and whether its low
		// two bits differ from 2; when it declines, the group is skipped to its end. render
		// receives second before first, so those two blocks arrive swapped relative to the field
		// order.
		if (composer2.shouldExecute(i & 1, (i & 3) != 2)) {
			composer2.startReplaceGroup(-168976609);
			ThemedContent.render(this.second, this.first, this.third, this.fourth, this.startValue, this.endValue, composer2, 0);
			composer2.endReplaceGroup(false);
		} else {
			composer2.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
