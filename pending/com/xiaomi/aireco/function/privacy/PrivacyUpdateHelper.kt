/*
 * Shows the privacy-update flow and reports whether an update is pending. showPrivacyUpdateDialog
 * presents the change log with a policy link. Declining it opens a second user-notice dialog.
 * Agreeing in either dialog uploads the default agreement and, on success, clears the stored
 * change log and hidden scenes, runs the agree action and pulls fresh intentions and messages on a
 * worker thread. Two object-level flags stop a second copy of each dialog from opening until one
 * of its buttons or its cancel callback resets them. checkPrivacyUpdate uses the cached change log
 * or a fresh fetch to decide whether to pull the hidden privacy scenarios.
 */
package com.xiaomi.aireco.function.privacy

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.xiaomi.aireco.action.ObjectAction
import com.xiaomi.aireco.control.ZalneZaController
import com.xiaomi.aireco.main.R
import com.xiaomi.aireco.soulmate.SoulmateSdk
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassPrivacyUpdateDialogClick
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassPrivacyUpdateDialogExpose
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.util.callback.IGetDataCallback
import com.xiaomi.aireco.util.callback.UIGetDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import com.xiaomi.aireco.utils.ClickTextSpan
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.DarkUtils
import com.xiaomi.aireco.utils.DialogUtils
import com.xiaomi.aireco.utils.LaunchUtils
import app.util.KvUtils
import com.xiaomi.aireco.utils.privacy.PrivacyHiddenSceneManager
import app.privacy.PrivacyUtil
import io.reactivex.rxjava3.core.Observable

/**
 * 隐私协议更新
 */
object PrivacyUpdateHelper {
  private const val TAG = "ZalneZaEngine_PrivacyUpdateHelper"
  /**
   * Set to true after the update dialog is shown and back to false by any of its three callbacks;
   * clearPrivacyDialogFlags is the only reset from outside.
   */
  private var isShowPrivacyUpdateDialog = false
  private var isShowUserNoticeDialog = false
  private fun setShowPrivacyUpdateDialogFlag(isShow: Boolean) {
    isShowPrivacyUpdateDialog = isShow
  }

  private fun setShowUserNoticeDialogFlag(isShow: Boolean) {
    isShowUserNoticeDialog = isShow
  }

  /**  清除弹窗标识 */
  fun clearPrivacyDialogFlags() {
    // Lets a caller reopen either dialog when it closed without one of its button or cancel
    // callbacks, which would otherwise leave its flag set.
    setShowPrivacyUpdateDialogFlag(false)
    setShowUserNoticeDialogFlag(false)
  }

  /** 隐私协议更新隐私政策弹窗  */
  fun showPrivacyUpdateDialog(
      activity: Activity, changeLog: String, dismissAction: ObjectAction<Boolean?>?,
      agreeAction: ObjectAction<Boolean?>?,
  ) {
    // While the dialog is up, a repeated call does nothing at all, not even an expose event.
    if (isShowPrivacyUpdateDialog) {
      Logger.info(TAG, "showPrivacyUpdateDialog already existed")
      return
    }
    val dialogInner = DialogUtils.showDialog(
        activity, R.drawable.zalneza_privacy_update_icon,
        activity.getString(R.string.feature_privacy_update_title),
        buildPrivacyUpdateContent(activity, changeLog), activity.getString(R.string.cancel),
        activity.getString(R.string.agree), object : DialogUtils.DialogClickListener {
      override fun onNegativeBtnClick(dialogInterface: DialogInterface) {
        monitorPrivacyClick(
            "小爱建议隐私政策更新",
            "button", "取消"
        )
        // Declining here does not end the flow: the user-notice dialog gives a second chance to
        // agree, so dismissAction is left for that dialog's buttons to run.
        showUserNoticeDialog(activity, dismissAction, agreeAction)
        setShowPrivacyUpdateDialogFlag(false)
      }

      override fun onPositiveBtnClick(dialogInterface: DialogInterface) {
        monitorPrivacyClick(
            "小爱建议隐私政策更新",
            "button", "同意"
        )
        // The upload is asynchronous, so dismissAction runs at once with true, while agreeAction
        // waits for the upload to succeed.
        handlePrivacyAgree(activity, agreeAction)
        dismissAction?.run(true)
        setShowPrivacyUpdateDialogFlag(false)
      }

      override fun onCancelClick(dialogInterface: DialogInterface) {
        dismissAction?.run(true)
        setShowPrivacyUpdateDialogFlag(false)
      }
    })
    setShowPrivacyUpdateDialogFlag(true)
    // LinkMovementMethod lets the ClickTextSpan in the message receive taps; without it the policy
    // link text would not respond.
    dialogInner.messageView?.movementMethod = LinkMovementMethod.getInstance()
    monitorPrivacyExpose("小爱建议隐私政策更新")
  }

