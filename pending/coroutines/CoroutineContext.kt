/*
 * Set of elements indexed by key. A single Element is itself a context, fold walks the elements,
 * get looks one up by key, minusKey removes one, and plus merges two contexts.
 */
package coroutines

public interface CoroutineContext {

    public interface Element : CoroutineContext {

        public val key: Key<*>

        @Suppress("UNCHECKED_CAST")
        public override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this
    }

    public interface Key<E : Element>

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    public operator fun <E : Element> get(key: Key<E>): E?

    public fun minusKey(key: Key<*>): CoroutineContext


    public operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // If only the interceptor remained, the result pairs the new element with
                        // it.
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

}
