/*
 * Asks the config server which resource files need updating and converts the answer into
 * ResourceUpdateItem objects. The Retrofit service is built once, when the object is first used,
 * from getBaseUrl. checkResourceFiles merges the device details from buildRequestInfo with the
 * requested file names into one JSON body, then maps the reply through toResourceList.
 */
package resourceupdate

import android.os.Build
import com.google.gson.Gson
import app.zalneza.util2.BuildEnvironment
import com.xiaomi.zalneza.update.lib.ResourceUpdateItem
import io.reactivex.Single
import app.net.NetRequestFactory
import app.net.ServerUrls
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil
import app.zalneza.util.DeviceUtils

object ResourceUpdater {
  /**
   * Because this is initialized only once, a base-URL setting changed later never reaches this
   * service.
   */
  private val updaterService: UpdaterService = NetRequestFactory.createService(getBaseUrl(), UpdaterService::class.java)

  /**
   * A null data list yields an empty list; otherwise each entity is copied field by field.
   */
  private fun toResourceList(resourceData: ResourceUpdateDataEntity): List<ResourceUpdateItem> {
    return resourceData.data?.map {
      val item = ResourceUpdateItem()
      item.fileName = it.fileName
      item.fileVersion = it.fileVersion
      item.fileMD5 = it.fileMD5
      item.url = it.url
      item.filterCode = it.filterCode
      item.filterReason = it.filterReason
      item
    } ?: emptyList()
  }

  /**
   * The setting gets a trailing slash appended because Retrofit requires a base URL that ends in a
   * slash.
   */
  fun getBaseUrl(): String {
    // The checks run in order, so the first true flag wins. Staging and P4t share one host. The
    // base-URL setting comes before them.
    ServerUrls.getServerUrlSetting()?.let { return "$it/" }
    return when {
      BuildEnvironment.isStaging -> "http://grayconfig-staging.service.example/"
      BuildEnvironment.isP4t -> "http://grayconfig-staging.service.example/"
      BuildEnvironment.isPre -> "https://grayconfig-preview.service.example/"
      else -> "https://grayconfig.service.example/"
    }
  }

  fun buildRequestInfo(): HashMap<String, Any> {
    val infoMap: HashMap<String, Any> = HashMap()
    // A null cached ID is sent as an empty string.
    infoMap["deviceId"] = DeviceUtils.getCachedDeviceId(ContextUtil.getContext()) ?: ""
    infoMap["osVersion"] = Build.VERSION.INCREMENTAL
    infoMap["coreVersion"] = Build.VERSION.SDK_INT
    infoMap["phoneName"] = Build.DEVICE
    infoMap["appPackage"] = ContextUtil.getContext().packageName
    infoMap["appVersion"] = PackageUtil.getVersionCode(ContextUtil.getContext(), ContextUtil.getContext().packageName)
    return infoMap
  }

  /**
   * Nothing is sent until the returned Single is subscribed. The path argument fills {checkFiles},
   * so the call posts to api/appCheckFiles.
   */
  fun checkResourceFiles(resourceNames: List<String>): Single<List<ResourceUpdateItem>> {
    val requestBodyMap = buildRequestInfo()
    // fileNames is added after buildRequestInfo so that it sits beside the device fields in the
    // same JSON object.
    requestBodyMap["fileNames"] = resourceNames
    val body = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(requestBodyMap))
    return updaterService.checkFiles("appCheckFiles", body).map { resourceData ->
      toResourceList(resourceData)
    }
  }
}
