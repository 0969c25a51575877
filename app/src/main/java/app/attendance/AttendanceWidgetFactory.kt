/*
 * Builds the attendance home-screen widgets and handles their clicks for records whose template
 * type is ATTENDANCE. The factory only matches such records and wraps each card in an
 * AttendanceWidgetBuilder. That builder parses the record's template map into AttendanceWidgetData
 * at construction and again on every refresh. updateRemoteView then draws that data into the 2x2
 * or 2x4 AttendanceRemoteView. Clicks reach handleCustomIntent, which picks a handler from the
 * intent's request code extra; each handler adds extras to the same intent and returns a Boolean
 * to the base class.
 */
package app.attendance

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util2.BuildEnvironment
import app.config2.TrackKeys
import app.recommend3.ViewIds
import zalneza.card.CardMessage
import zalneza.widget.bindAppInfo
import zalneza.widget.registerClickActions
import zalneza.widget.setCardVisibility
import zalneza.widget.setLayoutState
import zalneza.widget.setNearCompanyStatus
import zalneza.widget.setOverTimeState
import zalneza.widget.setTopTip
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.template.AttendanceRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger

class AttendanceWidgetFactory : BaseWidgetBuilder() {

  override fun createViewBuilder(card: CardMessage): RemoteViewBuilder {
    return AttendanceWidgetBuilder(card)
  }

  override fun matchesRecord(record: MessageRecord): Boolean {
    return record.templateType == MessageRecord.TEMPLATE_TYPE.ATTENDANCE
  }


  /**
   * Keeps the last parsed data in a mutable field, so click handling always sees the values from
   * the most recent refresh or, before any refresh, from construction.
   */
  internal class AttendanceWidgetBuilder(card: CardMessage) : RemoteViewBuilder(card) {

    companion object {
      private const val TAG = "ZalneZaEngine_AttendanceWidgetBuilderFactory"
      private const val REQUEST_CODE_GUIDE_ATTENDANCE_APP = 4014
      private const val REQUEST_CODE_GUIDE_ATTENDANCE_CHECK = 4015
      private const val REQUEST_CODE_GUIDE_ATTENDANCE_EDIT = 4016
      private const val REQUEST_CODE_GUIDE_ATTENDANCE_APP_2 = 4017
      private const val REQUEST_CODE_GUIDE_ATTENDANCE_DETAIL = 4018
      private const val ACTION_ATTENDANCE_CHECK = "xiaomi.zalneza.action.attendance.check"
      private const val ACTION_FEATURE_DETAIL = "xiaomi.zalneza.action.feature.detali"
      private const val TOPIC_TO_WORK_ATTENDANCE_REMINDER =
        "life_service.work_attendance.to_work_attendance_reminder"
    }

    private var data: AttendanceWidgetData = parseData(card)

    /**
     * Keys absent from the map become null; a present value that is not a String makes the `as
     * String?` cast throw ClassCastException.
     */
    private fun parseData(card: CardMessage): AttendanceWidgetData {
      val record = card.recordMessage
      return AttendanceWidgetData(
        record.templateDataMap["work_id"] as String?,
        record.templateDataMap["title"] as String?,
        record.templateDataMap["title_2x2"] as String?,
        record.templateDataMap["attendance_app"] as String?,
        record.templateDataMap["geofence_in_company"] as String?,
        record.templateDataMap["over_time"] as String?,
        record.templateDataMap["company_address"] as String?,
        record.templateDataMap["complete"] as String?
      )
    }

