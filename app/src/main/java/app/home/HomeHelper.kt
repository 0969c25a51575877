/*
 * Supplies home-screen helpers: building the system permission-declaration intent, finding the
 * intro video on disk, and asking a content provider whether service delivery is supported. The
 * two lookups run on the BackgroundExecutor's executor and report only through DataCallback, so
 * results arrive after the call returns and off the caller's thread. The permission intent is
 * built synchronously and sends the two optional permission groups alongside their descriptions as
 * parallel arrays.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.xiaomi.zalneza.utils.FileUtils
import app.zalneza.util.ResourceUtils
import app.zalneza.util.VideoUtils
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import executor.BackgroundExecutor
import com.xiaomi.zalneza.R
import java.io.File
import app.util.Logger

object HomeHelper {
    /**
     * Index-aligned with permissionDescriptions: the group at position i is described by the text
     * at position i there, so both arrays must change together.
     */
    private val permissionGroups = arrayOf(
        "android.permission-group.LOCATION",
        "android.permission-group.CALENDAR"
    )
    private val permissionDescriptions = arrayOf(
        "获取用户位置信息，提供出行、地铁乘车码、停车、天气等提醒服务",
        "用于添加和显示日程信息，并提供相关的提醒服务"
    )

    /**
     * 获取系统权限声明意图
     */
    fun createPermissionDeclareIntent(context: Context): Intent {
        // The intent is addressed by action to one fixed system package, and the receiver reads
        // the extras set below.
        val intent = Intent("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW")
        intent.setPackage("com.miui.securitycenter")
        intent.putExtra("all_purpose", ResourceUtils.getStringById(R.string.permissionDeclareAllPurpose))
        intent.putExtra("use_network", true)
        intent.putExtra("privacy_policy", "https://privacy.example/suggestion/zh_CN/")
        intent.putExtra("user_agreement", "https://files.example/land/agreement.html")
        intent.putExtra("mandatory_permission", true)
        intent.putExtra("optional_perm_show", false)
        intent.putExtra("optional_perm", permissionGroups)
        intent.putExtra("optional_perm_desc", permissionDescriptions)
        return intent
    }

    /**
     * 获取推荐介绍视频路径，本地不存在时从 assets 拷贝
     */
    fun getRecommVideoPath(context: Context?, dataCallback: DataCallback<String>?) {
        // All the work, including the file copy, runs on the background executor; each path
        // reports through onSuccess or onError when a callback is given.
        BackgroundExecutor.getInstance().getExecutor().execute {
            try {
                if (context == null) {
                    Logger.warn("HomeHelper", "getRecommVideoPath failed context is null")
                    dataCallback?.onError(ErrorResult("context is null"))
                    return@execute
                }
                val videoDir = VideoUtils.getVideoDir(context)

                val videoFile = File(videoDir, "zalneza_instr_video.mp4")
                // A file that is already present skips the copy, so the asset is only copied when
                // the target file is missing.
                if (videoFile.exists()) {
                    dataCallback?.onSuccess(videoFile.absolutePath)
                    Logger.info("HomeHelper", "getRecommVideoPath success")
                    return@execute
                }
                val inputStream = context.getAssets().open("zalneza_instr_video.mp4")
                // copyToFile reports failure by returning false rather than throwing; that case
                // and any exception from opening the asset both end in onError.
                val success = FileUtils.copyToFile(inputStream, videoFile)
                if (!success) {
                    Logger.warn("HomeHelper", "getRecommVideoPath failed copyToFile fail")
                    dataCallback?.onError(ErrorResult("copyToFile failed"))
                    return@execute
                }
                dataCallback?.onSuccess(videoFile.absolutePath)
            } catch (e: Exception) {
                Logger.warn("HomeHelper", "getRecommVideoPath error=" + e.message)
                // A null exception message becomes an empty error string.
                dataCallback?.onError(ErrorResult(e.message ?: ""))
            }
        }
    }

    /**
     * 在后台查询个人助理是否支持 Service Delivery 能力
     * @param context context
     * @param dataCallback 回调是否支持
     */
    fun checkDirectServiceSupport(context: Context, dataCallback: DataCallback<Boolean>) {
        // Returns at once; the provider query and the callback run later on the background
        // executor.
        BackgroundExecutor.getInstance().getExecutor().execute { queryDirectServiceSupport(context, dataCallback) }
    }

    /**
     * 查询个人助理是否支持 Service Delivery 能力
     * @param context Context
     * @param dataCallback 回调是否支持
     */
    private fun queryDirectServiceSupport(context: Context, dataCallback: DataCallback<Boolean>) {
        try {
            val authority = "content://com.miui.personalassistant.servicedeliver.system.provider"
            val uri = Uri.parse(authority)
            // ContentResolver.call invokes the named provider method with no argument and no
            // extras; a null Bundle is treated as an error, not as false.
            val bundle = context.getContentResolver().call(
                uri, "is_support_service_delivery", null, null
            )
            if (bundle != null) {
                // Bundle.getBoolean returns false for a missing key, so a bundle without this key
                // reports no support.
                val supportServiceDelivery = bundle.getBoolean("support_service_delivery")
                Logger.info(
                    "HomeHelper",
                    "queryAssistantSupportDirectService supportServiceDelivery:$supportServiceDelivery"
                )
                dataCallback.onSuccess(supportServiceDelivery)
            } else {
                dataCallback.onError(ErrorResult("bundle is null"))
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable("HomeHelper", "queryAssistantSupportDirectService error", e)
            dataCallback.onError(ErrorResult(e.message ?: ""))
        }
    }
}
