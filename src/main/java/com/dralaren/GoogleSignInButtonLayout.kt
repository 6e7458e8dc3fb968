/*
 * Draws a sign-in button as a styled TextView that fills a FrameLayout, with every size given in
 * dp and converted to pixels. The three setters only store a prop, so a caller must call
 * applyAppearance() afterwards before the colour scheme, label, alignment and minimum size change
 * on screen. The init block calls applyAppearance() once, so a new layout already shows the LIGHT,
 * STANDARD and CENTER defaults. desiredWidthPx and desiredHeightPx give the same pixel sizes that
 * applyAppearance sets as the layout's minimum size.
 */
package com.dralaren

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.margelo.nitro.dralaren.GoogleSignInButtonColorScheme
import com.margelo.nitro.dralaren.GoogleSignInButtonContentAlignment
import com.margelo.nitro.dralaren.GoogleSignInButtonNativeSize

/**
 * Holds the sign-in button. Setters only record a prop; applyAppearance() draws them all at once.
 */
class GoogleSignInButtonLayout(context: Context) : FrameLayout(context) {
  /**
   * Pixels per dp, read once at construction and used by dp() for every size.
   */
  private val density = context.resources.displayMetrics.density
  private val signInButton = TextView(context)
  private var colorScheme = GoogleSignInButtonColorScheme.LIGHT
  private var buttonSize = GoogleSignInButtonNativeSize.STANDARD
  private var contentAlignment = GoogleSignInButtonContentAlignment.CENTER

  init {
    signInButton.isClickable = true
    signInButton.isFocusable = true
    signInButton.typeface = Typeface.DEFAULT_BOLD
    signInButton.textSize = 14f
    signInButton.setPadding(dp(12), 0, dp(12), 0)
    // MATCH_PARENT lets the text view fill the whole frame, so the minimum size that
    // applyAppearance sets on the frame is also the button's size.
    addView(signInButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    applyAppearance()
  }

  fun getSignInButton(): View = signInButton

  fun setColorScheme(value: GoogleSignInButtonColorScheme) {
    colorScheme = value
  }

  fun setButtonSize(value: GoogleSignInButtonNativeSize) {
    buttonSize = value
  }

  fun setContentAlignment(value: GoogleSignInButtonContentAlignment) {
    contentAlignment = value
  }

  fun desiredHeightPx(): Int = dp(40)

  /**
   * Each size maps to a fixed width. At density 2.0, WIDE gives 220 × 2.0 + 0.5 = 440.5, which
   * truncates to 440 px.
   */
  fun desiredWidthPx(): Int =
    when (buttonSize) {
      GoogleSignInButtonNativeSize.ICON -> dp(40)
      GoogleSignInButtonNativeSize.STANDARD -> dp(120)
      GoogleSignInButtonNativeSize.WIDE -> dp(220)
    }

  fun applyAppearance() {
    val dark = colorScheme == GoogleSignInButtonColorScheme.DARK
    // A new drawable is built on each call, so a scheme change replaces the old fill and stroke as
    // a whole.
    signInButton.background = GradientDrawable().apply {
      cornerRadius = dp(4).toFloat()
      setColor(if (dark) Color.rgb(0x13, 0x13, 0x14) else Color.WHITE)
      setStroke(dp(1), if (dark) Color.rgb(0x8E, 0x91, 0x8F) else Color.rgb(0x74, 0x77, 0x75))
    }
    signInButton.setTextColor(if (dark) Color.rgb(0xE3, 0xE3, 0xE3) else Color.rgb(0x1F, 0x1F, 0x1F))
    signInButton.text =
      when (buttonSize) {
        GoogleSignInButtonNativeSize.ICON -> "G"
        GoogleSignInButtonNativeSize.STANDARD -> "Sign in"
        GoogleSignInButtonNativeSize.WIDE -> "Sign in with Google"
      }
    // The icon-only button always centres its mark.
    val horizontal =
      if (buttonSize == GoogleSignInButtonNativeSize.ICON) Gravity.CENTER_HORIZONTAL
      else when (contentAlignment) {
        GoogleSignInButtonContentAlignment.START -> Gravity.START
        GoogleSignInButtonContentAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
        GoogleSignInButtonContentAlignment.END -> Gravity.END
      }
    // Only the horizontal part follows contentAlignment; the label is always centred vertically
    // within the 40 dp height.
    signInButton.gravity = horizontal or Gravity.CENTER_VERTICAL
    minimumWidth = desiredWidthPx()
    minimumHeight = desiredHeightPx()
  }

  /**
   * Adding 0.5 before truncating rounds to the nearest pixel. For example, 12 dp at density 2.625
   * is 31.5 + 0.5 = 32 px.
   */
  private fun dp(value: Int): Int = (value * density + 0.5f).toInt()
}
