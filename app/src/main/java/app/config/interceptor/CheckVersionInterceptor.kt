/*
 * Asks the server whether the config file named by the chain's task has a newer version, and
 * prepares the task for download when it does. requestCheck builds and returns an unexecuted
 * Retrofit call, and intercept runs it synchronously. On a usable answer, intercept copies the
 * server's url, name, md5 and version into the shared ConfigChain and its task, where
 * DownloadInterceptor later reads them. It then compares the server version with the version
 * stored in spApi. It returns 200 when the stored version is already current and 201 when a
 * download is still needed; other codes report failures.
 */
package app.config.interceptor

import android.content.pm.PackageManager
import android.text.TextUtils
import app.log3.LogRouter
import com.google.gson.Gson
import app.util.CollectionUtils
import configapi.CheckVersionApi
import configcore.ApiClient
import configcore.CtaUtils
import configcore.DeviceApi
import configcore.LogTagFactory
import configcore.PackageApi
import configcore.PathApi
import configcore.SpApi
import configmodel.ConfigChain
import configmodel.ConfigItem
import configmodel.ConfigResponse
import configmodel.ConfigResult
import configmodel.DownloadState
import configmodel.SpKeys
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

class CheckVersionInterceptor(
    private var packageApi: PackageApi,
    private var deviceApi: DeviceApi,
    private var spApi: SpApi,
    private var pathApi: PathApi,
    private var spDebugApi: SpApi?
) : ConfigInterceptor {
    companion object CheckVersionCompanion {
        private val TAG = LogTagFactory.createTag(
            "CheckVersionInterceptor"
        )
    }

    /**
     * Packs the requested file names with package, app version and device fields into a map, which
     * Gson serializes as the JSON body. The call is not executed here. A NameNotFoundException
     * from the package lookup reaches intercept's catch and becomes result 101.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun requestCheck(list: List<String>): Call<ConfigResponse<ConfigItem>> {
        val streamMap = HashMap<String, Any>()
        streamMap.put("fileNames", list)
        streamMap.put("appPackage", packageApi.getPackageName())
        streamMap.put("appVersion", packageApi.getVersionCode())
        streamMap.put("deviceId", deviceApi.getDeviceId())
        streamMap.put("phoneName", deviceApi.phoneName())
        streamMap.put("osVersion", deviceApi.osVersion())
        streamMap.put("coreVersion", deviceApi.coreVersion())
        LogRouter.debug(TAG, "callRequest check file = $list")
        val json = Gson().toJson(streamMap)
        val body = json!!.toRequestBody("application/json".toMediaTypeOrNull())
        val call = ApiClient.getRetrofit().create(CheckVersionApi::class.java).request(body)
        return call
    }

    override fun intercept(configChain: ConfigChain): ConfigResult {
        val configName = configChain.configTask.name
        try {
            val call = requestCheck(CollectionUtils.toList(configName))
            val response = call.execute()
            // Checks run in order: an HTTP failure passes its own code and message through, a
            // missing or empty body gives 205, and a nonzero code on the first item gives 204 with
            // the server message.
            if (!response.isSuccessful) {
                return ConfigResult(response.code(), response.message())
            } else if (response.body() == null || response.body()!!.items.isEmpty()) {
                return ConfigResult(205, "data is null")
            } else if (response.body()!!.items[0].code != 0) {
                return ConfigResult(
                    204,
                    response.body()!!.items[0].message + " filterCode:" + response.body()!!.items[0].code
                )
            } else {
                // Only the first item is used, since the request sends a single file name.
                val item = response.body()!!.items[0]
                // 若更新，修改下载task中的地址
                configChain.url = item.url
                val configTask = configChain.configTask
                configTask.name = item.name
                configTask.md5 = item.md5
                configTask.version = item.version

                // A save path that is already set is kept; otherwise it becomes the root dir plus
                // the server's name, e.g. root/a.json.
                if (TextUtils.isEmpty(configTask.savePath)) {
                    configTask.savePath = pathApi.rootDir().path + File.separator + configTask.name
                }
                spDebugApi?.putInt(configTask.name, configTask.version)
                spDebugApi?.putString(
                    SpKeys.md5Key(configTask.name),
                    if (TextUtils.isEmpty(configTask.md5)) "" else configTask.md5
                )
                // configName was read before the task was renamed above, so this lookup uses the
                // requested name while the debug prefs above use the server's name.
                val localVersion = spApi.getInt(configName, 0)
                LogRouter.info(
                    TAG,
                    "configName = $configName localVersion = $localVersion  serverVersion = ${configTask.version}"
                )
                // 版本号比较
                if (localVersion >= configChain.configTask.version) {
                    configTask.state = DownloadState.SUCCESS
                    configTask.finished = true
                    return ConfigResult(200)
                }
                // 删除本地之前下载的文件
                File(configTask.localPath).delete()
                LogRouter.debug(TAG, "requireResourceInfo = $call")
            }
        } catch (e: Exception) {
            LogRouter.error(TAG, "process error message = ${CtaUtils.errorSummary(e)}")
            // Any exception, including from call.execute(), becomes 101 with its message, or an
            // empty string when there is none.
            return ConfigResult(101, if (TextUtils.isEmpty(e.message)) "" else e.message!!)
        }
        return ConfigResult(201)
    }

}
