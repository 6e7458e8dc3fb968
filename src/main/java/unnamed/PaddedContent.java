/*
 * A composable content lambda that emits a padded empty element when the composer says this group
 * must run. Otherwise it skips the group, so the earlier output is kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContent implements Function2 {
    public final float $paddingX;
    public final float $paddingY;

    public PaddedContent(float paddingX, float paddingY) {
        this.$paddingX = paddingX;
        this.$paddingY = paddingY;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = ((Number)changed).intValue();
        // The low two bits of the changed flags go to shouldExecute, and a value of 2 in those
        // bits is the case in which skipping is allowed.
        if(((ComposeComposer)composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
            // b.k is applied to the empty modifier with $paddingX and $paddingY.
            ComposePaddingKt.draw(androidx.compose.foundation.layout.b.k(EmptyModifier.INSTANCE, this.$paddingX, this.$paddingY), ((ComposeComposer)composer), 0);
            return Unit.INSTANCE;
        }
        ((ComposeComposer)composer).skipCurrentGroup();
        return Unit.INSTANCE;
    }
}
