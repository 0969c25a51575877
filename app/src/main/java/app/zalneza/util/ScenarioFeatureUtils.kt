/*
 * Switches scenario features on or off and keeps the widget and the server copy in step.
 * updateFeatureSwitch hands the change to a BackgroundExecutor thread. That thread stores the
 * change in ZalneZaFeatureManager, marks the user as personalized for certain features, syncs the
 * enabled set to the server, and runs the callback. It then either pulls fresh data or only
 * refreshes the widget list. setPersonalized(false) goes back through updateFeatureSwitch to
 * disable the personalized features.
 */
package app.zalneza.util

import com.xiaomi.zalneza.utils.DataStoreUtils
import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.controller.ZalneZaController
import app.repository.ZalneZaDataRepository
import app.resources.StringIds
import app.util.JsonHelper
import app.util.KvUtils
import app.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.access.WidgetServiceProxy
import executor.BackgroundExecutor
import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import kotlinx.coroutines.launch
import app.util.Logger
import reminder.ReminderMessageFactory
import com.xiaomi.aireco.utils.ContextUtil

object ScenarioFeatureUtils {

    private val tag = "ZalneZaEngine_ScenarioFeatureUtils"

    /**
     * 异步更新功能开关，到后台线程执行
     */
    private fun updateFeatureSwitchAsync(
        feature: String,
        enabled: Boolean,
        source: String?,
        callback: Runnable?
    ) {
        // The switch is applied on another thread, but the widget pin request below runs at once
        // on the caller's thread. The pin request can therefore happen before the switch is
        // stored.
        BackgroundExecutor.getInstance().getExecutor().execute {
            applyFeatureSwitchTask(feature, enabled, source, callback)
        }
        // 如果启用了功能，且小部件未添加，则请求小部件固定显示
        if (enabled && !WidgetUtils.hasAppCaryardsWidget(ContextUtil.getContext())) {
            WidgetUtils.requestPinWidget(ContextUtil.getContext(), ContextUtil.getContext().getString(StringIds.widgetRequestLabel))
        }
    }

    /**
     * 后台线程任务：应用功能开关、回调、刷新小部件
     */
    private fun applyFeatureSwitchTask(
        feature: String,
        enabled: Boolean,
        source: String?,
        callback: Runnable?
    ) {
        // The callback runs only after the feature manager has stored the change and the sync step
        // has run.
        applyFeatureSwitch(feature, enabled, source)
        callback?.run()
        if (enabled) {
            pullWidgetDataAndRefresh()
        } else {
            // Disabling skips the data pull and only asks the widget to rebuild its list, posted
            // to the UI thread.
            ThreadUtil.checkAndRunOnUiThread { refreshWidgetListAsync() }
        }
    }

    /**
     * 应用功能开关: 个性化状态、本地开关缓存
     */
    @WorkerThread
    private fun applyFeatureSwitch(feature: String?, enabled: Boolean, source: String?) {
        if (feature == null) return
        ZalneZaFeatureManager.getInstance().setFeatureEnable(feature, enabled, source)
        // Enabling any of these seven features sets is_personalized to true. Disabling one never
        // clears it here.
        if (enabled && (
                feature == "takeout" || feature == "anniversary" ||
                feature == "medicine" || feature == "travel" ||
                feature == "metro_code" || feature == "predict" || feature == "iot"
                )
        ) {
            setPersonalized(true)
        }
        syncLocalFeatureSwitch()
    }

    /**
     * 同步本地功能开关状态到服务器（有变化时上传）
     */
    @JvmStatic
    fun syncLocalFeatureSwitch() {
        val featureMap = HashMap<String, Boolean>()
        // The payload holds only the enabled features, each mapped to true, and disabled ones are
        // absent. Example: with metro_code and iot enabled, the payload is {metro_code:true,
        // iot:true}.
        val enabledFeatures: List<String> = try {
            ZalneZaFeatureManager.getInstance().queryListDataByEnableList(true)
        } catch (e: Exception) {
            Logger.errorWithThrowable(tag, "updateLocalSwitch queryListDataByEnableList error ", e)
            // On query failure nothing is uploaded.
            return
        }
        for (f in enabledFeatures) {
            featureMap[f] = true
        }
        val serializedMap = JsonHelper.toJson(featureMap)
        Logger.info("ScenarioFeatureUtils", "localFeatureSwitchMap: $serializedMap")
        val storedMap = KvUtils.getString3(ContextUtil.getContext(), "key_feature_switch", "")
        // An upload happens when nothing is stored yet or the JSON differs from the last
        // successful upload. An identical string sends no request.
        if (TextUtils.isEmpty(storedMap)) {
            uploadLocalSwitch(featureMap)
        } else if (storedMap != serializedMap) {
            uploadLocalSwitch(featureMap)
        }
    }

