/*
 * Runs one of two suspending UI updates as a two-argument suspend lambda, with the constructor
 * used fixing caseIndex. Case 0 calls store().update(items, highlight) on a CloseableHolder and
 * awaits the returned SuspendingCall. Case 1 calls MediaSource.transitionTo on the source with a
 * scale derived from highlight. create copies the captured fields into a new instance bound to a
 * new completion, and invoke calls create and then invokeSuspend(Unit).
 */
package unnamed

import kotlin.coroutines.Continuation

class GalleryProgressLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

	val source: Any?
	val highlight: Boolean
	val items: Any?

	var invoked: Boolean = false
	/**
	 * Set to 0 by the CloseableHolder constructor and to 1 by the MediaSource one; create and
	 * invokeSuspend branch on it.
	 */
	val caseIndex: Byte

	constructor(source: CloseableHolder, completion: Continuation<Any?>?, highlight: Boolean, items: Collection<*>) : super(2, completion) {
		caseIndex = 0
		this.source = source
		this.highlight = highlight
		this.items = items
	}

	constructor(source: MediaSource, highlight: Boolean, items: ItemList, completion: Continuation<Any?>?) : super(2, completion) {
		caseIndex = 1
		this.source = source
		this.highlight = highlight
		this.items = items
	}

	override fun invokeSuspend(selfCast: Any?): Any? {
		var result = selfCast
		val suspended = IntrinsicsState.COROUTINE_SUSPENDED

		return when (caseIndex.toInt()) {
			0 -> {
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					val store = (source as CloseableHolder).store()
					val pending = store.update(items as Collection<*>, highlight)
					// Set before awaiting, so a resume goes straight to unwrapping the result.
					invoked = true
					result = (pending as SuspendingCall).await(this)
					if (result === suspended) return suspended
				}
				result
			}
			else -> {
				if (invoked) {
					if (invoked) ResultUnwrapper.throwOnFailure(result)
					else {
						CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					ResultUnwrapper.throwOnFailure(result)
					val target = source as MediaSource
					// For example, highlight true gives a scale of 1f and false gives 0.8f.
					val scale = if (highlight) 1f else 0.8f
					val list = items as ItemList
					invoked = true
					val transition = MediaSource.transitionTo(target, scale, list, null, this, 12)
					if (transition === suspended) return suspended
				}
				// The value from transitionTo is discarded, so case 1 completes with Unit.
				Unit
			}
		}
	}

	/**
	 * selfCast is ignored; only the new completion replaces the one held here.
	 */
	override fun create(selfCast: Any?, selfCast2: Continuation<*>): Continuation<Any?> {
		return when (caseIndex.toInt()) {
			0 -> GalleryProgressLambda(source as CloseableHolder, selfCast2 as Continuation<Any?>?, highlight, items as Collection<*>)
			else -> GalleryProgressLambda(source as MediaSource, highlight, items as ItemList, selfCast2 as Continuation<Any?>?)
		}
	}

	override fun invoke(selfCast: Any?, selfCast2: Any?): Any? {
		val completion = selfCast2 as Continuation<Any?>
		return when (caseIndex.toInt()) {
			0 -> (create(selfCast, completion) as GalleryProgressLambda).invokeSuspend(Unit)
			else -> (create(selfCast, completion) as GalleryProgressLambda).invokeSuspend(Unit)
		}
	}
}
