package engine.trackers

import com.xiaomi.zalneza.util.ThreadUtil

/**
 * 状态跟踪基类
 */
abstract class StateTracker<T> {
    private var value: T? = null
    private val listeners = mutableSetOf<ValueListener<T>>()

    private fun notifyListeners(oldValue: T?) {
        val (current, snapshot) = synchronized(this) { value to listeners.toList() }
        snapshot.forEach { it.onValueChanged(current, oldValue) }
    }

    @Synchronized
    fun addListener(listener: ValueListener<T>) {
        // Tracking starts only when the first listener joins; re-adding the same listener changes
        // nothing.
        if (listeners.add(listener) && listeners.size == 1) {
            startTracking()
        }
    }

    @Synchronized
    fun removeListener(listener: ValueListener<T>) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            stopTracking()
        }
    }

    @Synchronized
    fun setValue(newValue: T?) {
        // Equal values are dropped. Notification is posted, and it passes whatever value is
        // current when it runs.
        if (value == newValue) return
        val oldValue = value
        value = newValue
        ThreadUtil.postOnWorkThread { notifyListeners(oldValue) }
    }

    abstract fun startTracking()
    abstract fun stopTracking()
}
