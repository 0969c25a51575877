/*
 * Receives each StateTracker change; oldValue is null before any first value.
 */
package engine.trackers

/**
 * 值更新回调
 */
interface ValueListener<T> {
    fun onValueChanged(newValue: T?, oldValue: T?)
}
