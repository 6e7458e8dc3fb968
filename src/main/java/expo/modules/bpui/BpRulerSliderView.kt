/*
 * Draws a horizontal ruler slider: evenly spaced tick marks for the integer range between minValue
 * and maxValue at stepStride intervals, with the selected tick highlighted and a downward triangle
 * above it. A formatted value label sits on top, and optional tick labels sit below. Prop setters
 * update state and call invalidate, and onDraw rebuilds the tick list from that state on every
 * pass. Touch handling rebuilds the same tick list, snaps the finger position to the nearest tick,
 * and fires onSlidingComplete with the value when the gesture ends. A default value stays pending
 * until the range contains it.
 */
package expo.modules.bpui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

class BpRulerSliderView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {

    // ── Data ─────────────────────────────────────────────────────────────
    private var currentValue = 1
    /**
     * Holds a default value that could not be applied yet because it lay outside the range.
     * applyPendingDefaultValue retries it whenever min or max changes.
     */
    private var pendingDefaultValue: Int? = null
    private var minValue = 1
    private var maxValue = 1
    private var stepStride = 1
    private var labelSteps = setOf<Int>()
    /**
     * Optional table that indexes are mapped into for display. When it is empty, the raw tick
     * value is shown.
     */
    private var values = listOf<Int>()
    private var hapticsEnabled = true

    // ── Layout (px, converted from dp) ───────────────────────────────────
    private var canvasHeight = dpToPx(50f)
    private var baseTickHeight = dpToPx(18f)
    private var tickWidth = dpToPx(2f)
    private var hitSlop = dpToPx(24f)
    private var edgePadding = dpToPx(12f)
    private var labelSpacing = dpToPx(4f)
    private var valueLabelSpacing = dpToPx(8f)
    private var triangleWidth = dpToPx(10f)
    private var triangleHeight = dpToPx(6f)
    private var triangleSpacing = dpToPx(4f)

    // ── Colors ───────────────────────────────────────────────────────────
    private var tickColor = Color.WHITE
    private var labelColor: Int? = null
    private var labelSelectedColor = Color.WHITE
    private var pointerColor = Color.WHITE
    private var valueLabelColor: Int? = null

    // ── Label styling (px) ───────────────────────────────────────────────
    private var labelFontSize = spToPx(12f)
    private var labelFontWeight = "bold"
    private var valueLabelFontSize = spToPx(23f)
    private var valueLabelFontWeight = "bold"
    private var valueLabelFormat = "x"

