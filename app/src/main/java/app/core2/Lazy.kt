package app.core2

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization
 * function [initializer] and synchronizes its initialization.
 *
 * If the initialization of a value throws an exception, it will attempt to reinitialize the value at next access.
 *
 * Note that the returned instance uses itself to synchronize on.
 * Do not synchronize from external code on the returned instance as it may cause accidental deadlock.
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
