/*
 * Callback that receives a tracked value together with the value it replaced.
 */
package com.xiaomi.zalneza.trackers

interface ConstraintListener<T> {

    fun onConstraintChanged(newState: T, oldState: T?)

}
