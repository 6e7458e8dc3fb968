/*
 * Shows a formatted number plus an optional suffix. When the font is the digit font, each digit
 * and separator is drawn by its own glyph column that can roll between digits. Otherwise a single
 * StaticLayout is drawn in onDraw. update() turns the public properties into paints and a layout,
 * reports the measured size through showText, and hands off to render and apply. apply places
 * glyph views and marks, then schedule and roll play the vector animations. settle turns rolling
 * off once every column is idle and the last glide has ended. While rolling, onDraw skips the
 * static layout and the overlay container is visible instead.
 */
package expo.modules.bpui

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.AnimatedVectorDrawable
import android.icu.text.BreakIterator
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.doOnPreDraw

import app.backpack.mobile.standalone.R

import kotlin.math.abs
import kotlin.math.max

import kotlinx.coroutines.launch

import unnamed.AppContext
import unnamed.AppViewBase
import unnamed.BackgroundExecutor
import unnamed.ColumnAnimationCallback
import unnamed.DensityUtil
import unnamed.FontStyle
import unnamed.GlyphColumn
import unnamed.GlyphContainer
import unnamed.GlyphUtil
import unnamed.Mark
import unnamed.RoundedSpan
import unnamed.ShadowNodeUpdate
import unnamed.TypefaceCache

class BpAnimatedNumberView(context: Context, appContext: AppContext) : AppViewBase(context, appContext) {
  var text = ""
  var fontFamily = ""
  var fontSize = 17f
  var lineHeight = 22f
  var letterSpacing = 0f
  var maxFontSizeMultiplier = 0f
  var color = Color.WHITE
  var fractionColor = Color.GRAY
  var decimalSeparator = "."
  var suffix = ""
  var suffixColor = Color.GRAY

  var animationEnabled = true
  var fit = false
  var input = false
  var value = 0.0
  private var fontSizePx = 0
  private var lineHeightPx = 0f
  var textBaseline = 0f
  private var textWidth = 0f
  private var textLayout: Layout? = null
  private var shownText = ""
  private var reportedSize: Pair<Double, Double> = Pair(0.0, 0.0)
  private var styleKey = ""

  private val digitFont = resources.getString(R.string.bpnum_font)
  private val digitEm = resources.getFloat(R.dimen.bpnum_digit_em)
  private val padEm = resources.getFloat(R.dimen.bpnum_pad_em)
  private val lineEm = resources.getFloat(R.dimen.bpnum_line_em)
  private val baselineEm = resources.getFloat(R.dimen.bpnum_baseline_em)
  private val landMs = resources.getIntArray(R.array.bpnum_land_ms)
  private val oneStep by lazy { AnimatorInflater.loadAnimator(context, R.animator.bpnum_in_up) }
  private val rowStep by lazy { AnimatorInflater.loadAnimator(context, R.animator.bpnum_fin_move) }
  private val naturalShiftEm by lazy {
    resources.obtainTypedArray(R.array.bpnum_natural_shift_em).let { array ->
      FloatArray(10) { array.getFloat(it, 0f) }.also { array.recycle() }
    }
  }

  /**
   * Screen width in pixels. The glyph container reaches this far past both sides of the view, so
   * glyphs can slide outside its bounds.
   */
  val reach = resources.displayMetrics.widthPixels

  private var shownValue = 0.0
  private var rolling = false
  private var columns = HashMap<Int, GlyphColumn>()
  var marks = HashMap<Int, Mark>()
  private var windowX = 0f
  private var shownWidth = 0f
  private var glideEnd = 0L

  private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
  private val fraction = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
  private val suffixText = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

  private var markPaints = emptyMap<TextPaint, Paint>()
  /**
   * Vertical alpha mask (DST_IN) whose shader is rebuilt in onSizeChanged whenever the height
   * changes.
   */
  val edge = Paint().apply { blendMode = BlendMode.DST_IN }
  private val caretSpace = DensityUtil.dpToPx(5f)

  private var caret: View? = null
  /**
   * Added to this view's overlay, so it draws on top without taking part in layout. The scrollX of
   * -reach lines its content origin up with this view's left edge.
   */
  private val glyphs = GlyphContainer(context, this).apply {
    visibility = INVISIBLE
    scrollX = -this@BpAnimatedNumberView.reach
    this@BpAnimatedNumberView.overlay.add(this)
    (parent as ViewGroup).clipChildren = false
  }

