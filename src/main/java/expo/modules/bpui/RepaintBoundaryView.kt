/*
 * Container that lets touches reach its children but never itself, and keeps child clipping on.
 */
package expo.modules.bpui

import android.content.Context
import unnamed.AppContextWrapper
import unnamed.ContainerView
import unnamed.PointerEvents

class RepaintBoundaryView(context: Context, appContext: AppContextWrapper) : ContainerView(context) {
  init {
    setPointerEvents(PointerEvents.BOX_NONE)
  }

  // Children are always clipped, whatever value is requested
  override fun setClipChildren(clipChildren: Boolean) {
    super.setClipChildren(true)
  }
}
