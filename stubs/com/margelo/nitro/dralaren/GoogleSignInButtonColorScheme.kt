// A stand-in for Nitro's generated enum GoogleSignInButtonColorScheme.
package com.margelo.nitro.dralaren

enum class GoogleSignInButtonColorScheme { LIGHT, DARK }
