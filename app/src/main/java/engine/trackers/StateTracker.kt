/*
 * Base class for value trackers. It keeps the last value and a listener set, runs startTracking
 * when the first listener arrives and stopTracking when the last one leaves, and notifies only on
 * real changes.
 */
package engine.trackers

import com.xiaomi.zalneza.util.ThreadUtil

/**
 * 状态跟踪基类
 */
abstract class StateTracker<T> {
    /**
     * Kept across stopTracking, so after a restart a first reading equal to the old value produces
     * no notification.
     */
    private var value: T? = null
    private val listeners = mutableSetOf<ValueListener<T>>()

    private fun notifyListeners(newValue: T?, oldValue: T?) {
        // Copying under the lock lets callbacks add or remove listeners while the copy is walked.
        val snapshot = synchronized(this) { listeners.toList() }
        snapshot.forEach { it.onValueChanged(newValue, oldValue) }
    }

    @Synchronized
    fun addListener(listener: ValueListener<T>) {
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
        // Equal values are dropped. Notification is posted, and it passes this change's own new
        // and old values.
        if (value == newValue) return
        val oldValue = value
        value = newValue
        ThreadUtil.postOnWorkThread { notifyListeners(newValue, oldValue) }
    }

    abstract fun startTracking()
    abstract fun stopTracking()
}
