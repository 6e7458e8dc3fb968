/*
 * A value computed by its initializer on first use, once, and kept.
 */
package unnamed

class LazyFactory<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
