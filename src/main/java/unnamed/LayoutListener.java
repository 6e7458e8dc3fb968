/*
 * Callback contract through which a component hears of binding, attachment, starting and stopping,
 * layout and measure passes with their inputs, and selection changes.
 */
package unnamed;

public interface LayoutListener {
    void onBind(final EventArg previous, final EventArg current);

    void onAttach();

    void onStart();

    void onLayout(final EventArg event, final LayoutSpec spec, final LayoutModifier modifier, final LayoutHints hints, final SelectionState start, final SelectionState end);

    void onMeasure(final EventArg event, final MeasureInput input, final MeasureBounds bounds, final MeasureScope scope);

    void onStop();

    void onSelect(final SelectionState selection);

    void onDetach();
}
