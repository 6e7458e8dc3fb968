/*
 * Draws a segmented control straight onto a canvas: a rounded container, a sliding indicator under
 * the selected segment, and a label or tinted icon for each segment. The host sets props through
 * the setters, which update state and invalidate. The selection changes either through setValue,
 * which matches option values, or through taps, and both lead to animateToIndex, which drives
 * indicatorPosition with an ObjectAnimator. segmentWidth and indicatorXFor derive segment geometry
 * from width, inset, gap and option count, and drawing, hit testing and animation all share it.
 * Icons load on a background thread into a synchronized cache that onDraw reads, and taps dispatch
 * onValueChange.
 */
package expo.modules.bpui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import java.io.File
import java.io.FileInputStream
import java.net.URL
import java.util.Collections
import unnamed.AppContextWrapper
import unnamed.ExpoView
import expo.modules.kotlin.viewevent.EventDispatcher
import unnamed.MessageFormatter
import unnamed.SegmentOption

class BpSegmentedControlView(context: Context, appContext: AppContextWrapper) : ExpoView(context, appContext) {
  /**
   * Fired only from handleTap, with the tapped index and that option's value; setValue never fires
   * it.
   */
  private val onValueChange by EventDispatcher()

  // MARK: - State
  private var options: List<SegmentOption> = emptyList()
  /**
   * Value requested by the host; selectedIndex follows it only when some option carries this
   * value.
   */
  private var value: String = ""
  private var selectedIndex: Int = 0
  /**
   * Left edge in px of the indicator; between animations it equals indicatorXFor(selectedIndex).
   */
  private var indicatorX: Float = 0f
  private var round = false
  private var thumbShadow = false

  // Props
  private var heightPx: Float = dpToPx(36f)
  private var inset: Float = 0f
  private var segmentGap: Float = 0f
  private var animationEnabled = true
  private var disableSelected = true
  private var haptics = true
  private var activeSemibold = false

  // Colors (resolved from hex/rgba strings)
  private var containerColor: Int = 0xFF191a20.toInt()
  private var activeColor: Int = 0xFF202127.toInt()
  private var textColor: Int = 0xFFf4f4f6.toInt()
  private var activeTextColor: Int = 0xFFf4f4f6.toInt()
  /**
   * Alpha for unselected labels and icons; the selected segment always draws at 255.
   */
  private var inactiveAlpha: Int = 128 // 0.5 * 255

