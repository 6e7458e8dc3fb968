package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import android.hardware.camera2.params.MeteringRectangle
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.Rational
import android.widget.Button

import androidx.camera.core.MeteringPoint
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.backpack.mobile.standalone.R

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Calendar
import java.util.Objects
import java.util.SimpleTimeZone
import java.util.TimeZone

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A subclass describes the move of a single media file: moveAndGetUri calls getSource and
 * findExistingUri on this instance, while createDestination is called on whatever
 * request.target.handler() returns.
 */
abstract class ReactBridgeUtils {

    /**
     * Overridable entry point; the default passes this instance to moveAndGetUri, so the result is
     * the destination Uri or the already existing one, even though the declared type is Any, and a
     * MoveException or copy failure reaches the caller.
     */
    open suspend fun executeMove(request: MoveRequest): Any {
        return moveAndGetUri(this, request)
    }

    /**
     * Returns an already existing uri for the destination, or null when the file has to be copied.
     */
    open fun findExistingUri(destination: MediaDestination): Uri? {
        // Returning null makes every move copy; an override that returns a uri makes moveAndGetUri
        // return it directly and leave the source file in place.
        return null
    }

    /**
     * Invoked by moveAndGetUri on the object returned by request.target.handler(), which need not
     * be the instance being moved, with the source taken from getSource.
     */
    abstract fun createDestination(source: MediaFile, request: MoveRequest): MediaDestination

    /**
     * No helper in this class calls release, so the code that runs the move has to call it once
     * the operation is over.
     */
    abstract fun release()

    /**
     * moveAndGetUri calls this three times per move, for the destination, for the copy and for the
     * delete, so it must hand back the same file each time or the deleted file would not be the
     * one that was copied.
     */
    abstract fun getSource(): MediaFile

