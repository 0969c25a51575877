/*
 * Context element that wraps continuations and is keyed by its companion Key. Its get and minusKey
 * also accept polymorphic AbstractCoroutineContextKey keys.
 */
package coroutines

import coroutines.CoroutineContext.Element
import kotlin.coroutines.Continuation

public interface ContinuationInterceptor : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContinuationInterceptor>


    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>


    public fun releaseInterceptedContinuation(continuation: Continuation<*>)


    /**
     * A polymorphic key matches when it is a sub-key of this element's key and its tryCast accepts
     * this element; a plain key matches only the companion Key.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        return if (Key === key) this as E else null
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // The element is removed only when both the sub-key test and the cast succeed;
            // otherwise the context is returned unchanged.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
