// A stand-in for the Expo shadow node size update: gives the node the view's content size and relayouts.
package unnamed

class ShadowNodeUpdate(private val proxy: ShadowNodeProxy, val width: Double, val height: Double) : Runnable {
  override fun run() {
    proxy.size = width to height
    proxy.viewRef.get()?.requestLayout()
  }
}