    /**
     * 上传本地功能开关到服务器
     */
    private fun uploadLocalSwitch(switchMap: Map<String, Boolean>) {
        // An empty map is uploaded too, so turning every feature off reaches the server.
        val deviceId = DeviceUtils.getDeviceId(ContextUtil.getContext())
        val accountName = AccountUtil.getXiaomiAccountName(ContextUtil.getContext())
        // The stored copy is updated only on status 200. After a failed upload the old string
        // stays, so the next sync tries again.
        ZalneZaDataRepository.create().updateAttendanceFlags(accountName, deviceId, "798595404433196032", switchMap).subscribe(
            { response ->
                Logger.info("ScenarioFeatureUtils", "uploadLocalSwitch response: $response")
                if (response != null && response.status == 200) {
                    KvUtils.putString(ContextUtil.getContext(), "key_feature_switch", JsonHelper.toJson(switchMap))
                }
            },
            { e ->
                Logger.info("ScenarioFeatureUtils", "uploadLocalSwitch error = " + e.stackTraceToString())
            }
        )
    }

    /**
     * 来源为 query 时，检查小部件是否已添加，如果没有则请求固定
     */
    fun checkAddWidget(intentSource: String?) {
        Logger.info(tag, "checkIsAddWidget fromExternal = $intentSource")
        // Only the source "query" triggers the check. The check uses the fully qualified
        // WidgetUtils, while the pin request uses the one in this package.
        if (intentSource != null && intentSource == "query") {
            val context = ContextUtil.getContext()
            if (!com.xiaomi.zalneza.utils.WidgetUtils.isCheckAddWidgets(context)) {
                WidgetUtils.requestPinWidget(ContextUtil.getContext(), intentSource)
            }
        }
    }

    /**
     * 检查位置权限，如果已授权则拉取数据刷新
     */
    fun refreshWidgetIfNeeded() {
        // Either foreground or full location permission is enough. Without one, no pull happens.
        if (PermissionUtils.hasForegroundLocationPermissions() ||
            PermissionUtils.hasAllLocationPermissions()) {
            pullWidgetDataAndRefresh()
        }
    }

    /**
     * 更新个性化状态，并在后台关闭特定功能开关
     */
    fun setPersonalized(personalized: Boolean) {
        DataStoreUtils.putData("is_personalized", personalized)
        // Each disable goes through updateFeatureSwitch with enabled=false, which never calls
        // setPersonalized again, so this cannot loop. Turning personalization on only stores the
        // flag.
        if (!personalized) {
            // 关闭所有个性化相关功能开关
            updateFeatureSwitch("metro_code", false, null)
            updateFeatureSwitch("iot", false, null)
            updateFeatureSwitch("anniversary", false, null)
            updateFeatureSwitch("predict", false, null)
            updateFeatureSwitch("travel", false, null)
            updateFeatureSwitch("takeout", false, null)
            updateFeatureSwitch("medicine", false, null)
            ReminderMessageFactory.triggerPersonalizedChange(false)
        }
    }

    /**
     * 刷新小部件列表
     */
    private fun refreshWidgetListAsync() {
        WidgetServiceProxy.refreshWidget("force_refresh_list")
    }

    /**
     * 在协程中拉取所有数据后刷新小部件
     */
    fun pullWidgetDataAndRefresh() {
        // Inside the coroutine launched on getMainScope(), the list refresh is ordered after
        // pullAll.
        getMainScope().launch {
            ZalneZaController.getInstance().pullAll()
            forceRefreshList()
        }
    }

    /**
     * 强制刷新小部件列表视图
     */
    fun forceRefreshList() {
        WidgetServiceProxy.refreshWidget("force_refresh_list")
    }

    /**
     * 更新功能开关，支持来源和回调；为空不执行
     *
     * @param feature  功能名称
     * @param enabled  是否开启
     * @param source   开关变更来源（可选）
     * @param callback 处理完成后的回调（可选）
     */
    fun updateFeatureSwitch(feature: String?, enabled: Boolean, source: String?, callback: Runnable? = null) {
        // A null feature is dropped silently, and the callback then never runs.
        if (feature == null) return
        updateFeatureSwitchAsync(feature, enabled, source, callback)
    }
}
