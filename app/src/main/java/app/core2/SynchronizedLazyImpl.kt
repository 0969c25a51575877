/*
 * A Lazy whose value is computed once by the given function, using double-checked locking on a
 * lock object (itself by default) so that concurrent readers all see the same result. If the
 * initializer throws, the value stays unset and the initializer is kept, so the next access
 * retries.
 */
package app.core2

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T
        get() {
            // The fast path reads the volatile field without locking. The second check under the
            // lock stops two threads from both running the initializer.
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                var _v2 = _value
                if (_v2 === UninitializedValue) {
                    _v2 = initializer!!()
                    _value = _v2
                    initializer = null
                }
                @Suppress("UNCHECKED_CAST")
                _v2 as T
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
