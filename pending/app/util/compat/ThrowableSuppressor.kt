/*
 * Records exception as suppressed on cause by calling Throwable.addSuppressed through reflection,
 * looked up once on first use; if no such method is found the call does nothing. Subclasses may
 * override this step and the ValuePicker factory.
 */
package app.util.compat

import java.lang.reflect.Method
import app.util.strategy.DefaultSuppressionStrategy
import app.util.strategy.ValuePicker

open class ThrowableSuppressor {
    private object ThrowableMethods {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }
    open fun createStrategy(): ValuePicker =
            DefaultSuppressionStrategy()
}
