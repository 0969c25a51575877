/*
 * Marks failures: an Outcome.Failure holds an exception, and any other value, null included,
 * counts as success. The static helpers test or unwrap a raw value without wrapping it, and box
 * returns its argument unchanged.
 */
package app.core2

import java.io.Serializable

class Outcome<out T> : Serializable {

    class Failure(@JvmField val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        @JvmStatic
        fun <T> box(o:Any?) = o
        @JvmStatic
        fun isSuccess(o:Any?) = o !is Failure
        @JvmStatic
        fun isFailure(o:Any?) = o is Failure
        @JvmStatic
        fun exceptionOrNull(o:Any?) = if (o is Failure) o.exception else null
    }
}
