/*
 * Runs a config task's download through an ordered list of interceptors built in init: a version
 * check, a network check, the download step, and a success step when the task enables it. download
 * acts on the first interceptor result it recognises: 200 finishes successfully, 101 either counts
 * as success or notifies the callback and schedules a retry, and 204 or 205 notify the callback
 * and stop. Retries call download again on a dedicated HandlerThread after delays taken from the
 * task's retry policy. The handler is created lazily and quit on success, cancellation, exhausted
 * retries or cancelRetry.
 */
package cloud.zendezo

import android.os.Handler
import android.os.HandlerThread
import app.cloudconfig2.CloudConfigManager
import app.cloudconfig2.RealConfigCallRegistry
import app.config.interceptor.CheckVersionInterceptor
import app.config.interceptor.ConfigInterceptor
import app.config.interceptor.DownloadInterceptor
import app.config.interceptor.NetworkInterceptor
import app.config.interceptor.SuccessInterceptor
import app.log3.LogRouter
import configcall.ConfigCall
import configapi.TokenGetterApi
import configcore.DeviceApi
import configcore.NetworkApi
import configcore.PackageApi
import configcore.PathApi
import configcore.SpApi
import configmodel.ConfigChain
import configmodel.ConfigTask
import configmodel.DownloadState
import platformapi.FallbackSpApi

/**
 * Runs a config download through the interceptor chain and schedules retries after a failed attempt.
 */
class RealConfigCall(private val configTask: ConfigTask, private val tokenGetterApi: TokenGetterApi, private val pathApi: PathApi) :
    ConfigCall {
    /**
     * Index into the retry policy's delays, counting the retries scheduled so far. Only
     * cancelRetry resets it.
     */
    var retryCount: Int = 0
        private set

    /**
     * 用于在下载网络不好时的重试
     */
    private var handler: Handler? = null
    /**
     * Interceptors run in insertion order, so the version and network checks can end a download
     * before the download step is reached.
     */
    private val interceptors: MutableList<ConfigInterceptor> = mutableListOf()
    private var networkInterceptor: DownloadInterceptor


    init {
        interceptors.add(
            CheckVersionInterceptor(
                packageApi = PackageApi(CloudConfigManager.context),
                deviceApi = DeviceApi(CloudConfigManager.context),
                spApi = SpApi(CloudConfigManager.context),
                pathApi = pathApi,
                spDebugApi = FallbackSpApi(CloudConfigManager.context)
            )
        )
        interceptors.add(NetworkInterceptor(NetworkApi(CloudConfigManager.context)))
        // The header map is built once here, so every retry of this call reuses the Authorization
        // value fetched at construction.
        networkInterceptor = DownloadInterceptor(
            configTask,
            pathApi,
            mapOf(Pair("Authorization", tokenGetterApi.getId(true))),
            SpApi(CloudConfigManager.context)
        )
        interceptors.add(
            networkInterceptor
        )
        if (configTask.successInterceptorEnabled) {
            interceptors.add(SuccessInterceptor())
        }
    }

    override fun download() {
        tokenGetterApi.getId(false)
        RealConfigCallRegistry.addCall(this)
        val chain = ConfigChain(configTask)
        // A result code other than 200, 101, 204 or 205 passes control to the next interceptor. If
        // every interceptor passes, download returns with no success and no callback.
        for (interceptor in interceptors) {
            val checkResult = interceptor.intercept(chain)
            // Cancellation is checked after each interceptor runs, so a cancel set during an
            // interceptor ends the download before that result is acted on.
            if (configTask.state == DownloadState.CANCEL) {
                LogRouter.debug(
                    TAG,
                    "download failed cause state = " + configTask.state
                )
                releaseHandler()
                return
            }
            if (checkResult.code() == 200) {
                finishAndSuccess()
                return
            }
            if (101 == checkResult.code()) {
                if (configTask.treatRetryAsSuccess) {
                    finishAndSuccess()
                } else {
                    val taskEventListener = configTask.callback
                    if (taskEventListener != null) {
                        taskEventListener.onStatusChanged(
                            checkResult.code(),
                            checkResult.message()
                        )
                    }
                    scheduleRetry()
                }
                return
            }
            if (204 == checkResult.code()) {
                val listener = configTask.callback
                if (listener != null) {
                    listener.onStatusChanged(
                        checkResult.code(),
                        checkResult.message()
                    )
                }
                return
            }
            if (205 == checkResult.code()) {
                val listener = configTask.callback
                if (listener != null) {
                    listener.onStatusChanged(
                        checkResult.code(),
                        checkResult.message()
                    )
                }
                break
            }
        }
    }


    private fun finishAndSuccess() {
        LogRouter.info(TAG, "download finishAndSuccess ${configTask.configName}")
        RealConfigCallRegistry.removeCall(this)
        releaseHandler()
        configTask.state = DownloadState.SUCCESS
        val listener = configTask.callback
        if (listener != null) {
            listener.onRecordReady(configTask)
        }
    }


    private fun scheduleRetry() {
        val retry = configTask.retryPolicy
        if (retry == null || !retry.isEnabled()) {
            return
        }
        if (configTask.state == DownloadState.SUCCESS) {
            return
        }
        if (configTask.state == DownloadState.STOP) {
            return
        }
        if (configTask.state == DownloadState.CANCEL) {
            return
        }
        LogRouter.info(
            TAG,
            "networkAvailable=${NetworkApi(CloudConfigManager.context).isNetworkAvailable()}"
        )
        // The retry thread is started on the first retry and reused. releaseHandler quits it, so a
        // later retry starts a new thread.
        if (handler == null) {
            val handlerThread = HandlerThread("cloudDownload")
            handlerThread.start()
            handler = Handler(handlerThread.looper)
        }
        val size = retry.delays().size
        // Example: with three delays, failures post retries after delays[0], delays[1] and
        // delays[2]. The fourth failure finds retryCount at 3 and releases the handler instead.
        if (retryCount < size) {
            LogRouter.info(TAG, "retryCount=$retryCount;configName=${configTask.configName}")
            // Removing any pending retry first keeps at most one retry queued for this call.
            handler?.removeCallbacks(retryTask)
            handler?.postDelayed(retryTask, retry.delays()[retryCount])
            retryCount++
        } else {
            releaseHandler()
        }
    }

    /**
     * Runs on the retry thread and checks the policy again, so a policy disabled after scheduling
     * skips the download.
     */
    private val retryTask = Runnable {
        val retry = configTask.retryPolicy
        if (retry != null && retry.isEnabled()) {
            LogRouter.info(TAG, "retryDownload=retryCount=$retryCount;configName=${configTask.configName}")
            download()
        }
    }

    /**
     * Resetting the counter makes a later failure start again from the first delay.
     */
    fun cancelRetry() {
        retryCount = 0
        handler?.removeCallbacks(retryTask)
        releaseHandler()
    }

    private fun releaseHandler() {
        // quitSafely drops retries still waiting on their delay, so releasing the handler also
        // cancels any pending retry.
        handler?.looper?.quitSafely()
        handler = null
    }

    companion object {
        private const val TAG = "[CDCF]RealConfigCall"
    }
}