    /**
     * Whole-dollar US currency formatter used for the top label in "usd" mode, so 1500 shows as
     * "$1,500".
     */
    private val usdFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        maximumFractionDigits = 0
    }

    // ── State ────────────────────────────────────────────────────────────
    private var isDragging = false

    // ── Events ───────────────────────────────────────────────────────────
    private val onSlidingComplete by EventDispatcher()

    // ── Paints ───────────────────────────────────────────────────────────
    private val tickPaint = Paint().apply {
        strokeWidth = tickWidth
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }
    private val labelPaint = Paint().apply {
        textSize = labelFontSize
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = getTypeface("bold")
    }
    /**
     * The initial typeface follows valueLabelFontWeight, which defaults to "bold"; the tick label
     * paint is hard-wired to bold until setLabelFontWeight changes it.
     */
    private val valueLabelPaint = Paint().apply {
        textSize = valueLabelFontSize
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = getTypeface(valueLabelFontWeight)
    }
    private val pointerPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // ── Font cache ───────────────────────────────────────────────────────
    private fun getTypeface(weight: String): Typeface {
        loadInterFonts()
        return when (weight) {
            "bold" -> interBold ?: Typeface.create("sans-serif", Typeface.BOLD)
            "semibold" -> interSemiBold ?: Typeface.create("sans-serif-medium", Typeface.BOLD)
            "medium" -> interMedium ?: Typeface.create("sans-serif-medium", Typeface.NORMAL)
            else -> interRegular ?: Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    /**
     * Lives in the companion, so the typefaces are shared by every instance and loaded at most
     * once per process.
     */
    companion object {
        private var fontsLoaded = false
        private var interRegular: Typeface? = null
        private var interMedium: Typeface? = null
        private var interSemiBold: Typeface? = null
        private var interBold: Typeface? = null
    }

    /**
     * Each asset is loaded independently, so one missing file only nulls that weight. fontsLoaded
     * is set even when every load fails, so a failed load is not retried.
     */
    private fun loadInterFonts() {
        if (fontsLoaded) return
        val assets = context.applicationContext.assets
        interRegular = try { Typeface.createFromAsset(assets, "fonts/Inter_400Regular.ttf") } catch (_: Exception) { null }
        interMedium = try { Typeface.createFromAsset(assets, "fonts/Inter_500Medium.ttf") } catch (_: Exception) { null }
        interSemiBold = try { Typeface.createFromAsset(assets, "fonts/Inter_600SemiBold.ttf") } catch (_: Exception) { null }
        interBold = try { Typeface.createFromAsset(assets, "fonts/Inter_700Bold.ttf") } catch (_: Exception) { null }
        fontsLoaded = true
    }

    init {
        // Without this, a view group skips onDraw and nothing would be painted.
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = true
        isFocusable = true
    }

    // ── Helpers ──────────────────────────────────────────────────────────
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    /**
     * Scales the color's existing alpha rather than replacing it. For example, alpha 255 at
     * opacity 0.6 gives 153, and an already half-transparent color gets fainter still.
     */
    private fun applyOpacity(color: Int, opacity: Float): Int {
        val a = (Color.alpha(color) * opacity).toInt()
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return Color.argb(a, r, g, b)
    }

    /**
     * Distance is measured in value units, not tick positions. Distance 0 gives 1.6, 1 gives 1.44,
     * 4 gives 0.96, and from 5 onward the 0.9 floor applies.
     */
    private fun tickHeightScale(distance: Int): Float =
        maxOf(0.9f, (1.0f - distance * 0.10f) * 1.6f)

    /**
     * Fades ticks by value distance from the selection; every distance of 4 or more shares the
     * 0.25 floor.
     */
    private fun getTickOpacity(distance: Int): Float = when (distance) {
        0 -> 1.0f
        1 -> 0.80f
        2 -> 0.60f
        3 -> 0.40f
        else -> 0.25f
    }

    private fun triggerHaptics() {
        if (hapticsEnabled) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }

    /**
     * Returns null for unparseable input, and the color setters then keep their previous color.
     * Bare hex such as "ff0000" gets a leading "#" before parsing.
     */
    private fun parseColor(colorString: String): Int? {
        val str = colorString.trim()
        // Handle rgba(r,g,b,a) format — Android Color.parseColor doesn't support it
        if (str.startsWith("rgba(", ignoreCase = true) || str.startsWith("rgb(", ignoreCase = true)) {
            return parseRgba(str)
        }
        return try {
            val hex = if (str.startsWith("#")) str else "#$str"
            Color.parseColor(hex)
        } catch (_: Exception) {
            null
        }
    }

    private fun parseRgba(str: String): Int? {
        // The optional fourth group is an alpha between 0 and 1. Colour components are not
        // range-checked.
        val regex = Regex("""rgba?\s*\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([\d.]+))?\s*\)""", RegexOption.IGNORE_CASE)
        val match = regex.find(str) ?: return null
        val (rStr, gStr, bStr, aStr) = match.destructured
        val r = rStr.toIntOrNull() ?: return null
        val g = gStr.toIntOrNull() ?: return null
        val b = bStr.toIntOrNull() ?: return null
        val a = aStr.toFloatOrNull() ?: 1.0f
        // For example, "rgba(255,0,0,0.5)" gives alpha 127, and "rgb(0,128,0)" gives alpha 255
        // because the missing alpha defaults to 1.
        return Color.argb((a * 255).toInt(), r, g, b)
    }

    // ── Value helpers ────────────────────────────────────────────────────
    private fun normalizedRange(): IntProgression =
        if (minValue <= maxValue) minValue..maxValue else maxValue..minValue

    /**
     * Builds ticks from range.first upward in steps of the stride, then appends range.last if the
     * stride skipped it. For example, range 1..10 with stride 4 gives [1, 5, 9, 10]. The result
     * always has at least one entry.
     */
    private fun resolvedTicks(range: IntProgression): List<Int> {
        val s = maxOf(stepStride, 1)
        val ticks = mutableListOf<Int>()
        var current = range.first
        while (current <= range.last) {
            ticks.add(current)
            // Stops before current + s could overflow Int and wrap to a negative number, which
            // would loop forever.
            if (current > Int.MAX_VALUE - s) break
            current += s
        }
        if (ticks.isEmpty() || ticks.last() != range.last) {
            ticks.add(range.last)
        }
        return ticks
    }

    /**
     * Because the comparison is strictly less, ties go to the earlier, lower tick. For example,
     * with ticks [1, 5, 9, 10], value 3 resolves to 1.
     */
    private fun nearestTick(value: Int, ticks: List<Int>): Int? {
        if (ticks.isEmpty()) return null
        var closest = ticks[0]
        var bestDist = abs(closest - value)
        for (tick in ticks.drop(1)) {
            val dist = abs(tick - value)
            if (dist < bestDist) {
                closest = tick
                bestDist = dist
            }
        }
        return closest
    }

    /**
     * Used only for drawing, so currentValue may lie between ticks (after a clamp or default)
     * while the drawn selection snaps to a tick.
     */
    private fun clampedSelectedValue(value: Int, ticks: List<Int>, range: IntProgression): Int {
        val clamped = maxOf(range.first, minOf(value, range.last))
        return nearestTick(clamped, ticks) ?: clamped
    }

    /**
     * Treats its argument as a position in values and clamps out-of-range positions to the ends.
     * For example, values [10, 20, 30] maps 1 to 20 and 7 to 30.
     */
    private fun mappedValue(tickIndex: Int): Int {
        if (values.isEmpty()) return tickIndex
        val index = tickIndex.coerceIn(0, values.size - 1)
        return values[index]
    }

    private fun applyPendingDefaultValue() {
        // A pending default is consumed only when the normalized range contains it, and it is then
        // snapped to the nearest tick. Otherwise it stays pending for the next min/max change.
        val pending = pendingDefaultValue ?: return
        val range = normalizedRange()
        if (pending >= range.first && pending <= range.last) {
            pendingDefaultValue = null
            val ticks = resolvedTicks(range)
            currentValue = nearestTick(pending, ticks) ?: pending
            invalidate()
        } else {
            // Default lies outside the current range — keep it pending and clamp the current value
            clampValueIntoRange()
            invalidate()
        }
    }

    private fun clampValueIntoRange() {
        val range = normalizedRange()
        currentValue = maxOf(range.first, minOf(currentValue, range.last))
    }

    /**
     * Bottom tick labels use the abbreviated currency form only in "usd" mode; every other format
     * shows the bare number without the suffix the top label adds.
     */
    private fun formatLabelText(tickIndex: Int): String {
        val val_ = mappedValue(tickIndex)
        return when (valueLabelFormat) {
            "usd" -> abbreviatedCurrencyUsd(val_)
            else -> val_.toString()
        }
    }

    /**
     * Drops the decimal for whole results and keeps one decimal otherwise. For example, 2.0 gives
     * "2" and 1.5 gives "1.5".
     */
    private fun abbreviatedCurrencyUsdTrim(x: Double): String {
        if (x == Math.floor(x)) return x.toInt().toString()
        return String.format(Locale.US, "%.1f", x)
    }

    /**
     * Examples: 1500 gives "$1.5K", 2000000 gives "$2M", and 999 gives "$999". Negative values
     * fall through to the plain branch.
     */
    private fun abbreviatedCurrencyUsd(value: Int): String {
        val v = value.toDouble()
        return when {
            value >= 1_000_000 -> "$${abbreviatedCurrencyUsdTrim(v / 1_000_000)}M"
            value >= 1_000 -> "$${abbreviatedCurrencyUsdTrim(v / 1_000)}K"
            else -> "$$value"
        }
    }

    /**
     * Unknown formats, including the default "x", fall back to the multiplier suffix.
     */
    private fun formatValue(tickIndex: Int): String {
        val val_ = mappedValue(tickIndex)
        return when (valueLabelFormat) {
            "pt" -> "${val_}pt"
            "%" -> "${val_}%"
            "usd" -> formattedUsd(val_)
            else -> "${val_}x"
        }
    }

    private fun formattedUsd(value: Int): String {
        return usdFormat.format(value)
    }

    // ── Touch handling ───────────────────────────────────────────────────
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val range = normalizedRange()
        val ticks = resolvedTicks(range)
        // The same width and label-area math as onDraw is recomputed here, so hit positions line
        // up with the drawn ticks. Both must change together.
        val usableWidth = maxOf(width.toFloat() - edgePadding * 2, 1f)
        val fontMetrics = valueLabelPaint.fontMetrics
        val labelAreaHeight = -fontMetrics.top + fontMetrics.bottom + valueLabelSpacing

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touches in the value label strip above the ruler are not consumed, so they pass
                // to views behind or to parents.
                if (event.y < labelAreaHeight) return false
                // Stops a scrolling parent from stealing the horizontal drag. It is released again
                // on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                isDragging = true
                handleTouch(event.x, ticks, usableWidth)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored unless this view accepted the ACTION_DOWN that started the
                // gesture.
                if (!isDragging) return false
                handleTouch(event.x, ticks, usableWidth)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) return false
                parent?.requestDisallowInterceptTouchEvent(false)
                isDragging = false
                // Reports currentValue, not a mapped display value, and fires once per gesture,
                // including when the gesture is cancelled.
                onSlidingComplete(mapOf("value" to currentValue))
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Position maps to tick index linearly across the padded width, regardless of the numeric gaps
     * between ticks. With a single tick there is nothing to drag, so it returns early.
     */
    private fun handleTouch(touchX: Float, ticks: List<Int>, usableWidth: Float) {
        val count = ticks.size
        if (count <= 1 || usableWidth <= 0) return
        val clampedX = maxOf(edgePadding, minOf(edgePadding + usableWidth, touchX))
        val relative = (clampedX - edgePadding) / usableWidth
        // Math.rint rounds halves to even. For example, with 4 ticks a touch at 40% gives 1.2,
        // which selects index 1, and exactly 50% gives 1.5, which selects index 2.
        val index = Math.rint((relative * (count - 1)).toDouble()).toFloat().toInt()
        val clampedIndex = minOf(maxOf(0, index), count - 1)
        val next = ticks[clampedIndex]
        // Haptics and redraw fire only when the snapped tick actually changes, so small movements
        // within one tick are silent.
        if (next != currentValue) {
            currentValue = next
            triggerHaptics()
            invalidate()
        }
    }

    // ── Drawing ──────────────────────────────────────────────────────────
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val vw = width.toFloat()
        val vh = height.toFloat()
        if (vw <= 0 || vh <= 0) return

        val range = normalizedRange()
        val ticks = resolvedTicks(range)
        val totalTicks = ticks.size
        val usableWidth = maxOf(vw - edgePadding * 2, 1f)
        val spacing = if (totalTicks > 1) usableWidth / (totalTicks - 1) else 0f
        val selected = clampedSelectedValue(currentValue, ticks, range)

        // Value label at the top
        val valueMetrics = valueLabelPaint.fontMetrics
        // fontMetrics.top is negative, so negating it puts the tallest glyph's top at y = 0.
        val valueBaseline = -valueMetrics.top
        val valueAreaHeight = valueMetrics.bottom + valueBaseline + valueLabelSpacing
        // The tick band sits below the value label area, and its vertical centre is midY.
        val midY = canvasHeight / 2f + valueAreaHeight
        val labelMetrics = labelPaint.fontMetrics
        // Subtracting the negative ascent pushes the tick labels' glyph tops just below the tick
        // band plus labelSpacing.
        val tickLabelBaseline = valueAreaHeight + canvasHeight + labelSpacing - labelMetrics.ascent

        // Value label
        val vlColor = valueLabelColor ?: pointerColor
        valueLabelPaint.color = vlColor
        canvas.drawText(formatValue(selected), vw / 2f, valueBaseline, valueLabelPaint)

        // Ticks
        for ((idx, tickValue) in ticks.withIndex()) {
            val x = edgePadding + idx * spacing
            val distance = abs(tickValue - selected)
            val tickBaseColor = if (distance == 0) pointerColor else tickColor
            val opacity = getTickOpacity(distance)
            // The selected tick is drawn with the pointer color at full strength; other ticks are
            // faded from tickColor.
            val color = if (distance == 0) tickBaseColor else applyOpacity(tickBaseColor, opacity)
            val heightFactor = tickHeightScale(distance)
            val tickHeight = baseTickHeight * heightFactor
            tickPaint.color = color
            // Reset on every pass because setters do not update tickPaint's stroke width.
            tickPaint.strokeWidth = tickWidth
            canvas.drawLine(x, midY - tickHeight / 2f, x, midY + tickHeight / 2f, tickPaint)
        }

        // Triangle pointer above selected tick
        val selectedIndex = ticks.indexOf(selected)
        if (selectedIndex >= 0) {
            val indicatorX = edgePadding + selectedIndex * spacing
            drawPointer(canvas, indicatorX, midY)
        }

        // Tick labels at specified step values
        if (labelSteps.isNotEmpty()) {
            val bottomLabelColor = labelColor ?: tickColor
            // Only label steps that exactly equal a tick value are drawn; others are skipped
            // silently.
            for (step in labelSteps) {
                val index = ticks.indexOf(step)
                if (index < 0) continue
                val x = edgePadding + index * spacing
                val distance = abs(step - selected)
                val labelIsSelected = (distance == 0)
                val baseLabelColor = if (labelIsSelected) labelSelectedColor else bottomLabelColor
                val opacity = if (labelIsSelected) 1.0f else getTickOpacity(distance)
                labelPaint.color = if (labelIsSelected) labelSelectedColor else applyOpacity(baseLabelColor, opacity)
                // The step value, not its tick position, is passed to the formatter, so with a
                // values table it is looked up as a position there.
                canvas.drawText(formatLabelText(step), x, tickLabelBaseline, labelPaint)
            }
        }
    }

    private fun drawPointer(canvas: Canvas, x: Float, midY: Float) {
        // Tip and base are placed above the tick centre by half of 1.5 times the base tick height
        // plus triangleSpacing. The base lies above the tip, so the triangle points down at the
        // tick.
        val triangleTip = midY - baseTickHeight * 1.5f / 2f - triangleSpacing
        val triangleBase = triangleTip - triangleHeight

        val path = Path().apply {
            moveTo(x, triangleTip)
            lineTo(x - triangleWidth / 2f, triangleBase)
            lineTo(x + triangleWidth / 2f, triangleBase)
            close()
        }
        pointerPaint.color = pointerColor
        canvas.drawPath(path, pointerPaint)
    }

    // ── Prop setters ─────────────────────────────────────────────────────
    fun setMinValue(value: Int) {
        // Clamps first so currentValue is inside the new range, and a pending default that the
        // range now covers then replaces it. The same order applies in setMaxValue.
        minValue = value
        clampValueIntoRange()
        applyPendingDefaultValue()
        invalidate()
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        clampValueIntoRange()
        applyPendingDefaultValue()
        invalidate()
    }

    /**
     * If the value is outside the current range, it only clamps currentValue and waits for a later
     * min/max change.
     */
    fun setDefaultValue(value: Int) {
        pendingDefaultValue = value
        applyPendingDefaultValue()
    }

    fun setStepStride(value: Int) {
        // Values below 1 become 1. currentValue is not re-snapped here; drawing snaps it through
        // clampedSelectedValue.
        stepStride = maxOf(1, value)
        invalidate()
    }

    fun setLabelSteps(steps: List<Int>) {
        // Duplicates collapse, so each label step is drawn once.
        labelSteps = steps.toSet()
        invalidate()
    }

    fun setValues(newValues: List<Int>) {
        values = newValues
        invalidate()
    }

    fun setHaptics(value: String) {
        // Any string other than "none" turns haptics on.
        hapticsEnabled = value != "none"
    }

    fun setEdgePadding(value: Double) {
        // Negative padding is treated as zero before the dp-to-px conversion.
        edgePadding = dpToPx(maxOf(0.0, value).toFloat())
        invalidate()
    }

    fun setPointerColor(value: String) {
        parseColor(value)?.let { pointerColor = it; invalidate() }
    }

    fun setTickColor(value: String) {
        parseColor(value)?.let { tickColor = it; invalidate() }
    }

    fun setLabelColor(value: String) {
        parseColor(value)?.let { labelColor = it; invalidate() }
    }

    fun setLabelSelectedColor(value: String) {
        parseColor(value)?.let { labelSelectedColor = it; invalidate() }
    }

    fun setValueLabelColor(value: String) {
        parseColor(value)?.let { valueLabelColor = it; invalidate() }
    }

    fun setLabelFontSize(value: Double) {
        // Sizes are floored at 1sp and pushed straight into the paint, since the paints are not
        // rebuilt from these fields.
        labelFontSize = spToPx(maxOf(1.0, value).toFloat())
        labelPaint.textSize = labelFontSize
        invalidate()
    }

    fun setLabelFontWeight(value: String) {
        labelFontWeight = value
        // Unrecognised weight names fall back to the regular face.
        labelPaint.typeface = getTypeface(value)
        invalidate()
    }

    fun setLabelSpacing(value: Double) {
        labelSpacing = dpToPx(maxOf(0.0, value).toFloat())
        invalidate()
    }

    fun setValueLabelFontSize(value: Double) {
        valueLabelFontSize = spToPx(maxOf(1.0, value).toFloat())
        valueLabelPaint.textSize = valueLabelFontSize
        invalidate()
    }

    fun setValueLabelFontWeight(value: String) {
        valueLabelFontWeight = value
        valueLabelPaint.typeface = getTypeface(value)
        invalidate()
    }

    fun setValueLabelFormat(value: String) {
        // This setting drives both the top value label suffix and the bottom label style ("usd"
        // abbreviates the bottom labels).
        valueLabelFormat = value
        invalidate()
    }

    fun setValueLabelSpacing(value: Double) {
        valueLabelSpacing = dpToPx(maxOf(0.0, value).toFloat())
        invalidate()
    }
}
