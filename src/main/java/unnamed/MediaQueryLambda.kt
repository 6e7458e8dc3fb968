/*
 * Implements several media-library operations as one three-argument suspend lambda, choosing the
 * operation by caseIndex. invoke builds a fresh instance for the same host and case, stores the
 * argument array in args, and starts invokeSuspend with Unit. On that first pass invokeSuspend
 * reads its arguments, calls host.requirePermissions and host.reactContext, clears args, sets
 * invoked, then calls a suspending helper. If the helper suspends, the marker is returned; the
 * later resume takes the invoked branch, which rethrows a failure or hands back the resumed value.
 */
package unnamed

import android.os.Build
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.medialibrary.AssetsOptions
import kotlin.coroutines.Continuation

class MediaQueryLambda(
	completion: Continuation<Any?>?,
	val host: ModuleHost,
	val caseIndex: Byte,
) : SuspendLambdaBase(3, completion), SuspendFunction3 {

	/**
	 * Argument array handed to invoke; it is set to null before the helper call, so a suspended
	 * instance no longer holds it.
	 */
	var args: Array<out Any?>? = null
	/**
	 * False on the first entry; set to true just before the helper call, so any resume skips
	 * argument parsing and only unwraps the result.
	 */
	var invoked: Boolean = false

	// The case index selects which media library operation this lambda runs.
	override fun invokeSuspend(selfCast: Any?): Any? {
		var result = selfCast
		val suspended = IntrinsicsState.COROUTINE_SUSPENDED
		// Case 0 looks up one row by id, 1 calls ExistsChecker, 2 lists albums, 3 queries one
		// album by name, 4 and the default call AssetsPager, 5 calls AssetsLoader, and 6 calls
		// SerialExceptions.
		return when (caseIndex.toInt()) {
			0 -> {
				val params = args
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					// On the first entry result is the Unit passed by invoke, so this check
					// passes.
					ResultUnwrapper.throwOnFailure(result)
					val id = params!![0]
					val options = params[1] as Map<*, *>
					// The id fills the single "?" in "_id=?"; for example an id of "42" gives
					// selectionArgs ["42"].
					val selectionArgs = arrayOf(id as String)
					host.requirePermissions(false)
					val context: ReactApplicationContext = host.reactContext()
					// Clearing args and setting invoked must come before the call below, because a
					// suspension returns control with this state already in place.
					args = null
					invoked = true
					// withContext runs MediaQueryRunner on IoDispatcher.instance and returns
					// either its value or the suspension marker.
					result = CoroutineLauncher.withContext(IoDispatcher.instance, MediaQueryRunner(context, "_id=?", null, true, selectionArgs), this)
					// Returning the marker tells the caller that the coroutine has parked; the
					// value arrives later through a fresh invokeSuspend call.
					if (result === suspended) return suspended
				}
				result
			}
			1 -> {
				val params = args
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					val path = params!![0] as String
					host.requirePermissions(false)
					val context: ReactApplicationContext = host.reactContext()
					args = null
					invoked = true
					result = ExistsChecker.check(context, path, this)
					if (result === suspended) return suspended
				}
				result
			}
			2 -> {
				val params = args
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					val options = params!![0] as Map<*, *>
					host.requirePermissions(false)
					val context: ReactApplicationContext = host.reactContext()
					args = null
					invoked = true
					result = CoroutineLauncher.withContext(IoDispatcher.instance, AlbumListQuery(context, null), this)
					if (result === suspended) return suspended
				}
				result
			}
			3 -> {
				val params = args
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					// The first argument fills bucket_display_name=?, while media_type != 0 drops
					// rows whose media type is 0.
					val selectionArgs = arrayOf(params!![0] as String)
					host.requirePermissions(false)
					val context: ReactApplicationContext = host.reactContext()
					args = null
					invoked = true
					result = CoroutineLauncher.withContext(
						IoDispatcher.instance,
						AlbumQuery(context, "media_type != 0 AND bucket_display_name=?", selectionArgs, null, 0.toByte()),
						this
					)
					if (result === suspended) return suspended
				}
				result
			}
			4 -> {
				val params = args
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					val path = params!![0] as String
					// Only this case and the default pass true to requirePermissions; all the
					// others pass false.
					host.requirePermissions(true)
					val context: ReactApplicationContext = host.reactContext()
					args = null
					invoked = true
					// This case passes false and null to AssetsPager, while the default case
					// passes true and its second string.
					result = AssetsPager.execute(context, path, false, null, this)
					if (result === suspended) return suspended
				}
				result
			}
			5 -> {
				val params = args
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					val options = params!![0] as AssetsOptions
					host.requirePermissions(false)
					val context: ReactApplicationContext = host.reactContext()
					args = null
					invoked = true
					result = AssetsLoader.load(context, options, this)
					if (result === suspended) return suspended
				}
				result
			}
			6 -> {
				val params = args
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					val path = params!![0] as String
					host.requirePermissions(false)
					// Below API level 30 the result is false at once: nothing suspends, and args
					// and invoked are left untouched.
					if (Build.VERSION.SDK_INT < 30) result = false
					else {
						val context: ReactApplicationContext = host.reactContext()
						args = null
						invoked = true
						result = SerialExceptions.perform(context, path, this)
						if (result === suspended) return suspended
					}
				}
				result
			}
			else -> {
				val params = args
				if (invoked) {
					if (invoked) {
						ResultUnwrapper.throwOnFailure(result)
					} else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					// The default case expects two strings, a path first and a second value that
					// is forwarded to AssetsPager.
					val first = params!![0]
					val second = params[1] as String
					val path = first as String
					host.requirePermissions(true)
					val context: ReactApplicationContext = host.reactContext()
					args = null
					invoked = true
					result = AssetsPager.execute(context, path, true, second, this)
					if (result === suspended) return suspended
				}
				result
			}
		}
	}

	/**
	 * The first parameter is ignored; the second is the argument array and the third the
	 * completion.
	 */
	override fun invoke(selfCast: Any?, selfCast2: Any?, selfCast3: Any?): Any? {
		val completion = selfCast3 as Continuation<Any?>
		val args = selfCast2 as Array<out Any?>?

		return when (caseIndex.toInt()) {
			0 -> MediaQueryLambda(completion, host, 0).also { it.args = args }.invokeSuspend(Unit)
			1 -> MediaQueryLambda(completion, host, 1).also { it.args = args }.invokeSuspend(Unit)
			2 -> MediaQueryLambda(completion, host, 2).also { it.args = args }.invokeSuspend(Unit)
			3 -> MediaQueryLambda(completion, host, 3).also { it.args = args }.invokeSuspend(Unit)
			4 -> MediaQueryLambda(completion, host, 4).also { it.args = args }.invokeSuspend(Unit)
			5 -> MediaQueryLambda(completion, host, 5).also { it.args = args }.invokeSuspend(Unit)
			6 -> MediaQueryLambda(completion, host, 6).also { it.args = args }.invokeSuspend(Unit)
			else -> MediaQueryLambda(completion, host, 7).also { it.args = args }.invokeSuspend(Unit)
		}
	}
}
