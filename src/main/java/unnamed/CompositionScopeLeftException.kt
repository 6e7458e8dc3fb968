package unnamed

/**
 * An error that is thrown when the coroutine scope left the composition.
 */
internal class CompositionScopeLeftException : BaseCancellationException("The coroutine scope left the composition")