  // Paints
  private val containerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
  private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    textAlign = Paint.Align.CENTER
    textSize = spToPx(14f)
    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
  }
  private val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
  private val semiboldTypeface = Typeface.create(mediumTypeface, 600, false)

  // Icons
  private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
  /**
   * Written by the preload thread and read by onDraw on the UI thread, so access goes through a
   * synchronized wrapper.
   */
  private val iconBitmapCache: MutableMap<String, Bitmap> = Collections.synchronizedMap(mutableMapOf<String, Bitmap>())
  private val iconSizeDp = 20f
  /**
   * Kept clear on each side of a label before it is ellipsized.
   */
  private val textPaddingHorizontal = 8f // dp

  // Animation
  private var animator: ObjectAnimator? = null

  // Animated by ObjectAnimator through its "indicatorPosition" accessors
  var indicatorPosition: Float
    get() = indicatorX
    set(value) {
      // Kotlin emits setIndicatorPosition, which ObjectAnimator looks up from the
      // "indicatorPosition" string, so renaming the property stops the animation; each frame
      // redraws.
      indicatorX = value
      invalidate()
    }

  // Reusable rects
  private val containerRect = RectF()
  private val indicatorRect = RectF()

  init {
    // Makes sure onDraw runs for this view.
    setWillNotDraw(false)
    setBackgroundColor(0) // transparent
    isClickable = true
    isFocusable = true
    importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
  }

  // MARK: - Setters

  fun setOptions(newOptions: List<Map<String, String?>>) {
    // Missing keys become empty strings; an empty icon makes the segment draw its label.
    options = newOptions.map { opt ->
      SegmentOption(
        label = opt["label"] ?: "",
        value = opt["value"] ?: "",
        icon = opt["icon"] ?: ""
      )
    }
    // With no match for the current value, the previous index is kept, even if it lies past the
    // end of the new list.
    updateSelectedIndex()
    // Before the first layout, width is 0 and onSizeChanged places the indicator instead; here it
    // jumps without animation.
    if (width > 0 && options.isNotEmpty()) {
      indicatorX = indicatorXFor(selectedIndex)
    }
    updateAccessibility()

    // Preload icons on background thread
    val iconPaths = options.mapNotNull { if (it.icon.isNotEmpty()) it.icon else null }
    if (iconPaths.isNotEmpty()) {
      // Each uncached path is loaded off the UI thread; the post redraws on the UI thread once all
      // of them have been tried.
      Thread {
        iconPaths.forEach { path ->
          if (!iconBitmapCache.containsKey(path)) {
            getIconBitmap(path)
          }
        }
        post { invalidate() }
      }.start()
    }

    invalidate()
  }

  fun setValue(newValue: String) {
    value = newValue
    updateSelectedIndex()
    updateAccessibility()
    if (width > 0 && options.isNotEmpty()) {
      // Before layout, onSizeChanged sets the position later.
      animateToIndex(selectedIndex)
    }
  }

  fun setActiveBackgroundColor(value: String) {
    parseColor(value)?.let { activeColor = it; invalidate() }
  }

  fun setActiveFontWeight(value: String) {
    activeSemibold = value == "semibold"
    invalidate()
  }

  fun setActiveLabelTextColor(value: String) {
    parseColor(value)?.let { activeTextColor = it; invalidate() }
  }

  fun setAnimationEnabled(value: Boolean) {
    animationEnabled = value
  }

  fun setContainerBackgroundColor(value: String) {
    parseColor(value)?.let { containerColor = it; invalidate() }
  }

  fun setDisableSelected(value: Boolean) {
    disableSelected = value
  }

  fun setHaptics(value: Boolean) {
    haptics = value
  }

  fun setHeight(value: Double) {
    // Zero or negative heights are ignored, keeping the previous height.
    if (value <= 0) return
    heightPx = dpToPx(value.toFloat())
    requestLayout()
    invalidate()
  }

  fun setInactiveOpacity(value: Double) {
    // Clamped to 0..1 and truncated, so 0.5 gives 127.
    inactiveAlpha = (value.coerceIn(0.0, 1.0) * 255).toInt()
    invalidate()
  }

  fun setInset(value: Double) {
    inset = dpToPx(value.coerceAtLeast(0.0).toFloat())
    // The indicator jumps to its recomputed position without animating.
    indicatorX = indicatorXFor(selectedIndex)
    invalidate()
  }

  fun setLabelFontSize(value: Double) {
    if (value <= 0) return
    textPaint.textSize = spToPx(value.toFloat())
    invalidate()
  }

  fun setLabelTextColor(value: String) {
    parseColor(value)?.let { textColor = it; invalidate() }
  }

  fun setRound(value: Boolean) {
    round = value
    invalidate()
  }

  fun setSegmentGap(value: Double) {
    segmentGap = dpToPx(value.coerceAtLeast(0.0).toFloat())
    indicatorX = indicatorXFor(selectedIndex)
    invalidate()
  }

  fun setThumbShadow(value: Boolean) {
    thumbShadow = value
    // A software layer is used only while the indicator shadow is on.
    setLayerType(if (value) LAYER_TYPE_SOFTWARE else LAYER_TYPE_NONE, null)
    invalidate()
  }

  // MARK: - Layout

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Width always takes the spec size; height is heightPx unless the parent fixes it exactly or
    // caps it lower.
    val h = heightPx.toInt()
    val mode = MeasureSpec.getMode(heightMeasureSpec)
    val finalH = when (mode) {
      MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
      MeasureSpec.AT_MOST -> minOf(h, MeasureSpec.getSize(heightMeasureSpec))
      else -> h
    }
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), finalH)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (options.isNotEmpty()) {
      indicatorX = indicatorXFor(selectedIndex)
    }
  }

  private fun segmentWidth(): Float {
    val count = options.size
    if (count == 0 || width <= 0) return 0f
    // Width 300px, inset 4, gap 2 and 3 options give (300 - 8 - 4) / 3 = 96px per segment.
    return (width - inset * 2 - segmentGap * (count - 1)) / count
  }

  private fun segmentStride(): Float = segmentWidth() + segmentGap

  /**
   * With the numbers above the stride is 98, so index 2 starts at 4 + 196 = 200px.
   */
  private fun indicatorXFor(index: Int): Float = inset + index * segmentStride()

  // MARK: - Drawing

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val w = width.toFloat()
    val h = heightPx
    if (w <= 0 || h <= 0 || options.isEmpty()) return

    val segW = segmentWidth()
    // round gives semicircular ends; otherwise the corners are a fixed 8dp and the indicator
    // corner shrinks by the inset to stay concentric, for example 8dp minus a 3dp inset leaves
    // 5dp.
    val outerRadius = if (round) h / 2f else dpToPx(8f)
    val innerRadius = if (round) {
      MessageFormatter.coerceRadius(inset, 2f, h, 2f)
    } else {
      (outerRadius - inset).coerceAtLeast(0f)
    }

    // Container
    containerRect.set(0f, 0f, w, h)
    containerPaint.color = containerColor
    canvas.drawRoundRect(containerRect, outerRadius, outerRadius, containerPaint)

    // Indicator
    indicatorRect.set(indicatorX, inset, indicatorX + segW, h - inset)
    indicatorPaint.color = activeColor
    if (thumbShadow) {
      indicatorPaint.setShadowLayer(
        dpToPx(10f), 0f, dpToPx(1f),
        Color.argb(15, 0, 0, 0)
      )
    } else {
      indicatorPaint.clearShadowLayer()
    }
    canvas.drawRoundRect(indicatorRect, innerRadius, innerRadius, indicatorPaint)

    // Labels/Icons
    val baseline = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
    val iconPx = dpToPx(iconSizeDp)

    options.forEachIndexed { index, option ->
      val cx = indicatorXFor(index) + segW / 2f
      val isSelected = index == selectedIndex
      // A segment whose icon is not cached yet falls back to drawing its label.
      val icon = if (option.icon.isNotEmpty()) iconBitmapCache[option.icon] else null
      val txtColor = if (isSelected) activeTextColor else textColor
      val alpha = if (isSelected) 255 else inactiveAlpha

      if (icon != null) {
        val half = iconPx / 2f
        // Tint icon with text color
        iconPaint.colorFilter = PorterDuffColorFilter(txtColor, PorterDuff.Mode.SRC_IN)
        iconPaint.alpha = alpha
        canvas.drawBitmap(icon, cx - half, h / 2f - half, iconPaint)
      } else {
        textPaint.typeface = if (isSelected && activeSemibold) semiboldTypeface else mediumTypeface
        // The label is cut with a trailing ellipsis to fit the segment minus 8dp of padding on
        // each side.
        val maxWidth = segW - dpToPx(textPaddingHorizontal) * 2
        val ellipsized = TextUtils.ellipsize(
          option.label, textPaint, maxWidth, TextUtils.TruncateAt.END
        )
        textPaint.color = txtColor
        textPaint.alpha = alpha
        canvas.drawText(ellipsized.toString(), cx, baseline, textPaint)
      }
    }
  }

  // MARK: - Touch

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      // The view must claim DOWN to receive the matching UP.
      MotionEvent.ACTION_DOWN -> return true
      MotionEvent.ACTION_UP -> {
        // A release outside the bounds is dropped, so dragging off the control cancels the tap.
        if (event.x >= 0 && event.x <= width && event.y >= 0 && event.y <= heightPx) {
          handleTap(event.x)
        }
        return true
      }
      MotionEvent.ACTION_CANCEL -> return true
    }
    return super.onTouchEvent(event)
  }

  private fun handleTap(touchX: Float) {
    if (options.isEmpty() || width <= 0) return
    // With stride 98 and inset 4, a tap at x=250 gives 2.5, truncated to 2; taps in a gap count as
    // the left segment, and edge taps are clamped into range.
    val index = ((touchX - inset) / segmentStride()).toInt()
      .coerceAtLeast(0).coerceAtMost(options.size - 1)
    val isSame = index == selectedIndex
    // With disableSelected off, tapping the selected segment still gives haptics and fires the
    // event, but nothing animates.
    if (disableSelected && isSame) return
    if (haptics) performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    if (!isSame) {
      selectedIndex = index
      updateAccessibility()
      animateToIndex(index)
    }
    onValueChange(mapOf("index" to index, "value" to options[index].value))
  }

  // MARK: - Animation

  private fun animateToIndex(index: Int) {
    if (options.isEmpty() || width <= 0) return
    val target = indicatorXFor(index)
    // Cancelling first makes the new animation start from the current, possibly mid-flight,
    // indicatorX.
    animator?.cancel()
    if (animationEnabled) {
      animator = ObjectAnimator.ofFloat(this, "indicatorPosition", indicatorX, target).apply {
        // Milliseconds.
        duration = 180
        interpolator = DecelerateInterpolator()
        start()
      }
    } else {
      indicatorX = target
      invalidate()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops a running animation so it no longer drives this detached view.
    animator?.cancel()
    animator = null
  }

  // MARK: - Helpers

  private fun updateSelectedIndex() {
    if (options.isEmpty()) return
    // When no option matches, the index stays as it was.
    options.indexOfFirst { it.value == value }.takeIf { it >= 0 }?.let { selectedIndex = it }
  }

  private fun updateAccessibility() {
    if (options.isEmpty()) { contentDescription = null; return }
    // Falls back to the last option when the index is past the end of a shrunken list.
    val option = options.getOrNull(selectedIndex) ?: options.lastOrNull()
    contentDescription = option?.label
  }

  private fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
  }

  private fun spToPx(sp: Float): Float {
    // Caps text scaling at 1.1x the density: with density 3 and font scale 1.5, 14sp gives 63px,
    // capped to 14 * 1.1 * 3 = 46.2px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
      .let { px -> if (px > sp * 1.1f * resources.displayMetrics.density) sp * 1.1f * resources.displayMetrics.density else px }
  }

  /** Parse CSS color strings: `rgba(0, 0, 0, 0.05)` or `#f4f4f6` or `rgb(...)` */
  private fun parseColor(colorString: String): Int? {
    val trimmed = colorString.trim()

    // Handle rgba/rgb CSS strings
    if (trimmed.startsWith("rgba(", ignoreCase = true) ||
        trimmed.startsWith("rgb(", ignoreCase = true)) {
      return parseRgba(trimmed)
    }

    // Handle hex colors
    return try {
      // A bare hex string gets a '#' prefix; unparseable input returns null, and the setters then
      // leave the color unchanged.
      Color.parseColor(if (trimmed.startsWith("#")) trimmed else "#$trimmed")
    } catch (e: Exception) {
      null
    }
  }

  private fun parseRgba(str: String): Int? {
    // The alpha group is optional, so rgb(...) and rgba(...) both match.
    val match = RGBA_REGEX.find(str) ?: return null
    val r = match.groupValues[1].toIntOrNull() ?: return null
    val g = match.groupValues[2].toIntOrNull() ?: return null
    val b = match.groupValues[3].toIntOrNull() ?: return null
    // A missing alpha means opaque; rgba(0, 0, 0, 0.05) gives alpha 0.05 * 255 = 12 after
    // truncation.
    val a = match.groupValues[4].toFloatOrNull() ?: 1f
    return Color.argb((a * 255).toInt(), r, g, b)
  }

  /** Load an icon from a file URI, an http(s) URL, or an Android drawable name. Cached. */
  private fun getIconBitmap(iconPath: String): Bitmap? {
    if (iconPath.isEmpty()) return null
    // A cache hit skips loading, and so does the preload check.
    iconBitmapCache[iconPath]?.let { return it }

    // Every decoded image is scaled to a 20dp square.
    val sizePx = dpToPx(iconSizeDp).toInt()
    val scaled: Bitmap? = try {
      val bitmap: Bitmap? = when {
        // file:// URI
        iconPath.startsWith("file://") -> {
          val path = iconPath.removePrefix("file://")
          val stream = FileInputStream(File(path))
          stream.use { BitmapFactory.decodeStream(it) }
        }
        // Remote URL (http/https)
        iconPath.startsWith("http://") || iconPath.startsWith("https://") -> {
          val url = URL(iconPath)
          url.openStream().use { BitmapFactory.decodeStream(it) }
        }
        // Android drawable resource name
        else -> {
          // An unknown name yields 0, and the icon then stays unloaded.
          val resId = context.resources.getIdentifier(iconPath, "drawable", context.packageName)
          if (resId != 0) {
            BitmapFactory.decodeResource(context.resources, resId)
          } else null
        }
      }

      bitmap?.let {
        if (it.width != sizePx || it.height != sizePx) {
          val s = Bitmap.createScaledBitmap(it, sizePx, sizePx, true)
          // The decoded original is released once a scaled copy exists; a bitmap already the right
          // size is kept as is.
          it.recycle()
          s
        } else it
      }
    } catch (e: Exception) { null }

    // Failures are not cached, so a failing path is tried again on every call.
    if (scaled != null) iconBitmapCache[iconPath] = scaled
    return scaled
  }

  companion object {
    /**
     * Accepts integer channels and an optional decimal alpha, with whitespace allowed around each
     * part.
     */
    private val RGBA_REGEX = Regex(
      """rgba?\s*\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([\d.]+))?\s*\)""",
      RegexOption.IGNORE_CASE
    )
  }
}
