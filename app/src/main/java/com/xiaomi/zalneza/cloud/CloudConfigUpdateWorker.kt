/*
 * Defines a one-shot WorkManager worker that starts a cloud config load through CloudSdkManager
 * and only logs the callback's outcome. doWork returns success once asyncLoadConfig returns, not
 * when a callback fires, so the worker's result never reflects a load error.
 */
package com.xiaomi.zalneza.cloud

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import cloud.CloudSdkManager
import app.util.Logger

class CloudConfigUpdateWorker(private val appContext: Context, params: WorkerParameters) :
    Worker(appContext, params) {

    private val TAG = "CloudConfigUpdateWorker"

    override fun doWork(): Result {
        Logger.info(TAG, "doWork")
        loadConfig(appContext)
        return Result.success()
    }

    private fun loadConfig(context: Context) {
        CloudSdkManager.getInstance().asyncLoadConfig(context, object : DataCallback<String> {
            override fun onSuccess(config: String) {
                Logger.info(TAG, "asyncLoadConfig success config=\n$config")
            }

            override fun onError(err: ErrorResult) {
                Logger.error(TAG, "asyncLoadConfig error=${err.debugMsg}")
            }
        })
    }

}
