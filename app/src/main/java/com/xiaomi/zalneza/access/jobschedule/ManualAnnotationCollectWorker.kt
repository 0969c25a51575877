/*
 * Runs a multi-process periodic job that asks SoulmateEngine to collect annotation data under
 * CommonUtils.getUuid(). The job runs only while CtaUtil.isCtaNeeded() is false and
 * ManualAnnotationUtil.isEnable() is true. scheduleWork checks the same gate, then enqueues the
 * request through RemoteWorkManager under one unique name. Its input data names the package and
 * the RemoteWorkerService class, which tells the remote worker where to run. Each run checks the
 * gate again and cancels the unique work once the gate fails, so turning the feature off stops the
 * schedule at the next run rather than at once.
 */
package com.xiaomi.zalneza.access.jobschedule

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import androidx.work.multiprocess.RemoteWorkManager
import com.xiaomi.aireco.utils.ManualAnnotationUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.ProcessUtils
import app.recommend2.SoulmateEngine
import com.xiaomi.zalneza.utils.CommonUtils
import kotlinx.coroutines.coroutineScope
import app.util.Logger
import java.util.concurrent.TimeUnit

class ManualAnnotationCollectWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : RemoteCoroutineWorker(appContext, workerParams) {

    /**
     * Reports success on both branches, so WorkManager never retries a run, even one that cancels
     * itself.
     */
    override suspend fun doRemoteWork(): Result = coroutineScope {
        val procName = ProcessUtils.getProcessName(appContext)
        Logger.info(TAG, "do work ${procName}")
        if (!CtaUtil.isCtaNeeded() && ManualAnnotationUtil.isEnable()) {
            SoulmateEngine.getInstance().collectAnnotationData(CommonUtils.getUuid())
        } else {
            Logger.info(TAG, "stop")
            // Cancelling by the unique name removes the periodic schedule itself, not just this
            // run.
            cancelWork(appContext)
        }
        Result.success()
    }

    companion object {
        private const val TAG = "ZalneZaEngine_ManualAnnotationCollectWorker"
        private const val WORK_NAME = "ManualAnnotationCollectWorker"
        /**
         * Keys that RemoteListenableWorker reads from the input data to find the package and
         * service that host the work.
         */
        private const val REMOTE_WORK_PACKAGE_NAME =
            "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME"
        private const val ZALNEZA_PACKAGE_NAME = "com.xiaomi.zalneza"
        private const val REMOTE_WORK_SERVICE_CLASS_NAME =
            "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME"
        private const val REMOTE_WORK_DEFAULT_CLASS_NAME = "androidx.work.multiprocess.RemoteWorkerService"

        fun scheduleWork(context: Context) {
            Logger.info(TAG, "register work")
            // Returns without touching any schedule already enqueued, so this check alone does not
            // stop running work.
            if (CtaUtil.isCtaNeeded() || !ManualAnnotationUtil.isEnable()) {
                return
            }

            val workData = Data.Builder().putString(
                REMOTE_WORK_PACKAGE_NAME, ZALNEZA_PACKAGE_NAME
            ).putString(
                REMOTE_WORK_SERVICE_CLASS_NAME, REMOTE_WORK_DEFAULT_CLASS_NAME
            ).build()

            // Empty constraints, so runs do not wait for network, charging or idle.
            val constraints = Constraints.Builder().build()

            // Fifteen minutes is WorkManager's minimum periodic interval, so runs cannot be spaced
            // any closer.
            val request = PeriodicWorkRequest.Builder(
                ManualAnnotationCollectWorker::class.java,
                15, // 周期时间
                TimeUnit.MINUTES
            ).setConstraints(constraints).setInputData(workData).build()

            // KEEP leaves an existing schedule with this name in place, so calling this again does
            // not reset its timing.
            RemoteWorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request
            )
        }

        fun cancelWork(context: Context) {
            RemoteWorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