  private fun handlePrivacyAgree(
      activity: Activity,
      agreeAction: ObjectAction<Boolean?>?,
  ) {
    // On error only a log line is written, so the cached change log stays in place and agreeAction
    // never runs.
    PrivacyUtil.uploadDefaultPrivacyAgree(UIGetDataCallback(object : IGetDataCallback<Boolean?> {
      override fun onSuccess(data: Boolean?) {
        Logger.info(TAG, "handlePrivacyAgree onSuccess")
        // Emptying the change log makes the next checkPrivacyUpdate skip its cached branch and
        // fetch again.
        clearCache(activity)
        agreeAction?.run(true)
        forceRefreshMsg(activity)
      }

      override fun onError(err: ErrorResult) {
        Logger.error(TAG, "handlePrivacyAgree onError: " + err.debugMsg)
      }
    }))
  }

  private fun clearCache(context: Context) {
    // Writing an empty string is enough, because checkPrivacyUpdate treats an empty value as no
    // cached update.
    KvUtils.putString(context, "privacy_update_change_log", "")
    PrivacyHiddenSceneManager.clearScenes(context)
  }

  private fun forceRefreshMsg(context: Context) {
    // The pull runs off the calling thread. Any exception is logged as a warning rather than
    // passed on.
    ThreadUtil.postOnWorkThread {
      try {
        ZalneZaController.getInstance(context).pullIntentionsAndMessages()
      } catch (e: Exception) {
        Logger.warnWithThrowable(TAG, "pull error", e)
      }
    }
  }

  private fun showUserNoticeDialog(
      activity: Activity,
      dismissAction: ObjectAction<Boolean?>?,
      agreeAction: ObjectAction<Boolean?>?,
  ) {
    if (isShowUserNoticeDialog) {
      Logger.info(TAG, "showUserNoticeDialog already existed")
      return
    }
    // This dialog uses the showDialog overload without an icon. All three callbacks run
    // dismissAction with true, and only the positive button also uploads the agreement.
    val dialog = DialogUtils.showDialog(
        activity, activity.getString(R.string.feature_privacy_update_user_notice_title),
        buildUserNoticeContent(activity), activity.getString(R.string.cancel),
        activity.getString(R.string.agree), object : DialogUtils.DialogClickListener {
      override fun onNegativeBtnClick(dialogInterface: DialogInterface) {
        monitorPrivacyClick(
            "用户须知", "button",
            "取消"
        )
        dismissAction?.run(true)
        setShowUserNoticeDialogFlag(false)
      }

      override fun onPositiveBtnClick(dialogInterface: DialogInterface) {
        monitorPrivacyClick(
            "用户须知", "button",
            "同意"
        )
        handlePrivacyAgree(activity, agreeAction)
        dismissAction?.run(true)
        setShowUserNoticeDialogFlag(false)
      }

      override fun onCancelClick(dialogInterface: DialogInterface) {
        dismissAction?.run(true)
        setShowUserNoticeDialogFlag(false)
      }
    })
    dialog.messageView?.movementMethod = LinkMovementMethod.getInstance()
    setShowUserNoticeDialogFlag(true)
    monitorPrivacyExpose("用户须知")
  }

  private fun buildPrivacyUpdateContent(context: Context, changeLog: String): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(context.getText(R.string.feature_privacy_update_content))
        .append("\n").append(changeLog).append("\n")
    val tipStr = context.getString(R.string.feature_privacy_update_content_remind)
    spannableStringBuilder.append(tipStr)
    // The reminder's position is found by searching the built text. For example, after 100
    // characters of content and change log, a 20-character reminder gives index 100 and spans 100
    // to 120.
    val index = spannableStringBuilder.toString().indexOf(tipStr)
    if (index >= 0) {
      // The second argument makes 14 a dp size. The colour that follows is 40 percent alpha black
      // in light mode and 40 percent alpha white in dark mode.
      val absoluteSizeSpanSmall = AbsoluteSizeSpan(14, true)
      spannableStringBuilder.setSpan(
          absoluteSizeSpanSmall, index, index + tipStr.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      if (!DarkUtils.isEnableDarkMode(context)) {
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                Color.argb(0.4f, 0f, 0f, 0f)
            ), index, index + tipStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      } else {
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                Color.argb(0.4f, 1f, 1f, 1f)
            ), index, index + tipStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }

