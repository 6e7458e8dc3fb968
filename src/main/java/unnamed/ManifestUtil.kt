/*
 * Numeric helpers for doubles work on the double's bit fields, using the significand and the
 * exponent. isIntegral, isPowerOfTwo and ceilingLog2 build on one another. matchesFilter compares
 * a manifest's metadata against a JSON filter, ignoring key case on the manifest side.
 */
package unnamed

import android.util.Log
import org.json.JSONObject
import java.math.RoundingMode
import java.util.Locale

object ManifestUtil {
    const val INITIAL_VALUE = 0

    /**
     * Returns `true` if `d` is finite and has no fractional part.
     */
    @JvmStatic
    fun isIntegral(d: Double): Boolean {
        // The lowest set bit of the significand shows how many binary places follow the leading
        // one. For 2.5 (binary 10.1, exponent 1) there are two, and 2 > 1, so it returns false.
        // For 3.0 (binary 11) there is one, and 1 <= 1, so it returns true.
        return DoubleBits.isFinite(d) && (d == 0.0 || 52 - java.lang.Long.numberOfTrailingZeros(
            DoubleBits.significand(d)
        ) <= Math.getExponent(d))
    }

    /**
     * Returns `true` if `x` is exactly equal to `2^k` for some finite integer `k`.
     */
    @JvmStatic
    fun isPowerOfTwo(x: Double): Boolean {
        if (x <= 0.0) {
            return false
        }
        if (!DoubleBits.isFinite(x)) {
            return false
        }
        val b = DoubleBits.significand(x)
        // A power of two has exactly one significand bit set. For example, 8.0 passes, while 6.0
        // has two bits set and fails.
        return b and (b - 1L) == 0L
    }

    /**
     * Returns the base-2 logarithm of `x`, rounded up.
     *
     * Fails if `x` is not positive and finite.
     */
    @JvmStatic
    fun ceilingLog2(x: Double): Int {
        val mode = RoundingMode.CEILING
        var increment = false
        requireArgument(
            "x must be positive and finite",
            x > 0 && DoubleBits.isFinite(x)
        )
        val exponent: Int = Math.getExponent(x)
        // Subnormal inputs report exponent -1023. Scaling by 2^52 makes them normal, and
        // subtracting 52 undoes the scaling in the result.
        if (Math.getExponent(x) < -1022) {
            // Normalize the subnormal input
            return ceilingLog2(x * (1L shl 52).toDouble()) - 52
        }
        when (mode) {
            RoundingMode.UNNECESSARY -> checkExactResult(isPowerOfTwo(x))
            RoundingMode.FLOOR -> {}
            // Only exact powers of two keep their exponent. For example, 4.0 gives 2, 5.0
            // (exponent 2) gives 3, and 0.3 (exponent -2) gives -1.
            RoundingMode.CEILING -> increment = !isPowerOfTwo(x)
            RoundingMode.DOWN -> increment = exponent < 0 && !isPowerOfTwo(x)
            RoundingMode.UP -> increment = exponent >= 0 && !isPowerOfTwo(x)
            RoundingMode.HALF_EVEN, RoundingMode.HALF_UP, RoundingMode.HALF_DOWN -> {
                val normDouble = java.lang.Double.longBitsToDouble(
                    java.lang.Double.doubleToRawLongBits(x) and 0x000fffffffffffffL or 0x3ff0000000000000L
                )
                increment = normDouble * normDouble > 2.0
            }
            else -> throw AssertionError()
        }

        return if (increment) exponent + 1 else exponent
    }

    /*
    Returns true if the given manifest matches the given filter. A null filter always matches.
    False if a filtered key is present in the manifest metadata with a different value.
     */
    @JvmStatic
    fun matchesFilter(manifest: ManifestRecord, filter: JSONObject?): Boolean {
        if (filter == null) {
            return true
        }

        val krwDetails = manifest.manifestJson

        // A manifest with a top-level releaseId is rejected after raiseError, so it never reaches
        // the metadata check.
        if (krwDetails.has("releaseId")) {
            raiseError("Legacy manifests are no longer supported")
            return false
        }

        val updatedManifest = ManifestView(krwDetails, 15)

        val krwDetailsFormat = updatedManifest.json as JSONObject


        // A manifest without metadata matches any filter.
        if (!krwDetailsFormat.has("metadata")) {
            return true
        }

        val metadata = krwDetailsFormat.getJSONObject("metadata")
    try {
        // Metadata keys are lowercased with the root locale but filter keys are not, so a filter
        // key with uppercase letters never finds a counterpart and cannot reject.
        val lowerMetadata = JSONObject()
        for (keyIterator in metadata!!.keys()) {
            lowerMetadata.put(keyIterator.lowercase(Locale.ROOT), metadata[keyIterator])
        }
        for (keyIterator in filter.keys()) {
            // Only keys present in both can reject. A filter key missing from the metadata is
            // ignored, and differing values are detected with equals.
            if (lowerMetadata.has(keyIterator) && filter[keyIterator] != lowerMetadata[keyIterator]
            ) {
                return false
            }
        }
    } catch (e: Exception) {
        Log.e("g9h", "Error filtering manifest using server data", e)
        // Any error while comparing is logged and treated as a match, so a failed comparison never
        // excludes a manifest.
        return true
    }
    return true
    }
}
