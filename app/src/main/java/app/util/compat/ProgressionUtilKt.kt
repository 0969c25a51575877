package app.util.compat

/**
 * Last value actually reached, e.g. start 1, end 10, step 4 gives 1, 5, 9: 10 - mod(2 - 1, 4) = 9.
 */
public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

/**
 * Remainder in [0, b) for positive b; Kotlin % keeps the dividend's sign, so -3 % 5 is -3, shifted
 * here to 2.
 */
private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

/**
 * Calculates the final element of a numeric progression.
 *
 * @param start first element of progression
 * @param end ending bound for progression
 * @param step increment, or difference of successive elements in progression
 * @return the final element of a numeric progression
 */
public fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

private fun differenceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)

private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
