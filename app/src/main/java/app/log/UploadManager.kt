/*
 * Decides whether and how to upload cached logs for an instruction. uploadLog moves the work to a
 * background executor. There, actualUploadLog skips if a recent upload job is still pending, then
 * requires a 200 privacy-status response with client_log_upload enabled. Finally, prepareUpload
 * sends the log at once on an unmetered network or queues a WorkManager job that waits for one.
 * Pending jobs are tracked by one unique work name plus an enqueue timestamp in key-value storage,
 * which prepareUpload writes and checkUploadWorker reads.
 */
package app.log

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import com.xiaomi.zalneza.utils.FileUtils
import executor.BackgroundExecutor
import app.logupload.LogUploadRequestHelper
import app.privacy2.PrivacyStatusRepository
import app.tracking.OneTrackReporter
import app.util.KvUtils
import app.util.NetworkUtils2
import com.google.common.util.concurrent.ListenableFuture
import com.xiaomi.zalneza.function.privacy.entity.GetPrivacyStatusResponse
import com.xiaomi.zalneza.log.LogUploadWork
import app.util.Logger
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object UploadManager {

    private val _TAG = "LogUploadManager"

    /**
     * Key-value entry holding the millisecond time the last job was queued; written only by
     * saveEnqueueTime.
     */
    private const val KEY_ENQUEUE_TIME = "key_enqueue_time"

    /**
     * Blocks on the privacy-status stream and on WorkManager queries, so it must run off the main
     * thread; uploadLog is the caller that ensures this.
     */
    @WorkerThread
    private fun actualUploadLog(context: Context, instructionId: String) {
        Logger.info(_TAG, "actualUploadLog instructionId=$instructionId")
        // A pending job younger than three days means an upload is already on its way, so nothing
        // new is requested or reported.
        if (checkUploadWorker(context)) {
            Logger.info(_TAG, "actualUploadLog ignored by worker existed")
            return
        }
        val deviceId: String = DeviceUtils.getDeviceId(context)
        Logger.info(_TAG, "actualUploadLog deviceId=$deviceId")
        val privacyStatusRepository: PrivacyStatusRepository =
            PrivacyStatusRepository.Factory.create()
        val privacyStatusResult =
            privacyStatusRepository.getPrivacyStatus(deviceId).blockingFirst() as GetPrivacyStatusResponse
        val resultCode: Int = privacyStatusResult.code
        Logger.info(_TAG, "actualUploadLog getPrivacyStatus resultCode=$resultCode")
        // Any code other than 200 ends the attempt with a "fail" report, without consulting the
        // upload switch.
        if (resultCode != 200) {
            OneTrackReporter.reportTrack(
                instructionId,
                (LogCacheUtils.getCurrentLogSize() / 1024).toFloat(),
                "fail",
                0,
                "getPrivacyStatus error")
            return
        }
        val privacy = privacyStatusResult.data.privacy
        Logger.info(_TAG, "actualUploadLog client_log_upload=${privacy.client_log_upload}")
        if (!privacy.client_log_upload) {
            OneTrackReporter.reportTrack(
                instructionId,
                (LogCacheUtils.getCurrentLogSize() / 1024).toFloat(),
                "fail",
                0,
                "client_log_upload switch false")
            return
        }
        prepareUpload(instructionId)
    }

    /**
     * Returns true only when a job under the unique name exists, is unfinished and was queued at
     * most three days ago; a stale job is cancelled and its zip deleted so the caller can start
     * over.
     */
    private fun checkUploadWorker(context: Context): Boolean {
        val workInfo: WorkInfo? = getExistentWork(context)
        if (workInfo == null || workInfo.state.isFinished) {
            Logger.warn(
                _TAG,
                "checkUploadWorker failed workInfo is isFinished")
            return false
        }
        val enqueueTime: Long = enqueueTime
        // abs keeps a clock set backwards from giving a negative wait. The limit is 259,200,000
        // ms; with no saved time the default 0 makes the wait far larger, so an unfinished job is
        // released.
        val waitTime: Long = abs(System.currentTimeMillis() - enqueueTime)
        if (waitTime > (3 * 24 * 60 * 60 * 1000L)) {
            Logger.warn(
                _TAG,
                "checkUploadWorker failed wait time exceed 3 days")
            releaseWork(context)
            return false
        }
        return true
    }

    private val enqueueTime: Long
        get() = KvUtils.getLong3(
            ContextUtil.getContext(), KEY_ENQUEUE_TIME, 0L)

    /**
     * Returns the first WorkInfo for the unique name, or null when none exists or the lookup
     * fails.
     */
    private fun getExistentWork(context: Context): WorkInfo? {
        try {
            val listListenableFuture: ListenableFuture<MutableList<WorkInfo>> =
                WorkManager.getInstance(context).getWorkInfosForUniqueWork(
                    LogUploadWork.WORK_NAME_UPLOAD_LOG)
            // Waits at most 10 seconds; a timeout or any other exception is caught below and
            // treated as no existing job.
            val workInfoList = listListenableFuture.get(10, TimeUnit.SECONDS)
            if (workInfoList.isEmpty()) {
                Logger.error(
                    _TAG,
                    "getExistentWork failed list is empty")
                return null
            }
            return workInfoList[0]
        } catch (e: Exception) {
            Logger.error(
                _TAG,
                "getExistentWork failed " + e.message)
        }
        return null
    }

    private fun prepareUpload(instructionId: String) {
        val logInfo: LogCacheUtils.LogInfo? = LogCacheUtils.getCacheLog()
        // A missing entry or a file no longer on disk still notifies the server, with an empty
        // path and zero index and times, before reporting failure.
        if (logInfo == null || !FileUtils.exists(File(logInfo.logFile))) {
            Logger.error(_TAG, "prepareUpload no logs")
            LogUploadRequestHelper.uploadLog(
                instructionId,
                "",
                0,
                0,
                0)
            OneTrackReporter.reportTrack(
                instructionId,
                0f,
                "fail",
                0,
                "no logs")
            return
        }
        // On an unmetered network the file is sent right away with upload index 0, and no
        // timestamp is saved.
        if (NetworkUtils2.isUnmeteredNetworkConnected(ContextUtil.getContext())) {
            Logger.info(_TAG, "prepareUpload now is wifi")
            LogUploadRequestHelper.uploadLog(
                instructionId,
                logInfo.logFile,
                0,
                logInfo.startTime,
                logInfo.endTime)
            return
        }
        // Otherwise a job with index 1 waits for an unmetered network; the timestamp saved next
        // lets checkUploadWorker expire it.
        enqueueWork(instructionId,
            logInfo.logFile,
            logInfo.startTime,
            logInfo.endTime,
            1)
        saveEnqueueTime(System.currentTimeMillis())
    }

    private fun releaseWork(context: Context) {
        Logger.info(_TAG, "releaseWork")
        WorkManager.getInstance(context).cancelUniqueWork(
            LogUploadWork.WORK_NAME_UPLOAD_LOG)
        LogCacheUtils.deleteZipFile()
    }

    private fun saveEnqueueTime(time: Long) {
        KvUtils.putLong(
            ContextUtil.getContext(), KEY_ENQUEUE_TIME, time)
    }

    /**
     * Queues the worker under the shared unique name with REPLACE, so a pending job of that name
     * is cancelled and swapped for this one; a null filePath is stored as an empty string.
     */
    fun enqueueWork(
        instructionId: String,
        filePath: String?,
        startTime: Long,
        endTime: Long,
        uploadIndex: Int
    ) {
        Logger.info(_TAG, "enqueueWork index=$uploadIndex")
        val constraints = Constraints.Builder().setRequiredNetworkType(
            NetworkType.UNMETERED).build()
        val inputData = Data.Builder()
            .putString("task_id", instructionId).putString(
                "file_path", filePath ?: "")
            .putLong(
                "start_time", startTime).putLong(
                "end_time", endTime)
            .putInt(
                "upload_index", uploadIndex)
            .build()
        val workRequest = OneTimeWorkRequest.Builder(LogUploadWork::class.java).addTag(
            LogUploadWork.WORK_NAME_UPLOAD_LOG)
            .setConstraints(constraints).setInputData(inputData).build()
        WorkManager.getInstance(ContextUtil.getContext())
            .enqueueUniqueWork(
                LogUploadWork.WORK_NAME_UPLOAD_LOG,
                ExistingWorkPolicy.REPLACE,
                workRequest)
    }

    /**
     * Returns at once; all checks and the upload run on the background executor.
     */
    fun uploadLog(context: Context, instructionId: String) {
        BackgroundExecutor.getInstance().getExecutor().execute(Runnable {
            actualUploadLog(context,
                instructionId)
        })
    }
}
