// A stand-in for Nitro's generated enum GoogleSignInButtonContentAlignment.
package com.margelo.nitro.dralaren

enum class GoogleSignInButtonContentAlignment { START, CENTER, END }
