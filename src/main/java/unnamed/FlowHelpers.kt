/*
 * Collects static helpers around a small abstract base whose subscribe routes every subclass
 * failure through one wrapping rule. The companion holds Kotlin flow operators built on channel,
 * operator and sharing flow classes, Compose UI functions that pair restart, replace and node
 * groups on a ComposerImplementation, colour conversions between packed Long colours and sRGB
 * bytes, reflection lookups between Kotlin and Java classes, and media-store, file, stream, intent
 * and React Native logging utilities. The helpers share no mutable state with each other; the only
 * shared state is three nullable, mutable companion fields and a few constant tables. Compose
 * functions must run inside an active composition, since each one opens a restart group and closes
 * it before registering its restarter. Flow helpers return lazy flow objects, and nothing runs
 * until a collector calls collect.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import app.backpack.mobile.standalone.MainApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.util.RCTLog
import io.intercom.android.sdk.blocks.lib.BlockType
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.models.LastParticipatingAdmin
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.post.IntercomPostActivity
import io.intercom.android.sdk.survey.model.SurveyCustomization
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Every failure of a subclass's subscribeActual reaches the caller of subscribe as a
 * NullPointerException. Companion members are exposed to Java as statics through JvmStatic and
 * JvmField.
 */
abstract class FlowHelpers {
    /**
     * Calls [subscribeActual]; any failure other than a [NullPointerException]
     * is wrapped into one after fatal errors have been rethrown.
     */
    fun subscribe(subscriber: DownstreamSubscriber) {
        try {
            subscribeActual(subscriber)
        } catch (e: NullPointerException) {
            // A NullPointerException is already of the target type, so it is rethrown as is rather
            // than nested inside another one.
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            val npe: Throwable = NullPointerException("subscribeActual failed")
            // initCause keeps the original failure and its stack trace reachable from the rethrown
            // exception.
            npe.initCause(e)
            throw npe
        }
    }

    /**
     * Subclasses put their subscription work here. Callers use subscribe so the wrapping rules
     * above apply.
     */
    abstract fun subscribeActual(subscriber: DownstreamSubscriber)

