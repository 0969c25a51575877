/*
 * A singleton sentinel that SynchronizedLazyImpl stores until its value is computed.
 */
package app.core2

internal object UninitializedValue
