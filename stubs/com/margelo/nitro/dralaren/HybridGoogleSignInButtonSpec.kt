// A stand-in for Nitro's generated HybridGoogleSignInButtonSpec: the props of the GoogleSignInButton view.
package com.margelo.nitro.dralaren

import android.view.View

abstract class HybridGoogleSignInButtonSpec {
  abstract var onPress: () -> Unit
  abstract var disabled: Boolean
  abstract var colorScheme: GoogleSignInButtonColorScheme
  abstract var size: GoogleSignInButtonNativeSize
  abstract var contentAlignment: GoogleSignInButtonContentAlignment?
  abstract val view: View

  /** Called once after a batch of props has been set. */
  open fun afterUpdate() {}
}