    // 跳转到 《小爱建议隐私政策更新 》
    val clickString = context.getString(R.string.feature_privacy_update_link_content)
    // The link span covers the first occurrence of the link text, whether it sits in the content
    // resource, the change log or the reminder.
    val linkIndex = spannableStringBuilder.toString().indexOf(clickString)
    spannableStringBuilder.setSpan(
        ClickTextSpan(context, true, object : IGetDataCallback<View?> {
      override fun onSuccess(data: View?) {
        monitorPrivacyClick(
            "小爱建议隐私政策更新", "link",
            ""
        )
        LaunchUtils.openWebPage(context,
            "https://privacy.example/policy/zh_CN/")
      }

      override fun onError(err: ErrorResult) {}
    }),
        linkIndex,
        linkIndex + clickString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableStringBuilder
  }

  private fun buildUserNoticeContent(context: Context): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()
    // The link offsets below are fixed rather than searched, so they depend on the exact wording
    // of the notice resource in every locale. The ClickTextSpan here gets false where the update
    // dialog passes true.
    spannableStringBuilder.append(context.getText(R.string.feature_privacy_update_user_notice_content))
    // 第 5 到 11 个字符为可点击的隐私政策链接
    spannableStringBuilder.setSpan(
        ClickTextSpan(context, false, object : IGetDataCallback<View?> {
      override fun onSuccess(data: View?) {
        monitorPrivacyClick(
            "用户须知", "link",
            ""
        )
        LaunchUtils.openWebPage(context,
            "https://privacy.example/policy/zh_CN/")
      }

      override fun onError(err: ErrorResult) {}
    }),
        5,
        11,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableStringBuilder
  }

  /**
   * Each click event records the dialog's feature name, whether a button or a link was hit, and
   * the button label. Link clicks send an empty label.
   */
  private fun monitorPrivacyClick(feature: String, elementName: String, elementContent: String) {
    TrackEvents.trackClick(
        EntityClassPrivacyUpdateDialogClick(
            feature, elementName,
            elementContent
        )
    )
  }

  private fun monitorPrivacyExpose(feature: String) {
    TrackEvents.trackExposeEvent(EntityClassPrivacyUpdateDialogExpose(feature))
  }

  //  ************* 通用方法 ***************
  fun checkPrivacyUpdate(): Observable<List<String>> {
    // Both branches that find a change log return the same scenario pull for
    // lastAgreedPrivacyVersion. The fetched change log is not stored here, and nothing in this
    // object writes a non-empty value, so the cached branch depends on that key being filled
    // elsewhere.
    val lastAgreedPrivacyVersion = PrivacyUtil.getPrivacyVersion(
        ContextUtil.getContext())
    val localChangeLog = KvUtils.getString3(
        ContextUtil.getContext(),
        "privacy_update_change_log", ""
    )
    if (!TextUtils.isEmpty(localChangeLog)) {
      Logger.info(
          TAG,
          "checkPrivacyUpdate PrivacyUpdateData old " + "localChangeLog = " + localChangeLog
              + ", lastAgreedPrivacyVersion = " + lastAgreedPrivacyVersion
      )
      return SoulmateSdk.getInstance().pullHiddenPrivacyScenarios(lastAgreedPrivacyVersion)
    }
    // The fetch returns its data directly, so the caller's thread waits for it before anything is
    // returned.
    val data = PrivacyUtil.fetchPrivacyUpdate()
    if (data != null && !TextUtils.isEmpty(data.changeLog)) {
      Logger.info(
          TAG,
          "checkPrivacyUpdate end, PrivacyUpdateData = " + data
              + ", lastAgreedPrivacyVersion = " + lastAgreedPrivacyVersion
      )
      return SoulmateSdk.getInstance().pullHiddenPrivacyScenarios(lastAgreedPrivacyVersion)
    }
    Logger.error(TAG, "checkPrivacyUpdate PrivacyUpdateData = $data")
    // A null result or an empty change log yields a single empty list, so subscribers get no
    // scenarios instead of an error.
    return Observable.just(emptyList())
  }
}
