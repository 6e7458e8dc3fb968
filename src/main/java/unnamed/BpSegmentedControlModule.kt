package unnamed

import expo.modules.bpui.BpSegmentedControlView
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Registers BpSegmentedControlView for JavaScript under the name "BpUiSegmentedControl".
 */
class BpSegmentedControlModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("BpUiSegmentedControl")

    View(BpSegmentedControlView::class) {
      // The view can only dispatch events declared here, so renaming "onValueChange" also renames
      // the JavaScript handler prop that receives it.
      Events("onValueChange")

      // Each option must be a map of string to string. A JavaScript entry holding other value
      // types fails conversion before setOptions runs.
      Prop("options") { view: BpSegmentedControlView, options: List<Map<String, String>> ->
        view.setOptions(options)
      }

      Prop("value") { view: BpSegmentedControlView, value: String ->
        view.setValue(value)
      }

      // JavaScript numbers arrive as Double for every numeric prop here.
      Prop("height") { view: BpSegmentedControlView, height: Double ->
        view.height = height
      }

      Prop("labelFontSize") { view: BpSegmentedControlView, labelFontSize: Double ->
        view.labelFontSize = labelFontSize
      }

      Prop("round") { view: BpSegmentedControlView, round: Boolean ->
        view.round = round
      }

      Prop("animationEnabled") { view: BpSegmentedControlView, animationEnabled: Boolean ->
        view.animationEnabled = animationEnabled
      }

      // Colors are passed on as raw strings. Any parsing happens in the view, not in this module.
      Prop("backgroundColor") { view: BpSegmentedControlView, backgroundColor: String ->
        view.backgroundColor = backgroundColor
      }

      Prop("activeBackgroundColor") { view: BpSegmentedControlView, activeBackgroundColor: String ->
        view.activeBackgroundColor = activeBackgroundColor
      }

      Prop("textColor") { view: BpSegmentedControlView, textColor: String ->
        view.textColor = textColor
      }

      Prop("activeTextColor") { view: BpSegmentedControlView, activeTextColor: String ->
        view.activeTextColor = activeTextColor
      }

      Prop("disableSelected") { view: BpSegmentedControlView, disableSelected: Boolean ->
        view.disableSelected = disableSelected
      }

      Prop("haptics") { view: BpSegmentedControlView, haptics: Boolean ->
        view.haptics = haptics
      }

      Prop("inset") { view: BpSegmentedControlView, inset: Double ->
        view.inset = inset
      }

      Prop("segmentGap") { view: BpSegmentedControlView, segmentGap: Double ->
        view.segmentGap = segmentGap
      }

      Prop("thumbShadow") { view: BpSegmentedControlView, thumbShadow: Boolean ->
        view.thumbShadow = thumbShadow
      }

      Prop("inactiveOpacity") { view: BpSegmentedControlView, inactiveOpacity: Double ->
        view.inactiveOpacity = inactiveOpacity
      }

      Prop("activeFontWeight") { view: BpSegmentedControlView, activeFontWeight: String ->
        view.activeFontWeight = activeFontWeight
      }
    }
  }
}
