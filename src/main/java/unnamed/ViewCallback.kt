package unnamed

import android.view.View
import expo.modules.bpui.BpAnimatedNumberView

/** The view callbacks of the app's view modules; the kind picks the role (4: after props, update the number view). */
class ViewCallback(val kind: Byte) : (View) -> Unit {
  override fun invoke(view: View) {
    (view as BpAnimatedNumberView).update()
  }
}
