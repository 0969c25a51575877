/*
 * Claims attendance-template message records and renders them as a clock-in reminder widget in a
 * 2x2 or 2x4 size. Each builder parses the record's template data into AttendanceWidgetData when
 * it is constructed and again on every update. It then draws either a completed state or a pending
 * state with location, app and overtime details. Custom click intents are dispatched by request
 * code to one of three actions: launching the attendance app, marking the record complete by
 * inserting a copy with complete set to "1" and asking the display manager to refresh, or opening
 * the reminder settings web page.
 */
package com.xiaomi.zalneza.widgets.workAttendance

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.AttendanceRemoteView
import com.xiaomi.zalneza.template.setAppInfo
import com.xiaomi.zalneza.template.setCheck
import com.xiaomi.zalneza.template.setLocationInfo
import com.xiaomi.zalneza.template.setOverState
import com.xiaomi.zalneza.template.setTitle
import com.xiaomi.zalneza.template.setUnCheck
import com.xiaomi.zalneza.template.setViewClickEvent
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.WidgetDataUtil
import app.zalneza.util2.BuildEnvironment
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class AttendanceWidgetBuilderFactory : IWidgetBuilderFactory() {

    /**
     * Matches only records whose template type is ATTENDANCE, so every builder this factory
     * creates works on attendance data.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return MessageRecord.TEMPLATE_TYPE.ATTENDANCE == messageRecord.templateType
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilderFactory.IWidgetBuilder {
        return AttendanceWidgetBuilder(displayMessageRecord)
    }

    class AttendanceWidgetBuilder(displayMessageRecord: DisplayMessageRecord) : IWidgetBuilderFactory.IWidgetBuilder(displayMessageRecord) {

        /**
         * updateRemoteView and handlerAttendanceApp read this value. It is replaced on every
         * update, so it always reflects the record most recently passed in, not necessarily the
         * one given to the constructor.
         */
        private var attendanceWidgetData: AttendanceWidgetData

        /**
         * The flag tells AttendanceRemoteView which layout to build: true gives the 2x2 layout and
         * false gives the 2x4 layout.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return AttendanceRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return AttendanceRemoteView(context, false)
        }

        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            // Data must be reparsed before updateRemoteView, because that method reads this field
            // rather than next. The topic name, however, is still read from the
            // displayMessageRecord property.
            attendanceWidgetData = getAttendanceWidgetData(next)
            updateRemoteView(true)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            attendanceWidgetData = getAttendanceWidgetData(next)
            updateRemoteView(false)
        }

        /**
         * A missing request code defaults to 0, matches no branch and returns true. Per the note
         * in handlerAttendanceApp, a true result stops the launch and a false result lets it go
         * ahead.
         */
        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            val is2x2 = intent.getBooleanExtra(OtConstants.KEY_IS_2X2, false)
            Logger.info(TAG, "onHandleCustomIntent " + requestCode)
            when (requestCode) {
                4014 -> {
                    Logger.info(TAG, "handlerAttendanceApp enter")
                    // The record is marked complete before the app-launch extras are set, so
                    // tapping the app entry also counts as clocking in. The branch returns false
                    // so the launch proceeds.
                    handlerAttendanceCheck(intent, is2x2)
                    return handlerAttendanceApp(intent, is2x2)
                }
                4015 -> {
                    Logger.info(TAG, "handlerAttendanceCheck enter")
                    WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON, "我已打卡")
                    return handlerAttendanceCheck(intent, is2x2)
                }
                4016 -> {
                    return handlerAttendanceEdit(intent, is2x2)
                }
            }
            return true
        }

        private fun handlerAttendanceEdit(intent: Intent, is2x2: Boolean): Boolean {
            WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON, "打卡提醒设置")
            try {
                // The edit fragment holds the component and launchFlags 0x10000000, which is
                // FLAG_ACTIVITY_NEW_TASK. That flag is required to start an activity from a
                // non-activity context. Any parse or start failure is only logged, and the method
                // still returns true.
                val pIntent = Intent.parseUri(getBaseUrl() + URL_ATTENDANCE_EDIT, Intent.URI_INTENT_SCHEME)
                ContextUtil.getContext().startActivity(pIntent)
            } catch (e: Exception) {
                Logger.info(TAG, "handlerAttendanceEdit " + e.message)
            }
            return true
        }

        private fun getBaseUrl(): String {
            var baseUrl = "intent://assistant.example"
            // isP4t is checked before isPre, so it takes precedence if both are set. When neither
            // is set, the default host stays.
            if (BuildEnvironment.isP4t) {
                baseUrl = "intent://preview4test.assistant.example"
            } else if (BuildEnvironment.isPre) {
                baseUrl = "intent://preview.assistant.example"
            }
            return baseUrl
        }

        private fun handlerAttendanceCheck(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerAttendanceCheck2 enter")
            val messageRecord = displayMessageRecord.messageRecord
            // The window spans ten seconds on either side of now. For example, at now = 1,000,000
            // ms, begin is 990,000 and end is 1,010,000. Each bound calls currentTimeMillis
            // separately.
            val beginTime = System.currentTimeMillis() - 10 * 1000
            val endTime = System.currentTimeMillis() + 10 * 1000
            // The identity fields are copied from the shown record. The times are replaced, and
            // one period is added with high score 100, default score 0 and high expose count 1.
            val builder = MessageRecord.newBuilder()
                .setMessageId(messageRecord.messageId)
                .setTemplateType(messageRecord.templateType)
                .setFeature(messageRecord.feature)
                .setTriggerType(messageRecord.triggerType)
                .setTopicName(messageRecord.topicName)
                .setBeginTime(beginTime)
                .setEndTime(endTime)
                .addMessageRecordPeriods(
                    MessageRecordPeriod.newBuilder()
                        .setBeginTime(beginTime).setEndTime(endTime).setHighScore(100)
                        .setDefaultScore(0).setHighExposeCount(1)
                )
            val templateData = messageRecord.templateDataMap
            for ((key, value) in templateData) {
                builder.putTemplateData(key, value)
            }
            // This is written after all existing template data has been copied, so it replaces any
            // earlier complete value with "1".
            builder.putTemplateData("complete", "1")
            val record = LocalMessageRecord(builder.build())
            // The copy keeps the displayed record's status. It is then inserted into the
            // repository before the refresh is requested, so the refresh can read it.
            record.status = displayMessageRecord.status
            MessageRecordRepository.getInstance().insert(record)
            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
            return true
        }

        private fun handlerAttendanceApp(intent: Intent, is2x2: Boolean): Boolean {
            // The click label falls back to a fixed label when attendance_app is null or empty.
            // The package name is set from attendance_app even in that case.
            WidgetClickUtil.setIntentClickType(
                intent, OtConstants.VALUE_CLICK_TYPE_BUTTON, if (TextUtils.isEmpty(attendanceWidgetData.attendance_app)) "实体" else attendanceWidgetData.attendance_app
            )
            intent.putExtra(OtConstants.KEY_ACTION, "xiaomi.zalneza.action.app")
            WidgetClickUtil.setIntentClickPackageName(intent, attendanceWidgetData.attendance_app)
            return false // true：拦截外跳 false：外跳
        }

        private fun updateRemoteView(is2x2: Boolean) {
            Logger.info(TAG, "attendance updateRemoteView " + is2x2 + ", complete=" + attendanceWidgetData.complete)
            // The cast assumes the views came from onCreateRemoteView2x2 or onCreateRemoteView2x4.
            // Any other RemoteViews type throws ClassCastException.
            val remoteView = if (is2x2) remoteViews2x2 as AttendanceRemoteView
            else remoteViews2x4 as AttendanceRemoteView
            // Only the exact string "1" counts as complete. A null value or any other value shows
            // the pending state.
            if ("1" == attendanceWidgetData.complete) {
                // The to-work reminder topic gets the clock-in-done title, and every other topic
                // gets the clock-out title. The 2x4 variant adds a trailing exclamation mark.
                if ("life_service.work_attendance.to_work_attendance_reminder" == displayMessageRecord.topicName) {
                    setTitle(remoteView, if (is2x2) "上班打卡完成" else "上班打卡完成！")
                } else {
                    setTitle(remoteView, if (is2x2) "下班打卡完成" else "下班打卡完成！")
                }
                setCheck(remoteView, is2x2)
            } else {
                setUnCheck(remoteView, is2x2)
                setLocationInfo(
                    remoteView,
                    "1" == attendanceWidgetData.companyAddress,
                    attendanceWidgetData.inCompany,
                    "life_service.work_attendance.to_work_attendance_reminder" == displayMessageRecord.topicName
                )
                setAppInfo(remoteView, attendanceWidgetData.attendance_app, is2x2)
                setViewClickEvent(remoteView)
                setOverState(
                    remoteView,
                    attendanceWidgetData.overTime,
                    is2x2,
                    "life_service.work_attendance.to_work_attendance_reminder" == displayMessageRecord.topicName
                )
            }
            // The next-button image and click target are set in both states. They are bound to the
            // host widget class matching the current size.
            if (is2x2) {
                WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2::class.java, remoteViews2x2, WidgetDataUtil.getNextButtonStyleType())
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, remoteViews2x2, R.id.cut)
            } else {
                WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4::class.java, remoteViews2x4, WidgetDataUtil.getNextButtonStyleType())
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, remoteViews2x4, R.id.cut)
            }
        }

        /**
         * Keys map to fields in order: geofence_in_company becomes inCompany, over_time becomes
         * overTime and company_address becomes companyAddress. Any absent key yields null.
         */
        private fun getAttendanceWidgetData(displayMessageRecord: DisplayMessageRecord): AttendanceWidgetData {
            val messageRecord = displayMessageRecord.messageRecord
            val data = messageRecord.templateDataMap
            return AttendanceWidgetData(
                data["title"],
                data["title_2x2"],
                data["attendance_app"],
                data["geofence_in_company"],
                data["over_time"],
                data["company_address"],
                data["complete"]
            )
        }

        init {
            // The field gets its first value from the constructor's record. This lets a click
            // handled before any update still read attendance_app.
            attendanceWidgetData = getAttendanceWidgetData(displayMessageRecord)
        }
    }

    companion object {
        private const val TAG = "ZalneZaEngine_AttendanceWidgetBuilderFactory"
        private const val URL_ATTENDANCE_EDIT = "/h5/ai-user-info-fe/#/attendance#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end"
    }
}
