/*
 * Asks a config server which resource files have updates. The Retrofit service is built once, with
 * a base URL chosen by build environment. requireResourceInfo adds the requested file names to a
 * device and app description from getBaseRequestInfo, posts it as JSON to the appCheckFiles
 * endpoint, and maps each returned entity to a ResourceUpdateItem with the same fields.
 */
package com.xiaomi.zalneza.update.lib

import com.google.gson.Gson
import com.xiaomi.zalneza.network.NetRequestFactory
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import com.xiaomi.zalneza.utils.PackageUtil
import app.zalneza.util2.BuildEnvironment

import io.reactivex.rxjava3.core.Single

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object FileUpdaterRepo {

    /**
     * Built when the object is first used, so baseUrl is read once; later environment changes do
     * not affect this service.
     */
    private val updaterService = NetRequestFactory.createService(baseUrl(), FileUpdaterService::class.java)

    fun baseUrl(): String {
        // Staging and P4t share the staging host over plain http; any other non-preview build uses
        // the production host.
        return if (BuildEnvironment.isStaging || BuildEnvironment.isP4t) {
            "http://config-staging.example/"
        } else if (BuildEnvironment.isPre) {
            "https://config-preview.example/"
        } else {
            "https://config.example/"
        }
    }

    fun requireResourceInfo(resourceNames: List<String>): Single<List<ResourceUpdateItem>> {
        val baseRequestInfo = getBaseRequestInfo()
        // Each call builds a fresh map, so names from earlier calls never carry over.
        baseRequestInfo["fileNames"] = resourceNames
        val requestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            Gson().toJson(baseRequestInfo)
        )
        // The path argument fills {checkFiles}, giving api/appCheckFiles. Only the data list is
        // mapped; the response code and message are dropped.
        return updaterService.requireResourceInfo("appCheckFiles", requestBody)
            .map { updateDataEntity: ResourceUpdateDataEntity ->
                updateDataEntity.data.map { updateEntity: ResourceUpdateEntity ->
                    ResourceUpdateItem().apply {
                        fileName = updateEntity.fileName
                        fileVersion = updateEntity.fileVersion
                        fileMD5 = updateEntity.fileMD5
                        url = updateEntity.url
                        filterCode = updateEntity.filterCode
                        filterReason = updateEntity.filterReason
                    }
                }
            }
    }

    fun getBaseRequestInfo(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            // A null device id is sent as an empty string rather than omitted.
            put("deviceId", DeviceUtils.getDeviceId(ContextUtil.getContext()) ?: "")
            put("osVersion", android.os.Build.VERSION.INCREMENTAL)
            // The value sent as coreVersion is the platform SDK level.
            put("coreVersion", android.os.Build.VERSION.SDK_INT)
            put("phoneName", android.os.Build.DEVICE)
            put("appPackage", ContextUtil.getContext().packageName)
            put("appVersion", PackageUtil.getVersionCode(ContextUtil.getContext(), ContextUtil.getContext().packageName))
        }
    }
}
