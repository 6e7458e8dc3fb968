/*
 * Gathers several unrelated roles in one class, with the constructor's kind byte choosing
 * behaviour only where roles differ. For SecureStore values, generateKeyEntry creates a 256-bit
 * AES key in the Android keystore under an alias from buildKeyAlias. encrypt then produces a JSON
 * object with ct, iv and tlen fields, which decrypt reads back with the same key entry. Other
 * members open and close file streams, place row and column items, combine packed scale factors,
 * run collected suspend callbacks and lazily create a shared ClipboardProvider. The companion
 * holds one prebuilt instance per kind and static parsers for dimensions, spacing types,
 * accessibility roles and widget class names.
 */
package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.camera.core.impl.utils.ContextUtil
import app.backpack.mobile.standalone.R
import expo.modules.securestore.SecureStoreOptions
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyStore
import java.security.Provider
import java.security.UnrecoverableEntryException
import java.util.Objects
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import org.json.JSONObject

/**
 * kind is fixed at construction and read only by toString, get and getReturnType; every other
 * member behaves the same for all kinds.
 */
class KeyHelper(val kind: Byte) : FileOpener, KeyFactoryCreator, ComponentCreator, InstanceSupplier,
    ReturnTypeSource, TypeSource, HorizontalArrangement, VerticalArrangement, SecureStoreEncryptor, ValueMapper,
    NameResolver, SuspendCheck, IndexMapping, ScaleStrategy, EventTypeSource {

    /**
     * The tag is ignored; this constructor always builds kind 23.
     */
    constructor(tag: InstanceTag) : this(23.toByte())

    override fun getKeyClass(): Class<*> = InputStream::class.java

    fun getPersistentStore(context: Context): ClipboardProvider {
        // The unlocked read skips the monitor once ClipboardProvider.instance is set, and the
        // re-read under the lock stops a second thread that passed the first check from building
        // another provider.
        var prefsInjector: ClipboardProvider? = ClipboardProvider.instance
        if (prefsInjector == null) {
            synchronized(this) {
                prefsInjector = ClipboardProvider.instance
                if (prefsInjector == null) {
                    // The provider gets the persistent application context, not the context passed
                    // in; requireNonNull throws if none is available.
                    prefsInjector = ClipboardProvider(Objects.requireNonNull(ContextUtil.getPersistentApplicationContext(context)))
                    ClipboardProvider.instance = prefsInjector
                }
            }
        }
        return prefsInjector!!
    }

    override val type: String
        get() = "SESSION_TEARDOWN_COMPLETE"

    override fun openStream(file: File): Any = FileInputStream(file)

    /**
     * Expects the object openStream returned; anything that is not an InputStream throws
     * ClassCastException.
     */
    override fun closeStream(o: Any?) = (o as InputStream).close()

    /**
     * Always throws, so this instance must never be asked for a type descriptor.
     */
    override fun getTypeDescriptor(): TypeDescriptor = throw IllegalStateException("This method should not be called")

    // Runs every collected callback; the first failure is rethrown with later ones attached as suppressed.
    suspend fun runAllSuspending(list: List<*>, updater: DataUpdater): Any? {
        // The updater fills this list through the ProcessingCoroutine it receives; the callbacks
        // then run one after another in list order, and a failing one does not stop the rest.
        val functions = ArrayList<suspend () -> Any?>()
        updater.update(ProcessingCoroutine(list, functions, null, 1.toByte()))
        var failure: Throwable? = null
        functions.forEach {
            try {
                it.invoke()
            } catch (e: Throwable) {
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        // The first failure is thrown only after every callback has run; with no failure, Unit is
        // returned.
        failure?.let { throw it }
        return Unit
    }

    override fun resolve(s: String): ResolvedValue = EmptyResolution

    override fun toString(): String = when (kind) {
        12.toByte() -> "Arrangement#Center"
        else -> super.toString()
    }

    /**
     * E.g. keychainService "auth" with z true gives
     * "AES/GCM/NoPadding:auth:keystoreAuthenticated", so keys with and without authentication
     * never share an alias.
     */
    override fun buildKeyAlias(options: SecureStoreOptions, z: Boolean): String {
        val suffix = if (z) "keystoreAuthenticated" else "keystoreUnauthenticated"
        return "${getKeychainPrefix(options)}:$suffix"
    }

    override fun getKeychainPrefix(options: SecureStoreOptions): String {
        return "AES/GCM/NoPadding:${options.keychainService}"
    }

    suspend fun encrypt(fileName: String, secretKeyEntry: KeyStore.SecretKeyEntry?, options: SecureStoreOptions, authenticationHelper: AuthenticationHelper): JSONObject {
        val secretKey = secretKeyEntry!!.secretKey
        // No IV is passed, so the provider picks one; it is read back from cipher.parameters so
        // that decrypt can rebuild the same GCMParameterSpec.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val parameterSpec = cipher.parameters.getParameterSpec(GCMParameterSpec::class.java)
        val requireAuthentication = options.requireAuthentication
        val authenticationConfig = AuthenticationConfig(requireAuthentication, options.authenticationPrompt, options.requireConfirmation)
        // doFinal runs on the cipher that authenticateCipher returns, not on the original, with
        // the authentication flags taken from options.
        val authenticatedCipher = authenticationHelper.authenticateCipher(cipher, authenticationConfig)
        // The fileName argument is the text being encrypted, as UTF-8 bytes; NO_WRAP keeps each
        // encoded value on one line.
        val ciphertextBase64 = Base64.encodeToString(authenticatedCipher.doFinal(fileName.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
        val encodeToString = Base64.encodeToString(parameterSpec.iv, Base64.NO_WRAP)
        // The requireAuthentication field is stored so that decrypt, which reads it with
        // optBoolean, authenticates before using an authentication-bound key.
        return JSONObject().put("ct", ciphertextBase64).put("iv", encodeToString).put("tlen", parameterSpec.tLen).put("requireAuthentication", requireAuthentication)
    }

    override fun passThrough(obj: Any?): Any? = obj

    suspend fun decrypt(key: String?, encrypted: JSONObject, secretKeyEntry: KeyStore.SecretKeyEntry?, options: SecureStoreOptions, authenticationHelper: AuthenticationHelper): String {
        val ciphertext = encrypted.getString("ct")
        val iv = encrypted.getString("iv")
        val tagLength = encrypted.getInt("tlen")
        // DEFAULT also decodes the NO_WRAP output written by encrypt.
        val ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT)
        val gCMParameterSpec = GCMParameterSpec(tagLength, Base64.decode(iv, Base64.DEFAULT))
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val requireAuthentication = encrypted.optBoolean("requireAuthentication")
        // The check runs before the key is used. E.g. a stored tlen of 128 passes, while 64 throws
        // DecryptionException naming the key and the keychain service.
        if (tagLength < 96) {
            throw DecryptionException(null, "Authentication tag length must be at least 96 bits long", key, options.keychainService)
        }
        // If the IV or tag length differs from what encrypt stored, GCM's tag check makes doFinal
        // fail.
        cipher.init(Cipher.DECRYPT_MODE, secretKeyEntry!!.secretKey, gCMParameterSpec)
        val authenticationConfig = AuthenticationConfig(requireAuthentication, options.authenticationPrompt, options.requireConfirmation)
        val plaintext = authenticationHelper.authenticateCipher(cipher, authenticationConfig).doFinal(ciphertextBytes)
        return String(plaintext, StandardCharsets.UTF_8)
    }

    override fun generateKeyEntry(androidKeyStore: KeyStore, options: SecureStoreOptions): KeyStore.Entry {
        val keyAlias = buildKeyAlias(options, options.requireAuthentication)
        // The spec allows only 256-bit GCM without padding, which matches the cipher string that
        // encrypt and decrypt use.
        val spec = KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setKeySize(256)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setUserAuthenticationRequired(options.requireAuthentication)
            .build()
        // Generating through the keystore's own provider stores the key in that keystore under
        // keyAlias, which is why it can be read back by alias below.
        val keyGenerator = KeyGenerator.getInstance("AES", androidKeyStore.provider)
        keyGenerator.init(spec)
        keyGenerator.generateKey()
        // The entry is read with no protection parameter; if it is missing or is not a secret-key
        // entry, UnrecoverableEntryException is thrown.
        return androidKeyStore.getEntry(keyAlias, null) as? KeyStore.SecretKeyEntry
            ?: throw UnrecoverableEntryException("Could not retrieve the newly generated secret key entry")
    }

    override fun placeVertically(density: ScreenDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        // Vertical placement never reverses, whatever the reading direction.
        ArrangementPlacement.place(totalSize, sizes, outPositions, false)
    }

    // Placement is mirrored for any direction other than left-to-right.
    override fun placeHorizontally(density: ScreenDensity, totalSize: Int, sizes: IntArray, direction: ReadingDirection, outPositions: IntArray) {
        val reverse = direction != ReadingDirection.Ltr
        ArrangementPlacement.place(totalSize, sizes, outPositions, reverse)
    }

    // Both sizes are two floats packed into a long (high bits: width, low bits: height);
    // the larger ratio is returned packed into both halves.
    override fun maxScaleFactor(l: Long, l1: Long): Long {
        // l1 is divided by l in each half. E.g. going from (100, 50) to (200, 150) gives a width
        // ratio of 2.0 and a height ratio of 3.0, so 3.0 fills both halves.
        val fa = Float.fromBits((l1 shr 32).toInt()) / Float.fromBits((l shr 32).toInt())
        val fb = Float.fromBits((l1 and 0xffffffffL).toInt()) / Float.fromBits((l and 0xffffffffL).toInt())
        val max = Math.max(fa, fb).toBits()
        // The mask keeps the sign-extended int from overwriting the high half when the two halves
        // are OR-ed.
        return (max.toLong() and 0xffffffffL) or (max.toLong() shl 32)
    }

    override fun createKeyFactory(s: String, provider: Provider?): Any? {
        return if (provider == null) {
            // A null provider falls back to the default provider lookup for algorithm s.
            KeyFactory.getInstance(s)
        } else {
            KeyFactory.getInstance(s, provider)
        }
    }

    override fun provideExecutor(container: KeychainMigrationTask): Any? {
        // The executor is looked up by its qualifier, and the cast throws if the container returns
        // something that is not an Executor.
        val executor = container.getQualified(SessionToken(ExecutorQualifier::class.java, Executor::class.java))
        return LogFormatter.fromExecutor(executor as Executor)
    }

    override val defaultFloat: Float
        get() = 0.0f

    override fun isPersistent(): Boolean = false

    override suspend fun isSupported(request: CheckRequest): Boolean {
        return false
    }

    override fun get(): Any = when (kind) {
        // Kind 13 yields a new ClassRegistry on every call; every other kind yields a new
        // DefaultValueHolder.
        13.toByte() -> ClassRegistry()
        else -> DefaultValueHolder()
    }

    override fun isReusable(): Boolean = true

    override fun getReturnType(): ReturnKind {
        return when (kind) {
            // Only kind 4 reports ARRAY_BUFFER, so among the prebuilt instances only variant4
            // does.
            4.toByte() -> ReturnKind.ARRAY_BUFFER
            else -> ReturnKind.UNKNOWN
        }
    }

    override fun passThroughInt(i: Int): Int {
        return i
    }

    override fun passThroughCount(i: Int): Int {
        return i
    }

    /**
     * Each variantN holds the instance of kind N and is built once, when the companion is
     * initialised.
     */
    companion object {
        @JvmField
        var sharedInstance: KeyHelper? = null
        @JvmField
        val errorReporter: Assertions = Assertions(18.toByte())
        @JvmField
        val warningReporter: Assertions = Assertions(19.toByte())
        @JvmField
        val variant2 = KeyHelper(2.toByte())
        @JvmField
        val variant3 = KeyHelper(3.toByte())
        @JvmField
        val variant4 = KeyHelper(4.toByte())
        @JvmField
        val variant5 = KeyHelper(5.toByte())
        @JvmField
        val variant6 = KeyHelper(6.toByte())
        @JvmField
        val variant7 = KeyHelper(7.toByte())
        @JvmField
        val variant8 = KeyHelper(8.toByte())
        @JvmField
        val variant9 = KeyHelper(9.toByte())
        @JvmField
        val variant10 = KeyHelper(10.toByte())

        // Splits a value such as "12.5px" into its number and an optional trailing unit.
        @JvmStatic
        fun parseDimension(s: String?): DimensionValue? {
            // Null and empty input both return null, and isEmpty also covers null, so the !! below
            // cannot fail.
            if (TextUtils.isEmpty(s)) return null
            val len = s!!.length
            // Scans from the end for the last digit: everything up to it is the number and the
            // rest is the unit. E.g. "10" ends in a digit, so the unit is null; "px" has no digit
            // and returns null; "a1" fails toFloat and returns null.
            var i = len - 1
            while (i > -1) {
                if (Character.isDigit(s[i])) {
                    return try {
                        val number = s.substring(0, i + 1)
                        val value = number.toFloat()
                        val unit = if (i == len - 1) {
                            null
                        } else {
                            s.substring(i + 1, len)
                        }
                        DimensionValue(unit, value)
                    } catch (_: NumberFormatException) {
                        null
                    }
                }
                i--
            }
            return null
        }

        @JvmStatic
        fun toSpacingType(i: Int): SpacingType? {
            return when (i) {
                0 -> SpacingType.LEFT
                1 -> SpacingType.TOP
                2 -> SpacingType.RIGHT
                3 -> SpacingType.BOTTOM
                4 -> SpacingType.START
                5 -> SpacingType.END
                6 -> SpacingType.HORIZONTAL
                7 -> SpacingType.VERTICAL
                8 -> SpacingType.ALL
                9 -> SpacingType.BLOCK
                10 -> SpacingType.BLOCK_END
                11 -> SpacingType.BLOCK_START
                else -> {
                    // Values outside 0 to 11 go through NullChecks.fail, and if that returns, null
                    // is returned.
                    NullChecks.fail("Unknown spacing type: $i")
                    null
                }
            }
        }

        @JvmStatic
        fun parseAccessibilityRole(s: String): MultiRole? {
            // Matching ignores case, so "button" and "BUTTON" both give the entry whose name is
            // BUTTON, if there is one; the first match in declaration order wins.
            MultiRole.entries.forEach { role ->
                if (role.name.equals(s, ignoreCase = true)) return role
            }
            NullChecks.fail("Invalid accessibility role value: $s")
            return null
        }

        // A role set through R.id.role takes precedence; its ordinal picks the matching accessibility role.
        @JvmStatic
        fun getAccessibilityRole(view: View): MultiRole? {
            val overrideRole = view.getTag(R.id.role) as Credential?
            if (overrideRole != null) {
                // An ordinal with no branch returns null here and does not fall back to the
                // R.id.accessibility_role tag.
                return when (overrideRole.ordinal) {
                    0 -> MultiRole.ALERT
                    5 -> MultiRole.BUTTON
                    7 -> MultiRole.CHECKBOX
                    9 -> MultiRole.COMBOBOX
                    19 -> MultiRole.GRID
                    21 -> MultiRole.HEADER
                    22 -> MultiRole.IMAGE
                    23 -> MultiRole.LINK
                    24 -> MultiRole.LIST
                    30 -> MultiRole.MENU
                    31 -> MultiRole.MENUBAR
                    32 -> MultiRole.MENUITEM
                    35 -> MultiRole.NONE
                    39 -> MultiRole.PROGRESSBAR
                    40 -> MultiRole.RADIO
                    41 -> MultiRole.RADIOGROUP
                    46 -> MultiRole.SCROLLBAR
                    47 -> MultiRole.SEARCH
                    49 -> MultiRole.ADJUSTABLE
                    50 -> MultiRole.SPINBUTTON
                    52 -> MultiRole.SUMMARY
                    53 -> MultiRole.SWITCH
                    54 -> MultiRole.TAB
                    56 -> MultiRole.TABLIST
                    59 -> MultiRole.TIMER
                    60 -> MultiRole.TOOLBAR
                    else -> null
                }
            }
            // Reached only when no R.id.role tag is set on the view.
            return view.getTag(R.id.accessibility_role) as MultiRole?
        }

        @JvmStatic
        fun getRoleClassName(role: MultiRole): String {
            // Many ordinals share the plain View class name; any ordinal not listed throws
            // NoWhenBranchMatchedException instead of returning a default.
            return when (role.ordinal) {
                0, 4, 11, 12, 13, 15, 16, 17, 18, 19, 21, 22, 25, 26, 27, 28, 39 -> "android.view.View"
                1 -> "android.widget.Button"
                2 -> "android.widget.Spinner"
                3 -> "android.widget.ToggleButton"
                5 -> "android.widget.EditText"
                6 -> "android.widget.ImageView"
                7 -> "android.widget.ImageButton"
                8 -> "android.inputmethodservice.Keyboard\$Key"
                9 -> "android.widget.TextView"
                10 -> "android.widget.SeekBar"
                14 -> "android.widget.CheckBox"
                20 -> "android.widget.RadioButton"
                23 -> "android.widget.SpinButton"
                24 -> "android.widget.Switch"
                29 -> "android.widget.AbsListView"
                30 -> "android.widget.GridView"
                31 -> "androidx.viewpager.widget.ViewPager"
                32 -> "android.widget.ScrollView"
                33 -> "android.widget.HorizontalScrollView"
                34 -> "android.view.ViewGroup"
                35 -> "android.webkit.WebView"
                36 -> "androidx.drawerlayout.widget.DrawerLayout"
                37 -> "android.widget.SlidingDrawer"
                38 -> "com.android.internal.view.menu.IconMenuView"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