    /**
     * A missing request code reads as 0, which matches no branch, so unknown or absent codes fall
     * through to return true without touching the intent.
     */
    override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
      val requestCode = intent.getIntExtra(TrackKeys.requestCode, 0)
      val is2x2 = intent.getBooleanExtra(TrackKeys.is2x2, false)
      Logger.debug(TAG, "onHandleCustomIntent $requestCode")
      when (requestCode) {
        REQUEST_CODE_GUIDE_ATTENDANCE_APP -> {
          Logger.debug(TAG, "handlerAttendanceApp enter")
          // The check handler's result is ignored here; it only adds the workAttendanceType and
          // workId extras before the app extras are added and false is returned.
          handleCheckIntent(intent, is2x2)
          return handleAppIntent(intent, is2x2)
        }
        REQUEST_CODE_GUIDE_ATTENDANCE_APP_2 -> {
          Logger.debug(TAG, "handlerAttendanceApp2 enter")
          // With no attendance app configured (null or empty), the edit handler also runs and
          // starts the settings page, yet the result still comes from handleAppIntent, so this
          // branch returns false.
          if (TextUtils.isEmpty(data.attendance_app)) {
            handleEditIntent(intent, is2x2)
          }
          return handleAppIntent(intent, is2x2)
        }
        REQUEST_CODE_GUIDE_ATTENDANCE_EDIT -> return handleEditIntent(
          intent,
          is2x2
        )
        REQUEST_CODE_GUIDE_ATTENDANCE_CHECK -> {
          Logger.debug(TAG, "handlerAttendanceCheck enter")
          // Labels, a success status and the check action are set before handleCheckIntent adds
          // the shift type, so this branch returns false.
          WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, "我已打卡")
          WidgetClickUtil.putTypeExtras(intent, TrackKeys.emptyLabel, "1")
          intent.putExtra(TrackKeys.status, TrackKeys.successValue)

          intent.putExtra(TrackKeys.action, ACTION_ATTENDANCE_CHECK)
          return handleCheckIntent(intent, is2x2)
        }
        REQUEST_CODE_GUIDE_ATTENDANCE_DETAIL -> return handleDetailIntent(
          intent,
          is2x2
        )
        else -> {}
      }
      return true
    }

    private fun handleAppIntent(intent: Intent, is2x2: Boolean): Boolean {
      // TextUtils.isEmpty treats null as empty, so a missing attendance_app falls back to the
      // fixed label, while setAppAction still receives the raw, possibly null value.
      WidgetClickUtil.putTextExtras(
        intent,
        TrackKeys.buttonAltLabel,
        if (TextUtils.isEmpty(data.attendance_app)) "实体" else data.attendance_app
      )
      intent.putExtra(TrackKeys.action, ACTION_ATTENDANCE_CHECK)
      WidgetClickUtil.setAppAction(intent, data.attendance_app)
      return false
    }

    private fun handleEditIntent(intent: Intent, is2x2: Boolean): Boolean {
      WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, "打卡提醒设置")
      // The relative attendance URL is stored as an extra, while the activity launched below uses
      // the full prefixed URI.
      WidgetClickUtil.putTypeExtras(intent, TrackKeys.urlKey, getAttendanceUrl())
      intent.putExtra(TrackKeys.status, TrackKeys.successValue)
      try {
        val intent2: Intent = Intent.parseUri(
          getPreviewUrlPrefix() + getAttendanceUrl(),
          Intent.URI_INTENT_SCHEME
        )
        ContextUtil.getContext().startActivity(intent2)
      } catch (e: Exception) {
        // A parse failure or a failed activity start is only logged, and the method still returns
        // true.
        Logger.debug(TAG, "handlerAttendanceEdit " + e.message)
      }
      return true
    }

    private fun handleCheckIntent(intent: Intent, is2x2: Boolean): Boolean {
      // 按提醒话题区分上班/下班打卡
      Logger.debug(TAG, "handlerAttendanceCheck")
      // Reads the record from the current card message, not from the parsed data; a null record or
      // a blank topic name adds no extras at all, not even workId.
      val record = cardMessage.recordMessage
      if (record != null && !TextUtils.isEmpty(record.topicName)) {
        // Only an exact match with the to-work reminder topic gives "working"; any other non-empty
        // topic gives "off".
        if (TOPIC_TO_WORK_ATTENDANCE_REMINDER == record.topicName) {
          intent.putExtra("workAttendanceType", "working")
        } else {
          intent.putExtra("workAttendanceType", "off")
        }
        intent.putExtra("workId", data.workId)
      }
      return false
    }

    private fun handleDetailIntent(intent: Intent, is2x2: Boolean): Boolean {
      intent.putExtra("feature_type", "attendance")
      intent.putExtra(TrackKeys.action, ACTION_FEATURE_DETAIL)
      WidgetClickUtil.putTextExtras(intent, TrackKeys.bubbleAltLabel, "开启消息通知")
      // Passes null as the setting type value.
      WidgetClickUtil.putTypeExtras(intent, TrackKeys.settingTypeLabel, null)
      return false
    }

    /**
     * Re-parses before redrawing so the view and later clicks use the new card's fields.
     */
    override fun refresh2x4(card: CardMessage) {
      this.data = parseData(card)
      updateRemoteView(false)
    }

    override fun refresh2x2(card: CardMessage) {
      this.data = parseData(card)
      updateRemoteView(true)
    }

    private fun updateRemoteView(is2x2: Boolean) {
      val messageRecord = cardMessage
      Logger.debug(
        TAG,
        "attendance updateRemoteView " + is2x2 + ", complete=" + data.complete
      )
      // The cast relies on createView2x2 and createView2x4 producing AttendanceRemoteView
      // instances.
      val remoteView = (if (is2x2) view2x2 else view2x4) as AttendanceRemoteView
      // Only the exact string "1" counts as complete; null or any other value takes the full-state
      // branch.
      if ("1" == data.complete) {
        // 发完卡，显示全部打卡完成
        if (TOPIC_TO_WORK_ATTENDANCE_REMINDER == messageRecord.category) {
          // The 2x4 variant differs only by a trailing exclamation mark.
          remoteView.setTopTip(if (is2x2) "上班打卡完成" else "上班打卡完成！")
        } else {
          remoteView.setTopTip(if (is2x2) "下班打卡完成" else "下班打卡完成！")
        }
        remoteView.setLayoutState(is2x2)
      } else {
        remoteView.setCardVisibility(is2x2)
        // companyAddress is reduced to a flag by comparing it with "1", while inCompany is passed
        // through unparsed.
        remoteView.setNearCompanyStatus("1" == data.companyAddress,
          data.inCompany,
          TOPIC_TO_WORK_ATTENDANCE_REMINDER == messageRecord.category
        )
        remoteView.bindAppInfo(data.attendance_app, is2x2)
        remoteView.registerClickActions()
        remoteView.setOverTimeState(data.overTime,
          is2x2,
          TOPIC_TO_WORK_ATTENDANCE_REMINDER == messageRecord.category
        )
      }
      // Whichever branch ran above, the dark-mode image and the next-message click are then set on
      // the same size's view, keyed by that size's widget provider class.
      if (is2x2) {
        WidgetClickUtil.setDarkImageResource(
          AppCaryardsWidget2x2::class.java,
          view2x2,
          ButtonIconResolver.getDarkModeFlag()
        )
        WidgetClickUtil.setNextMessageClick(
          AppCaryardsWidget2x2::class.java,
          view2x2,
          ViewIds.nextMessage
        )
      } else {
        WidgetClickUtil.setDarkImageResource(
          AppCaryardsWidget2x4::class.java,
          view2x4,
          ButtonIconResolver.getDarkModeFlag()
        )
        WidgetClickUtil.setNextMessageClick(
          AppCaryardsWidget2x4::class.java,
          view2x4,
          ViewIds.nextMessage
        )
      }
    }

    override fun createView2x2(context: Context): RemoteViews {
      return AttendanceRemoteView(context, true)
    }

    override fun createView2x4(context: Context): RemoteViews {
      return AttendanceRemoteView(context, false)
    }

    /**
     * isP4t is tested before isPre, so if both are true the P4t host wins.
     */
    private fun getPreviewUrlPrefix(): String {
      return when {
        BuildEnvironment.isP4t -> "intent://preview4test.assistant.example"
        BuildEnvironment.isPre -> "intent://preview.assistant.example"
        else -> "intent://assistant.example"
      }
    }
  }

  companion object {
    /**
     * Holds only a path plus intent fields; getPreviewUrlPrefix supplies the host when the URI is
     * built.
     */
    private val attendanceUrl = "/h5/ai-user-info-fe/#/attendance" +
      "#Intent" +
      ";scheme=https" +
      ";launchFlags=0x10000000" +
      ";component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity" +
      ";S.statusBarTextBlack=true" +
      ";B.nativeLoading=true" +
      ";S.navigationBarColor=%23FFFFFF" +
      ";B.fromActivity=true" +
      ";B.innerApp=true" +
      ";end"
    @JvmStatic
    fun getAttendanceUrl(): String {
      return attendanceUrl
    }
  }
}
