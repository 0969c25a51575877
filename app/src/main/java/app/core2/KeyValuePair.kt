/*
 * A serializable two-value data holder whose text form is "(first, second)".
 */
package app.core2

import java.io.Serializable

data class KeyValuePair<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