  /**
   * With pivotX at 0, fitToWidth shrinks the number toward its left edge.
   */
  init {
    clipChildren = false
    clipToPadding = false
    setWillNotDraw(false)
    pivotX = 0f
  }

  /**
   * Nothing is drawn while rolling, because the glyph overlay shows the number. The translation
   * moves the layout's first baseline onto textBaseline.
   */
  override fun onDraw(canvas: Canvas) {
    val layout = textLayout ?: return
    if (rolling) return
    canvas.save()
    canvas.translate(0f, textBaseline - layout.getLineBaseline(0))
    layout.draw(canvas)
    canvas.restore()
  }

  private fun ViewGroup.views() = (0 until childCount).map(this::getChildAt)

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    pivotY = h / 2f
    if (h != oldh) {
      // The gradient runs from -0.1h to 1.1h, so its 15% and 85% stops land at 0.08h and 0.92h.
      // The mask is opaque between those points and fades out beyond them.
      edge.shader = LinearGradient(
        0f, -0.10f * h, 0f, 1.10f * h, intArrayOf(0, -0x1000000, -0x1000000, 0), floatArrayOf(
          0f, 0.15f, 0.85f, 1f
        ), Shader.TileMode.CLAMP
      )
    }
    fitToWidth()
    layoutText(true)
    // A resize can make the text truncated, and a truncated number cannot roll. In that case
    // render(canRoll()) is effectively render(false), which rebuilds the glyphs without animation.
    if (rolling && !canRoll()) {
      render(canRoll())
    }
    // The container spans four screen widths starting at -reach, which matches the scrollX set
    // when it was created.
    glyphs.layout(-reach, 0, reach * 3, h)
    val x = offset
    // If the view moved within the window mid-animation, each animated view is shifted back by the
    // move, divided by scaleX, so it stays put on screen. It then glides to its stored target
    // again. A NaN tag marks a leaving glyph that only needs the shift.
    if (rolling && x != windowX) {
      (glyphs.views() + listOfNotNull(caret.takeIf { input })).forEach { view ->
        (view.tag as? Float)?.let { target ->
          view.translationX += (windowX - x) / scaleX
          if (!target.isNaN()) {
            view.glide().translationX(target)
          }
        }
      }
      glyphs.invalidate()
    }
    windowX = x
  }

  override fun getAccessibilityClassName(): CharSequence = TextView::class.java.name

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (rolling) render(false)
  }

  fun update() {
    // Every property that affects paints or glyph choice goes into one string, so the paint setup
    // below runs only when one of them changes.
    val key = listOf(
      fontFamily, fontSize, lineHeight, letterSpacing, maxFontSizeMultiplier, color, fractionColor, suffixColor,
      decimalSeparator, fit, input, input && animationEnabled
    ).joinToString("|")
    val same = key == styleKey
    if (!same) {
      styleKey = key
      // Rounded up to whole pixels. Letter spacing is then converted to ems by dividing by this
      // size, because TextPaint.letterSpacing is in ems.
      fontSizePx = px(fontSize, maxFontSizeMultiplier).ceil()
      val family = TypefaceCache.instance.typeface(fontFamily, FontStyle(0, -1), context.assets)
      listOf(paint to color, fraction to fractionColor, suffixText to suffixColor).forEach { (text, textColor) ->
        text.typeface = family
        text.textSize = fontSizePx.toFloat()
        text.letterSpacing = px(letterSpacing) / fontSizePx
        // Tabular figures keep every digit the same width unless fit is on. In fit mode, apply
        // corrects each digit with naturalShiftEm instead.
        text.fontFeatureSettings = if (!fit) "'tnum'" else null
        text.isSubpixelText = true
        text.isLinearText = true
        text.color = textColor
      }
      // The paints for marks add the 'case' feature on top of the number paint's features. The
      // suffix paint is left out, so a suffix mark falls back to suffixText.
      markPaints = listOf(paint, fraction).associateWith { source ->
        TextPaint(source).apply {
          fontFeatureSettings = listOfNotNull(source.fontFeatureSettings, "'case'").joinToString()
        }
      }
      lineHeightPx = px(lineHeight)
      val metrics = paint.fontMetricsInt
      // Centers the font box within the line height. For example, a 22px line with ascent -16 and
      // descent 4 leaves 2px spare, giving a baseline of 16 + 1 = 17.
      textBaseline = (lineHeightPx.ceil() + metrics.ascent - metrics.descent).let { baseline ->
        -metrics.ascent + Math.ceil(baseline / 2.0).toFloat()
      }
      // Clearing this forces the text branch below to run, even when the text itself did not
      // change.
      shownText = ""
      if (fontFamily == digitFont) {
        if (GlyphUtil.preloaded.add(input)) {
          val application = context.applicationContext
          val expand = { prefix: String -> (0..9).map { "${prefix}_$it" } }
          val glyphNames = (0..9).map { "g_$it" }
          val animations = if (input) {
            listOf("fin", "fout").flatMap(expand)
          } else {
            listOf("in_up", "in_down").flatMap(expand) +
              (0..9).flatMap { from -> (0..9).filter { it != from }.map { "soft_${from}_$it" } }
          }
          val names = glyphNames + animations
          // Loads every glyph drawable once per mode in the background.
          BackgroundExecutor.run({ names.forEach { GlyphUtil.drawableState(application, it) } }, 15)
        }
      }
    }
    if (!same || text + suffix != shownText) {
      // Evaluated before showText lays out the new text, so truncation is judged on the previous
      // layout and shownText still holds the old string.
      val canRoll = canRoll()
      showText()
      render(canRoll)
      // Rescaling waits for pre-draw so that it uses the width after the new size has been laid
      // out.
      if (fit || scaleX != 1f) {
        doOnPreDraw { fitToWidth() }
      }
      layoutCaret(canRoll)
    } else if (!animationEnabled && rolling) {
      render(false)
    }
  }

  private fun px(value: Float, multiplier: Float = Float.NaN): Float {
    return DensityUtil.spToPx(value, multiplier)
  }

  /**
   * Returns the text length when there is no separator, so the whole number counts as integer
   * part.
   */
  private fun period() = text.indexOf(decimalSeparator).takeIf { it >= 0 } ?: text.length

  // While typing, keeps at least 8dp between the number and its suffix.
  private fun margin() =
    if (input && suffix.isNotEmpty()) max(0f, DensityUtil.dpToPx(8f) - paint.measureText(suffix, 0, 1)) else 0f

  private fun showText() {
    layoutText()
    // Width and height are reported in dp. Width includes caret room while typing without a
    // suffix.
    val width = DensityUtil.pxToDp(content).toDouble()
    val height = DensityUtil.pxToDp(Math.ceil(lineHeightPx.toDouble()).toFloat()).toDouble()
    val size = width to height
    // Skips the layout update when the size is unchanged.
    if (size == reportedSize) return
    reportedSize = size
    val proxy = shadowNodeProxy
    proxy.pendingUpdate = ShadowNodeUpdate(proxy, width, height)
    val owner = proxy.viewRef.get() ?: return
    val observer = owner.viewTreeObserver?.takeIf { it.isAlive }
    if (observer != null) {
      proxy.preDrawListener?.let { observer.removeOnPreDrawListener(it) }
      // Any earlier pre-draw listener is swapped out, so only one pending flush is registered on
      // the owner's tree.
      val listener = ViewTreeObserver.OnPreDrawListener {
        proxy.flushPendingUpdate()
        true
      }
      proxy.preDrawListener = listener
      observer.addOnPreDrawListener(listener)
    }
    // The scheduled flag keeps repeated updates from queuing more than one flush. When attached,
    // the flush runs through the app coroutine scope; otherwise it is posted to the owner view.
    if (!proxy.scheduled) {
      proxy.scheduled = true
      if (owner.isAttachedToWindow) {
        owner.appContext.coroutineScope.launch { proxy.flushPendingUpdate() }
        return
      }
      owner.post(proxy.flushRunnable)
    }
  }

  private fun layoutText(autoWidth: Boolean = false) {
    val shown = SpannableString(text + suffix)
    val dot = period()
    // The fraction color spans from the separator to the end of the number, so the separator takes
    // it too.
    if (dot < text.length) {
      shown.setSpan(ForegroundColorSpan(fractionColor), dot, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    shown.setSpan(ForegroundColorSpan(suffixColor), text.length, shown.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    val gap = paint.letterSpacing + margin() / paint.textSize
    // Only the first suffix character gets the span. Its gap, in ems, is letter spacing plus
    // margin divided by text size.
    if (margin() > 0f) shown.setSpan(RoundedSpan(1, gap), text.length, text.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textWidth = Layout.getDesiredWidth(shown, paint)
    // A truncated layout is capped at the view width, so the END ellipsis cuts it. Otherwise the
    // layout takes the full measured width, rounded up.
    val wrap = when {
      width > 0 && truncated -> width
      else -> textWidth.ceil()
    }
    // During a resize, the layout is rebuilt only if its wrap width would change.
    if (autoWidth && this.textLayout != null && wrap == textLayout?.width) return
    this.textLayout = StaticLayout.Builder.obtain(shown, 0, shown.length, paint, wrap).setIncludePad(false).setMaxLines(1)
      .setEllipsize(TextUtils.TruncateAt.END).build()
    invalidate()
  }

  private fun Float.ceil() = Math.ceil(this.toDouble()).toInt()

  /**
   * Extra caretSpace leaves room for the caret when typing with no suffix.
   */
  private val content: Float
    get() = Math.ceil(textWidth.toDouble()).toFloat() + if (input && suffix.isEmpty()) caretSpace else 0f

  /**
   * A one-pixel tolerance keeps rounding from marking the text as truncated. Fit mode never
   * truncates, because it scales instead.
   */
  private val truncated: Boolean
    get() = !fit && (width + 1).toFloat() < Math.ceil(textWidth.toDouble()).toFloat()

  fun fitToWidth() {
    // When fit is off, the view only needs resetting if an earlier fit left a scale other than 1.
    if (width == 0 || !fit && scaleX == 1f) return
    // For example, a 100px width with 125px of content scales to 0.8. Content within width + 1
    // keeps a scale of 1.
    val scale = if (!fit || width + 1 >= content) 1f else width / content
    animate().cancel()
    if (rolling) {
      animate().scaleX(scale).scaleY(scale).setDuration(step.duration).setInterpolator(step.interpolator).start()
    } else {
      scaleX = scale
      scaleY = scale
    }
  }

  private val step: Animator
    get() = if (input) rowStep else oneStep

  /**
   * Window x without this view's own translation, so glyph compensation in onSizeChanged tracks
   * layout moves only.
   */
  private val offset: Float
    get() {
      val x = IntArray(2)
      getLocationInWindow(x)
      return x[0] - translationX
    }

  private val View.target: Float
    get() = tag as? Float ?: translationX

  /**
   * From API 33 the animator duration scale is read directly. Earlier versions read the global
   * setting, which defaults to 1.
   */
  fun durationScale(): Float {
    if (Build.VERSION.SDK_INT >= 33) {
      return ValueAnimator.getDurationScale()
    }
    return Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
  }

  private fun View.glide(): ViewPropertyAnimator {
    val value = animate()
    value.cancel()
    val done = value.setDuration(step.duration).setInterpolator(step.interpolator)
    // Records when the latest glide will end in real time. For example, a 300ms step at 0.5 scale
    // ends 150ms from now. settle waits for this moment.
    glideEnd = SystemClock.uptimeMillis() + (step.duration * durationScale()).toLong()
    return done
  }

  private fun glyphView(): ImageView = ImageView(context).also {
    it.scaleType = ImageView.ScaleType.FIT_XY
    glyphs.addView(it)
  }

  /**
   * Rebuilds the glyph views for text + suffix. Each grapheme is matched to the previous column or
   * mark with the same key, so unchanged positions are reused and glide, changed digits roll, and
   * unmatched old glyphs leave.
   */
  private fun apply(animated: Boolean, countsDown: Boolean) {
    setRolling(animated)
    windowX = offset
    val width = textWidth
    val grown = width - shownWidth
    shownWidth = width
    val drifting = input && animated
    val moves = ArrayList<Pair<Float, Float>>()
    val arriving = ArrayList<View>()
    val size = fontSizePx.toFloat()
    // Below API 35, each glyph is shifted right by half the letter spacing in pixels.
    val spacing = if (Build.VERSION.SDK_INT < 35) paint.letterSpacing * size / 2f else 0f
    val top = textBaseline - baselineEm * size
    // Cells are whole pixels, so scaleX and scaleY in place bring each view back to its exact em
    // size. For example, 10.2px becomes an 11px cell scaled by about 0.927.
    val cellWidth = (digitEm * size).ceil()
    val cellHeight = (lineEm * size).ceil()
    val dot = period()
    val nextColumns = HashMap<Int, GlyphColumn>()
    val nextMarks = HashMap<Int, Mark>()
    val shown = text + suffix
    val advances = FloatArray(shown.length)
    paint.getTextRunAdvances(shown.toCharArray(), 0, shown.length, 0, shown.length, false, advances, 0)
    var x = 0f

    // Average shift of the moved glyphs on both sides of a position.
    fun drift(at: Float, key: (Pair<Float, Float>) -> Float): Float {
      val before = moves.lastOrNull { key(it) < at }
      val after = moves.firstOrNull { key(it) > at }
      // With no moves and a 20px width gain, a new position drifts by (0 + 20) / 2 = 10px. A
      // missing right neighbor counts as the whole growth.
      return ((before?.let { it.second - it.first } ?: 0f) + (after?.let { it.second - it.first } ?: grown)) / 2f
    }

    fun leaving(at: Float): Float = if (drifting) drift(at) { it.first } else 0f

    // Moves are appended in left-to-right order, which is the order drift relies on when picking
    // neighbors. New views are kept aside to be offset after the loop.
    fun record(from: Float?, to: Float, view: View?) {
      if (!drifting) return
      if (from != null) {
        moves.add(from to to)
        return
      }
      if (view != null) arriving.add(view)
    }

    fun place(view: View, animate: Boolean, target: Float = x + spacing): View {
      view.layout(0, 0, cellWidth, cellHeight)
      view.pivotX = 0f
      view.pivotY = 0f
      view.scaleX = digitEm * size / cellWidth
      view.scaleY = lineEm * size / cellHeight
      // The tag holds the glide target, for onSizeChanged to reuse. A null tag means the view was
      // placed directly.
      view.tag = if (animate) target else null
      if (!animate) {
        view.animate().cancel()
        view.translationX = target
      } else if (view.translationX != target) {
        view.glide().translationX(target)
      }
      view.translationY = top
      return view
    }

    // Keys are computed only at grapheme boundaries. A cluster such as an emoji becomes one mark
    // covering its whole substring.
    val firstDigit = text.indexOfFirst { GlyphUtil.isDigit(it) }
    val breaks = BreakIterator.getCharacterInstance()
    breaks.setText(shown)
    var digitCount = 0
    var rolled = 0
    shown.forEachIndexed { index, char ->
      if (index > 0) x += advances[index - 1]
      if (index == text.length) x += margin()
      if (breaks.isBoundary(index)) {
        // Stable keys: suffix counted from the end, leading marks from the start, integer digits from the
        // left while typing, everything else relative to the decimal separator.
        val key = when {
          // For example, "12.5" gives keys -2, -1, 0 and 1. A suffix "%" on a 5-character string
          // is always MAX_VALUE - 1, so it keeps its key even when the number's length changes.
          index >= text.length -> Int.MAX_VALUE - shown.length + index
          index < firstDigit -> Int.MIN_VALUE + index
          input && index < dot -> if (GlyphUtil.isDigit(char)) digitCount + Int.MIN_VALUE else digitCount - 0x40000000
          else -> index - dot
        }
        val source: TextPaint = when {
          index >= text.length -> suffixText
          index >= dot -> fraction
          else -> paint
        }
        val tint = source.color
        val digit = GlyphUtil.isDigit(char)
        var from: Float? = null
        // Marks hold every suffix character and every non-digit in the number except ',' and '.'.
        // Digits and those separators use glyph columns.
        if (!digit && char != ',' && char != '.' || index >= text.length) {
          val glyph = shown.substring(index, breaks.following(index))
          // A mark is reused only when animating and its text matches. Reused marks get a view
          // starting at their old x, which then glides to the new x.
          val old = marks[key]?.takeIf { animated && it.text == glyph }?.also { marks.remove(key) }
          val view = if (old != null) {
            old.view ?: View(context).also {
              glyphs.addView(it)
              it.translationX = old.x + spacing
            }
          } else {
            null
          }
          if (view != null) place(view, true)
          nextMarks[key] = Mark(glyph, x, markPaints[source] ?: source, view)
          if (old != null) from = old.x + spacing
          record(from, x + spacing, view)
        } else {
          // Typing reuses a column only for the same character. Otherwise any digit column can
          // roll to another digit.
          if (digit) digitCount++
          val old = columns[key]
            ?.takeIf { it.target == char || !input && digit && GlyphUtil.isDigit(it.target) }
            ?.also { columns.remove(key) }
          val column = old ?: GlyphColumn(glyphView(), countsDown)
          // Staggers changing digits by 15ms each, left to right: 0, 15, 30 and so on.
          val delay = if (column.target != char && digit) rolled++ * 15L else 0L
          nextColumns[key] = column
          // padEm shifts the glyph cell left of the advance. In fit mode, each digit gets its own
          // naturalShiftEm offset because figures are proportional.
          val target = x + spacing - padEm * size + if (fit && digit) naturalShiftEm[char - '0'] * size else 0f
          old?.let { from = it.view.target }
          record(from, target, column.view)
          // A column whose current glyph is a space has nothing shown yet, so it is placed
          // directly instead of glided.
          place(column.view, animated && column.current != ' ', target)
          column.tint = tint
          column.target = char
          if (animated) {
            schedule(column, delay)
          } else {
            cancel(column)
            column.current = char
            show(column.view, "g_" + GlyphUtil.glyphName(char), tint)
          }
        }
      }
    }
    // New glyphs start shifted back by the drift of their neighbors' end positions, then glide in
    // alongside them.
    for (view in arriving) {
      val target = view.translationX
      view.translationX = target - drift(target) { it.second }
      view.tag = target
      view.glide().translationX(target)
    }
    // Leftover columns matched nothing in the new text. A column still mid-entry counts as
    // entering, which tells leave to fade it instead of playing an exit animation.
    for (column in columns.values) {
      val entering = column.drawable != null || column.runnable != null
      cancel(column)
      if (!animated) {
        glyphs.removeView(column.view)
      } else {
        leave(column.view, column.current, column.tint, countsDown, entering, leaving(column.view.target))
      }
    }
    columns = nextColumns
    for (mark in marks.values) {
      mark.view?.let { glyphs.removeView(it) }
    }
    marks = nextMarks
    glyphs.invalidate()
    settle()
  }

  private fun cancel(column: GlyphColumn) {
    column.runnable?.let { removeCallbacks(it) }
    column.runnable = null
    column.drawable = null
    column.settleAt = 0L
  }

  private fun entering(glyph: Char, down: Boolean): String {
    if (input) {
      return "fin_" + GlyphUtil.glyphName(glyph)
    }
    return "in_" + (if (down) "down" else "up") + "_" + GlyphUtil.glyphName(glyph)
  }

  private fun leave(view: ImageView, glyph: Char, tint: Int, down: Boolean, entering: Boolean, drift: Float) {
    val target = view.target + drift
    // A NaN tag lets onSizeChanged shift the view without giving it a new glide target.
    view.tag = if (input) target else Float.NaN
    if (!input) {
      // Outside typing, the glyph slides a line up when counting up, or down when counting down,
      // and is removed when the slide ends.
      view.glide().translationYBy(if (!down) -lineHeightPx else lineHeightPx).withEndAction { glyphs.removeView(view) }
      return
    }
    // While typing, a leaving column stays in the container. setRolling(false) removes it later,
    // along with any other view not in columns or marks.
    if (entering) {
      ObjectAnimator.ofFloat(view, View.ALPHA, 0f).setDuration(150).start()
    } else if (glyph != ' ') {
      show(view, "fout_" + GlyphUtil.glyphName(glyph), tint)?.start()
    }
    view.glide().translationX(target)
  }

  private fun roll(column: GlyphColumn) {
    val from = column.current
    val to = column.target
    column.current = to
    column.settleAt = null
    // Entries come from a space at index 0. Otherwise the index is the digit distance minus one,
    // so 3 to 7 uses index 3.
    val land = landMs[if (from == ' ') 0 else abs(to - from) - 1]
    // If the drawable is not animated, the column stays without a drawable and runnable, so settle
    // treats it as idle.
    val drawable = show(column.view, if (from == ' ') entering(to, column.down) else "soft_${from}_$to", column.tint)
      ?: return
    column.drawable = drawable
    drawable.registerAnimationCallback(ColumnAnimationCallback(column, drawable, land, this))
    drawable.start()
  }

  /**
   * Returns null for a drawable that is not animated. Non-animated drawables are mutated before
   * tinting, so the tint does not reach other drawables from the same state.
   */
  private fun show(view: ImageView, name: String, tint: Int): AnimatedVectorDrawable? {
    val drawable = GlyphUtil.drawableState(context, name).newDrawable(context.resources)
    val animated = drawable as? AnimatedVectorDrawable
    (animated ?: drawable.mutate()).setTint(tint)
    view.setImageDrawable(drawable)
    return animated
  }

  private fun layoutCaret(animated: Boolean) {
    removeCallbacks(blinkTick)
    caret?.visibility = INVISIBLE
    if (!input || text.isEmpty()) return
    val child = caret ?: View(context).also {
      overlay.add(it)
      caret = it
    }
    val bounds = Rect().also { paint.getTextBounds("0", 0, 1, it) }
    // Integer arithmetic: a 17px font gives 17 * 56 / 72 = 13px.
    val height = fontSizePx * 56 / 72
    child.setBackgroundColor(color)
    child.layout(0, 0, DensityUtil.dpToPx(2f).ceil(), height)
    child.translationY = bounds.exactCenterY() + textBaseline - height / 2f
    // Puts the caret's right edge caretSpace past the number, ignoring the suffix.
    val target = Layout.getDesiredWidth(text, paint) + caretSpace - child.width
    child.tag = target.takeIf { animated }
    if (animated) {
      child.glide().translationX(target)
    } else {
      child.animate().cancel()
      child.translationX = target
    }
    child.visibility = VISIBLE
    // Blinking starts 700ms after each layout, then toggles every 526ms.
    if (animationEnabled && animatorsEnabled()) {
      postDelayed(blinkTick, 700)
    }
  }

  private fun render(animated: Boolean) {
    // The direction compares the new value with the last rendered value.
    val countsDown = value < shownValue
    shownText = text + suffix
    shownValue = value
    if (fontFamily != digitFont) {
      setRolling(false)
      return
    }
    // The first build without animation is posted for later. It is skipped if columns were created
    // before the post runs.
    if (!animated && columns.isEmpty()) {
      post { if (columns.isEmpty()) apply(false, false) }
      return
    }
    apply(animated, countsDown)
  }

  private fun animatorsEnabled() = ValueAnimator.areAnimatorsEnabled()

  private fun canRoll(): Boolean {
    // Rolling also needs a digit in both the old and the new text.
    if (!animationEnabled || !animatorsEnabled() || !isAttachedToWindow || windowVisibility != VISIBLE || truncated || columns.isEmpty()) return false
    return shownText.any { GlyphUtil.isDigit(it) } && text.any { GlyphUtil.isDigit(it) }
  }

  private fun setRolling(on: Boolean) {
    if (rolling != on) {
      invalidate()
    }
    // Turning rolling off drops leftover leaving views that are no longer tracked by any column or
    // mark.
    if (rolling && !on) {
      val used = columns.values.map { it.view } + marks.values.mapNotNull { it.view }
      (0 until glyphs.childCount).map(glyphs::getChildAt)
          .filter { it !in used }
          .forEach(glyphs::removeView)
    }
    rolling = on
    glyphs.visibility = if (on) VISIBLE else INVISIBLE
  }

  fun schedule(column: GlyphColumn, minWait: Long) {
    // While settleAt is null, schedule does nothing. roll sets it to null, and cancel resets it to
    // 0.
    val due = column.settleAt ?: return
    if (column.runnable != null || column.current == column.target) return
    val task = Runnable {
      column.runnable = null
      if (column.current != column.target) roll(column) else settle()
    }
    column.runnable = task
    // A due time already in the past leaves just the stagger. For example, minWait 15 with due in
    // 40ms waits 40ms. A wait of zero or less runs the task at once.
    val wait = max(minWait, due - SystemClock.uptimeMillis())
    if (wait <= 0L) task.run() else postDelayed(task, wait)
  }

  /**
   * Reposts itself until layoutCaret removes it.
   */
  private val blinkTick: Runnable = Runnable {
    caret?.visibility = if (caret?.visibility == VISIBLE) INVISIBLE else VISIBLE
    postDelayed(blinkTick, 526)
  }

  fun settle() {
    // Only when no column is animating or waiting does settle wait for the last glide to end. It
    // then stops rolling.
    if (columns.values.all { it.drawable == null && it.runnable == null }) {
      val wait = glideEnd - SystemClock.uptimeMillis()
      if (wait > 0) postDelayed(Runnable { settle() }, wait) else setRolling(false)
    }
  }
}
