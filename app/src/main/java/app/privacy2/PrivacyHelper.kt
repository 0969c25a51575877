/*
 * Drives the privacy-update consent flow. It reports and reads the server-side consent status on a
 * background executor, decides whether an update has hidden scenes to pull, and shows a two-step
 * dialog chain. The update dialog either accepts at once or opens a user-notice dialog. Accepting
 * in either dialog uploads the default agreement, clears the stored change log and hidden scenes,
 * then pulls fresh data on a work thread. Two flags held in this object stop each dialog from
 * opening twice; the dialog listeners and resetDialogFlags clear them. Status calls block the
 * worker on the first response and send any non-200 code or exception to the callback's onError.
 */
package app.privacy2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.content.DialogInterface
import zalneza.action.Callback
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DarkModeUtils
import app.zalneza.util.DeviceUtils
import app.zalneza.util.LaunchUtils
import app.zalneza.util.PrivacyDialogs
import com.xiaomi.aireco.utils.ClickTextSpan
import app.callback.DataCallback
import app.callback.UiDataCallback
import app.controller.ZalneZaController
import app.config2.TrackEvents
import app.onetrack2.OneTrackShareEvent
import app.onetrack2.OneTrackTypeEvent
import app.privacy.PrivacyHiddenSceneManager
import app.privacy.PrivacyUtil
import app.recommend2.SoulmateEngine
import app.resources.ResourceIdsC
import app.resources.ResourceIdsH
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.function.privacy.entity.GetPrivacyStatusData
import com.xiaomi.zalneza.function.privacy.entity.PrivacyStatusData
import com.xiaomi.zalneza.function.privacy.entity.UpdatePrivacyStatusData
import io.reactivex.Observable
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import executor.BackgroundExecutor
import app.util.Logger

object PrivacyHelper {
    /**
     * Set right after the update dialog is shown and cleared by every method of its listener.
     * These are plain fields without synchronization, so they stay consistent only when read and
     * written from the same thread.
     */
    private var privacyUpdateShowing = false
    private var userNoticeShowing = false

    // 上报用户对隐私更新的协议状态
    fun updatePrivacyStatus(
        consentTimestamp: Long,
        privacyStatusData: PrivacyStatusData,
        callback: DataCallback<UpdatePrivacyStatusData?>?
    ) {
        // The device id is read on the calling thread, and only the request moves to the
        // background executor. The callback therefore runs on an executor thread, not the
        // caller's.
        val mContext = ContextUtil.getContext()
        val deviceId = DeviceUtils.getDeviceId(mContext)
        BackgroundExecutor.getInstance().executor.execute(
            Runnable {
                sendPrivacyUpdate(deviceId,consentTimestamp,privacyStatusData,callback)
            })
    }


    private fun sendPrivacyUpdate(
        deviceId: String,
        consentTimestamp: Long,
        privacyStatusData: PrivacyStatusData,
        callback: DataCallback<UpdatePrivacyStatusData?>?
    ) {
        try {
            val factory = PrivacyStatusRepository.Factory
            val repository = factory.create()
            // blockingFirst holds this worker until the first response arrives. An Observable that
            // fails or completes without emitting throws here and ends in the catch below.
            val response = repository.updatePrivacyStatus(deviceId,consentTimestamp,privacyStatusData).blockingFirst()
            // Any code other than 200 counts as failure and passes on the server message.
            // onSuccess is reached only for 200, and its data may be null.
            if (response.code != 200) {
                callback?.onError(ErrorResult(response.message))
                return
            }
            callback?.onSuccess(response.data)
        } catch (e: Exception) {
            // A null exception message becomes an empty string, so ErrorResult always gets text.
            callback?.onError(ErrorResult(e.message.orEmpty()))
        }
    }

