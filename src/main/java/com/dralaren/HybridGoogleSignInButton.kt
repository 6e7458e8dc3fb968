/*
 * Exposes a sign-in button layout as a native view, forwarding each property setter to the layout
 * as the value changes. Clicks reach onPress only while the inner button is enabled, and
 * afterUpdate reapplies the appearance and requests a new layout once a batch of property changes
 * has been applied.
 */
package com.dralaren

import android.view.View
import com.facebook.react.uimanager.ThemedReactContext
import com.margelo.nitro.dralaren.GoogleSignInButtonColorScheme
import com.margelo.nitro.dralaren.GoogleSignInButtonContentAlignment
import com.margelo.nitro.dralaren.GoogleSignInButtonNativeSize
import com.margelo.nitro.dralaren.HybridGoogleSignInButtonSpec

class HybridGoogleSignInButton(context: ThemedReactContext) : HybridGoogleSignInButtonSpec() {
  private val buttonLayout = GoogleSignInButtonLayout(context)

  override var onPress: () -> Unit =
    {
      Unit
      // no-op
    }
  override var disabled: Boolean = false
    set(value) {
      field = value

      signInButton.isEnabled = !value
      buttonLayout.isEnabled = !value
      // Dims the button to 0.55 opacity while it is disabled, and restores full opacity when it is
      // enabled again.
      signInButton.alpha = if (value) 0.55f else 1f
    }
  override var colorScheme: GoogleSignInButtonColorScheme = GoogleSignInButtonColorScheme.LIGHT
    set(value) {
      field = value
      buttonLayout.setColorScheme(value)
    }
  override var size: GoogleSignInButtonNativeSize = GoogleSignInButtonNativeSize.STANDARD
    set(value) {
      field = value
      buttonLayout.setButtonSize(value)
    }
  override var contentAlignment: GoogleSignInButtonContentAlignment? = GoogleSignInButtonContentAlignment.CENTER
    set(value) {
      field = value
      // A null alignment is shown as centred on the layout, while the field itself keeps the null.
      buttonLayout.setContentAlignment(value ?: GoogleSignInButtonContentAlignment.CENTER)
    }
  override val view: View = buttonLayout

  /**
   * Fetched from the layout on each access instead of being stored.
   */
  private val signInButton
    get() = buttonLayout.getSignInButton()

  init {
    view.minimumHeight = buttonLayout.desiredHeightPx()
    view.minimumWidth = buttonLayout.desiredWidthPx()
    signInButton.setOnClickListener { onSignInButtonClick(it) }
  }

  override fun afterUpdate() {
    buttonLayout.applyAppearance()
    buttonLayout.requestLayout()
  }

  private fun onSignInButtonClick(view: View) {
    // Checks the enabled state again, so a click that arrives while the button is disabled never
    // calls onPress.
    if (signInButton.isEnabled) {
      onPress()
    }
  }
}
