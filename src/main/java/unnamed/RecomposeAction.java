/*
 * Holds the seven arguments of one SelectableComponents.selectableItem call plus a changed-flags
 * value, and replays that call with the composer it is given each time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
  public final ModifierChain $modifier;

  public final boolean $enabled;

  public final ShapeSpec $shape;

  public final boolean $selected;

  public final long $color;

  public final float $textAlign;

  public final Callbacks2 $colors;

  /**
   * These are the flags captured with the original call, and invoke never updates them.
   */
  public final int $$changed;

  public RecomposeAction(
    final ModifierChain $modifier,
    final boolean $enabled,
    final ShapeSpec $shape,
    final boolean $selected,
    final long $color,
    final float $textAlign,
    final Callbacks2 $colors,
    final int $$changed
  ) {
    super();

    this.$modifier = $modifier;

    this.$enabled = $enabled;

    this.$shape = $shape;

    this.$selected = $selected;

    this.$color = $color;

    this.$textAlign = $textAlign;

    this.$colors = $colors;

    this.$$changed = $$changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    final ComposerHandle $composer = (ComposerHandle) p1;

    // The low bit is set on the stored flags before RecomposeFlags.updateChangedFlags adjusts
    // them, and the result becomes the call's changed argument. p2 is not read.
    int changed = RecomposeFlags.updateChangedFlags($$changed | 1);

    SelectableComponents.selectableItem($modifier, $enabled, $shape, $selected, $color, $textAlign, $colors, $composer, changed);

    return Unit.INSTANCE;
  }
}