    companion object {
        // Mutable, nullable and global for every caller of the companion. None of the helpers in
        // this class read or write it.
        @JvmField
        var cacheStore: CacheStore? = null

        // Mutable, nullable and global like cacheStore. The helpers below never touch it.
        @JvmField
        var dispatcher: DispatchQueue? = null

        // Mutable, nullable and global like cacheStore. The helpers below never touch it.
        @JvmField
        var reporter: Reporter? = null

        // Uppercase hex digits indexed by a 4-bit value from 0 to 15. toHexString looks up both
        // nibbles of each byte here.
        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        // One pool instance is created when the companion initialises and is shared by all users.
        // No helper in this class draws from it.
        @JvmField
        val bufferPool = BufferPool(19)

        @JvmField
        val asciiCodeC = byteArrayOf(48, 49, 53, 0)

        @JvmField
        val asciiCodeD = byteArrayOf(48, 49, 48, 0)

        @JvmField
        val asciiCodeE = byteArrayOf(48, 48, 57, 0)

        @JvmField
        val asciiCodeF = byteArrayOf(48, 48, 53, 0)

        @JvmField
        val asciiCodeG = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val asciiCodeH = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val asciiCodeI = byteArrayOf(48, 48, 50, 0)

        @JvmField
        val falseFlag = FlagHolder(false)

        // A negative timeout goes to failArgument. A timeout of zero returns the same flow
        // untouched, because a zero-length wait would never drop anything. Any positive value
        // wraps the flow in the debounce operator with a fixed-timeout selector.
        @JvmStatic
        fun debounce(flow: FlowSource, timeoutMillis: Long): FlowSource? {
            if (timeoutMillis >= 0L) {
                if (timeoutMillis == 0L) {
                    return flow
                }
                return FlowDebounce.debounceInternal(flow, TimeoutSelector(timeoutMillis, 4))
            }
            Failures.failArgument("Debounce timeout should not be negative")
            return null
        }

        // Looks up characteristics for a fixed camera id and returns an id only when that camera's
        // LENS_FACING matches the request. For example, lensFacing 1 validates and inspects camera
        // "0" and returns "1" only if camera "0" reports facing 1. A null request, any other
        // value, or a mismatch gives null.
        @JvmStatic
        fun cameraIdForLensFacing(cameraLookup: CameraLookup, lensFacing: Int?): String? {
            if (lensFacing != null) {
                if (lensFacing == 1) {
                    CameraIdCheck.validate("0")
                    val info = CameraLookup.characteristicsOf(cameraLookup, "0")
                    // The characteristics object is cast to CameraCharacteristicsHolder, so any
                    // other return type from characteristicsOf fails with a ClassCastException.
                    val facing = (info as CameraCharacteristicsHolder).get(CameraCharacteristics.LENS_FACING) as Int?
                    if (facing != null && facing == 1) {
                        return "1"
                    }
                } else if (lensFacing == 0) {
                    CameraIdCheck.validate("1")
                    val info = CameraLookup.characteristicsOf(cameraLookup, "1")
                    val facing = (info as CameraCharacteristicsHolder).get(CameraCharacteristics.LENS_FACING) as Int?
                    if (facing != null && facing == 0) {
                        return "0"
                    }
                }
            }
            return null
        }

        // Idempotent: a flow that is already self-cancelling or already wrapped is returned as is,
        // so repeated calls never stack wrappers.
        @JvmStatic
        fun cancellable(flow: FlowSource): FlowSource {
            if (flow is SelfCancellingFlow) {
                return flow
            }
            if (flow is CancellableFlowWrapper) {
                return flow
            }
            return CancellableFlowWrapper(flow)
        }

        // Appends a positioned-callback element to w through then. The callback is stored in the
        // element, not invoked here.
        @JvmStatic
        fun onPositioned(w: Callbacks2, function: Function1<Any?, Any?>): Callbacks2 =
            w.then(PositionedElement(function))

        // Appends a focus-change element holding the callback to w through then.
        @JvmStatic
        fun onFocusChanged(w: Callbacks2, function: Function1<Any?, Any?>): Callbacks2 =
            w.then(FocusChangedElement(function))

        // Appends a key-event element holding the callback to w through then.
        @JvmStatic
        fun onKeyEvent(w: Callbacks2, function: Function1<Any?, Any?>): Callbacks2 =
            w.then(KeyEventElement(function))

        // A count of zero is accepted and still builds a DropFlow. Only negative counts are
        // rejected, with the count appended to the failure message.
        @JvmStatic
        fun dropFirst(flow: FlowSource, count: Int): DropFlow? {
            if (count >= 0) {
                return DropFlow(flow, count, 0)
            }
            Errors.failArgument(TextUtil.appendNumber(count, "Drop count should be non-negative, but had "))
            return null
        }

        // Sends the message to the JS console at level 6, which logToJs maps to "error", and also
        // writes it to the native log under the "ReactNative" tag. A null context still produces
        // the native log line.
        @JvmStatic
        fun logError(context: ReactContext?, message: String) {
            logToJs(context, message, 6)
            LogUtil.error("ReactNative", message)
        }

        // A ThrowingSink carries an exception that is thrown before any collection starts, so the
        // flow is never collected into it.
        @JvmStatic
        suspend fun emitAll(sink: FlowSink, flow: FlowSource) {
            if (sink is ThrowingSink) {
                throw sink.exception
            }
            flow.collect(sink)
        }

        // Collects until the collector records a value, then returns it. An empty flow ends in
        // noSuchElement.
        @JvmStatic
        suspend fun first(flow: FlowSource): Any? {
            val noValue = SharedHelpers.NO_VALUE
            // The result holder starts at the NO_VALUE sentinel, so a flow whose first element is
            // null can still be told apart from a flow that emitted nothing.
            val result = ValueRef(0)
            result.value = noValue
            val collector = FirstValueCollector(0, result)
            try {
                flow.collect(collector)
            } catch (signal: AbortFlowSignal) {
                // An abort raised for some other collector belongs to an enclosing operator and
                // must keep propagating. Only this collector's own signal counts as normal early
                // termination.
                if (signal.owner !== collector) {
                    throw signal
                }
                // Before the captured value is used, the current coroutine context is checked
                // through ContextChecks.checkActive.
                ContextChecks.checkActive(coroutineContext)
            }
            val value = result.value
            if (value !== noValue) {
                return value
            }
            // Only reached when the result still holds the sentinel, which means the collection
            // ended without the collector recording anything.
            StateFailures.noSuchElement("Expected at least one element")
            return null
        }

        // Works like first, but the collector also applies predicate, so only a matching element
        // ends collection. If no element matches by the end of the flow, noSuchElement is raised
        // with its own message.
        @JvmStatic
        suspend fun firstMatching(flow: FlowSource, predicate: Function2<Any?, Any?, Any?>): Any? {
            val noValue = SharedHelpers.NO_VALUE
            val result = ValueRef(0)
            result.value = noValue
            val collector = FirstMatchingCollector(predicate, result, 0)
            try {
                flow.collect(collector)
            } catch (signal: AbortFlowSignal) {
                if (signal.owner !== collector) {
                    throw signal
                }
                ContextChecks.checkActive(coroutineContext)
            }
            val value = result.value
            if (value !== noValue) {
                return value
            }
            StateFailures.noSuchElement("Expected at least one element matching the predicate")
            return null
        }

        // No sentinel is stored, so an empty flow returns whatever ValueRef(0) starts with instead
        // of failing. The abort handling matches first.
        @JvmStatic
        suspend fun firstOrNull(flow: FlowSource): Any? {
            val result = ValueRef(0)
            val collector = FirstValueCollector(1, result)
            try {
                flow.collect(collector)
            } catch (signal: AbortFlowSignal) {
                if (signal.owner !== collector) {
                    throw signal
                }
                ContextChecks.checkActive(coroutineContext)
            }
            return result.value
        }

        // The predicate-filtered twin of firstOrNull: when nothing matches, the holder's starting
        // value is returned.
        @JvmStatic
        suspend fun firstOrNullMatching(flow: FlowSource, predicate: Function2<Any?, Any?, Any?>): Any? {
            val result = ValueRef(0)
            val collector = FirstMatchingCollector(predicate, result, 1)
            try {
                flow.collect(collector)
            } catch (signal: AbortFlowSignal) {
                if (signal.owner !== collector) {
                    throw signal
                }
                ContextChecks.checkActive(coroutineContext)
            }
            return result.value
        }

        // Any context holding a Job is rejected, because the upstream must not take over a job
        // from the downstream. The empty context is a no-op. A ChannelFlowBase is fused with the
        // new context instead of gaining another operator layer on top.
        @JvmStatic
        fun flowOn(flow: FlowSource, context: ContextElements): FlowSource? {
            if (context.get(ArrangementSpec.JOB_KEY) == null) {
                if (context == EmptyContext.INSTANCE) {
                    return flow
                }
                if (flow is ChannelFlowBase) {
                    return ChannelFlowBase.fuseDefault(flow, context, 0, null, 6)
                }
                return OperatorFlow(flow, context, 0, null, 12)
            }
            ErrorFormat.failWithValue(context, "Flow context cannot contain job in it. Had ")
            return null
        }

        // A colour with luminance below 0.6 is treated as dark and gets white. Anything else,
        // including exactly 0.6, gets black.
        @JvmStatic
        fun contrastingColor(color: Long): Long {
            if (isDarkLuminance(color)) {
                return ColorValue.WHITE
            }
            return ColorValue.BLACK
        }

        // Dark colours go through AppTools.lighten via an ARGB round trip. Light colours go
        // through darken, which does the same round trip with AppTools.darken.
        @JvmStatic
        fun tonalAdjust(color: Long): Long {
            if (isDarkLuminance(color)) {
                return CommonOps.toColor(AppTools.lighten(CommonOps.toArgb(color)))
            }
            return darken(color)
        }

        // Only a colour whose red, green and blue channels all reach the threshold becomes black.
        // If any one channel is below it, the input is returned unchanged; alpha is never tested.
        @JvmStatic
        fun snapNearWhite(color: Long): Long {
            var result = color
            if (ColorValue.red(color) >= 0.9411765f && ColorValue.green(color) >= 0.9411765f && ColorValue.blue(color) >= 0.9411765f) {
                result = ColorValue.BLACK
            }
            return result
        }

        // The album query runs on the IO dispatcher and suspends until it finishes. A null result
        // becomes a MediaLibraryException, so callers receive either a File or an exception.
        @JvmStatic
        @Throws(MediaLibraryException::class)
        suspend fun getAlbum(context: ReactApplicationContext, albumName: String): File {
            val result = CoroutineBuilders.runWithContext(
                DispatcherRegistry.IO,
                AlbumQueryTask(context, arrayOf(albumName), null, 0)
            )
            val file = result as File?
            if (file == null) {
                throw MediaLibraryException("Could not get album. Query returns null.", null)
            }
            return file
        }

        // Reads the annotation's Java annotationType and converts it to a Kotlin class reference
        // through the shared reflection factory.
        @JvmStatic
        fun annotationKClass(annotation: Annotation): KClassRef {
            val type: Class<*> = (annotation as java.lang.annotation.Annotation).annotationType()
            return ReflectionBridge.FACTORY.kotlinClass(type)
        }

        // Builds one bind placeholder per bucket id and passes the ids as selection arguments, so
        // the ids are never spliced into the SQL text. Each returned row contributes its _id
        // string.
        @JvmStatic
        fun queryImageIdsInBuckets(context: ReactApplicationContext, vararg bucketIds: String): ArrayList<String> {
            val list = ArrayList<String>()
            val length = bucketIds.size
            val placeholders = arrayOfNulls<String>(length)
            placeholders.fill("?", 0, length)
            // For three ids, this produces "bucket_id IN (?,?,? )".
            val selection = "bucket_id IN (" + placeholders.joinToString(",") + " )"
            val projection = arrayOf("_id")
            context.contentResolver.query(MediaStoreUris.CONTENT_URI, projection, selection, bucketIds, null).use { cursor ->
                if (cursor == null) {
                    // Returning from inside use still closes the cursor. A null cursor yields an
                    // empty list instead of an exception.
                    return list
                }
                while (cursor.moveToNext()) {
                    val id: String = cursor.getString(cursor.getColumnIndex("_id"))
                    list.add(id)
                }
            }
            return list
        }

        // A null localUri and Uri.EMPTY both count as having no local URI. BlockImage relies on
        // this to choose its image source.
        @JvmStatic
        fun hasLocalUri(block: Block): Boolean =
            block.localUri != null && block.localUri != Uri.EMPTY

        // Casts to JvmClassRef, so any other KClassRef implementation fails with
        // ClassCastException. The Java type is returned exactly, primitive or not.
        @JvmStatic
        fun toJavaClass(kClass: KClassRef): Class<*> {
            val type: Class<*> = (kClass as JvmClassRef).javaType()
            return type
        }

        // Non-primitive types pass through unchanged. A primitive maps to its boxed class, for
        // example int to java.lang.Integer, and void maps to java.lang.Void.
        @JvmStatic
        fun toWrapperClass(kClass: KClassRef): Class<*> {
            var type: Class<*> = (kClass as JvmClassRef).javaType()
            if (!type.isPrimitive) {
                return type
            }
            when (type.name) {
                "double" -> type = Double::class.javaObjectType
                "int" -> type = Int::class.javaObjectType
                "byte" -> type = Byte::class.javaObjectType
                "char" -> type = Char::class.javaObjectType
                "long" -> type = Long::class.javaObjectType
                "void" -> type = Void::class.java
                "boolean" -> type = Boolean::class.javaObjectType
                "float" -> type = Float::class.javaObjectType
                "short" -> type = Short::class.javaObjectType
                else -> {}
            }
            return type
        }

        // The inverse of toWrapperClass. A primitive returns itself, a boxed class returns its
        // primitive (Integer to int), and any other class, such as String, gives null.
        @JvmStatic
        fun toPrimitiveClass(kClass: KClassRef): Class<*>? {
            val type: Class<*> = (kClass as JvmClassRef).javaType()
            if (type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        }

        // Converts through the same reflection factory used by annotationKClass.
        @JvmStatic
        fun classToKClass(type: Class<*>): KClassRef =
            ReflectionBridge.FACTORY.kotlinClass(type)

        // The cast to NodeImpl is required. Detached nodes are skipped, since they have no
        // coordinator layer to invalidate.
        @JvmStatic
        fun invalidateNode(node: NodeRef) {
            if ((node as NodeImpl).node.isAttached) {
                NodeCoordinates.requireCoordinator(node, 1).invalidateLayer()
            }
        }

        // Renders title as a section whose body is a lambda built from items and function. The
        // composition can be skipped when none of the tracked parameters changed.
        @JvmStatic
        fun TitledSection(
            w: Callbacks2,
            title: String,
            items: List<*>,
            function: Function1<Any?, Any?>,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            var modifier = w
            val composer = composerHandle as ComposerImplementation
            composer.startRestartGroup(-1629591433)
            // OR-ing in 6 marks the first slot as settled, so only title, items and function get
            // change checks below.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                // For each slot the caller has not already settled, "changed" adds the higher bit
                // (32 for title) and "unchanged" adds the lower one (16). The skip test reads
                // those lower bits.
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(items)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(function)) 2048 else 1024)
            }
            // The mask 0x493 keeps bits 0, 1, 4, 7 and 10. The value 1170 needs bits 1, 4, 7 and
            // 10 set and the force bit 0 clear. If title changed, it added 32 instead of 16, bit 4
            // is missing, and the section recomposes.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The flag argument passes title's change bits through from dirty and adds
                // constant bits for the lambda slot.
                Layouts.section(
                    title,
                    ComposableLambdas.create(1614953259, TitledSectionContent(0, items, function), composer),
                    composer,
                    (dirty and 0x70) or ((dirty and 0xe) or 0x180)
                )
                // After a full composition the restarter receives BaseModifier.INSTANCE. After a
                // skip it receives the w that was passed in.
                modifier = BaseModifier.INSTANCE
            }
            val finalModifier = modifier
            // endRestartGroup returns null when nothing in the group can trigger a restart. Only
            // then is no restarter attached.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TitledSectionRestarter(finalModifier, title, items, function, changed, 0)
            }
        }

        // Shared dark-or-light cutoff for contrastingColor and tonalAdjust. The comparison is
        // strict against 0.6.
        @JvmStatic
        fun isDarkLuminance(color: Long): Boolean = CommonOps.luminance(color) < 0.6f

        /** Encodes a linear channel value into an sRGB byte value. */
        @JvmStatic
        fun linearToSrgbByte(value: Float): Int {
            // The input is clamped to 0..1 first, so out-of-range floats still give 0..255. Below
            // the linear cutoff the value is scaled by 12.92; above it the power curve with
            // exponent 1/2.4 is used. Adding 0.5 before truncation rounds to the nearest byte.
            val d = Math.max(0.0f, Math.min(1.0f, value)).toDouble()
            return (if (d <= 0.0031308) MathOps.scaleAndRound(d, 12.92, 255.0, 0.5)
            else (1.055 * Math.pow(d, 0.4166666567325592).toFloat() - 0.055) * 255.0 + 0.5).toInt()
        }

        // Draws title as a label inside a padded row that has the tag background colour and small
        // shape. The call is skipped when both title and w are unchanged.
        @JvmStatic
        fun SectionTitle(changed: Int, composerHandle: ComposerHandle, w: Callbacks2, title: String) {
            val composer = composerHandle as ComposerImplementation
            composer.startRestartGroup(600554765)
            // title adds 4 if changed or 2 if not, and w adds 32 if changed or 16 if not. Both
            // checks always run here, whatever the caller passed in changed.
            val dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(w)) 32 else 16)
            // The mask 0x13 keeps bits 0, 1 and 4, and 18 needs bits 1 and 4 with the force bit
            // clear. That means both parameters reported unchanged.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val arrangement = Arrangements.ROW_ARRANGEMENT
                val alignment = Alignments.ROW_ALIGNMENT
                val sized = androidx.compose.foundation.layout.b.r(w)
                // Each composition-local read is wrapped in its own replace group, which keeps the
                // group structure the same across recompositions.
                composer.startReplaceGroup(159743073)
                val colors = composer.consume(ColorLocals.LOCAL) as AppColors
                composer.endGroup(false)
                val background = colors.tagBackground
                composer.startReplaceGroup(-474718694)
                val shapes = composer.consume(ShapeLocals.LOCAL) as AppShapes
                composer.endGroup(false)
                val padded = PaddingModifiers.padding(ModifierOps.background(sized, background, shapes.small), 12.0f, 4.0f)
                val policy = RowPolicies.rowPolicy(arrangement, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = SharedHelpers.materialize(composer, padded)
                val constructor = NodeOps.CONSTRUCTOR
                // A new layout node is created only while the composer is inserting. Otherwise the
                // existing node is reused and its measure policy, locals, key hash and modifier
                // are set again.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, policy, NodeOps.SET_MEASURE_POLICY)
                Updaters.set(composer, localMap, NodeOps.SET_LOCAL_MAP)
                Updaters.set(composer, keyHash, NodeOps.SET_KEY_HASH)
                Updaters.apply(composer, NodeOps.APPLY_KEY_HASH)
                Updaters.set(composer, materialized, NodeOps.SET_MODIFIER)
                composer.startReplaceGroup(-989585502)
                val typography = composer.consume(TypographyLocals.LOCAL) as AppTypography
                composer.endGroup(false)
                TextComposables.text(
                    title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    typography.labelStyle, composer, dirty and 0xe, 0, 131070
                )
                // endGroup(true) closes the reusable node opened above. It must pair with
                // startReusableNode before the restart group ends.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionTitleRestarter(title, w, changed, 0)
            }
        }

        /** Forwards the message to the JS console; only warnings (5) and errors (6) are sent. */
        @JvmStatic
        fun logToJs(context: ReactContext?, message: String, level: Int) {
            // The message reaches JS only for levels 5 and above and only while a React instance
            // is active. Level 5 maps to "warn", 6 to "error", and any higher level to "none".
            if (level >= 5 && context != null && context.hasActiveReactInstance()) {
                context.getJSModule(RCTLog::class.java)
                    .logIfNoNativeHook(
                        if (level != 2 && level != 3) (if (level != 4 && level != 5) (if (level != 6) "none" else "error") else "warn") else "log",
                        message
                    )
            }
        }

        // Wraps content in a surface with the holder style's container colour and border, using
        // the shape given. holder and content are bundled into one lambda so the surface receives
        // a single composable.
        @JvmStatic
        fun Card(
            holder: CardStyleHolder,
            w: Callbacks2?,
            shape: ShapeSpec,
            content: ComposableContent,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val style = holder.style
            val composer = composerHandle as ComposerImplementation
            composer.startRestartGroup(311357894)
            // holder is checked only when the caller has not settled its slot. 0x30 marks the
            // modifier slot as settled without a check.
            var dirty = (if ((changed and 6) == 0) (if (composer.changed(holder)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            val modifier: Callbacks2?
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                modifier = w
            } else {
                composer.startDefaults()
                // With the force bit set and valid defaults, the defaults group is skipped and w
                // is kept. Otherwise the modifier resets to BaseModifier.INSTANCE.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    modifier = w
                } else {
                    modifier = BaseModifier.INSTANCE
                }
                composer.endDefaults()
                val containerColor = style.containerColor
                val border = style.border
                val wrappedContent = ComposableLambdas.create(2000397323, ComposableLambdaBox(24, holder, content), composer)
                // Shifting right by 3 lines up this function's shape and holder bits with the slot
                // positions that surface expects.
                val shifted = dirty shr 3
                Surfaces.surface(
                    modifier, shape, containerColor, 0L, 0.0f, 0.0f, border, wrappedContent, composer,
                    (shifted and 0xe) or 0xc00000 or (shifted and 0x70), 56
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambdaBox(changed, 10, holder, modifier, shape, content)
            }
        }

        // Builds a latest-only transform. Each new upstream value cancels the previous call to
        // function, as configured by MapLatestTransform inside transformLatest.
        @JvmStatic
        fun transformFlow(flow: FlowSource, function: Function2<Any?, Any?, Any?>): LatestTransformFlow =
            transformLatest(flow, MapLatestTransform(function, null, 0))

        // Chooses an image source for the block, keeps a load state across recompositions, and
        // hands everything to a constraint-aware box. The defaults bitmask decides which trailing
        // parameters take their built-in values.
        @JvmStatic
        fun BlockImage(
            block: Block,
            w: Callbacks2,
            onClick: Function1<Any?, Any?>?,
            usePreview: Boolean,
            renderType: ImageRenderType,
            tint: Long,
            composerHandle: ComposerHandle,
            changed: Int,
            defaults: Int,
        ) {
            val composer = composerHandle as ComposerImplementation
            composer.startRestartGroup(1837674486)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(block)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits of defaults: 2 is the modifier, 4 onClick, 8 usePreview, 0x10 renderType and
            // 0x20 tint. A defaulted parameter has its dirty slot marked settled, so it is never
            // change-checked.
            val modifierDefault = defaults and 2
            var modifier = w
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(w)) 32 else 16)
            }
            val clickDefault = defaults and 4
            var clickHandler = onClick
            if (clickDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            val previewDefault = defaults and 8
            var showPreview = usePreview
            if (previewDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(usePreview)) 2048 else 1024)
            }
            val renderDefault = defaults and 0x10
            var render = renderType
            if (renderDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(renderType)) 16384 else 8192)
            }
            var tintColor = tint
            if ((0x30000 and changed) == 0) {
                // When tint is defaulted, the lower bit (65536) is always recorded, because the
                // passed tint is ignored and read from the theme later.
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changedLong(tint)) 131072 else 65536)
            }
            // The mask 0x12493 covers the force bit plus the lower bit of all six slots. 74898
            // needs every slot unchanged and no force.
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // The tint slot bits are cleared when the default tint applies, so its dirty
                    // state does not describe a value that was replaced.
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = BaseModifier.INSTANCE
                    }
                    if (clickDefault != 0) {
                        clickHandler = null
                    }
                    if (previewDefault != 0) {
                        showPreview = false
                    }
                    if (renderDefault != 0) {
                        render = ImageRenderType.CROPPED
                    }
                    // The default tint comes from AppColors.imageTint, read inside its own replace
                    // group.
                    if ((defaults and 0x20) != 0) {
                        composer.startReplaceGroup(159743073)
                        val colors = composer.consume(ColorLocals.LOCAL) as AppColors
                        composer.endGroup(false)
                        tintColor = colors.imageTint
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composer.endDefaults()
                // A preview is loaded only when there is no local URI, the caller asked for
                // previews, and previewUrl is non-empty.
                val loadPreview = if (!hasLocalUri(block) && showPreview) {
                    val previewUrl = block.previewUrl
                    previewUrl != null && previewUrl.length != 0
                } else {
                    false
                }
                // Order of sources: local URI first, then preview URL, then url. For example, with
                // no local URI, preview off and url null, the result is Uri.parse("").
                val localUri = if (hasLocalUri(block)) {
                    block.localUri
                } else if (loadPreview) {
                    val previewUrl: String = block.previewUrl
                    Uri.parse(previewUrl)
                } else {
                    val url = block.url
                    Uri.parse(url ?: "")
                }
                val path = localUri.path
                composer.startReplaceGroup(2072025254)
                // The load state is created once in state INITIAL and then reused on every
                // recomposition through the remembered slot.
                var remembered = composer.rememberedValue()
                if (remembered === ComposerSentinels.EMPTY) {
                    remembered = CommonOps.createMutableState(ImageLoadStates.INITIAL)
                    composer.updateRememberedValue(remembered)
                }
                val loadState = remembered as MutableStateValue
                composer.endGroup(false)
                // Only the modifier's change bits are passed down, shifted into the box's first
                // slot.
                ConstrainedBoxes.boxWithConstraints(
                    modifier, null, false,
                    ComposableLambdas.create(
                        491541600,
                        BlockImageContent(block, render, path, localUri, tintColor, clickHandler, loadState),
                        composer
                    ),
                    composer, ((dirty shr 3) and 0xe) or 0xc00, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BlockImageRestarter(block, modifier, clickHandler, showPreview, render, tintColor, changed, defaults)
            }
        }

        // Merges all flows with capacity -2, the buffered setting that buffer also accepts, and
        // suspends producers when the buffer is full. An empty vararg still builds a MergedFlows.
        @JvmStatic
        fun merge(vararg flows: FlowSource): MergedFlows {
            val iterable = flows.asIterable()
            val overflow = OverflowStrategy.SUSPEND
            val context = EmptyContext.INSTANCE
            return MergedFlows(iterable, context, -2, overflow, 1)
        }

        // Remembers one PinnableItem per key and pinnedItems pair, keeps its index current, links
        // it to the nearest enclosing pinnable item, and provides it to content.
        @JvmStatic
        fun PinnableItemHost(
            key: Any?,
            index: Int,
            pinnedItems: PinnedItemList,
            content: ComposableContent,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerImplementation
            composer.startRestartGroup(872548579)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(key)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(pinnedItems)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // shouldExecute combines the force bit with the test that some slot changed. When it
            // returns false, the whole body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // A new key or pinned-items list creates a new PinnableItem, which drops the old
                // one's pin state.
                val invalid = composer.changed(key) or composer.changed(pinnedItems)
                var rememberedItem = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (invalid || rememberedItem === empty) {
                    rememberedItem = PinnableItem(key, pinnedItems)
                    composer.updateRememberedValue(rememberedItem)
                }
                val item = rememberedItem as PinnableItem
                // index is written on every composition, not only on creation, so a moved item
                // reports its new position.
                item.index = index
                val parentState = item.parentHandleState
                val local = PinnableLocals.LOCAL
                val parent = composer.consume(local) as PinnableItem?
                val snapshot = SnapshotOps.current()
                val readObserver = snapshot?.readObserver()
                // Reads and writes of the parent state happen without read observation, so
                // updating the parent link does not register this composition as a reader.
                val previous = SnapshotOps.makeCurrentNonObservable(snapshot)
                try {
                    // Re-pin through the new parent when the parent changes while this item is pinned.
                    if (parent !== parentState.value as PinnableItem?) {
                        parentState.value = parent
                        if (item.pinsCount > 0) {
                            val oldParent = item.parentHandle
                            oldParent?.release()
                            parent?.pin()
                            item.parentHandle = parent
                        }
                    }
                } finally {
                    SnapshotOps.restoreNonObservable(snapshot, previous, readObserver)
                }
                // The disposer is rebuilt only when item is a new instance. The disposable effect
                // is keyed on item, so the old item is disposed before a new one takes its place.
                val itemChanged = composer.changed(item)
                var disposer = composer.rememberedValue()
                if (itemChanged || disposer === empty) {
                    disposer = DisposeLambda(item, 10)
                    composer.updateRememberedValue(disposer)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.disposableEffect(item, disposer as Function1<Any?, Any?>, composer)
                // content runs with this item as the local, so nested hosts read it as their
                // parent.
                Layouts.provide(local.provides(item), content, composer, ((dirty shr 6) and 0x70) or 8)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PinnableItemRestarter(key, index, pinnedItems, content, changed)
            }
        }

        // Runs the builder on a new ArgumentBuilder. When no type is set, the type is inferred
        // from the default value.
        @JvmStatic
        fun navArgument(name: String, builder: Function1<ArgumentBuilder, Unit>): NamedArgument? {
            val argumentBuilder = ArgumentBuilder()
            builder.invoke(argumentBuilder)
            val spec = argumentBuilder.spec
            var type = spec.type as NavValueType?
            if (type == null) {
                val initialValue = spec.defaultValue
                // Primitive values and primitive arrays map straight to their nav types. For
                // example, a default of 5 gives INT and an IntArray gives INT_ARRAY.
                type = if (initialValue is Int) {
                    NavValueType.INT
                } else if (initialValue is IntArray) {
                    NavValueType.INT_ARRAY
                } else if (initialValue is Long) {
                    NavValueType.LONG
                } else if (initialValue is LongArray) {
                    NavValueType.LONG_ARRAY
                } else if (initialValue is Float) {
                    NavValueType.FLOAT
                } else if (initialValue is FloatArray) {
                    NavValueType.FLOAT_ARRAY
                } else if (initialValue is Boolean) {
                    NavValueType.BOOL
                } else if (initialValue is BooleanArray) {
                    // A String or a null default gives STRING. Any other non-null value leaves
                    // type null for the object checks below.
                    NavValueType.BOOL_ARRAY
                } else if (initialValue !is String && initialValue != null) {
                    null
                } else {
                    NavValueType.STRING
                }
                if (type == null) {
                    // The non-null assertion holds, since type is null here only when the default
                    // was non-null and of no primitive kind.
                    val value = initialValue!!
                    // Object defaults are tested in order: String array, Parcelable array,
                    // Serializable array, Parcelable, enum, and finally Serializable.
                    type = if (value is Array<*> && value is Array<String>) {
                        NavValueType.STRING_ARRAY
                    } else if (value.javaClass.isArray &&
                        Parcelable::class.java.isAssignableFrom(value.javaClass.componentType)
                    ) {
                        ParcelableArrayType(Objects.requireNonNull(value.javaClass.componentType))
                    } else if (value.javaClass.isArray &&
                        Serializable::class.java.isAssignableFrom(value.javaClass.componentType)
                    ) {
                        SerializableArrayType(Objects.requireNonNull(value.javaClass.componentType))
                    } else if (value is Parcelable) {
                        ParcelableType(value.javaClass)
                    } else if (value is Enum<*>) {
                        EnumType(value.javaClass)
                    } else {
                        // A value that matches none of these types is reported through
                        // unsupportedType, and the function returns null instead of an argument.
                        if (value !is Serializable) {
                            Messages.unsupportedType(
                                "Object of type ", value.javaClass.name,
                                " is not supported for navigation arguments."
                            )
                            return null
                        }
                        SerializableType(value.javaClass)
                    }
                }
            }
            // nullable, defaultValue and hasDefault are copied from the spec as given. The
            // inferred type only fills the missing type.
            val nullable = spec.nullable
            val defaultValue = spec.defaultValue
            val hasDefault = spec.hasDefault
            val argument = NavArgumentSpec(type, nullable, defaultValue, hasDefault)
            return NamedArgument(name, argument)
        }

        // Lays out items in a column spaced by 2. There is an optional header card, a card for
        // each text item, and blockContent for each block item. Corner shapes depend on position.
        @JvmStatic
        fun MessageBlocks(
            items: List<*>,
            holder: CardStyleHolder,
            showHeader: Boolean,
            header: ComposableContent,
            textContent: ComposableContent,
            blockContent: ComposableContent,
            w: Callbacks2,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val style = holder.style
            val composer = composerHandle as ComposerImplementation
            composer.startRestartGroup(-1076903475)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(holder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(showHeader)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(header)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(textContent)) 16384 else 8192)
            }
            // 0x180000 marks the w slot as settled, so the skip test covers only the six checked
            // parameters.
            val flags = (if ((0x30000 and changed) == 0) {
                dirty or (if (composer.changedInstance(blockContent)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            val modifier: Callbacks2
            // The mask 0x92493 holds the lower bit of each of the seven slots plus the force bit.
            // 599186 means none of them changed.
            if ((0x92493 and flags) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                modifier = w
            } else {
                val firstItem = items.firstOrNull() as ContentItem?
                val firstIsText = firstItem is TextContentItem
                // The header appears only if the caller asked for it and the first item is not
                // text. A list that opens with text never gets a header card.
                val headerShown = !firstIsText && showHeader
                // firstIsTable tells the header content whether the first block is a table.
                val firstIsTable = firstItem is BlockContentItem && firstItem.block.type == BlockType.TABLE
                val policy = ColumnPolicies.columnPolicy(
                    SpacedArrangement(2.0f, true, AlignmentLambda(13)),
                    Alignments.COLUMN_ALIGNMENT, composer, 6
                )
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val base = BaseModifier.INSTANCE
                val materialized = SharedHelpers.materialize(composer, base)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, policy, NodeOps.SET_MEASURE_POLICY)
                Updaters.set(composer, localMap, NodeOps.SET_LOCAL_MAP)
                Updaters.set(composer, keyHash, NodeOps.SET_KEY_HASH)
                Updaters.apply(composer, NodeOps.APPLY_KEY_HASH)
                Updaters.set(composer, materialized, NodeOps.SET_MODIFIER)
                composer.startReplaceGroup(-175433216)
                // The header card gets its own replace group, so showing or hiding it keeps the
                // item groups stable.
                if (headerShown) {
                    Card(
                        holder, null, GroupShapes.forPosition(false, true, true, style.cornerSize),
                        ComposableLambdas.create(-354473133, GroupHeaderContent(header, firstIsTable, 0), composer),
                        composer, ((flags shr 3) and 0xe) or 0xc00
                    )
                }
                composer.endGroup(false)
                composer.startReplaceGroup(-175418488)
                items.forEachIndexed { index, element ->
                    val item = element as ContentItem
                    if (item is TextContentItem) {
                        composer.startReplaceGroup(1706014394)
                        // The first flag is true when a header or earlier item comes before this
                        // one, and the second when a later item follows. With a header and three
                        // items, index 0 gets (true, true) and index 2 gets (true, false).
                        val shape = GroupShapes.forPosition(index > 0 || headerShown, index < items.lastIndex, true, style.cornerSize)
                        val itemContent = GroupTextContent(index, firstIsText, header, item, textContent)
                        Card(
                            holder, null, shape,
                            ComposableLambdas.create(256662105, itemContent, composer),
                            composer, ((flags shr 3) and 0xe) or 0xc00
                        )
                        composer.endGroup(false)
                    } else {
                        // An item that is neither text nor block throws instead of being skipped.
                        if (item !is BlockContentItem) {
                            throw GroupErrors.unexpectedBranch(1706012590, composer, false)
                        }
                        composer.startReplaceGroup(1706028386)
                        // blockContent receives the block and its position shape. Only bits from
                        // the flags are forwarded as its change flags.
                        blockContent.invoke(
                            item.block,
                            GroupShapes.forPosition(index > 0 || headerShown, index < items.lastIndex, true, style.cornerSize),
                            composer,
                            (flags shr 9) and 0x380
                        )
                        composer.endGroup(false)
                    }
                }
                composer.endGroup(false)
                composer.endGroup(true)
                // Like TitledSection, the restarter gets BaseModifier.INSTANCE after a full pass
                // and the passed w after a skip.
                modifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MessageBlocksRestarter(items, holder, showHeader, header, textContent, blockContent, modifier, changed)
            }
        }

        // Appends an element carrying action to w through then.
        @JvmStatic
        fun clickableWithAction(w: Callbacks2, action: ActionSpec): Callbacks2 =
            w.then(ActionElement(action))

        // The view is created with a null job, unlike the one stateIn returns.
        @JvmStatic
        fun asStateFlow(state: MutableStateSource): StateFlowView = StateFlowView(state, null)

        // If the application context is MainApplication, its lazy registry is used when it holds a
        // non-null value. In all other cases the registry comes from the component's provider.
        @JvmStatic
        fun getAppRegistry(context: Context): AppRegistry {
            val applicationContext = context.applicationContext
            val application = if (applicationContext is MainApplication) applicationContext else null
            if (application != null) {
                val value = application.registryLazy.value as AppRegistry?
                if (value != null) {
                    return value
                }
            }
            return AppTools.component().registryProvider().get() as AppRegistry
        }

        // Calls Failures.fail when the condition is false and returns quietly otherwise.
        @JvmStatic
        fun checkState(condition: Boolean) {
            if (condition) {
                return
            }
            Failures.fail()
        }

        // Writes into the object argument slots of the most recent op. The base index is
        // objectsTop minus that op's objectArgs. For example, objectsTop 10, objectArgs 3 and
        // offset 1 write index 8.
        @JvmStatic
        fun pushArg(stack: StackBuffer, offset: Int, value: Any?) {
            // Needs opsCount at least 1, since the last op is read at opsCount - 1.
            stack.objects[stack.objectsTop - stack.ops[stack.opsCount - 1].objectArgs + offset] = value
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String) {
            if (condition) {
                return
            }
            Errors.fail(message)
        }

        // Same base computation as pushArg, done once for both writes.
        @JvmStatic
        fun pushTwoArgs(stack: StackBuffer, offsetA: Int, valueA: Any?, offsetB: Int, valueB: Any?) {
            val base = stack.objectsTop - stack.ops[stack.opsCount - 1].objectArgs
            val objects = stack.objects
            objects[offsetA + base] = valueA
            objects[base + offsetB] = valueB
        }

        // Calls Failures.fail on null and has no other effect.
        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value != null) {
                return
            }
            Failures.fail()
        }

        // Sets up a shared flow with the replay and capacity settings computed for flow, then
        // starts the sharing coroutine in scope and returns a view that holds both.
        @JvmStatic
        fun shareIn(flow: FlowSource, scope: CoroutineScopeRef, started: SharingStart, replay: Int): SharedFlowView {
            val config = SharingConfigs.configure(flow, replay)
            val shared = SharedFlows.create(replay, config.extraCapacity, config.overflow as OverflowStrategy)
            val context = config.context as ContextElements
            val upstream = config.upstream as FlowSource
            val noValue = SharedFlows.NO_VALUE
            // Eager sharing starts in the default mode. Every other strategy starts undispatched,
            // so the sharing coroutine runs at once in the caller's thread up to its first
            // suspension.
            val job = CoroutineBuilders.startCoroutine(
                scope, context,
                if (started == SharingStarts.EAGERLY) StartMode.DEFAULT else StartMode.UNDISPATCHED,
                SharingCoroutine(started, upstream, shared, noValue, null)
            )
            return SharedFlowView(shared, job)
        }

        // The message version of checkNotNull, routed to Errors.fail.
        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String) {
            if (value != null) {
                return
            }
            Errors.fail(message)
        }

        /** Decodes an sRGB byte value into a linear channel value. */
        @JvmStatic
        fun srgbToLinear(value: Int): Float {
            // The inverse of linearToSrgbByte. Byte values at or below the cutoff are scaled
            // linearly by 1/12.92, and larger ones follow the 2.4 power curve.
            val f = value / 255.0f
            if (f <= 0.04045f) {
                return f / 12.92f
            }
            return Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        /** Returns the index of [key], or -(insertion point + 1) when it is absent. */
        @JvmStatic
        fun binarySearch(values: LongArray, key: Long): Int {
            // values must be sorted ascending. With duplicates, any matching index may be
            // returned.
            var high = values.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = values[mid]
                if (key > midValue) {
                    low = mid + 1
                    continue
                }
                if (key >= midValue) {
                    return mid
                }
                high = mid - 1
            }
            // Example: for [10, 20, 30] and key 25, the loop ends with low 2, so the result is -3,
            // which is -(2 + 1).
            low++
            return -low
        }

        // A null prefix or one longer than data gives false. An empty prefix gives true.
        @JvmStatic
        fun startsWith(data: ByteArray, prefix: ByteArray?): Boolean {
            if (prefix != null && data.size >= prefix.size) {
                for (index in prefix.indices) {
                    if (data[index] != prefix[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /** Capacity -2 means buffered and -1 conflated; bit 0 of [defaults] selects the default capacity. */
        @JvmStatic
        fun buffer(flow: FlowSource, capacity: Int, defaults: Int): FlowSource? {
            // Example: collectLatest passes capacity 0 and defaults 2. Bit 0 is clear, so 0 is
            // kept with SUSPEND overflow.
            var size = capacity
            if ((defaults and 1) != 0) {
                size = -2
            }
            if (size < 0 && size != -2 && size != -1) {
                Errors.failArgument(TextUtil.appendNumber(size, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "))
                return null
            }
            val overflow: OverflowStrategy
            // Conflated means capacity 0 with DROP_OLDEST, so only the newest value is kept.
            if (size == -1) {
                size = 0
                overflow = OverflowStrategy.DROP_OLDEST
            } else {
                overflow = OverflowStrategy.SUSPEND
            }
            // A channel-backed flow is fused with the new capacity instead of being wrapped again.
            if (flow is ChannelFlowBase) {
                return ChannelFlowBase.fuseDefault(flow, null, size, overflow, 1)
            }
            return OperatorFlow(flow, null, size, overflow, 2)
        }

        // Like shareIn, but it starts a state flow seeded with initialValue and uses the
        // configuration for a replay of 1.
        @JvmStatic
        fun stateIn(flow: FlowSource, scope: CoroutineScopeRef, started: SharingStart, initialValue: Any?): StateFlowView {
            val config = SharingConfigs.configure(flow, 1)
            val state = StateFlows.create(initialValue)
            val context = config.context as ContextElements
            val upstream = config.upstream as FlowSource
            val job = CoroutineBuilders.startCoroutine(
                scope, context,
                if (started == SharingStarts.EAGERLY) StartMode.DEFAULT else StartMode.UNDISPATCHED,
                SharingCoroutine(started, upstream, state, initialValue, null)
            )
            return StateFlowView(state, job)
        }

        // Builds an intent for IntercomPostActivity that carries the part, the last participant
        // and the two display flags as extras.
        @JvmStatic
        fun createPostIntent(
            context: Context,
            part: Part,
            conversationId: String,
            lastParticipant: LastParticipatingAdmin,
            isComposerVisible: Boolean,
            isPostPreview: Boolean,
        ): Intent {
            val intent: Intent = Intent(context, IntercomPostActivity::class.java).putExtra("parcel_part", part)
                .putExtra("last_participant", lastParticipant)
                .putExtra("composer_is_visible", isComposerVisible)
                .putExtra("is_post_preview", isPostPreview)
            // An empty conversation id is left out of the extras, not stored as an empty string.
            if (conversationId.length > 0) {
                intent.putExtra("parcel_conversation_id", conversationId)
            }
            // The extras class loader is set to Part's loader, so the parcelable Part can be read
            // back from the intent.
            intent.setExtrasClassLoader(Part::class.java.classLoader)
            return intent
        }

        // Example: the bytes 0x3A and 0xFF give "3AFF". The output is always twice the input
        // length.
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val chars = CharArray(bytes.size * 2)
            for (index in bytes.indices) {
                val value = bytes[index].toInt()
                val position = index * 2
                val digits = HEX_DIGITS
                // The 0xff mask comes before the shift, so a negative byte such as -1 gives index
                // 15 instead of a sign-extended value.
                chars[position] = digits[(value and 0xff) ushr 4]
                chars[position + 1] = digits[value and 0xf]
            }
            return String(chars)
        }

        // Builds a channel-backed flow from block with the buffered capacity (-2),
        // suspend-on-overflow and no extra context.
        @JvmStatic
        fun channelFlow(block: Function2<Any?, Any?, Any?>): BuilderChannelFlow {
            val overflow = OverflowStrategy.SUSPEND
            val context = EmptyContext.INSTANCE
            return BuilderChannelFlow(block, context, -2, overflow)
        }

        // Parses the string with AppTools.parseColor and then replaces the alpha with the given
        // one.
        @JvmStatic
        fun parseColor(color: String, alpha: Float): Long =
            ColorValue.withAlpha(alpha, CommonOps.toColor(AppTools.parseColor(color)))

        /**
         * Collects [flow] into [collector] and returns the upstream exception, or null when
         * collection completed; exceptions raised downstream or by cancellation are rethrown.
         */
        @JvmStatic
        suspend fun catchImpl(flow: FlowSource, collector: FlowSink): Throwable? {
            // fromDownstream is written only by CatchingCollector, so a non-null value marks an
            // exception that came from the downstream collector.
            val fromDownstream = ValueRef(0)
            try {
                flow.collect(CatchingCollector(collector, fromDownstream))
            } catch (e: Throwable) {
                val downstream = fromDownstream.value as Throwable?
                if (downstream == null || downstream != e) {
                    val job = coroutineContext.get(ArrangementSpec.JOB_KEY) as JobHandle?
                    val cancellation: CancellationException? =
                        if (job == null || !job.isCancelled()) null else job.cancellationCause()
                    // An exception equal to the job's own cancellation cause is also rethrown, so
                    // cancellation is never returned as an upstream error.
                    if (cancellation == null || cancellation != e) {
                        // With no downstream failure, the exception is a genuine upstream error
                        // and is returned for the catch operator to handle.
                        if (downstream == null) {
                            return e
                        }
                        // When both sides failed, the non-cancellation exception wins and the
                        // other is attached to it as suppressed.
                        if (e is CancellationException) {
                            downstream.addSuppressed(e)
                            throw downstream
                        }
                        e.addSuppressed(downstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        // Background and button colours are parsed from the customization, and each is paired with
        // its black or white contrast colour from contrastingColor.
        @JvmStatic
        fun surveyColors(customization: SurveyCustomization): SurveyColors {
            val background = CommonOps.toColor(AppTools.parseColor(customization.backgroundColor))
            val button = CommonOps.toColor(AppTools.parseColor(customization.buttonColor))
            return SurveyColors(background, contrastingColor(background), button, contrastingColor(button), null)
        }

        // Runtime exceptions from close are rethrown. Only checked exceptions are swallowed, and a
        // null closeable does nothing.
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    // checked exceptions on close are ignored
                }
            }
        }

        // Builds the latest-only transform flow with the buffered capacity (-2),
        // suspend-on-overflow and an empty context.
        @JvmStatic
        fun transformLatest(flow: FlowSource, transform: SuspendTransform): LatestTransformFlow {
            val overflow = OverflowStrategy.SUSPEND
            val context = EmptyContext.INSTANCE
            return LatestTransformFlow(transform, flow, context, -2, overflow)
        }

        // Wraps action in a latest-only transform and sets capacity 0 through buffer. The results
        // are thrown away by a no-op collector, so only the side effects of action matter.
        @JvmStatic
        suspend fun collectLatest(flow: FlowSource, action: Function2<Any?, Any?, Any?>) {
            buffer(transformFlow(flow, action), 0, 2)!!.collect(NoOpCollector.INSTANCE)
        }

        // Level 5 reaches JS as "warn", and the message is also written to the native warning log.
        @JvmStatic
        fun logWarning(context: ReactContext?, message: String) {
            logToJs(context, message, 5)
            LogUtil.warn("ReactNative", message)
        }

        // The flag is passed to ReceiveChannelFlow as it stands.
        @JvmStatic
        fun consumeAsFlow(channel: ReceiveChannelRef): ReceiveChannelFlow = ReceiveChannelFlow(channel, true)

        // An IntArray is widened into a new LongArray of the same length. A LongArray is returned
        // as the same instance. Anything else, including null, gives null.
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (index in value.indices) {
                    result[index] = value[index].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        // Copies in chunks of up to 8192 bytes. For example, 20000 bytes are read as 8192, 8192
        // and then 3616.
        @JvmStatic
        @Throws(IOException::class)
        fun copyBytes(input: ByteSource, output: ByteSink, byteCount: Int) {
            val buffer = ByteArray(8192)
            var remaining = byteCount
            while (remaining > 0) {
                val chunkSize = Math.min(remaining, 8192)
                val read = input.read(buffer, 0, chunkSize)
                // A read that returns fewer bytes than requested stops the copy with a warning,
                // and that partial chunk is not written.
                if (read != chunkSize) {
                    DebugLog.warning("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                    break
                }
                remaining -= read
                output.write(buffer, 0, read)
            }
        }

        // Copies until read returns -1. Neither stream is flushed or closed here.
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
            val buffer = ByteArray(8192)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    return
                }
                outputStream.write(buffer, 0, read)
            }
        }

        // Image and video types, and any type that matches none of the prefixes, go under the
        // public Pictures directory. Audio types go under Music.
        @JvmStatic
        @Throws(MediaLibraryException::class)
        fun getAlbumDirectory(mimeType: String, albumName: String): File {
            val directoryType: String =
                if (TextMatch.startsWith(false, mimeType, "image") || TextMatch.startsWith(false, mimeType, "video")) {
                    Environment.DIRECTORY_PICTURES
                } else if (TextMatch.startsWith(false, mimeType, "audio")) {
                    Environment.DIRECTORY_MUSIC
                } else {
                    Environment.DIRECTORY_PICTURES
                }
            val publicDirectory: File = Environment.getExternalStoragePublicDirectory(directoryType)
            val candidate = File(publicDirectory.path, albumName)
            // An existing directory is used as is. Otherwise mkdirs must succeed, or a
            // MediaLibraryException is thrown.
            val file = if (!candidate.exists() && !candidate.mkdirs()) null else candidate
            if (file == null) {
                throw MediaLibraryException("Could not create album directory.", null)
            }
            return file
        }

        // Converts to ARGB, darkens it with AppTools.darken, and converts back to a packed colour.
        // tonalAdjust uses this for light colours.
        @JvmStatic
        fun darken(color: Long): Long =
            CommonOps.toColor(AppTools.darken(CommonOps.toArgb(color)))
    }
}
