package app.download

import app.callback2.TaskEventListener
import configmodel.ConfigTask

/**
 * Hands a file download's progress, failure and completion to the task's listener.
 */
open class DownloadTaskListener(private val callback: TaskEventListener, private val configTask: ConfigTask) {
    open fun onProgress(current: Long, total: Long) {
        callback.onTimeRange(current, total)
    }

    open fun onFailed(code: Int, message: String) {
        callback.onStatusChanged(code, message)
    }

    open fun onCompleted() {
        callback.onRecordReady(configTask)
    }
}
