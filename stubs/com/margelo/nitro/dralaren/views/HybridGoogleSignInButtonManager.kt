// A stand-in for Nitro's generated view manager of GoogleSignInButton: creates the hybrid view and sets its props by name.
package com.margelo.nitro.dralaren.views

import android.view.View
import com.dralaren.HybridGoogleSignInButton
import com.facebook.react.uimanager.ThemedReactContext
import com.margelo.nitro.dralaren.GoogleSignInButtonColorScheme
import com.margelo.nitro.dralaren.GoogleSignInButtonContentAlignment
import com.margelo.nitro.dralaren.GoogleSignInButtonNativeSize

class HybridGoogleSignInButtonManager {
  /**
   * Unlike a React Native view manager, this plain class gets no drop callback, so each view it
   * creates stays in this map.
   */
  private val views = HashMap<View, HybridGoogleSignInButton>()

  fun getName(): String = "GoogleSignInButton"

  fun createViewInstance(context: ThemedReactContext): View {
    val hybrid = HybridGoogleSignInButton(context)
    views[hybrid.view] = hybrid
    return hybrid.view
  }

  /** Sets each prop on the view's hybrid object, then ends the update. */
  @Suppress("UNCHECKED_CAST")
  fun updateProps(view: View, props: Map<String, Any?>) {
    val hybrid = views[view] ?: throw IllegalArgumentException("not a GoogleSignInButton view")
    for ((name, value) in props) {
      when (name) {
        "onPress" -> hybrid.onPress = value as () -> Unit
        "disabled" -> hybrid.disabled = value as Boolean
        "colorScheme" -> hybrid.colorScheme = GoogleSignInButtonColorScheme.valueOf(value.toString().uppercase())
        "size" -> hybrid.size = GoogleSignInButtonNativeSize.valueOf(value.toString().uppercase())
        "contentAlignment" -> hybrid.contentAlignment = value?.let { GoogleSignInButtonContentAlignment.valueOf(it.toString().uppercase()) }
        else -> throw IllegalArgumentException("GoogleSignInButton has no prop $name")
      }
    }
    hybrid.afterUpdate()
  }
}
