/*
 * Immutable value that pairs a status code with a timestamp.
 */
package app.util

/**
 * 地铁状态数据类：状态值及对应时间。
 */
data class SubwayStatus(
        val status: Int,
        val time: Long
) {
    /**
     * Overrides the generated toString with a fixed label string.
     */
    override fun toString(): String {
        return "SubWayStatus(status=$status, time=$time)"
    }
}
