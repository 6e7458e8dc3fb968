/*
 * Exposes BpSegmentedControlView to JavaScript as an Expo native view inside the module named
 * "BpUiSegmentedControl". Each prop closure gets the view instance and the converted JS value,
 * then calls one setter on the view, so this module holds no state itself. Colors, font weight and
 * selection value arrive as strings, and sizes as Double; the view interprets them.
 */
package unnamed

import expo.modules.bpui.BpSegmentedControlView
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class BpSegmentedControlModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("BpUiSegmentedControl")

    View(BpSegmentedControlView::class) {
      // Declaring onValueChange here lets the view dispatch that event to JS; the module itself
      // never sends it.
      Events("onValueChange")

      // Each option is a map of string keys to string values, and the whole list goes to the view
      // unchanged.
      Prop("options") { view: BpSegmentedControlView, options: List<Map<String, String>> ->
        view.setOptions(options)
      }

      Prop("value") { view: BpSegmentedControlView, value: String ->
        view.setValue(value)
      }

      Prop("height") { view: BpSegmentedControlView, height: Double ->
        view.setHeight(height)
      }

      Prop("labelFontSize") { view: BpSegmentedControlView, labelFontSize: Double ->
        view.setLabelFontSize(labelFontSize)
      }

      Prop("round") { view: BpSegmentedControlView, round: Boolean ->
        view.setRound(round)
      }

      Prop("animationEnabled") { view: BpSegmentedControlView, animationEnabled: Boolean ->
        view.setAnimationEnabled(animationEnabled)
      }

      // The JS name "backgroundColor" is routed to setContainerBackgroundColor, not to the view's
      // own background setter.
      Prop("backgroundColor") { view: BpSegmentedControlView, backgroundColor: String ->
        view.setContainerBackgroundColor(backgroundColor)
      }

      Prop("activeBackgroundColor") { view: BpSegmentedControlView, activeBackgroundColor: String ->
        view.setActiveBackgroundColor(activeBackgroundColor)
      }

      Prop("textColor") { view: BpSegmentedControlView, textColor: String ->
        view.setLabelTextColor(textColor)
      }

      Prop("activeTextColor") { view: BpSegmentedControlView, activeTextColor: String ->
        view.setActiveLabelTextColor(activeTextColor)
      }

      Prop("disableSelected") { view: BpSegmentedControlView, disableSelected: Boolean ->
        view.setDisableSelected(disableSelected)
      }

      Prop("haptics") { view: BpSegmentedControlView, haptics: Boolean ->
        view.setHaptics(haptics)
      }

      Prop("inset") { view: BpSegmentedControlView, inset: Double ->
        view.setInset(inset)
      }

      Prop("segmentGap") { view: BpSegmentedControlView, segmentGap: Double ->
        view.setSegmentGap(segmentGap)
      }

      Prop("thumbShadow") { view: BpSegmentedControlView, thumbShadow: Boolean ->
        view.setThumbShadow(thumbShadow)
      }

      // The Double is forwarded with no range check, so any clamping is up to the view.
      Prop("inactiveOpacity") { view: BpSegmentedControlView, inactiveOpacity: Double ->
        view.setInactiveOpacity(inactiveOpacity)
      }

      Prop("activeFontWeight") { view: BpSegmentedControlView, activeFontWeight: String ->
        view.setActiveFontWeight(activeFontWeight)
      }
    }
  }
}