    companion object {

        @JvmField
        val EMPTY_HOLDER: Sentinel = Sentinel(0)

        /**
         * Each entry is a two-element array with the value type first, one of "string", "int" or
         * "double", and the Exif tag name second; a reader of the table relies on that order, so a
         * new tag needs both parts in the same positions.
         */
        @JvmField
        val exifTagTypes: Array<Array<String>> = arrayOf(arrayOf("string", "Artist"), arrayOf("int", "BitsPerSample"), arrayOf(
            "int",
            "Compression"
        ), arrayOf("string", "Copyright"), arrayOf("string", "DateTime"), arrayOf("string", "ImageDescription"), arrayOf(
            "int",
            "ImageLength"
        ), arrayOf("int", "ImageWidth"), arrayOf("int", "JPEGInterchangeFormat"), arrayOf("int", "JPEGInterchangeFormatLength"), arrayOf(
            "string",
            "Make"
        ), arrayOf("string", "Model"), arrayOf("int", "Orientation"), arrayOf("int", "PhotometricInterpretation"), arrayOf(
            "int",
            "PlanarConfiguration"
        ), arrayOf("double", "PrimaryChromaticities"), arrayOf("double", "ReferenceBlackWhite"), arrayOf(
            "int",
            "ResolutionUnit"
        ), arrayOf("int", "RowsPerStrip"), arrayOf("int", "SamplesPerPixel"), arrayOf("string", "Software"), arrayOf(
            "int",
            "StripByteCounts"
        ), arrayOf("int", "StripOffsets"), arrayOf("int", "TransferFunction"), arrayOf("double", "WhitePoint"), arrayOf(
            "double",
            "XResolution"
        ), arrayOf("double", "YCbCrCoefficients"), arrayOf("int", "YCbCrPositioning"), arrayOf(
            "int",
            "YCbCrSubSampling"
        ), arrayOf("double", "YResolution"), arrayOf("double", "ApertureValue"), arrayOf("double", "BrightnessValue"), arrayOf(
            "string",
            "CFAPattern"
        ), arrayOf("int", "ColorSpace"), arrayOf("string", "ComponentsConfiguration"), arrayOf(
            "double",
            "CompressedBitsPerPixel"
        ), arrayOf("int", "Contrast"), arrayOf("int", "CustomRendered"), arrayOf("string", "DateTimeDigitized"), arrayOf(
            "string",
            "DateTimeOriginal"
        ), arrayOf("string", "DeviceSettingDescription"), arrayOf("double", "DigitalZoomRatio"), arrayOf(
            "string",
            "ExifVersion"
        ), arrayOf("double", "ExposureBiasValue"), arrayOf("double", "ExposureIndex"), arrayOf("int", "ExposureMode"), arrayOf(
            "int",
            "ExposureProgram"
        ), arrayOf("double", "ExposureTime"), arrayOf("double", "FNumber"), arrayOf("string", "FileSource"), arrayOf(
            "int",
            "Flash"
        ), arrayOf("double", "FlashEnergy"), arrayOf("string", "FlashpixVersion"), arrayOf("double", "FocalLength"), arrayOf(
            "int",
            "FocalLengthIn35mmFilm"
        ), arrayOf("int", "FocalPlaneResolutionUnit"), arrayOf("double", "FocalPlaneXResolution"), arrayOf(
            "double",
            "FocalPlaneYResolution"
        ), arrayOf("int", "GainControl"), arrayOf("int", "ISOSpeedRatings"), arrayOf(
            "int",
            "PhotographicSensitivity"
        ), arrayOf("string", "ImageUniqueID"), arrayOf("int", "LightSource"), arrayOf("string", "MakerNote"), arrayOf(
            "double",
            "MaxApertureValue"
        ), arrayOf("int", "MeteringMode"), arrayOf("int", "NewSubfileType"), arrayOf("string", "OECF"), arrayOf(
            "int",
            "PixelXDimension"
        ), arrayOf("int", "PixelYDimension"), arrayOf("string", "RelatedSoundFile"), arrayOf("int", "Saturation"), arrayOf(
            "int",
            "SceneCaptureType"
        ), arrayOf("string", "SceneType"), arrayOf("int", "SensingMethod"), arrayOf("int", "Sharpness"), arrayOf(
            "double",
            "ShutterSpeedValue"
        ), arrayOf("string", "SpatialFrequencyResponse"), arrayOf("string", "SpectralSensitivity"), arrayOf(
            "int",
            "SubfileType"
        ), arrayOf("string", "SubSecTime"), arrayOf("string", "SubSecTimeDigitized"), arrayOf(
            "string",
            "SubSecTimeOriginal"
        ), arrayOf("int", "SubjectArea"), arrayOf("double", "SubjectDistance"), arrayOf("int", "SubjectDistanceRange"), arrayOf(
            "int",
            "SubjectLocation"
        ), arrayOf("string", "UserComment"), arrayOf("int", "WhiteBalance"), arrayOf("double", "GPSAltitude"), arrayOf(
            "int",
            "GPSAltitudeRef"
        ), arrayOf("string", "GPSAreaInformation"), arrayOf("double", "GPSDOP"), arrayOf("string", "GPSDateStamp"), arrayOf(
            "double",
            "GPSDestBearing"
        ), arrayOf("string", "GPSDestBearingRef"), arrayOf("double", "GPSDestDistance"), arrayOf(
            "string",
            "GPSDestDistanceRef"
        ), arrayOf("double", "GPSDestLatitude"), arrayOf("string", "GPSDestLatitudeRef"), arrayOf(
            "double",
            "GPSDestLongitude"
        ), arrayOf("string", "GPSDestLongitudeRef"), arrayOf("int", "GPSDifferential"), arrayOf(
            "double",
            "GPSHPositioningError"
        ), arrayOf("double", "GPSImgDirection"), arrayOf("string", "GPSImgDirectionRef"), arrayOf(
            "double",
            "GPSLatitude"
        ), arrayOf("string", "GPSLatitudeRef"), arrayOf("double", "GPSLongitude"), arrayOf("string", "GPSLongitudeRef"), arrayOf(
            "string",
            "GPSMapDatum"
        ), arrayOf("string", "GPSMeasureMode"), arrayOf("string", "GPSProcessingMethod"), arrayOf(
            "string",
            "GPSSatellites"
        ), arrayOf("double", "GPSSpeed"), arrayOf("string", "GPSSpeedRef"), arrayOf("string", "GPSStatus"), arrayOf(
            "string",
            "GPSTimeStamp"
        ), arrayOf("double", "GPSTrack"), arrayOf("string", "GPSTrackRef"), arrayOf("string", "GPSVersionID"), arrayOf(
            "string",
            "InteroperabilityIndex"
        ), arrayOf("int", "ThumbnailImageLength"), arrayOf("int", "ThumbnailImageWidth"), arrayOf(
            "int",
            "DNGVersion"
        ), arrayOf("int", "DefaultCropSize"), arrayOf("int", "PreviewImageStart"), arrayOf("int", "PreviewImageLength"), arrayOf(
            "int",
            "AspectFrame"
        ), arrayOf("int", "SensorBottomBorder"), arrayOf("int", "SensorLeftBorder"), arrayOf(
            "int",
            "SensorRightBorder"
        ), arrayOf("int", "SensorTopBorder"), arrayOf("int", "ISO"))

        @JvmField
        val DEFAULT_HELPER: DefaultHelper = DefaultHelper(0)

        /**
         * Returns true if the main Android Looper can be obtained through reflection.
         */
        @JvmStatic
        fun isMainLooperAvailable(): Boolean {
            // Looking Looper up by name avoids a direct link to the Android class, so on a runtime
            // without it the ClassNotFoundException branch gives false; getMainLooper is static,
            // so invoke gets a null receiver, and a null looper also gives false. Exceptions
            // outside the four caught types, such as SecurityException, still propagate.
            return try {
                val looper = Class.forName("android.os.Looper")
                looper.getDeclaredMethod("getMainLooper").invoke(null) != null
            } catch (_: ClassNotFoundException) {
                false
            } catch (_: NoSuchMethodException) {
                false
            } catch (_: IllegalAccessException) {
                false
            } catch (_: InvocationTargetException) {
                false
            }
        }

        /**
         * Tests bit 15 (value 32768) and nothing else: 32783, which is 15 with that bit, gives
         * true, while 255 gives false.
         */
        @JvmStatic
        fun hasHighBitSet(permission: Int): Boolean {
            // Returns whether high bit is set to 1 or 0
            return permission and (1 shl 15) != 0
        }

        @JvmStatic
        fun isRequiredForSdk(permission: Int): Boolean {
            // Decides by exact value, not by bits: 15, 255, the bit-15 form of 255 (33023) and 0
            // are always true; bit 15 alone (32768) is true only from API 30 (R), and 15 with bit
            // 15 (32783) only above API 29 (Q), which is the same threshold; any other value, such
            // as 16, is false. For example 32768 on an API 29 device returns false.
            return if (permission == 15 || permission == 255) {
                true
            } else if (permission == (1 shl 15)) {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            } else if (permission == (15 or (1 shl 15))) {
                Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
            } else if (permission == (255 or (1 shl 15))) {
                true
            } else {
                permission == 0
            }
        }

        /**
         * Appends a Probe element built from the three callbacks after everything already in
         * modifier, so those earlier modifiers stay first in the chain.
         */
        @JvmStatic
        fun chainWithModifier(
            modifier: UiModifier,
            factory: MyProbe,
            onDraw: MyTile,
            getData: MyTarget,
        ): UiModifier = modifier.then(Probe(factory, onDraw, getData))

        @JvmStatic
        fun getMaximumDateMillis(options: Bundle): Long {
            // Without a maximum the range is unbounded above, which Long.MAX_VALUE represents for
            // the caller.
            if (!options.containsKey("maximumDate")) {
                return Long.MAX_VALUE
            }

            // The stored instant is moved to the last millisecond of its day in the zone from
            // resolveTimeZone: with an offset of 120 minutes an instant at 10:00 local time
            // becomes 23:59:59.999 of the same local date, so the whole last day stays selectable.
            // timeInMillis is set before the fields so they adjust that date, and reading it at
            // the end applies the field changes.
            return Calendar.getInstance(resolveTimeZone(options)).run {
                timeInMillis = options.getLong("maximumDate")
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
                timeInMillis
            }
        }

        /**
         * Maps normalized points, 0 to 1 on both axes, into camera2 metering rectangles inside the
         * crop region defaultHint, correcting for differences between each point's surface aspect
         * ratio and the region's; at most maxCount rectangles come out.
         */
        @JvmStatic
        fun List<MeteringPoint>.computeMeteringRectangles(
            maxCount: Int,
            defaultHint: Rect,
            defaultSurfaceAspectRatio: Rational?,
            defaultSize: Int,
            cropTransform: DefaultFlags,
        ): List<MeteringRectangle> {
            // A negative maxCount also ends up empty, because the size check in the loop breaks
            // before the first point.
            if (isEmpty() || maxCount == 0) { // Skip for empty input points or maxCount is 0.
                return emptyList()
            }

            // The reference ratio is the crop region's width over height, so a 4000 by 3000 region
            // gives 4/3.
            val outRect = mutableListOf<MeteringRectangle>()
            // Create surface aspect ratio.
            val surfaceAspectRatio = Rational(defaultHint.width(), defaultHint.height())
            // Points outside the unit square are skipped without using up any of maxCount, so
            // later valid points can still fill the list.
            for (meteringPoint in this) {
                if (outRect.size >= maxCount) {
                    break
                }

                // Skip the points if its value is not in the valid range.
                if (meteringPoint.x >= 0f &&
                    meteringPoint.x <= 1f &&
                    meteringPoint.y >= 0f &&
                    meteringPoint.y <= 1f
                ) {
                    // if the meteringPoint doesn't has Aspect Ratio, use the default one.
                    var pointSurfaceAspectRatio = meteringPoint.surfaceAspectRatio
                    // When neither the point nor the caller supplies a ratio, the comparison below
                    // sees a difference and requireNotNull throws IllegalArgumentException, so
                    // defaultSurfaceAspectRatio must be non-null whenever a point lacks its own.
                    if (pointSurfaceAspectRatio == null) {
                        pointSurfaceAspectRatio = defaultSurfaceAspectRatio
                    }

                    // Crop the point if needed.
                    var pointF = cropTransform.transformPoint(meteringPoint, defaultSize)

                    // Adjust point if the aspect ratios differ.
                    pointF =
                        if (pointSurfaceAspectRatio != surfaceAspectRatio) {
                            // A point surface wider than the crop region squeezes y toward the
                            // middle, a narrower one squeezes x, and the other axis keeps its
                            // value.
                            if (
                                requireNotNull(pointSurfaceAspectRatio) >
                                surfaceAspectRatio
                            ) {
                                // Example: a 16/9 point surface (1.778) against a 4/3 region
                                // (1.333) gives ratio 1.333 and offset 0.1667, so y = 0 maps to
                                // 0.75 * 0.1667 = 0.125, y = 0.5 stays 0.5 and y = 1 maps to
                                // 0.875.
                                val ratio =
                                    (
                                        pointSurfaceAspectRatio
                                            .toDouble() / surfaceAspectRatio.toDouble()
                                        ).toFloat()
                                val offset = ((ratio - 1) / 2).toFloat()
                                PointF(pointF.x, (1 / ratio) * (offset + pointF.y))
                            } else {
                                // Mirror of the branch above on x: a 4/3 point surface against a
                                // 16/9 region maps x = 0 to 0.125 and x = 1 to 0.875.
                                val ratio =
                                    (
                                        surfaceAspectRatio
                                            .toDouble() / pointSurfaceAspectRatio.toDouble()
                                        ).toFloat()
                                val offset = ((ratio - 1) / 2).toFloat()
                                PointF((1 / ratio) * (offset + pointF.x), pointF.y)
                            }
                        } else {
                            PointF(pointF.x, pointF.y)
                        }
                    // Calculate meteringRectangle
                    val centerX = (pointF.x * defaultHint.width() + defaultHint.left).toInt()
                    // Each center is scaled into the crop region and shifted by its origin: x =
                    // 0.5 in a region with left 0 and width 4000 gives centerX 2000.
                    val centerY = (pointF.y * defaultHint.height() + defaultHint.top).toInt()
                    // The size fraction scales each side separately and integer division halves
                    // it: size 0.15 on width 4000 gives 600, so halfWidth is 300 and the rectangle
                    // spans 1700 to 2300 before clamping.
                    val halfWidth = (meteringPoint.size * defaultHint.width()).toInt() / 2
                    val halfHeight = (meteringPoint.size * defaultHint.height()).toInt() / 2
                    // Clamping to the region can cut the rectangle: a point at x = 0 loses its
                    // left half, leaving only the part right of the region's left edge.
                    val rect =
                        Rect(
                            centerX - halfWidth,
                            centerY - halfHeight,
                            centerX + halfWidth,
                            centerY + halfHeight,
                        ).also { rect ->
                            // Ensure the rectangle is within the bounds
                            rect.left = GeometryUtils.clamp(rect.left, defaultHint.left, defaultHint.right)
                            rect.right = GeometryUtils.clamp(rect.right, defaultHint.left, defaultHint.right)
                            rect.top = GeometryUtils.clamp(rect.top, defaultHint.top, defaultHint.bottom)
                            rect.bottom = GeometryUtils.clamp(rect.bottom, defaultHint.top, defaultHint.bottom)
                        }

                    // Every rectangle gets the maximum weight, so all accepted points count
                    // equally.
                    outRect.add(MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX))
                }
            }

            return outRect
        }

        @JvmStatic
        fun getMinimumDateMillis(options: Bundle): Long {
            // Without a minimum the lower bound is the epoch, 0 ms.
            if (!options.containsKey("minimumDate")) {
                return 0L
            }

            // Mirror of getMaximumDateMillis: the stored instant is moved to 00:00:00.000 of its
            // day in the resolved zone, so the first day stays selectable in full.
            return Calendar.getInstance(resolveTimeZone(options)).run {
                timeInMillis = options.getLong("minimumDate")
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                timeInMillis
            }
        }

