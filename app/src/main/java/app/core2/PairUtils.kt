package app.core2

/**
 * Returns a new [KeyValuePair] with the specified [first] and [second] values.
 */
public fun <A, B> pairOf(first: A, second: B): KeyValuePair<A, B> = KeyValuePair(first, second)
