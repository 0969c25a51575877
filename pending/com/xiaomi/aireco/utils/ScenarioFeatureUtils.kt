/*
 * Switches recommendation scenarios on or off by key and keeps the personalized switch and the
 * widget in step. setFeatureEnableEvent hands a request to postFeatureEnable. Its work-thread task
 * has setFeatureEnable queue the feature-manager update and turn personalization on when one of
 * seven scenario keys is enabled. It then pulls data and refreshes the widget, or only refreshes
 * it when disabling. Turning personalization off disables those same seven keys through the same
 * path.
 */
package com.xiaomi.aireco.utils

import com.xiaomi.aireco.access.WidgetServiceProxy
import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import com.xiaomi.aireco.main.R
import com.xiaomi.aireco.message.rule.schedule.ScheduleMessageHelper
import com.xiaomi.zalneza.storage.ZalneZaModuleManager
import com.xiaomi.aireco.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.control.ZalneZaController

import kotlinx.coroutines.launch

object ScenarioFeatureUtils {
    /**
     * A null key is ignored, so nothing is queued and no widget refresh happens.
     */
    fun setFeatureEnableEvent(key: String?, enable: Boolean, extra: String?) {
        if (key == null) {
            return
        }
        postFeatureEnable(key, enable, extra)
    }

    private fun postFeatureEnable(key: String, enable: Boolean, extra: String?) {
        ThreadUtil.postOnWorkThread {
            setFeatureEnable(
                key,
                enable,
                extra
            )
            // Enabling pulls fresh intentions and messages before refreshing; disabling only
            // forces a refresh, dispatched to the UI thread.
            if (enable) {
                pullWidgetDataAndRefreshWidget()
            } else {
                ThreadUtil.checkAndRunOnUiThread {
                    WidgetServiceProxy.refreshWidget(
                        "force_refresh_list"
                    )
                }
            }
        }
        // Runs on the caller's thread right after queuing, without waiting for the work-thread
        // task. When enabling and no added widget is found, the widget page is opened.
        if (enable && !QuerywidgetIsInstallUtils.isCheckAddWidgets(ContextUtil.getContext())) {
            QuerywidgetIsInstallUtils.startAppWidgetPage(
                ContextUtil.getContext(),
                ContextUtil.getContext().getString(R.string.open_widget_shopping_page_from_value)
            )
        }
    }

    private fun setFeatureEnable(
        key: String?,
        enable: Boolean,
        extra: String?
    ) {
        if (key == null) {
            return
        }
        // Queued as its own work-thread task instead of running inline within the caller.
        ThreadUtil.postOnWorkThread {
            ZalneZaFeatureManager.getInstance().setFeatureEnable(
                key,
                enable,
                extra
            )
        }
        // Only enabling can switch personalization on. Disabling leaves it unchanged, which also
        // keeps setPersonalizedEnable(false) from looping back here.
        if (enable) {
            when (key) {
                "takeout", "anniversary", "medicine", "travel", "metro_code", "predict", "iot" -> setPersonalizedEnable(
                    true
                )
            }
        }
    }

    fun setPersonalizedEnable(enable: Boolean) {
        ZalneZaModuleManager.getInstance().setPersonalizedEnable(enable)
        if (!enable) { //关闭智能变化 关闭所有场景
            setFeatureEnableEvent(
                "metro_code",
                false,
                null
            )
            setFeatureEnableEvent(
                "iot",
                false,
                null
            )
            setFeatureEnableEvent(
                "anniversary",
                false,
                null
            )
            setFeatureEnableEvent(
                "predict",
                false,
                null
            )
            setFeatureEnableEvent(
                "travel",
                false,
                null
            )
            setFeatureEnableEvent(
                "takeout",
                false,
                null
            )
            setFeatureEnableEvent(
                "medicine",
                false,
                null
            )
            // Runs after the seven disable requests are queued, not after they finish.
            ScheduleMessageHelper.triggerPersonalizedChange(false)
        }
    }

    fun checkIsNeedPullWidgetData() {
        // Pulls only when foreground or background location permission is granted; either one is
        // enough.
        if (PermissionUtils.checkFrontLocationPermission()
            || PermissionUtils.checkBackgroundLocationPermission()
        ) {
            // 拉取数据并刷新控件
            pullWidgetDataAndRefreshWidget()
        }
    }

    fun checkIsNeedRefreshWidget() {
        if (PermissionUtils.checkFrontLocationPermission()
            || PermissionUtils.checkBackgroundLocationPermission()
        ) {
            refreshWidget()
        }
    }

    fun pullWidgetDataAndRefreshWidget() {
        // refreshWidget runs in the same coroutine after pullIntentionsAndMessages returns.
        ioScope.launch {
            ZalneZaController.getInstance(ContextUtil.getContext())
                .pullIntentionsAndMessages()
            refreshWidget()
        }
    }

    fun refreshWidget() {
        WidgetServiceProxy.refreshWidget("force_refresh_list")
    }
}