        /**
         * Copies the source into its destination and deletes the source afterwards.
         */
        @JvmStatic
        suspend fun moveAndGetUri(operation: ReactBridgeUtils, request: MoveRequest): Uri {
            // The destination is created for this source before findExistingUri is asked, so a
            // match is looked up against the same destination that would be copied to.
            val source = operation.getSource()
            val destination = request.target.handler().createDestination(source, request)
            val existingUri = operation.findExistingUri(destination)
            // An existing uri is returned without copying and without deleting the source.
            if (existingUri != null) {
                return existingUri
            }
            // The copy result is cast to Uri; any other result type fails here with
            // ClassCastException before the source is deleted.
            val movedUri = destination.copyFrom(operation.getSource()) as Uri
            // Deletion runs only after the copy returned; if it fails, the copied file stays at
            // the destination and the caller gets MoveException instead of its uri.
            if (!operation.getSource().delete()) {
                throw MoveException("Failed to delete source after move")
            }
            return movedUri
        }

        @JvmStatic
        fun emitCuesForEvent(subtitle: TimedSubtitle, index: Int, consumer: CueConsumer) {
            val eventTime = subtitle.eventTimeAt(index)
            val cues = subtitle.cuesAt(eventTime)
            // An event with no active cues produces nothing.
            if (!cues.isEmpty()) {
                // The last event has no following time to measure a span against; it returns right
                // after the call below and never emits.
                if (index == subtitle.eventTimeCount() - 1) {
                    com.ixrevan.sentry.a0.h()
                    return
                }
                val duration = subtitle.eventTimeAt(index + 1) - subtitle.eventTimeAt(index)
                // Neighbouring events with equal times give a zero span, which is dropped.
                if (duration > 0L) {
                    consumer.accept(TimedCues(eventTime, duration, cues))
                }
            }
        }

        /**
         * Writes a DER INTEGER component (tag and length) followed by the last bytes of a 32-byte value.
         */
        @JvmStatic
        fun copyArrayChunk(
            authDataArray: ByteArray,
            offset: Int,
            outputArray: ByteArray,
            chunkSize: Int,
            outputIndex: Int,
        ): Int {
            // Returns the index just past the written value. For chunkSize 33 it writes 02 21, one
            // zero byte and then all 32 bytes from offset; for 32 it writes 02 20 and the 32
            // bytes; for 20 it writes 02 14 and only the last 20 bytes, offset + 12 through offset
            // + 31. The length goes into a single byte, which holds for sizes up to 127.
            var outputIndex = outputIndex
            outputArray[outputIndex++] = 2 // INTEGER tag
            outputArray[outputIndex++] = chunkSize.toByte()
            // padLen and signLen always sum to chunkSize, whether chunkSize is below or above 32,
            // so padStart + chunkSize lands right after the copied bytes.
            val padLen = maxOf(0, chunkSize - 32)
            val signLen = minOf(chunkSize, 32)
            val padStart = outputIndex
            outputIndex += padLen
            outputArray.fill(0, padStart, outputIndex)
            // Sign component is suffixed directly onto the array
            System.arraycopy(authDataArray, offset + 32 - signLen, outputArray, outputIndex, signLen)
            return padStart + chunkSize
        }

        @JvmStatic
        fun Array<out String>.joinPlaceholders(): String {
            return arrayOfNulls<String>(size).apply { fill("?", 0, size) }.joinToString(separator = ",")
        }

        @JvmStatic
        fun rememberHolderState(composer: UiComposer): ScrollPosition {
            val inputs = arrayOfNulls<Any>(0)
            val changed = (composer as UiComposerImpl).changedInt(0)
            val composerImpl = composer as UiComposerImpl
            var remembered = composerImpl.rememberedValue()
            if (changed || remembered == ComposerSentinels.EMPTY) {
                remembered = StateFactories(29)
                composerImpl.updateRememberedValue(remembered)
            }
            val factory = remembered as Producer
            return CoreHelpers.rememberSaved(inputs, ScrollPosition.SAVER, factory, composerImpl, 0) as ScrollPosition
        }

        /**
         * Converts a packed text size into pixels relative to defaultFontSize, with separate paths
         * for the sp and em units marked in its raw type.
         */
        @JvmStatic
        fun resolveFontSize(
            fontSize: Long,
            defaultFontSize: Float,
            density: ScreenDensity,
        ): Float {
            val type = TextUnits.rawType(fontSize)
            val fontScaleRatio: Float
            // 0x100000000 marks sp units, 0x200000000 marks em units
            if (TextUnitTypes.equal(type, 4294967296L)) {
                val textScale = density.fontScale()
                // At a font scale of 1.05 or less, or a NaN scale since the test is negated, the
                // sp value is converted straight to pixels.
                if (!(textScale > 1.05)) {
                    return density.toPx(fontSize)
                }
                // Apply the relative font size scale and density
                val scaledDefault = density.toSp(defaultFontSize)
                // Above that scale the result is the ratio between the requested sp value and
                // defaultFontSize expressed in sp, times defaultFontSize, so the caller's default
                // size anchors the scaling.
                fontScaleRatio = TextUnits.value(fontSize) / TextUnits.value(scaledDefault)
            } else {
                if (!TextUnitTypes.equal(type, 8589934592L)) {
                    // Units other than sp and em give NaN, which callers have to test for since it
                    // compares unequal to everything.
                    return Float.NaN
                }
                // An em value is a multiplier of the default: 1.5 em with a 16 px default gives 24
                // px.
                fontScaleRatio = TextUnits.value(fontSize)
            }
            return fontScaleRatio * defaultFontSize
        }

        @JvmStatic
        fun applyIfNonZero(modifier: UiModifier, updatedRadius: Float): UiModifier {
            if (updatedRadius == 0.0f) {
                return modifier
            }
            return LayerModifiers.layer(modifier, 0.0f, updatedRadius, null, 524031)
        }

        /**
         * Copies source into dir under a name that does not exist yet and returns the new file, or
         * null after a report once the suffix range runs out.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyFileUnique(source: File, dir: File): File? {
            var target = File(dir, source.getName())
            val name = source.getName()
            // The name is split at its first dot, so "photo.tar.gz" gives base "photo" and
            // extension ".tar.gz" and collides into "photo_0.tar.gz", "photo_1.tar.gz" and so on;
            // a name without a dot uses its whole length as base with an empty extension, so
            // "README" becomes "README_0".
            val dotIndex = name.indexOf(".").let { if (it == -1) null else it } ?: name.length
            val extension = name.substring(dotIndex)
            val plainName = name.substring(0, dotIndex)
            val maxCount: Short = Short.MAX_VALUE
            var count = 0
            // Suffixes _0 through _32766 get tested; when count passes 32767 the loop reports and
            // returns null before the last built name is checked, and nothing is copied.
            while (target.exists()) {
                // Append file suffix
                target = File(dir, plainName + "_" + count + extension)
                count++
                if (count > maxCount) {
                    IoFailures.report("File name suffix limit reached (" + maxCount + ")")
                    return null
                }
            }

            // The source stream opens first, so a missing source throws before any target file is
            // created; use closes both channels even when the transfer or the size check throws.
            FileInputStream(source).getChannel().use { inChannel ->
                FileOutputStream(target).getChannel().use { outChannel ->
                    val written = SharedHelpers.transferAll(inChannel, outChannel)
                    // A transfer shorter than the source size deletes the partial target before
                    // throwing, so no truncated copy is left behind.
                    if (written != inChannel.size()) {
                        // Delete partial write
                        target.delete()
                        throw IOException("Could not save file to $dir Not enough space.")
                    }
                }
            }
            return target
        }

        /**
         * Suspends until ScanCallbacks resumes the continuation and returns whatever it resumes
         * with; a null MIME type array leaves the scanner to work types out from the files.
         * suspendCoroutine is not cancellable, so the caller waits for the callback even if its
         * coroutine is cancelled.
         */
        @JvmStatic
        suspend fun ReactApplicationContext.scanFilesSuspend(paths: Array<String>): Any? = suspendCoroutine<Any?> { cont ->
            MediaScannerConnection.scanFile(this, paths, null, ScanCallbacks(cont, 2))
        }

        /**
         * Builds a scrollable container chain in fixed order: a clip on the scroll axis, then the
         * scroll node bound to the state's interactions and reverseScrolling, then the layout
         * element that measures against scrollState; earlier modifiers wrap later ones, so
         * reordering changes what is clipped and what scrolls. offsetDir equals the vertical axis
         * exactly when isVertical is true.
         */
        @JvmStatic
        fun applyOrientedModifiers(
            modifier: UiModifier,
            scrollState: ScrollPosition,
            reverseScrolling: Boolean,
            isVertical: Boolean,
        ): UiModifier {
            val vertical = ScrollAxis.Vertical
            val offsetDir = if (isVertical) vertical else ScrollAxis.Horizontal
            val interactions = scrollState.interactions
            val emptyModifier = EmptyModifier.INSTANCE
            return modifier.then(
                if (offsetDir == vertical) LayoutParts.clipToAxis(emptyModifier, AxisClips.VERTICAL) else LayoutParts.clipToAxis(
                    emptyModifier,
                    AxisClips.HORIZONTAL
                )
            ).then(ScrollNodeElement(null, null, null, interactions, offsetDir, scrollState, reverseScrolling, true))
                .then(ScrollLayoutElement(scrollState, isVertical))
        }

