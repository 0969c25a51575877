/*
 * Lets a key stand for a subtype of a base key's element. isSubKey matches this key or the topmost
 * base key, which is found by following nested keys of this kind to the root. tryCast narrows an
 * element through safeCast.
 */
package coroutines

import coroutines.CoroutineContext.Element
import coroutines.CoroutineContext.Key

public abstract class AbstractCoroutineContextKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (element: Element) -> E?
) : Key<E> {
    private val topmostKey: Key<*> = (baseKey as? AbstractCoroutineContextKey<*, *>)?.topmostKey ?: baseKey

    public fun isSubKey(key: Key<*>): Boolean = key === this || topmostKey === key

    public fun tryCast(element: Element): E? = safeCast(element)
}
