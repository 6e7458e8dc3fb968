/*
 * Registers a native view with Expo under the name BpUiRulerSlider, so JavaScript can render
 * BpRulerSliderView. Each Prop block receives the value set from JavaScript, already converted to
 * the Kotlin type declared in its lambda, and passes it unchanged to the matching setter on that
 * view instance. The view can send only the onSlidingComplete event back to JavaScript.
 */
package unnamed

import expo.modules.bpui.BpRulerSliderView
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class BpUiRulerSliderModule : Module() {
  override fun definition() = ModuleDefinition {
    // The JavaScript side must ask for exactly this name to reach the module.
    Name("BpUiRulerSlider")

    View(BpRulerSliderView::class) {
      // Only event names listed here can be dispatched from the view, so the view must emit this
      // exact name.
      Events(
        "onSlidingComplete"
      )

      // The value, its bounds and the step are typed Int, so the slider works only in whole
      // numbers.
      Prop("defaultValue") { view: BpRulerSliderView, value: Int ->
        view.setDefaultValue(value)
      }

      Prop("minValue") { view: BpRulerSliderView, value: Int ->
        view.setMinValue(value)
      }

      Prop("maxValue") { view: BpRulerSliderView, value: Int ->
        view.setMaxValue(value)
      }

      Prop("step") { view: BpRulerSliderView, value: Int ->
        view.setStepStride(value)
      }

      // Both lists hold whole numbers and reach the view as given, with no sorting or range check
      // here.
      Prop("labelSteps") { view: BpRulerSliderView, labelSteps: List<Int> ->
        view.setLabelSteps(labelSteps)
      }

      Prop("values") { view: BpRulerSliderView, values: List<Int> ->
        view.setValues(values)
      }

      // valueOf finds the BpHaptic constant whose name matches the string exactly, including case,
      // and throws for any other string.
      Prop("haptics") { view: BpRulerSliderView, value: String ->
        view.setHaptics(value)
      }

      Prop("labelFontSize") { view: BpRulerSliderView, value: Double ->
        view.setLabelFontSize(value)
      }

      Prop("labelFontWeight") { view: BpRulerSliderView, value: String ->
        view.setLabelFontWeight(value)
      }

      // Colors stay as raw strings here, so parsing them is up to the view's setters.
      Prop("tickColor") { view: BpRulerSliderView, value: String ->
        view.setTickColor(value)
      }

      Prop("pointerColor") { view: BpRulerSliderView, value: String ->
        view.setPointerColor(value)
      }

      Prop("labelColor") { view: BpRulerSliderView, value: String ->
        view.setLabelColor(value)
      }

      Prop("labelSelectedColor") { view: BpRulerSliderView, value: String ->
        view.setLabelSelectedColor(value)
      }

      Prop("valueLabelFontSize") { view: BpRulerSliderView, value: Double ->
        view.setValueLabelFontSize(value)
      }

      Prop("valueLabelFontWeight") { view: BpRulerSliderView, value: String ->
        view.setValueLabelFontWeight(value)
      }

      Prop("valueLabelColor") { view: BpRulerSliderView, value: String ->
        view.setValueLabelColor(value)
      }

      Prop("valueLabelFormat") { view: BpRulerSliderView, value: String ->
        view.setValueLabelFormat(value)
      }

      // Sizes and spacings are typed Double, so fractional values from JavaScript pass through.
      Prop("edgePadding") { view: BpRulerSliderView, value: Double ->
        view.setEdgePadding(value)
      }

      Prop("labelSpacing") { view: BpRulerSliderView, value: Double ->
        view.setLabelSpacing(value)
      }

      Prop("valueLabelSpacing") { view: BpRulerSliderView, value: Double ->
        view.setValueLabelSpacing(value)
      }
    }
  }
}
