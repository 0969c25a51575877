/*
 * Declares the callbacks a task reports to: status changes, time progress and a finished record.
 */
package app.callback2

import configmodel.ConfigTask

abstract class TaskEventListener {
    abstract fun onStatusChanged(status: Int, msg: String?)

    abstract fun onTimeRange(current: Long, total: Long)

    abstract fun onRecordReady(task: ConfigTask)
}