    // 构建隐私更新详情
    private fun buildPrivacyUpdateContent(
        context: Context,
        content: String?
    ): SpannableStringBuilder {
        // The layout is tip, newline, the change log, newline, hint. The hint is then shrunk and
        // faded, and the link text is made clickable.
        val s = SpannableStringBuilder()
        s.append(context.getText(ResourceIdsH.hiddenPrivacyUpdateTip)).append("\n")
        s.append(content).append("\n")
        val hintText = context.getString(ResourceIdsH.hiddenData2)
        s.append(hintText)
        // indexOf returns the first match in the whole text. If the tip or change log already
        // holds the hint string, the style lands on that earlier copy; a miss (-1) skips the
        // styling.
        val textSpan = s.toString().indexOf(hintText)
        if (textSpan >= 0) {
            val hintStyle =
                AbsoluteSizeSpan(14, true)
            s.setSpan(
                hintStyle,
                textSpan,
                textSpan + hintText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Both branches use 40% alpha: black on light themes and white on dark ones, so the
            // hint stays readable on either background.
            if (!DarkModeUtils.isDarkModeEnabled(context)) {
                s.setSpan(
                    ForegroundColorSpan(Color.argb(0.4f, 0f, 0f, 0f)),
                    textSpan,
                    textSpan + hintText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                s.setSpan(
                    ForegroundColorSpan(Color.argb(0.4f, 1f, 1f, 1f)),
                    textSpan,
                    textSpan + hintText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        val linkText = context.getString(ResourceIdsH.hiddenPrivacyLinkText)
        // The link is also found by its first occurrence across tip, change log and hint. It
        // becomes a ClickTextSpan whose callback opens the privacy page.
        val linkSpan = s.toString().indexOf(linkText)
        s.setSpan(
            ClickTextSpan(
                context, true,
                PrivacyLinkCallback(context)
            ),
            linkSpan,
            linkSpan + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }

    /**
     * Unlike the update content, the link range here is fixed rather than searched for, so it
     * depends on the wording of the notice tip resource.
     */
    private fun buildUserNoticeContent(context: Context): SpannableStringBuilder {
        val s = SpannableStringBuilder()
        s.append(context.getText(ResourceIdsH.hiddenUserNoticeTip))
        // The clickable link covers characters 5 to 11 of the notice text
        s.setSpan(
            ClickTextSpan(
                context, false,
                UserNoticeLinkCallback(context)
            ),
            5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }

    /**
     * Receives the tapped view through onSuccess. It records a link click, then opens the privacy
     * policy page with the stored context; onError does nothing.
     */
    class PrivacyLinkCallback(private val mContext: Context) : DataCallback<View?> {
        override fun onSuccess(data: View?) {
            trackClick(
                "小爱建议隐私政策更新",
                "link",
                ""
            )
            LaunchUtils.openWebPage(mContext, "https://privacy.vendor.example/assistant/zh_CN/")
        }

        override fun onError(error: ErrorResult) {
        }
    }

    /**
     * Works the same as PrivacyLinkCallback but records the click under the user-notice name. Both
     * callbacks open the same page.
     */
    class UserNoticeLinkCallback(private val mContext: Context) : DataCallback<View?> {
        override fun onSuccess(data: View?) {
            trackClick(
                "用户须知",
                "link",
                ""
            )
            LaunchUtils.openWebPage(mContext, "https://privacy.vendor.example/assistant/zh_CN/")
        }

        override fun onError(error: ErrorResult) {
        }
    }

    /**
     * Runs the accept path shared by both dialogs. The result comes back through
     * PrivacyAgreeCallback, wrapped in UiDataCallback.
     */
    private fun handlePrivacyAgree(activity: Activity, callback: Callback<Boolean>?) {
        PrivacyUtil.uploadDefaultPrivacyAgree(UiDataCallback(PrivacyAgreeCallback(activity,callback)))
    }

    class PrivacyAgreeCallback(
        private val activity: Activity,
        private val callback1: Callback<Boolean>?
    ) :
        DataCallback<Boolean> {
        /**
         * Order matters here. The stored change log and hidden scenes are cleared before the
         * caller's callback hears true, so a checkPrivacyUpdate made from that callback no longer
         * sees the old change log. The data pull is queued last.
         */
        override fun onSuccess(response: Boolean) {
            Logger.debug("ZalneZaEngine_PrivacyHelper", "handlePrivacyAgree onSuccess")
            resetChangeLog(activity)
            if (callback1 != null) {
                callback1.onResult(true)
            }
            schedulePullPrivacy(activity)
        }

        /**
         * On failure only a log line is written and callback1 is never called. The change log
         * stays, so the next checkPrivacyUpdate still takes the stored-change-log branch.
         */
        override fun onError(error: ErrorResult) {
            Logger.error(
                "ZalneZaEngine_PrivacyHelper",
                "handlePrivacyAgree onError: " + error.debugMsg
            )
        }
    }

    private fun schedulePullPrivacy(context: Context) {
        ThreadUtil.postOnWorkThread {
            pullPrivacyData()
        }
    }

    /**
     * For checkPrivacyUpdate, writing an empty string has the same effect as removing the key. It
     * reads the key with an empty default and treats empty as absent.
     */
    private fun resetChangeLog(context: Context) {
        KvUtils.putString(
            context,
            "privacy_update_change_log", ""
        )
        PrivacyHiddenSceneManager.clearScenes(context)
    }

    /**
     * Runs on a work thread. Any exception from the pull is caught and logged, so it does not
     * escape the posted task.
     */
    private fun pullPrivacyData() {
        try {
            val controller = ZalneZaController.getInstance()
            controller.pullAll()
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_PrivacyHelper", "pull error", e)
        }
    }

    private fun trackClick(name: String, type: String, value: String) {
        TrackEvents.trackClick(OneTrackShareEvent(name, type, value))
    }

    private fun trackExpose(name: String) {
        TrackEvents.trackExposeEvent(OneTrackTypeEvent(name))
    }

    /**
     * Returns the hidden scenes for the last agreed privacy version, or a single empty list when
     * no update with a change log is found. A non-empty stored change log goes straight to the
     * scene pull. Otherwise PrivacyUtil.fetchPrivacyUpdate runs synchronously on the calling
     * thread, and only a result with a non-empty change log leads to the same pull. Example: the
     * stored value is "" and the fetch returns null, giving Observable.just(emptyList()).
     */
    fun checkPrivacyUpdate(): Observable<List<String>> {
        val lastAgreedPrivacyVersion =
            PrivacyUtil.getPrivacyVersion(ContextUtil.getContext())
        val localChangeLog = KvUtils.getString3(
            ContextUtil.getContext(),
            "privacy_update_change_log", ""
        )
        if (!TextUtils.isEmpty(localChangeLog)) {
            Logger.debug(
                "ZalneZaEngine_PrivacyHelper", "checkPrivacyUpdate PrivacyUpdateData old" +
                        " localChangeLog = " + localChangeLog + ", lastAgreedPrivacyVersion = " + lastAgreedPrivacyVersion
            )
            return SoulmateEngine.getInstance().pullHiddenScenes(lastAgreedPrivacyVersion)
        }
        val privacyUpdateData = PrivacyUtil.fetchPrivacyUpdate()
        if ((privacyUpdateData == null || TextUtils.isEmpty(
                privacyUpdateData.changeLog
            ))
        ) {
            Logger.error(
                "ZalneZaEngine_PrivacyHelper",
                "checkPrivacyUpdate PrivacyUpdateData = $privacyUpdateData"
            )
            return Observable.just(emptyList())
        }
        Logger.debug(
            "ZalneZaEngine_PrivacyHelper",
            "checkPrivacyUpdate end, PrivacyUpdateData = " + privacyUpdateData + ", lastAgreedPrivacyVersion = " + lastAgreedPrivacyVersion
        )
        return SoulmateEngine.getInstance().pullHiddenScenes(lastAgreedPrivacyVersion)
    }

    /**
     * Listener for the update dialog; callback is the cancelCallback passed in and callback1 is
     * the agreeCallback. callback1 is reached only on the accept path. callback hears true from
     * every branch here, or from the user-notice dialog it is handed to.
     */
    class PrivacyUpdateDialogListener(
        private val activity: Activity,
        private val callback: Callback<Boolean>?,
        private val callback1: Callback<Boolean>?
    ) : PrivacyDialogs.DialogCallback {
        /**
         * Neither accepts nor reports here. Both callbacks go to the user-notice dialog, so
         * callback is called later by that dialog's listener. If a notice dialog is already
         * flagged as showing, none opens and callback is not called on this path.
         */
        override fun onPositive(dialog: DialogInterface) {
            trackClick(
                "小爱建议隐私政策更新",
                "button",
                "取消"
            )
            showUserNoticeDialog(activity, callback, callback1)
            setUpdateDialogShowing(false)
        }

        override fun onNegative(dialog: DialogInterface) {
            trackClick(
                "小爱建议隐私政策更新",
                "button",
                "同意"
            )
            // The acceptance upload runs asynchronously. callback hears true at once, before the
            // upload result, while callback1 hears true only after a successful upload.
            handlePrivacyAgree(activity, callback1)
            if (callback != null) {
                callback.onResult(true)
            }
            setUpdateDialogShowing(false)
        }

        /**
         * Dismissing without a button still reports true to callback but uploads no acceptance.
         */
        override fun onCancel(dialog: DialogInterface) {
            if (callback != null) {
                callback.onResult(true)
            }
            setUpdateDialogShowing(false)
        }
    }

    private fun setUpdateDialogShowing(isShowing: Boolean) {
        privacyUpdateShowing = isShowing
    }

    private fun setUserNoticeShowing(isShowing: Boolean) {
        userNoticeShowing = isShowing
    }

    /**
     * Apart from the listener methods, this is the only way to clear the guards. If a dialog goes
     * away without any listener method running, its flag stays true and later show calls return
     * early until this is called.
     */
    fun resetDialogFlags() {
        setUpdateDialogShowing(false)
        setUserNoticeShowing(false)
    }

    /**
     * Listener for the second dialog, with the same callback roles as PrivacyUpdateDialogListener.
     * Every branch reports true to callback and clears the notice flag; only onNegative runs the
     * accept path.
     */
    class UserNoticeDialogListener(
        private val callback: Callback<Boolean>?,
        private val activity: Activity,
        private val callback1: Callback<Boolean>?
    ) : PrivacyDialogs.DialogCallback {
        override fun onPositive(dialog: DialogInterface) {
            trackClick(
                "用户须知", "button",
                "取消"
            )
            if (callback != null) {
                callback.onResult(true)
            }
            setUserNoticeShowing(false)
        }

        override fun onNegative(dialog: DialogInterface) {
            trackClick(
                "用户须知", "button",
                "同意"
            )
            handlePrivacyAgree(activity, callback1)
            if (callback != null) {
                callback.onResult(true)
            }
            setUserNoticeShowing(false)
        }

        override fun onCancel(dialog: DialogInterface) {
            if (callback != null) {
                callback.onResult(true)
            }
            setUserNoticeShowing(false)
        }
    }

    fun showPrivacyUpdateDialog(
        activity: Activity,
        changeLog: String,
        cancelCallback: Callback<Boolean>?,
        agreeCallback: Callback<Boolean>?
    ) {
        // A second call while the update dialog is flagged as showing returns without calling
        // either callback.
        if (privacyUpdateShowing) {
            Logger.debug(
                "ZalneZaEngine_PrivacyHelper",
                "showPrivacyUpdateDialog already existed"
            )
            return
        }
        val alertDialog = PrivacyDialogs.showDialogWithIcon(
            activity, ResourceIdsC.miuiAlertDialogIconRes,
            activity.getString(ResourceIdsH.hiddenPrivacyUpdateTitle),
            buildPrivacyUpdateContent(activity, changeLog),
            activity.getString(ResourceIdsH.hiddenAgreeText),
            activity.getString(ResourceIdsH.hiddenCancelText),
            PrivacyUpdateDialogListener(
                activity,
                cancelCallback,
                agreeCallback
            )
        )
        setUpdateDialogShowing(true)
        // LinkMovementMethod is what lets clickable spans in a TextView receive taps, and the link
        // span built into the message relies on it.
        val messageView = alertDialog.messageView
        if (messageView != null) {
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }
        trackExpose("小爱建议隐私政策更新")
    }

    private fun showUserNoticeDialog(
        activity: Activity,
        cancelCallback: Callback<Boolean>?,
        agreeCallback: Callback<Boolean>?
    ) {
        // Uses the same guard as the update dialog, but here the flag is set only after the dialog
        // has been created and its message view set up.
        if (userNoticeShowing) {
            Logger.debug(
                "ZalneZaEngine_PrivacyHelper",
                "showUserNoticeDialog already existed"
            )
            return
        }
        val alertDialog = PrivacyDialogs.showDialog(
            activity,
            activity.getString(ResourceIdsH.hiddenUserNoticeTitle),
            buildUserNoticeContent(
                activity
            ),
            activity.getString(ResourceIdsH.hiddenAgreeText),
            activity.getString(ResourceIdsH.hiddenCancelText),
            UserNoticeDialogListener(
                cancelCallback,
                activity,
                agreeCallback
            )
        )
        val messageView = alertDialog.messageView
        messageView?.movementMethod = LinkMovementMethod.getInstance()
        setUserNoticeShowing(true)
        trackExpose("用户须知")
    }

    /**
     * Mirrors updatePrivacyStatus: the device id is read here, the GET runs on the background
     * executor, and the callback is called on that thread.
     */
    fun fetchPrivacyStatus(callback: DataCallback<GetPrivacyStatusData?>?) {
        val mContext = ContextUtil.getContext()
        val deviceId = DeviceUtils.getDeviceId(mContext)
        BackgroundExecutor.getInstance().executor.execute(
            Runnable {
                requestPrivacyStatus(deviceId,callback)
            })
    }

    private fun requestPrivacyStatus(deviceId: String, callback: DataCallback<GetPrivacyStatusData?>?) {
        try {
            val factory = PrivacyStatusRepository.Factory
            val repository = factory.create()
            val response = repository.getPrivacyStatus(deviceId).blockingFirst()
            // Follows the same result rule as sendPrivacyUpdate. Only code 200 reaches onSuccess,
            // possibly with null data; other codes and thrown exceptions go to onError.
            if (response.code != 200) {
                callback?.onError(ErrorResult(response.message))
                return
            }
            callback?.onSuccess(response.data)
        } catch (e: Exception) {
            callback?.onError(ErrorResult(e.message.orEmpty()))
        }
    }
}
