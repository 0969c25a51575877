/*
 * Runs one log upload attempt as a WorkManager job and chains any retries itself. doWork first
 * skips a work id already stored under "log_work_id". It then reads the task id, file path, time
 * range and index from the input data, uploads with index + 1, and records its own id. If the
 * upload succeeds, or once index reaches 3, it deletes the zip file on a background executor.
 * Otherwise it has UploadManager enqueue the next attempt five seconds later with the incremented
 * index.
 */
package com.xiaomi.zalneza.log

import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.KvUtils
import executor.BackgroundExecutor
import com.xiaomi.aireco.utils.ContextUtil
import app.log.LogCacheUtils
import app.log.UploadManager
import app.logupload.LogUploadRequestHelper
import app.util.Logger
import java.util.concurrent.TimeUnit

class LogUploadWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val TAG = "LogUploadWork"

    companion object {
        /** The unique work name (and tag) UploadManager enqueues, looks up and cancels this work under. */
        const val WORK_NAME_UPLOAD_LOG = "upload_log"

        private fun runBackgroundTask() {
            LogCacheUtils.deleteZipFile()
        }

        private fun uploadLog(taskId: String, filePath: String, startTime: Long, endTime: Long, index: Int) {
            UploadManager.enqueueWork(taskId, filePath, startTime, endTime, index)
        }
    }

    override fun doWork(): Result {
        Logger.info(TAG, "doWork enter")
        val oldWorkId = KvUtils.getString3(ContextUtil.getContext(), "log_work_id", "")
        // A match means this request already ran its upload, so it finishes without uploading
        // again.
        if (TextUtils.equals(oldWorkId, id.toString())) {
            Logger.warn(TAG, "doWork failed this work is already executed")
            return Result.success()
        }
        val data = inputData
        val taskId = data.getString("task_id") ?: ""
        val filePath = data.getString("file_path") ?: ""
        val startTime = data.getLong("start_time", 0L)
        val endTime = data.getLong("end_time", 0L)
        val index = data.getInt("upload_index", 0)
        val nextIndex = index + 1
        val resultUpload = LogUploadRequestHelper.uploadLog(taskId, filePath, nextIndex, startTime, endTime)
        // The id is stored only after the upload call, so an attempt cut off before this line can
        // run again.
        KvUtils.putString(ContextUtil.getContext(), "log_work_id", id.toString())
        Logger.info(
            TAG,
            "doWork success=$resultUpload, index=$index"
        )
        // Starting from index 0, failures reschedule with 1, 2 and 3, and the attempt read with
        // index 3 stops even if it fails, so at most four uploads run.
        if (resultUpload || index >= 3) {
            dispatchBackgroundTask()
            return Result.success()
        }
        // The work reports success either way; further attempts come only from this delayed
        // enqueue.
        BackgroundExecutor.getInstance().getScheduledExecutor().schedule(
            Runnable {
                uploadLog(taskId, filePath, startTime, endTime, nextIndex)
            },
            5,
            TimeUnit.SECONDS
        )
        return Result.success()
    }

    private fun dispatchBackgroundTask() {
        BackgroundExecutor.getInstance().getExecutor().execute { runBackgroundTask() }
    }
}
