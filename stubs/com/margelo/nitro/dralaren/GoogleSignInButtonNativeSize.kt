// A stand-in for Nitro's generated enum GoogleSignInButtonNativeSize.
package com.margelo.nitro.dralaren

enum class GoogleSignInButtonNativeSize { STANDARD, WIDE, ICON }
