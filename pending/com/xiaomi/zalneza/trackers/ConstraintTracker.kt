package com.xiaomi.zalneza.trackers

import com.xiaomi.zalneza.util.ThreadUtil

abstract class ConstraintTracker<T> {
    private val mListeners = linkedSetOf<ConstraintListener<T>>()
    private var mCurrentState: T? = null

    @Synchronized
    fun addListener(listener: ConstraintListener<T>) {
        // Tracking starts only when the first distinct listener arrives; re-adding an existing
        // listener does nothing.
        if (mListeners.add(listener) && mListeners.size == 1) {
            startTracking()
        }
    }

    @Synchronized
    fun removeListener(listener: ConstraintListener<T>?) {
        // Tracking stops only when the last listener leaves; removing an unknown or null listener
        // is ignored.
        if (mListeners.remove(listener) && mListeners.isEmpty()) {
            stopTracking()
        }
    }

    @Synchronized
    fun setState(newState: T) {
        // Repeated equal states are dropped, so listeners hear only real changes.
        if (mCurrentState == newState) {
            return
        }
        val previousState = mCurrentState
        mCurrentState = newState
        // Listeners run later on a work thread, outside this lock, and get this change's own new
        // and previous state, even when a quick second change follows.
        ThreadUtil.postOnWorkThread {
            val listeners = synchronized(this) { mListeners.toList() }
            listeners.forEach { it.onConstraintChanged(newState, previousState) }
        }
    }

    abstract fun startTracking()

    abstract fun stopTracking()

}
