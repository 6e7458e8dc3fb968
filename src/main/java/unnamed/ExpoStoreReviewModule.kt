/*
 * Exposes an in-app review module: definition() registers isAvailableAsync and requestReview, and
 * launchReviewFlow obtains a review task and settles the promise through one completion callback.
 * With no service connection, the task is created already failed with a formatted error status, so
 * both paths end in the same listener. Otherwise a pending source is tracked under the connection
 * lock until its task completes, and the request is posted to the connection's handler thread. The
 * definition is built inside a trace section that the finally block always closes.
 */
package unnamed

import android.os.Trace
import android.util.Log
import com.google.android.gms.common.api.Status
import java.util.Locale

class ExpoStoreReviewModule : ExpoModuleBase() {
    /**
     * Needs a current context from the bridge; without one it reports a missing context and
     * creates no task.
     */
    fun launchReviewFlow(promise: CallbackStore) {
        val context = appContext.bridge.currentContext()
        if (context != null) {
            val applicationContext = context.applicationContext
            // Falls back to the bridge context itself when its application context is null.
            val reviewContext = applicationContext ?: context
            val serviceClient = ReviewServiceClient(reviewContext)
            val manager = ReviewManagerHolder(serviceClient)
            val client = manager.client as ReviewServiceClient
            val logger = ReviewServiceClient.logger
            logger.info("requestInAppReview (%s)", arrayOf<Any?>(client.packageName))
            val task: PendingTask
            val connection = client.connection
            // With no connection the task fails at once, so the promise is settled without any
            // service call.
            if (connection == null) {
                // Level 6 is Android's ERROR level; the message is only formatted and logged when
                // that level is loggable.
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e(
                        "PlayCore",
                        ServiceLogger.format(
                            logger.prefix,
                            "Play Store app is either not installed or not the official version",
                            arrayOf(),
                        ),
                    )
                }
                val locale = Locale.getDefault()
                val errorCode = -1
                val messages = ReviewErrors.messages
                // When the code has no entry in ReviewErrors.messages the text after the code is
                // empty; otherwise the message text is joined with a reference anchor built from
                // codeNames.
                val message = String.format(
                    locale,
                    "Review Error(%d): %s",
                    errorCode,
                    if (!messages.containsKey(errorCode)) ""
                    else (messages[errorCode] as String?) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (ReviewErrors.codeNames[errorCode] as String?) + ")",
                )
                // The Status carries the same code as the message, and ReviewRequestException
                // wraps it for the failed task.
                val status = Status(-1, message, null, null)
                task = TaskResults.forFailure(ReviewRequestException(status))
            } else {
                // A single TaskSource is passed twice to the review runnable, and its task is the
                // one the promise listens to.
                val source = TaskSource()
                val request = ReviewRunnable(client, source, source, 0)
                synchronized(connection.lock) {
                    // The source is registered before the request is posted, and SourceRemover
                    // takes it out of pendingSources once its task completes.
                    connection.pendingSources.add(source)
                    source.task.addCompletionListener(SourceRemover(connection, source, false))
                }
                synchronized(connection.lock) {
                    // getAndIncrement returns the old count, so only requests after the first log
                    // at level 3 (DEBUG) that a connection exists; the count rises on every
                    // request.
                    if (connection.bindCount.getAndIncrement() > 0) {
                        val connectionLogger = connection.logger
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d(
                                "PlayCore",
                                ServiceLogger.format(connectionLogger.prefix, "Already connected to the service.", arrayOf()),
                            )
                        }
                    }
                }
                // The request itself runs on the connection's handler thread
                val post = ReviewRunnable(connection, source, request, 1)
                connection.handler().post(post)
                task = source.task
            }
            // Both the failed and the posted paths reach this listener, which settles the promise
            // from the task's outcome.
            task.addCompletionListener(CompletionCallback(promise, this, manager, 17))
            return
        }
        // Reached only when the bridge has no current context.
        ModuleErrors.missingContext()
    }

    override fun definition(): ModuleSpec {
        val intType = Int::class.javaPrimitiveType
        val sectionName = IntHashUtils.traceLabel(".ModuleDefinition", "[ExpoModulesCore] ", ExpoStoreReviewModule::class.java)
        // Trace section names are limited to 127 characters
        Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
        try {
            // The builder collects function definitions by name and turns them into the module
            // spec in build().
            val builder = ModuleBuilder(this, false)
            val functions = builder.functions
            builder.name = "ExpoStoreReview"
            val noArgs = arrayOf<PropType>()
            val isAvailableBody = ModuleFunctionBody(this, 0)
            // The boxed Boolean class never equals any of these primitive classes or String, so
            // isAvailableAsync always gets the generic AsyncFunctionDef.
            val isAvailableFunction: AsyncFunctionDef = if (Boolean::class.javaObjectType.equals(intType)) {
                PrimitiveAsyncFunctionDef("isAvailableAsync", (noArgs), isAvailableBody, false, 3)
            } else if (Boolean::class.javaObjectType.equals(Boolean::class.javaPrimitiveType)) {
                PrimitiveAsyncFunctionDef("isAvailableAsync", (noArgs), isAvailableBody, false, 0)
            } else if (Boolean::class.javaObjectType.equals(Double::class.javaPrimitiveType)) {
                PrimitiveAsyncFunctionDef("isAvailableAsync", (noArgs), isAvailableBody, false, 1)
            } else if (Boolean::class.javaObjectType.equals(Float::class.javaPrimitiveType)) {
                PrimitiveAsyncFunctionDef("isAvailableAsync", (noArgs), isAvailableBody, false, 2)
            } else if (Boolean::class.javaObjectType.equals(String::class.java)) {
                PrimitiveAsyncFunctionDef("isAvailableAsync", (noArgs), isAvailableBody, false, 4)
            } else {
                AsyncFunctionDef("isAvailableAsync", (noArgs), isAvailableBody)
            }
            functions["isAvailableAsync"] = isAvailableFunction
            // The condition compares CallbackStore's class with itself, so requestReview is the
            // ModuleLambda-based definition with an empty argument list.
            val requestReviewFunction: AsyncFunctionDef = if (CallbackStore::class.java.equals(CallbackStore::class.java)) {
                AsyncFunctionDef("requestReview", arrayOf<PropType>(), ModuleLambda(this, 14))
            } else {
                val converters = builder.converterProvider
                val cache = PropTypeCache.entries
                val pair = Pair(ReflectionHelper.factory.classFor(CallbackStore::class.java), false)
                // Looks up a cached PropType by class and nullability flag; on a miss it builds a
                // TypeDescriptor, falling back to a reflection-derived one if building throws.
                var promiseType = PropTypeCache.entries[pair] as PropType?
                if (promiseType == null) {
                    val attempt: Any = try {
                        val baseType = TypeSupport.normalize(TypeBuilder.create(CallbackStore::class.java, false, null))
                        val flags = TypeFlags.standard
                        TypeDescriptor(baseType, flags)
                    } catch (e1: Throwable) {
                        ResultWrapper(e1)
                    }
                    // A ResultWrapper holds a caught failure, so it maps to null here and selects
                    // the fallback descriptor.
                    val resolved = (if (attempt !is ResultWrapper) attempt else null) as TypeDescriptor?
                    val descriptor = resolved ?: TypeDescriptors.fromType(ReflectionHelper.typeFor(CallbackStore::class.java))
                    promiseType = PropType(descriptor, converters)
                }
                val requestReviewArgs = arrayOf(promiseType)
                val requestReviewBody = ModuleFunctionBody(this, 1)
                // Unit's class matches none of these classes, so the generic AsyncFunctionDef is
                // the one built.
                if (Unit::class.java.equals(intType)) {
                    PrimitiveAsyncFunctionDef("requestReview", requestReviewArgs, requestReviewBody, false, 3)
                } else if (Unit::class.java.equals(Boolean::class.javaPrimitiveType)) {
                    PrimitiveAsyncFunctionDef("requestReview", requestReviewArgs, requestReviewBody, false, 0)
                } else if (Unit::class.java.equals(Double::class.javaPrimitiveType)) {
                    PrimitiveAsyncFunctionDef("requestReview", requestReviewArgs, requestReviewBody, false, 1)
                } else if (Unit::class.java.equals(Float::class.javaPrimitiveType)) {
                    PrimitiveAsyncFunctionDef("requestReview", requestReviewArgs, requestReviewBody, false, 2)
                } else if (Unit::class.java.equals(String::class.java)) {
                    PrimitiveAsyncFunctionDef("requestReview", requestReviewArgs, requestReviewBody, false, 4)
                } else {
                    AsyncFunctionDef("requestReview", requestReviewArgs, requestReviewBody)
                }
            }
            functions["requestReview"] = requestReviewFunction
            // build() runs inside the try, so the trace section ends even if building throws.
            return builder.build()
        } finally {
            Trace.endSection()
        }
    }
}
