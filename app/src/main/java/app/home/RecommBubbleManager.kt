/*
 * Picks one tip for the recommendation page bubble by checking conditions in a fixed priority
 * order and stopping at the first that fails. The failing check sets the bubble text and reports a
 * status key through onSuccess. The first checks (consent, location permission, GPS, background
 * location) are synchronous. After that, a feature query through CtaUtils continues in
 * AccountLoginCallback, which either reports not logged in or runs the notification, update and
 * test-user checks. Both the view and the callback may be null.
 */
package app.home

import android.view.View
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.AppStoreUpgradeChecker
import app.zalneza.util.CtaUtil
import app.zalneza.util.ResourceUtils
import app.callback.DataCallback
import app.callback.UiDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.feature2.CtaUtils
import app.util.KvUtils
import app.util.PermissionUtils
import com.xiaomi.zalneza.R
import com.xiaomi.zalneza.ui.view.BubbleTipView
import app.util.Logger

/**
 * 推荐页面提示语 Bubble 管理
 */
object RecommBubbleManager {
    /**
     * 刷新推荐页面提示语 Bubble
     * @param feedbackView 提示语 Bubble 视图
     * @param dataCallback 回调函数
     */
    fun refreshBubbleTip(feedbackView: BubbleTipView?, dataCallback: DataCallback<String>?) {
        // Order matters: consent, foreground location, GPS, then background location; e.g. with no
        // location permission and GPS off, only lack_of_location_permission is reported.
        if (CtaUtil.isCtaNeeded()) {
            feedbackView?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleNeedCtaText))
            dataCallback?.onSuccess("need_cta")
            return
        }

        if (!PermissionUtils.hasForegroundLocationPermissions()) {
            feedbackView?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleNoLocationText))
            dataCallback?.onSuccess("lack_of_location_permission")
            return
        }

        if (!PermissionUtils.isGpsEnabled()) {
            feedbackView?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleGpsNotProviderText))
            dataCallback?.onSuccess("gps_is_not_provider")
            return
        }

        if (!PermissionUtils.hasAllLocationPermissions()) {
            feedbackView?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleNoBackgroundLocationText))
            dataCallback?.onSuccess("lack_of_background_location_permission")
            return
        }

        // The result comes back later through UiDataCallback wrapping AccountLoginCallback, so
        // this method returns before the final tip is chosen.
        CtaUtils.getInstance().queryFeatureEnabled(
            UiDataCallback(AccountLoginCallback(feedbackView, dataCallback))
        )
    }

    /**
     * update bubble text
     *
     * @param feedbackView 提示语 Bubble 视图
     */
    private fun updateBubbleText(
        feedbackView: BubbleTipView?, dataCallback: DataCallback<String>?
    ) {
        if (!PermissionUtils.isNotificationEnabled()) {
            feedbackView?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleNoNotificationText))
            dataCallback?.onSuccess("lack_of_notification_permission")
            return
        }
        val updateAvailable: Boolean = AppStoreUpgradeChecker.isUpdateAvailable()
        if (updateAvailable) {
            feedbackView?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleNeedUpdateText))
            dataCallback?.onSuccess("need_update_newest")
            return
        }
        // Defaults to true, so the join-test tip shows until the stored flag is set to false.
        val isTestUser = KvUtils.getBoolean3(
            ContextUtil.getContext(), "user_experience_bubble_show", true
        )
        if (isTestUser) {
            feedbackView?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleJoinTestText))
            dataCallback?.onSuccess("join_test")
        } else {
            // Only this branch and onError change visibility; every other outcome only sets the
            // bubble text.
            feedbackView?.visibility = View.GONE
            dataCallback?.onSuccess("nothing")
        }
    }

    /**
     * 账号登录状态回调
     */
    private class AccountLoginCallback(
        private val view: BubbleTipView?,
        private val callback: DataCallback<String>?
    ) : DataCallback<Boolean> {
        /**
         * A false status ends the chain with the not-logged-in tip; true continues to the
         * notification, update and test-user checks.
         */
        override fun onSuccess(status: Boolean) {
            Logger.info("RecommBubbleManager", "checkMiAccountLoginState status=$status")
            if (!status) {
                view?.setBubbleText(ResourceUtils.getStringById(R.string.bubbleNotLoginText))
                callback?.onSuccess("mi_account_not_login")
                return
            }
            updateBubbleText(view, callback)
        }

        override fun onError(errorInfo: ErrorResult) {
            Logger.warn(
                "RecommBubbleManager", "checkMiAccountLoginState failed " + errorInfo.getDebugMsg()
            )
            // An error is reported as a success with "nothing" and the bubble is hidden, so this
            // manager only ever calls onSuccess on its callback.
            callback?.onSuccess("nothing")
            view?.visibility = View.GONE
        }
    }
}
