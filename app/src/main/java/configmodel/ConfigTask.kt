package configmodel

import app.callback2.TaskEventListener
import app.task.AivsEngineImpl
import configcore.NetworkType

/**
 * One config download: the requested name, what the version check learns from the server (name,
 * url, version, md5) and where the file is saved, with its listener and state.
 */
class ConfigTask {
    /** The name asked for; the local version is looked up under it. */
    var configName: String = ""

    /** The file name; the requested name until the server's check names it. */
    var name: String = ""
        get() = field.ifEmpty { configName }

    var envType: AivsEngineImpl? = null
    var callback: TaskEventListener? = null
    var url: String = ""
    var version: Int = 0
    var md5: String = ""
    var savePath: String = ""
    var state: DownloadState? = null
    var finished: Boolean = false
    var validator: ConfigValidator? = null
    var networkType: NetworkType = NetworkType.WIFI
    var isLocal: Boolean = false
    var isNeedConfirm: Boolean = false
    var isNeedUnzip: Boolean = false
    var retryPolicy: RetryPolicy? = null
    var treatRetryAsSuccess: Boolean = false
    var successInterceptorEnabled: Boolean = false

    /** The saved config file. */
    val localPath: String
        get() = savePath

    override fun toString(): String =
        "ConfigTask(configName=$configName, name=$name, version=$version, md5=$md5, url=$url, " +
                "savePath=$savePath, state=$state, finished=$finished)"
}
