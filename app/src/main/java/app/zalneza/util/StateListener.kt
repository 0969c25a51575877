/*
 * Callback interface for state, start, stop, selection, refresh and clear events.
 */
package app.zalneza.util

interface StateListener {
    fun onStateChanged(type: Int)

    fun onStart()

    fun onStop()

    fun onIndexSelected(index: Int)

    fun onRefresh()

    fun onClear()
}