        /**
         * Scans holder entries until the first key whose b equals nodeId, so cost grows with the
         * number of holders; null when none matches. A key that is not a LayoutNode throws
         * ClassCastException.
         */
        @JvmStatic
        fun findHolderByNodeId(host: LayoutHost, nodeId: Int): HolderView? {
            return host.getLayoutNodeToHolder().entries.find { (it.key as LayoutNode).b == nodeId }?.value as HolderView?
        }

        /**
         * Reads the nested "dialogButtons" Bundle written by toDatePickerArgs or toTimePickerArgs;
         * a missing group or label leaves that button as it was. Only the neutral button uses
         * onClickListener, while positive and negative are wired to the dialog cast to a listener,
         * which throws ClassCastException whenever dialogButtons is present and the dialog does
         * not implement it.
         */
        @JvmStatic
        fun Bundle.setDialogButtons(dialog: AlertDialog, onClickListener: DialogInterface.OnClickListener) {
            getBundle("dialogButtons")?.let { dialogButtons ->
                dialogButtons.getBundle("neutral")?.let { neutralButton ->
                    neutralButton.getString("label")?.let { label ->
                        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, label, onClickListener)
                    }
                }
                // Positive and negative buttons are handled by the dialog itself
                val dialogListener = dialog as DialogInterface.OnClickListener
                dialogButtons.getBundle("positive")?.let { positiveButton ->
                    positiveButton.getString("label")?.let { label ->
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, label, dialogListener)
                    }
                }
                dialogButtons.getBundle("negative")?.let { negativeButton ->
                    negativeButton.getString("label")?.let { label ->
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, label, dialogListener)
                    }
                }
            }
        }

        /**
         * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color;
         * ColorMath.toArgb turns the packed color into the ARGB int the span expects.
         */
        @JvmStatic
        fun Spannable.applyForegroundColor(color: Long, start: Int, end: Int) {
            // 16L is the packed value of an unspecified color
            if (color != 16L) {
                setSpan(ForegroundColorSpan(ColorMath.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * sp sizes become an absolute pixel span, rounded: 14 sp with a pixel factor of 2.625
         * gives 36.75, stored as 37; em sizes become a relative multiplier, so 1.5 em scales the
         * text by 1.5; any other unit type adds no span.
         */
        @JvmStatic
        fun Spannable.applyTextSizeSpan(
            textSize: Long,
            density: ScreenDensity,
            start: Int,
            end: Int,
        ) {
            val type = TextUnits.rawType(textSize)
            if (TextUnitTypes.equal(type, 4294967296L)) {
                val textSizePx = ValueHelpers.roundToInt(density.toPx(textSize))
                // false marks the size as pixels rather than dips, matching the pixel conversion
                // done just above.
                setSpan(AbsoluteSizeSpan(textSizePx, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return
            }
            if (TextUnitTypes.equal(type, 8589934592L)) {
                setSpan(RelativeSizeSpan(TextUnits.value(textSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * A null group adds no span. Locales keep the group's order, so the first one is the
         * preferred locale; LocaleList rejects duplicate locales with IllegalArgumentException.
         */
        @JvmStatic
        fun Spannable.applyLocaleSpan(
            localeList: LocaleGroup?,
            start: Int,
            end: Int,
        ) {
            if (localeList != null) {
                val list = (localeList.entries as List<LocaleEntry>).map { it.locale }
                val androidLocaleList = LocaleList(*list.toTypedArray())
                setSpan(LocaleSpan(androidLocaleList), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Records the React Native version in the header repository and queues a write job for it.
         */
        @JvmStatic
        fun registerReactNativeHeader(context: Context) {
            // get all required instances
            val repository = HeaderRepository.PROVIDER.get(context)
            val generator = HeaderTask(repository, null, 2)

            // Reading the previous job and storing the new one under the repository lock keeps two
            // concurrent calls from both chaining to the same previous job; the new write receives
            // the previous job so writes keep their order.
            synchronized(repository.lock) {
                repository.versionStore.setVersion("10.8.1")
                val previousJob = repository.writeJob
                repository.writeJob = SharedHelpers.launch(
                    repository.scope,
                    null,
                    null,
                    ChainedWrite(previousJob, repository, "write react native version", generator, null, 13),
                    3
                )
            }
            // Logging runs after the lock is released and only reports the registration.
            Log.d("ReactNativeHeader", "Registered RN Header")
            Log.d("ReactNativeHeader", "10.8.1")
        }

        /**
         * Lays out content with a box measure policy built from the alignment and
         * propagateMinConstraints, inside a restart group so it can recompose on its own.
         */
        @JvmStatic
        fun SectionContainer(
            modifier: UiModifier,
            contentAlignment: BoxAlignment?,
            propagateMinConstraints: Boolean,
            content: BoxContent,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(380139498)
            // changed holds a slot per parameter: modifier in 0x6, contentAlignment in 0x30,
            // propagateMinConstraints in 0x180, content in 0xc00. A slot the caller left at zero
            // is filled from the composer's comparison, the upper value meaning changed and the
            // lower meaning same; for modifier that is 4 or 2.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 2 of defaults means contentAlignment was not passed; its slot gets both bits so
            // it is never compared, and TOP_START is used below.
            val alignmentDefault = defaults and 2
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.changed(contentAlignment)) 32 else 16
            }
            // Bit 4 of defaults means propagateMinConstraints was not passed; its slot is filled
            // the same way and false is used below.
            val propagateDefault = defaults and 4
            if (propagateDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changedFlag(propagateMinConstraints)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 2048 else 1024
            }
            var propagate = propagateMinConstraints
            // The execute check below keeps the low bit and the "same" bit of every slot: with
            // modifier same (2), alignment defaulted (0x30), propagate same (128) and content same
            // (1024), dirty is 0x4B2, which masks to 0x492 = 1170, so shouldExecute is told
            // nothing changed and may skip to the group end.
            val alignment: BoxAlignment?
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                alignment = if (alignmentDefault != 0) Alignments.TOP_START else contentAlignment
                if (propagateDefault != 0) {
                    propagate = false
                }
                val measurePolicy = BoxPolicies.measurePolicy(alignment, propagate)
                // 2048 alone in these bits marks content as changed, whether the caller or the
                // composer said so, and forces a new layout lambda.
                val contentChanged = (dirty and 0x1c00) == 2048
                val invalid = composerImpl.changed(measurePolicy) or contentChanged
                var remembered = composerImpl.rememberedValue()
                // The lambda is rebuilt only when the measure policy or content changed or the
                // slot is still empty, so an unchanged box hands layout the same instance.
                if (invalid || remembered == ComposerSentinels.EMPTY) {
                    remembered = BoxContentLambdas(2, measurePolicy, content)
                    composerImpl.updateRememberedValue(remembered)
                }
                // Only the modifier's slot bits are forwarded to the layout call.
                SubcomposeLayouts.layout(
                    modifier,
                    remembered as Function2<Any?, Any?, Any?>,
                    composerImpl,
                    dirty and 0xe,
                    0
                )
            } else {
                // When skipped, the caller's alignment is kept so the restarter gets the values
                // actually passed.
                composerImpl.skipToGroupEnd()
                alignment = contentAlignment
            }
            // The restarter stores the original changed and defaults, so a recomposition of just
            // this group calls back with the same arguments and the same default handling.
            composerImpl.endRestartGroup()?.block =
                BoxRestarter(modifier, alignment, propagate, content, changed, defaults, 0)
        }

        /**
         * Colors one dialog button from the "textColor" entry of its group inside "dialogButtons";
         * numbers arrive as doubles in the Bundle and are truncated to Int, so -65536.0 gives
         * -65536, and 0 counts as missing. With isNegative set the button always gets a color,
         * defaultColor when none is given; otherwise it changes only when a color exists. A null
         * button is ignored.
         */
        @JvmStatic
        fun Button?.applyButtonTextColor(key: String, options: Bundle, isNegative: Boolean, defaultColor: Int) {
            this?.let { button ->
                val textColor = options.getBundle("dialogButtons")?.getBundle(key)?.getDouble("textColor", 0.0)?.toInt()?.takeIf { it != 0 }
                if (isNegative || textColor != null) {
                    button.setTextColor(textColor ?: defaultColor)
                }
            }
        }

        /**
         * Draws a header: an outer column holding a clickable box with a background, an inner
         * column, an optional navigation icon button and a divider below the box.
         */
        @JvmStatic
        fun ChatHeaderCard(
            modifier: UiModifier,
            navigationIcon: NavigationIcon?,
            horizontalAlignment: HorizontalAlignment,
            backgroundColor: Long,
            iconColor: Long,
            onClick: Producer,
            composer: UiComposer,
            changed: Int,
        ) {
            val startAlignment = Alignments.START
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(832461575)
            var currentModifier = modifier
            val alignment: HorizontalAlignment
            val clickAction: Producer
            // The slots of every parameter except navigationIcon, backgroundColor and iconColor
            // are set from fixed bit patterns (0x36, 0xc00, 0xd80000); those three are compared by
            // the composer on each call.
            val dirty = changed or 0x36 or (if (composerImpl.changed(navigationIcon)) 256 else 128) or 0xc00 or
                (if (composerImpl.changedLong(backgroundColor)) 16384 else 8192) or
                (if (composerImpl.changedLong(iconColor)) 131072 else 65536) or 0xd80000
            // 0x492493 keeps the low bit and the "same" bit of every slot; the result equals
            // 4793490 (0x492492) only when the three compared parameters reported same, the fixed
            // slots carry their same bit and bit 0 of changed is clear, and even then skipping
            // needs canSkip.
            if ((dirty and 0x492493) == 4793490 && composerImpl.canSkip()) {
                composerImpl.skipToGroupEnd()
                alignment = horizontalAlignment
                clickAction = onClick
            } else {
                // Defaults are evaluated between startDefaults and endDefaults; when bit 0 of
                // changed is set and defaults are still valid, the group is skipped and the passed
                // modifier, alignment and onClick are kept.
                composerImpl.startDefaults()
                val empty = ComposerSentinels.EMPTY
                val emptyModifier = EmptyModifier.INSTANCE
                val resolvedModifier: UiModifier
                if ((changed and 1) != 0 && !composerImpl.hasInvalidDefaults()) {
                    composerImpl.skipToGroupEnd()
                    resolvedModifier = currentModifier
                    alignment = horizontalAlignment
                    clickAction = onClick
                } else {
                    composerImpl.startReplaceGroup(-883388004)
                    // The default click action lives in a replace group slot, so the same Producer
                    // is reused across compositions instead of a new one each time.
                    var defaultAction = composerImpl.rememberedValue()
                    if (defaultAction == empty) {
                        defaultAction = DefaultActions(3)
                        composerImpl.updateRememberedValue(defaultAction)
                    }
                    clickAction = defaultAction as Producer
                    composerImpl.end(false)
                    alignment = startAlignment
                    resolvedModifier = emptyModifier
                }
                composerImpl.endDefaults()

                // Outer column
                val columnPolicy = ColumnPolicies.measurePolicy(LayoutParts.TOP, startAlignment, composerImpl, 0)
                val columnHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val columnLocals = composerImpl.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier)
                val nodeFactory = NodeSetters.NODE_FACTORY
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(composerImpl, columnLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composerImpl, columnHash, setKeyHash)
                val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                NodeUpdater.apply(composerImpl, applyKeyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composerImpl, columnModifier, setModifier)

                // Clickable header box
                val backgroundModifier = MiscHelpers.background(resolvedModifier, backgroundColor, GeometryUtils.RECTANGLE)
                // The resolved modifier is kept for the restarter, so a later restart receives
                // what was used here.
                currentModifier = resolvedModifier
                val sizedModifier = Paddings.paddingSymmetricDefault(
                    androidx.compose.foundation.layout.b.e(
                        androidx.compose.foundation.layout.b.c(
                            InsetModifiers.withInsets(backgroundModifier, InsetModifiers.DEFAULT_INSETS),
                            1.0f
                        ),
                        56.0f
                    ),
                    4.0f,
                    0.0f,
                    2
                )
                // The click wrapper around clickAction sits in its own replace group so clickable
                // is given a stable handler between recompositions.
                composerImpl.startReplaceGroup(86796077)
                var clickWrapper = composerImpl.rememberedValue()
                if (clickWrapper == empty) {
                    clickWrapper = ClickWrappers(11, clickAction)
                    composerImpl.updateRememberedValue(clickWrapper)
                }
                val clickHandler = clickWrapper as Producer
                composerImpl.end(false)
                val clickableModifier = SharedExtensions.clickable(sizedModifier, false, null, clickHandler, 15)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val boxHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val boxLocals = composerImpl.currentLocals()
                val boxModifier = ModifierMaterializer.materialize(composerImpl, clickableModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, boxLocals, setLocals)
                NodeHashHelper.updateKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                NodeUpdater.set(composerImpl, boxModifier, setModifier)

                // Leave room for the navigation icon unless the content is centered
                val startPadding = if (navigationIcon != null && !CoreHelpers.areEqual(alignment, Alignments.CENTER_HORIZONTALLY)) 64.0f else 16.0f
                val innerModifier = Paddings.paddingEdges(androidx.compose.foundation.layout.b.c, startPadding, 0.0f, 16.0f, 0.0f, 10)
                val innerPolicy = ColumnPolicies.measurePolicy(LayoutParts.CENTER, alignment, composerImpl, 54)
                val innerHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val innerLocals = composerImpl.currentLocals()
                val innerMaterialized = ModifierMaterializer.materialize(composerImpl, innerModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, innerLocals, setLocals)
                NodeHashHelper.updateKeyHash(innerHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                NodeUpdater.set(composerImpl, innerMaterialized, setModifier)
                composerImpl.startReplaceGroup(560412879)
                composerImpl.end(false)
                // Closes the inner column node; the box node stays open, so the icon button below
                // becomes the column's sibling inside the box.
                composerImpl.end(true)

                // The icon button sits in a replace group whether or not navigationIcon is null,
                // so slot positions stay stable when the icon appears or disappears; it is aligned
                // to the box's center start.
                composerImpl.startReplaceGroup(-1319827237)
                if (navigationIcon != null) {
                    val centerStart = Alignments.CENTER_START
                    val iconModifier = BoxScopeImpl.INSTANCE.align(emptyModifier, centerStart)
                    IconButtons.iconButton(
                        navigationIcon.onClick,
                        iconModifier,
                        false,
                        null,
                        null,
                        ComposeInternals.composableLambda(-423583748, IconContent(navigationIcon, iconColor), composerImpl),
                        composerImpl,
                        1572864,
                        60
                    )
                }
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1319809649)
                composerImpl.end(false)
                // Closes the box; the divider is then emitted in the outer column under the header
                // before end(true) closes the column.
                composerImpl.end(true)
                Dividers.divider(0, 1, composerImpl, null)
                composerImpl.end(true)
            }
            val restartModifier = currentModifier
            // The restarter gets the resolved modifier, alignment and click action together with
            // the original changed value.
            composerImpl.endRestartGroup()?.block =
                HeaderRestarter(restartModifier, navigationIcon, alignment, backgroundColor, iconColor, clickAction, changed)
        }

        /**
         * Outputs cues from options.startTimeUs on: first the partial span of cues already active
         * at the start, then each later event, and with outputAllCues also the earlier events and
         * the leftover part of the split event.
         */
        @JvmStatic
        fun outputCues(subtitle: TimedSubtitle, options: CueOutputOptions, consumer: CueConsumer) {
            val startTimeUs = options.startTimeUs
            var index = 0
            // -9223372036854775807L marks an unset time
            var startIndex: Int
            // That marker means no start time, so output begins at the first event and no partial
            // span is produced.
            if (startTimeUs == -9223372036854775807L) {
                startIndex = 0
            } else {
                startIndex = subtitle.nextEventTimeIndex(startTimeUs)
                // -1 means no event after the start time, so the start index moves past the end
                // and the main loop emits nothing.
                if (startIndex == -1) {
                    startIndex = subtitle.eventTimeCount()
                }
                // A start time equal to an event time steps back onto that event: with events at
                // 0, 1000 and 3000 and a start of 1000 the loop begins at index 1, and no partial
                // span follows because 1000 is not below 1000.
                if (startIndex > 0 && subtitle.eventTimeAt(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            // Cues active at the start time are emitted first, cut to the start time
            var outputPartial = false
            // Example with events at 0, 1000 and 3000 and a start of 1500: if the next index is 2,
            // the cues active at 1500 go out as TimedCues(1500, 1500), ending at the 3000 event.
            if (startTimeUs != -9223372036854775807L && startIndex < subtitle.eventTimeCount()) {
                val cues = subtitle.cuesAt(startTimeUs)
                val nextEventTime = subtitle.eventTimeAt(startIndex)
                if (!cues.isEmpty()) {
                    val partialStart = options.startTimeUs
                    if (partialStart < nextEventTime) {
                        consumer.accept(TimedCues(partialStart, nextEventTime - partialStart, cues))
                        outputPartial = true
                    }
                }
            }
            // Each event from the start index on goes through emitCuesForEvent, which applies its
            // own rules for empty cue lists and the last event.
            for (i in startIndex until subtitle.eventTimeCount()) {
                emitCuesForEvent(subtitle, i, consumer)
            }
            // Earlier events come after the later ones. In the 1500 example startIndex drops to 1,
            // index 0 is emitted for 0 to 1000, and the part of event 1 before the start follows
            // as TimedCues(1000, 500), so that event is output in two pieces.
            if (options.outputAllCues) {
                if (outputPartial) {
                    startIndex--
                }
                while (index < startIndex) {
                    emitCuesForEvent(subtitle, index, consumer)
                    index++
                }
                if (outputPartial) {
                    val cues = subtitle.cuesAt(startTimeUs)
                    val eventTime = subtitle.eventTimeAt(startIndex)
                    val duration = startTimeUs - subtitle.eventTimeAt(startIndex)
                    consumer.accept(TimedCues(eventTime, duration, cues))
                }
            }
        }

        /**
         * Shows a padded row with a text from a string resource that takes the free width and up
         * to three avatars after it.
         */
        @JvmStatic
        fun TeamPresenceRow(
            modifier: UiModifier,
            participantAvatars: ArrayList<*>,
            composer: UiComposer,
            changed: Int,
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1370953565)
            val restartModifier: UiModifier
            // The skip test keeps bits 0x1, 0x2 and 0x10: with 6 always ORed in and
            // participantAvatars reported unchanged (16), the value masks to 18, so the row is
            // skipped when bit 0 of changed is clear and the composer allows it.
            if (((changed or 6 or (if (composerImpl.changedInstance(participantAvatars)) 32 else 16)) and 0x13) == 18 && composerImpl.canSkip()) {
                composerImpl.skipToGroupEnd()
                restartModifier = modifier
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                // The row gets symmetric padding of 16 and 12 and a test tag by which tests can
                // locate it.
                val rowModifier = UiResources.testTag(Paddings.paddingSymmetric(emptyModifier, 16.0f, 12.0f), "team_presence_row")
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.measurePolicy(LayoutParts.START, verticalAlignment, composerImpl, 48)
                val rowHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val rowLocals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val nodeFactory = NodeSetters.NODE_FACTORY
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composerImpl, rowLocals, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composerImpl, rowHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.apply(composerImpl, NodeSetters.APPLY_KEY_HASH)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                // Weight 1 with fill true gives the text all width the avatars leave, so the
                // avatars sit at the end of the row.
                val weight = WeightElement(1.0f, true)
                val text = UiResources.stringResource(R.string.intercom_the_team_can_help_if_needed, composerImpl)
                composerImpl.startReplaceGroup(-989585502)
                // The body style is read from the typography local and copied with a fixed grey
                // text color.
                val typography = composerImpl.consume(TypographyLocals.LOCAL) as TextStyles
                composerImpl.end(false)
                TextComposables.text(
                    text,
                    weight,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyleCopier.copy(
                        typography.body, ColorsAndLogs.parseColor("#757575", 1.0f), 0L,
                        null, null, 0L, 0L, null, 16777214,
                    ),
                    composerImpl,
                    0,
                    0,
                    131068,
                )
                // take(3) keeps at most the first three avatars and returns all of them when there
                // are fewer.
                AvatarGroup.render(participantAvatars.take(3), null, 24.0f, 0L, composerImpl, 384, 10)
                composerImpl.end(true)
                restartModifier = emptyModifier
            }
            // The restarter receives the modifier used here, the avatar list and the original
            // changed value.
            composerImpl.endRestartGroup()?.block = RowRestarter(restartModifier, participantAvatars, changed, 8)
        }

        /**
         * Rounds a positive duration up to whole milliseconds: adding 999999 ns, one nanosecond
         * short of a millisecond, before taking whole milliseconds turns any remainder into one
         * more millisecond, so 1.2 ms gives 2 while an exact 3 ms stays 3. Zero and negative
         * durations give 0.
         */
        @JvmStatic
        fun clampPositiveDuration(duration: Long): Long {
            return if (duration > 0L) {
                DurationMath.toWholeMillis(
                    DurationMath.plus(duration, SharedExtensions.toDuration(999999L, TimeUnits.NANOSECONDS))
                )
            } else {
                0L
            }
        }

        /**
         * Suspends until the calling coroutine is cancelled.
         */
        @JvmStatic
        suspend fun suspendForever() {
            // The empty block never resumes the continuation, so the call ends only when the
            // coroutine is cancelled, by throwing CancellationException.
            suspendCancellableCoroutine<Nothing> { }
        }

        /**
         * Converts a React Native array into a JSON array, recursing into nested arrays and maps;
         * every number is read as a double, so 3 becomes 3.0. Dropped nulls shift positions, so
         * [1, null, 2] becomes [1.0, 2.0], unlike readableMapToMap, which keeps nulls.
         */
        @JvmStatic
        fun readableArrayToList(readableArray: ReadableArray): JsonArrayValue {
            val list = ArrayList<Any?>()
            for (i in 0 until readableArray.size()) {
                when (readableArray.getType(i)) {
                    ReadableType.Array -> list.add(readableArrayToList(readableArray.getArray(i)!!))
                    ReadableType.Boolean -> list.add(JsonValues.ofBoolean(readableArray.getBoolean(i)))
                    ReadableType.Map -> list.add(readableMapToMap(readableArray.getMap(i)!!))
                    // null entries are skipped
                    ReadableType.Null -> Unit
                    ReadableType.Number -> list.add(JsonValues.ofNumber(readableArray.getDouble(i)))
                    ReadableType.String -> list.add(JsonValues.ofString(readableArray.getString(i)))
                }
            }
            return JsonArrayValue(list)
        }

        /**
         * Builds a button color set in which each unspecified color falls back to palette
         * defaults.
         */
        @JvmStatic
        fun resolveDefaultColors(
            containerColor: Long,
            contentColor: Long,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ): ButtonColorSet {
            var resolvedContentColor = contentColor
            // Bit 2 of defaults means contentColor was not passed, so it is derived from
            // containerColor.
            if ((defaults and 2) != 0) {
                resolvedContentColor = ColorSchemeHelpers.contentColorFor(containerColor, composer)
            }
            val disabledContainerColor = ColorValues.DEFAULT_COLOR
            // The disabled content color is the resolved content color at 38% alpha.
            val disabledContentColor = ColorValues.withAlpha(0.38f, resolvedContentColor)
            val palette = (composer as UiComposerImpl).consume(ColorSchemeHelpers.LOCAL_COLOR_SCHEME) as ColorPalette
            var defaultColors = palette.cachedButtonColors
            // Defaults are computed once and cached on the palette object, so later calls with the
            // same palette reuse them.
            if (defaultColors == null) {
                val containerToken = SharedHelpers.CONTAINER_TOKEN
                val container = ColorSchemeHelpers.fromToken(palette, containerToken)
                val content = ColorSchemeHelpers.contentColorIn(palette, ColorSchemeHelpers.fromToken(palette, containerToken))
                val overlay = ColorSchemeHelpers.fromToken(palette, SharedHelpers.OVERLAY_TOKEN)
                // The disabled container is the overlay color at OVERLAY_ALPHA composited over the
                // container color.
                val disabledContainer = ColorMath.compositeOver(
                    ColorValues.withAlpha(SharedHelpers.OVERLAY_ALPHA, overlay),
                    ColorSchemeHelpers.fromToken(palette, containerToken)
                )
                val disabledContent = ColorValues.withAlpha(
                    0.38f,
                    ColorSchemeHelpers.contentColorIn(palette, ColorSchemeHelpers.fromToken(palette, containerToken))
                )
                defaultColors = ButtonColorSet(container, content, disabledContainer, disabledContent)
                palette.cachedButtonColors = defaultColors
            }
            // 16L is the packed value of an unspecified color
            return ButtonColorSet(
                if (containerColor != 16L) containerColor else defaultColors.containerColor,
                if (resolvedContentColor != 16L) resolvedContentColor else defaultColors.contentColor,
                if (disabledContainerColor == 16L) defaultColors.disabledContainerColor else disabledContainerColor,
                if (disabledContentColor == 16L) defaultColors.disabledContentColor else disabledContentColor,
            )
        }

        /**
         * Converts a React Native map into a JSON object, recursing into nested maps and arrays;
         * null values stay as JsonNullValue and numbers are read as doubles.
         */
        @JvmStatic
        fun readableMapToMap(readableMap: ReadableMap): JsonObjectValue {
            val data = JsonMapBuilder()
            val iterator = readableMap.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()

                when (readableMap.getType(key)) {
                    ReadableType.Array -> data.put(key, readableArrayToList(readableMap.getArray(key)!!))
                    ReadableType.Boolean -> data.put(key, JsonValues.ofBoolean(readableMap.getBoolean(key)))
                    ReadableType.Map -> data.put(key, readableMapToMap(readableMap.getMap(key)!!))
                    ReadableType.Null -> data.put(key, JsonNullValue.INSTANCE)
                    ReadableType.Number -> data.put(key, JsonValues.ofNumber(readableMap.getDouble(key)))
                    ReadableType.String -> ValueHelpers.putString(data, key, readableMap.getString(key))
                }
            }
            return JsonObjectValue(data.content)
        }

        /**
         * Bit 1 of defaults means elevation was not passed and 0 is used; the focused and pressed
         * elevations always come from shared constants.
         */
        @JvmStatic
        fun defaultElevations(elevation: Float, defaults: Int): ElevationSet {
            val resolvedElevation = if ((defaults and 1) != 0) 0.0f else elevation
            return ElevationSet(resolvedElevation, SharedHelpers.FOCUSED_ELEVATION, SharedHelpers.PRESSED_ELEVATION)
        }

        /**
         * Maps a role number to an Android widget class name: 0 Button, 1 CheckBox, 3 RadioButton,
         * 5 ImageView, 6 Spinner, 7 NumberPicker; 2, 4 and any other value give null.
         */
        @JvmStatic
        fun roleClassName(role: Int): String? {
            return when (role) {
                0 -> "android.widget.Button"
                1 -> "android.widget.CheckBox"
                3 -> "android.widget.RadioButton"
                5 -> "android.widget.ImageView"
                6 -> "android.widget.Spinner"
                7 -> "android.widget.NumberPicker"
                else -> null
            }
        }

        /**
         * A null value throws NullPointerException from !! before the check; false goes on to
         * CheckFailures.fail.
         */
        @JvmStatic
        fun checkTrue(value: Boolean?) {
            if (value!!) {
                return
            }
            CheckFailures.fail()
        }

        /**
         * Each byte is pushed as a signed Int, so 0xFF arrives on the JavaScript side as -1 and
         * 0x7F as 127.
         */
        @JvmStatic
        fun toWritableArray(bytes: ByteArray): WritableArray {
            val result = Arguments.createArray()
            bytes.forEach { byte ->
                result.pushInt(byte.toInt())
            }
            return result
        }

        /**
         * The message template is raised as given, with no formatting.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessageTemplate: String) {
            if (!expression) {
                ArgumentErrors.raise(errorMessageTemplate)
            }
        }

        /**
         * The template is formatted by formatMessage only when the check fails, so passing checks
         * build no string.
         */
        @JvmStatic
        fun checkArgumentFormatted(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
            if (!expression) {
                ArgumentErrors.raise(errorMessageTemplate.formatMessage(*errorMessageArgs))
            }
        }

        /**
         * Reads one DER INTEGER component and writes it, left padded with zeros, as 32 bytes into
         * [rawSignature] at [rawOffset]. Returns the position after the component.
         */
        @JvmStatic
        fun readDerComponent(signature: ByteArray, offset: Int, rawSignature: ByteArray, rawOffset: Int): Int {
            // Example: bytes 02 21 00 followed by 32 value bytes give length 33, so 32 bytes are
            // copied and the leading zero is dropped; 02 1F with 31 bytes writes one zero at
            // rawOffset and the 31 bytes after it. The length is a signed byte, so 128 and up read
            // as negative and fail the range check.
            val valueStart = offset + 2
            if (valueStart <= signature.size) {
                val type = signature[offset]
                val componentLength = signature[offset + 1]
                // type of component has to be integer value
                if (type == 2.toByte() && componentLength >= 1 && componentLength <= 33) {
                    // end, the index after the value, is returned so the next component can be
                    // read from there.
                    val end = valueStart + componentLength
                    if (end <= signature.size) {
                        val copyLen = minOf(componentLength.toInt(), 32)
                        val padEnd = rawOffset + 32 - copyLen
                        Arrays.fill(rawSignature, rawOffset, padEnd, 0.toByte())
                        System.arraycopy(signature, end - copyLen, rawSignature, padEnd, copyLen)
                        return end
                    }
                    ArgumentErrors.raise("DER signature component exceeds buffer length")
                    return 0
                }
                ArgumentErrors.raise("DER signature component not well formed")
                return 0
            }
            ArgumentErrors.raise("DER signature buffer too short to define component")
            return 0
        }

        /**
         * raise receives errorMessage only when value is null.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, errorMessage: String) {
            if (value != null) {
                return
            }
            NullErrors.raise(errorMessage)
        }

        /**
         * minLines 0 fails the first check; minLines 3 with maxLines 2 fails the second.
         */
        @JvmStatic
        fun validateLineRange(minLines: Int, maxLines: Int) {
            if (!(minLines > 0 && maxLines > 0)) {
                LayoutErrors.raise("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            if (!(minLines <= maxLines)) {
                LayoutErrors.raise("minLines $minLines must be less than or equal to maxLines $maxLines")
            }
        }

        @JvmStatic
        fun checkState(value: Boolean) {
            if (!value) {
                com.ixrevan.sentry.a0.h()
            }
        }

        /**
         * Converts a DER encoded signature into its raw form.
         *
         * @return RS signature(ECDSA_R | ECDSA_S)
         */
        @JvmStatic
        fun derSignatureToRaw(signature: ByteArray): ByteArray? {
            // Example: 30 44, then 02 20 with 32 bytes of r and 02 20 with 32 bytes of s; the
            // first component ends at 36, the second at 70, and 2 + 0x44 = 70 matches, leaving r
            // in bytes 0 to 31 and s in bytes 32 to 63.
            if (2 <= signature.size) {
                // Signature has to start with 0x30 <SEQUENCE> followed by the remaining length
                if (signature[0] == 48.toByte()) {
                    // The sequence length is one signed byte, so a length over 127 reads as
                    // negative and fails the final comparison.
                    val sequenceLength = signature[1]
                    val rawSignature = ByteArray(64)
                    // The inner call reads r from index 2 into the first half, its end position
                    // starts the read of s into the second half, and the sum check makes sure no
                    // bytes trail the second component.
                    if (2 + sequenceLength == readDerComponent(signature, readDerComponent(signature, 2, rawSignature, 0), rawSignature, 32)) {
                        return rawSignature
                    }
                    ArgumentErrors.raise("Invalid DER signature length")
                    return null
                }
                ArgumentErrors.raise("DER signature has invalid type")
                return null
            }
            ArgumentErrors.raise("DER signature buffer too short to define sequence")
            return null
        }

        /**
         * Adds date picker keys on top of toBaseDialogArgs; each key is copied only when present
         * and not null, so absent options leave the Bundle without that key.
         */
        @JvmStatic
        fun toDatePickerArgs(options: ReadableMap): Bundle {
            val bundle = toBaseDialogArgs(options).apply {
                if (options.hasKey("minimumDate") && !options.isNull("minimumDate")) {
                    // Numbers come from JavaScript as doubles and are truncated to Long, the type
                    // getMinimumDateMillis and getMaximumDateMillis read back with getLong.
                    putLong("minimumDate", options.getDouble("minimumDate").toLong())
                }
                if (options.hasKey("maximumDate") && !options.isNull("maximumDate")) {
                    putLong("maximumDate", options.getDouble("maximumDate").toLong())
                }
                if (options.hasKey("display") && !options.isNull("display")) {
                    putString("display", options.getString("display"))
                }
                if (options.hasKey("dialogButtons") && !options.isNull("dialogButtons")) {
                    // Stored as a nested Bundle whose groups, labels and text colors
                    // setDialogButtons and applyButtonTextColor read.
                    putBundle("dialogButtons", Arguments.toBundle(options.getMap("dialogButtons")))
                }
                if (options.hasKey("timeZoneOffsetInMinutes") && !options.isNull("timeZoneOffsetInMinutes")) {
                    // Kept as Long because resolveTimeZone reads it with getLong, so the stored
                    // type has to stay Long.
                    putLong("timeZoneOffsetInMinutes", options.getDouble("timeZoneOffsetInMinutes").toLong())
                }
                if (options.hasKey("testID") && !options.isNull("testID")) {
                    putString("testID", options.getString("testID"))
                }
                if (options.hasKey("fullscreen") && !options.isNull("fullscreen")) {
                    putBoolean("fullscreen", options.getBoolean("fullscreen"))
                }
                if (options.hasKey("firstDayOfWeek") && !options.isNull("firstDayOfWeek")) {
                    // The value is shifted up by one, so 0 is stored as 1.
                    putInt("firstDayOfWeek", options.getInt("firstDayOfWeek") + 1)
                }
                if (options.hasKey("startOnYearSelection") && !options.isNull("startOnYearSelection")) {
                    putBoolean("startOnYearSelection", options.getBoolean("startOnYearSelection"))
                }
            }
            return bundle
        }

        /**
         * Holds keys shared by both pickers: value as a truncated Long, timeZoneName, title and
         * initialInputMode, each only when present and not null.
         */
        @JvmStatic
        fun toBaseDialogArgs(options: ReadableMap): Bundle {
            val bundle = Bundle().apply {
                if (options.hasKey("value") && !options.isNull("value")) {
                    putLong("value", options.getDouble("value").toLong())
                }

                if (options.hasKey("timeZoneName") && !options.isNull("timeZoneName")) {
                    putString("timeZoneName", options.getString("timeZoneName"))
                }

                if (options.hasKey("title") && !options.isNull("title")) {
                    putString("title", options.getString("title"))
                }

                if (options.hasKey("initialInputMode") && !options.isNull("initialInputMode")) {
                    putString("initialInputMode", options.getString("initialInputMode"))
                }
            }

            return bundle
        }

        /**
         * The registry gets three components in this order; sameRegistry is config.registry read
         * again, not a second registry. requireNonNull makes a null context fail at once with
         * NullPointerException.
         */
        @JvmStatic
        fun createMapInstance(context: Context): PipelineBuilder {
            val builder = PipelineBuilder(Objects.requireNonNull(context))
            val config = builder.config
            val registry = config.registry
            registry.add(RegistryBoundComponent(registry))
            val sameRegistry = config.registry
            sameRegistry.add(DefaultComponent())
            sameRegistry.add(ExtraComponent())
            return builder
        }

        /**
         * Adds time picker keys on top of toBaseDialogArgs with the same present-and-not-null
         * rule; minuteInterval is read as Int, while timeZoneOffsetInMinutes is stored as Long for
         * resolveTimeZone.
         */
        @JvmStatic
        fun toTimePickerArgs(options: ReadableMap): Bundle {
            val bundle = toBaseDialogArgs(options).apply {
                if (options.hasKey("is24Hour") && !options.isNull("is24Hour")) {
                    putBoolean("is24Hour", options.getBoolean("is24Hour"))
                }
                if (options.hasKey("display") && !options.isNull("display")) {
                    putString("display", options.getString("display"))
                }
                if (options.hasKey("dialogButtons") && !options.isNull("dialogButtons")) {
                    putBundle("dialogButtons", Arguments.toBundle(options.getMap("dialogButtons")))
                }
                if (options.hasKey("minuteInterval") && !options.isNull("minuteInterval")) {
                    putInt("minuteInterval", options.getInt("minuteInterval"))
                }
                if (options.hasKey("timeZoneOffsetInMinutes") && !options.isNull("timeZoneOffsetInMinutes")) {
                    putLong("timeZoneOffsetInMinutes", options.getDouble("timeZoneOffsetInMinutes").toLong())
                }
            }

            return bundle
        }

        /**
         * Zero or negative delays return at once without suspending.
         */
        @JvmStatic
        suspend fun delayMillis(timeMillis: Long) {
            if (timeMillis <= 0L) {
                return
            }
            // Long.MAX_VALUE schedules no resume, so the coroutine waits until cancelled; smaller
            // values are scheduled through the delay provider found in the coroutine's context.
            suspendCancellableCoroutine<Unit> { cont ->
                // Long.MAX_VALUE means waiting forever
                if (timeMillis < Long.MAX_VALUE) {
                    findDelayProvider(cont.context).scheduleResume(timeMillis, cont)
                }
            }
        }

        /**
         * Resolves the promise with true when a fragment under tag was found and dismissed, false
         * when none exists; a null activity rejects with E_NO_ACTIVITY.
         */
        @JvmStatic
        fun dismissDialogFragment(activity: FragmentActivity?, tag: String, promise: Promise) {
            if (activity == null) {
                promise.reject("E_NO_ACTIVITY", "Tried to close a $tag dialog while not attached to an Activity")
                return
            }
            try {
                with(activity.supportFragmentManager) {
                    // A fragment under tag that is not a DialogFragment throws ClassCastException
                    // here, which the catch turns into a rejection.
                    val didDismiss = (findFragmentByTag(tag) as DialogFragment?).let {
                        val isDismissed = it != null
                        if (isDismissed) {
                            it?.dismiss()
                        }
                        isDismissed
                    }
                    promise.resolve(didDismiss)
                }
            } catch (e: Exception) {
                promise.reject(e)
            }
        }

        /**
         * Fills each "%s" in turn with the next argument, printing null as "null": "a %s b %s"
         * with one argument 1 gives "a 1 b %s", and "x %s" with 1, 2, 3 gives "x 1 [2, 3]". No
         * other format specifiers are interpreted.
         */
        @JvmStatic
        fun String.formatMessage(vararg args: Any?): String {
            // The capacity allows 16 extra characters per argument so typical messages fit without
            // regrowing.
            val builder = StringBuilder(length + args.size * 16)
            var templateStart = 0
            var i: Int
            i = 0
            while (i < args.size) {
                val placeholderStart = indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(substring(templateStart, placeholderStart))
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            builder.append(substring(templateStart))

            // append any arguments left over without a placeholder
            if (i < args.size) {
                builder.append(" [").append(args[i++])
                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Looks up MediaStore rows by id and returns them as files, each checked to exist as a
         * regular file.
         */
        @JvmStatic
        @Throws(IOException::class, AssetException::class)
        fun ReactApplicationContext.getAssetFilesByIds(vararg assetIds: String): ArrayList<File> {
            val projection = arrayOf(
                "_id",
                "_data",
                "bucket_id",
                "mime_type",
            )
            // One ? per id, bound through selectionArgs, keeps the ids out of the SQL text.
            val selection = "_id IN ( ${assetIds.joinPlaceholders()} )"
            val selectionArgs = arrayOf(*assetIds)

            val dataColumn = "_data"

            // use closes the cursor on every path, including the exceptions thrown inside.
            contentResolver.query(MediaUris.EXTERNAL_CONTENT, projection, selection, selectionArgs, null).use { cursor ->
                if (cursor == null) {
                    throw AssetException("Could not get assets. Query returns null.", null)
                }

                // Any missing id fails the whole call; a repeated id does too, since IN matches
                // its row once and the count falls short.
                if (cursor.count != assetIds.size) {
                    throw AssetException("Could not get all of the requested assets", null)
                }

                val files = ArrayList<File>()

                // Files come back in cursor order; no sort order is requested, so it need not
                // match assetIds.
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndex(dataColumn))
                    val assetId = cursor.getColumnIndex("_id")
                    val mimeType = cursor.getColumnIndex("mime_type")
                    val file = AssetFile(
                        Objects.requireNonNull<String?>(path),
                        Objects.requireNonNull<String?>(cursor.getString(assetId)),
                        Objects.requireNonNull<String?>(cursor.getString(mimeType)),
                    )
                    // A row whose path is missing on disk or is a directory fails the whole call,
                    // and no partial list is returned.
                    if (!file.exists() || !file.isFile) {
                        throw AssetException("Path $path does not exist or isn't file.", null)
                    }
                    files.add(file)
                }

                return files
            }
        }

        /**
         * The context's interceptor is used when it implements DelayProvider, otherwise
         * DefaultDelays.INSTANCE.
         */
        @JvmStatic
        fun findDelayProvider(context: CoroutineContext): DelayProvider {
            return context[ContinuationInterceptor] as? DelayProvider ?: DefaultDelays.INSTANCE
        }

        /**
         * Runs the node's text layout semantics action, which fills list, and returns its first
         * entry when the action reports success; a node without the action, a null callback or a
         * false result gives null.
         */
        @JvmStatic
        fun findFirstMatching(node: SemanticsEntry): TextLayoutOutput? {
            val list = ArrayList<Any?>()
            val value = node.config.getOrNull(SemanticsKeys.TEXT_LAYOUT_ACTION)
            val action = value as ActionEntry?
            if (action != null) {
                val callback = action.action as Function1<Any?, Any?>?
                if (callback != null && callback.invoke(list) as Boolean) {
                    return list[0] as TextLayoutOutput
                }
            }
            return null
        }

        /**
         * An offset takes precedence over a name; a null Bundle or one with neither key gives the
         * device default zone.
         */
        @JvmStatic
        fun resolveTimeZone(localizationData: Bundle?): TimeZone = when {
            localizationData?.containsKey("timeZoneOffsetInMinutes") == true -> {
                // Minutes become milliseconds: -300 gives -18,000,000, a fixed GMT-5 zone with no
                // daylight saving.
                SimpleTimeZone(
                    localizationData.getLong("timeZoneOffsetInMinutes").toInt() * 60000,
                    "GMT"
                )
            }

            localizationData?.containsKey("timeZoneName") == true -> {
                val name = localizationData.getString("timeZoneName")
                // TimeZone.getTimeZone returns GMT if the zone cannot be found
                val zone = TimeZone.getTimeZone(name)

                // An explicit "GMT" is checked by name first, because an unknown name also
                // resolves to GMT and the two would otherwise look the same.
                if ("GMT" == name) {
                    // In this case, "GMT" was requested on purpose
                    TimeZone.getTimeZone("GMT")
                } else if ("GMT" == zone.id) {
                    // An unknown name is logged and replaced by the default zone instead of
                    // quietly becoming GMT.
                    ColorsAndLogs.warn(
                        null,
                        "'$name' does not exist in TimeZone.getAvailableIDs(). Falling back to TimeZone.getDefault()=${TimeZone.getDefault().id}"
                    )
                    TimeZone.getDefault()
                } else {
                    TimeZone.getTimeZone(name)
                }
            }

            else -> TimeZone.getDefault()
        }

        /**
         * Answers from the permissions the app requests in its manifest, not from whether they
         * were granted.
         */
        @JvmStatic
        fun hasManifestPermission(context: ReactApplicationContext, permission: String): Boolean {
            var permissions: Set<String> = emptySet()
            val packageManager = context.packageManager
            try {
                val requestedPermissions = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
                ).requestedPermissions
                // A package that requests no permissions gives a null array and keeps the empty
                // set.
                if (requestedPermissions != null) {
                    permissions = requestedPermissions.toSet()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // treat this as not having any permission
                Log.e("expo-media-library", "Failed to list AndroidManifest.xml permissions")
                e.printStackTrace()
            }
            // Matching is by exact permission string.
            return permissions.contains(permission)
        }

        /**
         * Wraps type as a type argument with invariant variance, meaning no in or out projection.
         */
        @JvmStatic
        fun invariant(type: TypeRef): TypeArgument = TypeArgument(VarianceKind.INVARIANT, type)
    }
}
