/*
 * Process-wide holder that must be set up through init before any download or environment switch;
 * otherwise those calls throw ConfigNotInitializedException. A download request becomes a
 * ConfigTask and runs through executeConfigTask. There, earlier tasks with the same name, compared
 * ignoring case, have their retries cancelled. Then a new RealConfigCall is stored in taskCallMap
 * and started. The async variants do the same work on the executor from ExecutorHolder instead of
 * the caller's thread. init stores the context and token getter that every later call uses, and
 * switchEnv keeps EnvManager and ConfigEnvTracker in step.
 */
package app.cloudconfig2

import configapi.TokenGetterApi
import android.annotation.SuppressLint
import android.content.Context
import app.callback2.TaskEventListener
import app.concurrent.ExecutorHolder
import app.log3.LogRouter
import app.log3.Logger
import app.env.EnvManager
import cloud.zendezo.RealConfigCall
import app.exception.ConfigNotInitializedException
import app.task.AivsEngineImpl
import configmodel.ConfigTask
import configcore.LogTagFactory
import app.helper.ConfigEnvTracker
import app.helper.PartitionType
import v2.AppContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Holding a Context in an object triggers the static field leak lint; CloudConfigInitializer
 * passes the application context here.
 */
@SuppressLint("StaticFieldLeak")
object CloudConfigManager {

    /**
     * Set by init, and reading it before then throws UninitializedPropertyAccessException; each
     * task builds its PartitionType from it.
     */
    lateinit var context: Context

    private lateinit var tokenGetterApi: TokenGetterApi
    private val TAG = LogTagFactory.createTag("CloudConfigManager")
    /**
     * Checked by executeConfigTask and switchEnv; only init writes it, and always to true.
     */
    private var initialized = false


    @SuppressLint("NewApi")
    private val runningTasks = ConcurrentHashMap.newKeySet<ConfigTask>()

    // 使用ConcurrentHashMap保证线程安全
    private val taskCallMap = ConcurrentHashMap<ConfigTask, RealConfigCall>()

    /**
     * Every entry whose config name matches, ignoring case, stops retrying and is removed from
     * the map. Iterating a ConcurrentHashMap does not throw on concurrent updates.
     */
    private fun cancelPreviousTasks(configTask: ConfigTask) {
        try {
            for ((key, value) in taskCallMap) {
                if (key.configName.equals(configTask.configName, true)) {
                    value.cancelRetry()
                    // The two-argument remove drops the entry only if the key still maps to this
                    // call, so a call stored for that key in the meantime is kept.
                    taskCallMap.remove(key, value)
                    LogRouter.info("[CDCF]RealConfigCall", "cancel before task ${key.configName}")
                }

            }
        } catch (e: Exception) {
            // The exception is only logged, so executeConfigTask still starts the new task when
            // cancelling the old ones fails.
            LogRouter.error(TAG, "checkAndCancelRetry e=${e.message}")
        }

    }


    fun executeConfigTask(configTask: ConfigTask, downloadConfigCallback: TaskEventListener) {
        if (!initialized)
            throw ConfigNotInitializedException()
        // Runs before the new call is stored, so the new task never matches itself and cancels its
        // own retries.
        cancelPreviousTasks(configTask)
        LogRouter.debug(TAG, "configTask = $configTask")
        // The listener is attached to the task object itself, not passed to RealConfigCall
        // separately.
        configTask.callback = downloadConfigCallback

        val partitionType = PartitionType(context)

        val realConfigCall = RealConfigCall(configTask, tokenGetterApi, partitionType)
        // 存储任务信息
        taskCallMap[configTask] = realConfigCall
        // The call is stored before download starts, so a later request with the same name can
        // cancel its retries while it runs.
        realConfigCall.download()
    }

    fun downloadConfig(
        configName: String,
        envType: AivsEngineImpl?,
        downloadConfigCallback: TaskEventListener
    ) {
        // Each request builds a fresh ConfigTask; older requests for the same config are found by
        // the name match in cancelPreviousTasks.
        val configTask = ConfigTask()
        configTask.configName = configName
        configTask.envType = envType
        LogRouter.debug(TAG, "download configTask = $configTask env = ${EnvManager.getEnv()}")
        executeConfigTask(configTask, downloadConfigCallback)
    }

    fun downloadConfigAsync(configName: String, downloadConfigCallback: TaskEventListener) {
        LogRouter.debug(TAG, "downloadAsync name = $configName")
        // With no env type given, a new AivsEngineImpl is used.
        downloadConfigAsync(configName, AivsEngineImpl(), downloadConfigCallback)
    }


    fun downloadConfigAsync(configName: String, envType: AivsEngineImpl?, downloadConfigCallback: TaskEventListener) {
        LogRouter.debug(TAG, "downloadAsync name = $configName")
        // The work runs on the shared executor, so a ConfigNotInitializedException from
        // executeConfigTask is thrown there, not to the caller.
        ExecutorHolder.getExecutor().execute {
            downloadConfig(configName, envType, downloadConfigCallback)
        }
    }

    /**
     * Synchronized so concurrent init calls run one at a time. The context, token getter and env
     * tracking are refreshed on every call, but AppContext is installed only on the first; if that
     * install throws, the error is logged and init still completes.
     */
    @Synchronized
    fun init(context: Context, tokenGetterApi: TokenGetterApi, logProxy: Logger?) {

        LogRouter.debug(TAG, "init context = $context")
        this.tokenGetterApi = tokenGetterApi
        this.context = context
        ConfigEnvTracker.setTokenGetterApi(tokenGetterApi)
        ConfigEnvTracker.setEnv(EnvManager.getEnv())
        if (!initialized) {
            try {
                AppContext.install(
                    AppContext.Builder(
                        context
                    ).build()
                )
            } catch (e: java.lang.Exception) {
                LogRouter.error(TAG, "exception e = ${e.message}")
            }


        }
        initialized = true
        // The log delegate is replaced on every init and is null when the caller passes null.
        LogRouter.setDelegate(logProxy)
    }

    fun switchEnv(env: EnvManager.Env) {
        LogRouter.info(TAG, "switchEnv = $env")
        if (!initialized)
            throw ConfigNotInitializedException()

        // Asking for the current env is logged as an error and changes nothing.
        if (env == EnvManager.getEnv()) {
            LogRouter.error(TAG, "switchEnv failed:case same env")
            return
        }
        EnvManager.setEnv(env)
        // The env is read back from EnvManager, so the tracker records what EnvManager holds after
        // setEnv.
        ConfigEnvTracker.setEnv(EnvManager.getEnv())
    }
}
