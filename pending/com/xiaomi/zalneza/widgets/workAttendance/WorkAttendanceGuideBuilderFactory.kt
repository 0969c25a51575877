/*
 * Picks out messages whose template is the work-attendance education type and draws them into 2x2
 * and 2x4 home-screen widget layouts. The factory matches a MessageRecord by template type and
 * wraps the display record in ClockInGuideBuilder. On each update the builder reads three booleans
 * from WorkAttendanceGuideWidgetHelper: whether an account is present, whether an attendance time
 * is present, and whether the guide was already clicked. From these it chooses an initial, middle
 * or complete state, and that state fills the title, subtitle, buttons and click intents on the
 * given RemoteViews. Custom intents other than the next-message action clear stored user actions
 * on a worker thread, and they can set key-value flags and request a refresh.
 */
package com.xiaomi.zalneza.widgets.workAttendance

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MessageUserActionDao
import app.util.Logger
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DarkUtils
import app.util.KvUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

/**
 * handleMessage claims a record only when its templateType equals WORK_ATTENDANCE_EDUCATION.
 * createBuilder builds a ClockInGuideBuilder for any record it is handed and does not check the
 * type again.
 */
class WorkAttendanceGuideBuilderFactory : IWidgetBuilderFactory() {
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.WORK_ATTENDANCE_EDUCATION
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return ClockInGuideBuilder(displayMessageRecord)
    }

    /**
     * Both widget sizes share one decision path and one set of helper data. The 2x2 layout
     * switches between its one_button and two_button containers, while the 2x4 layout shows or
     * hides btn2_ll next to btn1_ll.
     */
    class ClockInGuideBuilder(displayMessageRecord: DisplayMessageRecord) : IWidgetBuilder(displayMessageRecord) {
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.work_attendance_guide_template_2x2)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.work_attendance_guide_template_2x4)
        }

        /**
         * Draws into the remoteViews2x2 held by the base class, so every state method changes that
         * same RemoteViews instance across updates.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            updateRemoteView2x2(next, remoteViews2x2)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            updateRemoteView2x4(next, remoteViews2x4)
        }

        private fun updateRemoteView2x2(displayMessageRecord: DisplayMessageRecord, remoteViews: RemoteViews) {
            DarkUtils.isEnableDarkMode(ContextUtil.getContext())
            // If the record is missing or its template map is empty, the update logs and returns,
            // leaving the views as they were. The later !! on messageRecord in the state methods
            // depend on this check having passed.
            if (displayMessageRecord.messageRecord == null || displayMessageRecord.messageRecord!!.templateDataMap.isEmpty()) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x2 update failed: displayMessageRecord.messageRecord is ${displayMessageRecord.messageRecord}")
                return
            }
            // The raw value stored under attendance_info_completed is handed to the helper as is.
            // It is null when the key is absent.
            val attendanceCompleted = displayMessageRecord.messageRecord!!.templateDataMap["attendance_info_completed"]
            val hasAccount = WorkAttendanceGuideWidgetHelper.getAccountId()
            val hasAttendanceTime = WorkAttendanceGuideWidgetHelper.getAttendanceTime(attendanceCompleted)
            val clickWorkAttendanceGuide = WorkAttendanceGuideWidgetHelper.getIsClickWorkAttendanceGuide()
            // Worked cases: if hasAccount=true, hasAttendanceTime=false and clicked=false, the
            // init state is chosen. With the same flags but clicked=true, the middle state is
            // chosen. If both flags are true, the complete state is chosen whatever the click flag
            // says. If both flags are false and clicked=true, the middle state is chosen.
            if ((!hasAccount || !hasAttendanceTime) && !clickWorkAttendanceGuide) {
                setInitStatusWidget(displayMessageRecord, true, remoteViews, hasAccount, hasAttendanceTime)
            } else if (hasAccount && hasAttendanceTime) {
                setCompleteStatusWidget(displayMessageRecord, true, remoteViews)
            } else {
                setMiddleStatusWidget(displayMessageRecord, true, remoteViews, hasAccount, hasAttendanceTime)
            }
        }

        /**
         * Follows the same checks and the same three-way choice as the 2x2 path. The only
         * difference is that is2x2=false is passed on, which selects the 2x4 keys, view ids and
         * icons.
         */
        private fun updateRemoteView2x4(displayMessageRecord: DisplayMessageRecord, remoteViews: RemoteViews) {
            DarkUtils.isEnableDarkMode(ContextUtil.getContext())
            if (displayMessageRecord.messageRecord == null || displayMessageRecord.messageRecord!!.templateDataMap.isEmpty()) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x4 update failed: displayMessageRecord.messageRecord is ${displayMessageRecord.messageRecord}")
                return
            }
            val attendanceCompleted = displayMessageRecord.messageRecord!!.templateDataMap["attendance_info_completed"]
            val hasAccount = WorkAttendanceGuideWidgetHelper.getAccountId()
            val hasAttendanceTime = WorkAttendanceGuideWidgetHelper.getAttendanceTime(attendanceCompleted)
            val clickWorkAttendanceGuide = WorkAttendanceGuideWidgetHelper.getIsClickWorkAttendanceGuide()
            if ((!hasAccount || !hasAttendanceTime) && !clickWorkAttendanceGuide) {
                setInitStatusWidget(displayMessageRecord, false, remoteViews, hasAccount, hasAttendanceTime)
            } else if (hasAccount && hasAttendanceTime) {
                setCompleteStatusWidget(displayMessageRecord, false, remoteViews)
            } else {
                setMiddleStatusWidget(displayMessageRecord, false, remoteViews, hasAccount, hasAttendanceTime)
            }
        }

        private fun setInitStatusWidget(
            displayMessageRecord: DisplayMessageRecord,
            is2x2: Boolean,
            remoteViews: RemoteViews,
            hasAccount: Boolean,
            hasAttendanceTime: Boolean
        ) {
            // The !! is sound here because both update paths return early when messageRecord is
            // null.
            val templateDataMap = displayMessageRecord.messageRecord!!.templateDataMap
            Logger.info("ZalneZaEngine_IWidgetBuilder", "attendanceInfoCompleted = ${templateDataMap["attendance_info_completed"]}")
            // The keys depend on size: 2x2 reads title_2x2 and sub_title_2x2, while 2x4 reads
            // title and sub_title. A missing key passes null to the helper.
            WorkAttendanceGuideWidgetHelper.setTitle(remoteViews, if (is2x2) templateDataMap["title_2x2"] else templateDataMap["title"])
            WorkAttendanceGuideWidgetHelper.setSubTitle(remoteViews, if (is2x2) templateDataMap["sub_title_2x2"] else templateDataMap["sub_title"])
            // The middle state hides the 2x2 subtitle, and the same RemoteViews instance may be
            // redrawn later in another state. So the init state sets it visible again explicitly.
            if (is2x2) {
                remoteViews.setViewVisibility(R.id.sub_title, View.VISIBLE)
            }
            // Only the middle state shows info_template, through setInfoTemplateStatus. Every
            // other state hides it, so it does not linger from a previous draw.
            remoteViews.setViewVisibility(R.id.info_template, View.GONE)
            getButtonStatus(hasAccount, hasAttendanceTime)
            // initButton is read at indexes 0 and 1, so the helper must return at least two
            // buttons or this throws.
            val initButton = WorkAttendanceGuideWidgetHelper.getInitButton()
            if (is2x2) {
                remoteViews.setViewVisibility(R.id.one_button, View.GONE)
                remoteViews.setViewVisibility(R.id.two_button, View.VISIBLE)
                setBtnArea(is2x2, remoteViews, initButton[0], R.id.btn1_ll, R.id.btn1_icon, R.id.btn1_text, R.drawable.ic_setting_2x2, 2001)
                setBtnArea(is2x2, remoteViews, initButton[1], R.id.btn2_ll, R.id.btn2_icon, R.id.btn2_text, R.drawable.ic_understand_2x2, 2002)
            } else {
                remoteViews.setViewVisibility(R.id.btn2_ll, View.VISIBLE)
                // The 2x4 layout draws its first button into button_icon and button_text inside
                // btn1_ll. The 2x2 layout uses btn1_icon and btn1_text for the same slot.
                setBtnArea(is2x2, remoteViews, initButton[0], R.id.btn1_ll, R.id.button_icon, R.id.button_text, R.drawable.ic_setting_2x4, 2001)
                setBtnArea(is2x2, remoteViews, initButton[1], R.id.btn2_ll, R.id.btn2_icon, R.id.btn2_text, R.drawable.ic_understand_2x4, 2002)
            }
            // All three states wire the background click, the next-button image and the click on
            // R.id.cut the same way. The only input that changes is the widget class, picked by
            // size.
            val backgroundButton = WorkAttendanceGuideWidgetHelper.getBackgroundButton()
            WidgetClickUtil.setBackgroundButtonClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews,
                backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                R.id.cut
            )
        }

        private fun setMiddleStatusWidget(
            displayMessageRecord: DisplayMessageRecord,
            is2x2: Boolean,
            remoteViews: RemoteViews,
            hasAccount: Boolean,
            hasAttendanceTime: Boolean
        ) {
            val templateDataMap = displayMessageRecord.messageRecord!!.templateDataMap
            WorkAttendanceGuideWidgetHelper.setTitle(remoteViews, if (is2x2) templateDataMap["title_2x2"] else templateDataMap["title"])
            WorkAttendanceGuideWidgetHelper.setSubTitle(remoteViews, if (is2x2) templateDataMap["sub_title_2x2"] else templateDataMap["sub_title"])
            if (is2x2) {
                remoteViews.setViewVisibility(R.id.sub_title, View.GONE)
            }
            setInfoTemplateStatus(remoteViews, hasAccount, hasAttendanceTime)
            // The middle state is reached only when at least one of the two flags is false. So
            // status is always ACCOUNT or ATTENDANCE_TIME here, never UNKONWN. For example,
            // hasAccount=true and hasAttendanceTime=false gives ATTENDANCE_TIME.
            val status = getButtonStatus(hasAccount, hasAttendanceTime)
            // The icon resource comes from the helper based on both flags, rather than from a
            // fixed drawable as in the other states.
            val buttonIcon = WorkAttendanceGuideWidgetHelper.getButtonIcon(hasAccount, hasAttendanceTime)
            val middleButton = WorkAttendanceGuideWidgetHelper.getMiddleButton(status)
            if (is2x2) {
                remoteViews.setViewVisibility(R.id.one_button, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.two_button, View.GONE)
                // In 2x2 the single button's click is bound to the one_button container. In 2x4 it
                // is bound to btn1_ll, and btn2_ll is hidden so only one button shows.
                setBtnArea(is2x2, remoteViews, middleButton, R.id.one_button, R.id.button_icon, R.id.button_text, buttonIcon, 2001)
            } else {
                remoteViews.setViewVisibility(R.id.btn2_ll, View.GONE)
                setBtnArea(is2x2, remoteViews, middleButton, R.id.btn1_ll, R.id.button_icon, R.id.button_text, buttonIcon, 2001)
            }
            val backgroundButton = WorkAttendanceGuideWidgetHelper.getBackgroundButton()
            WidgetClickUtil.setBackgroundButtonClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews,
                backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                R.id.cut
            )
        }

        /**
         * Uses fixed literal text instead of the template map, so this state does not read
         * messageRecord at all.
         */
        private fun setCompleteStatusWidget(displayMessageRecord: DisplayMessageRecord, is2x2: Boolean, remoteViews: RemoteViews) {
            WorkAttendanceGuideWidgetHelper.setTitle(remoteViews, "已完成考勤打卡提醒设置")
            WorkAttendanceGuideWidgetHelper.setSubTitle(remoteViews, "打工人必备的打卡提醒")
            if (is2x2) {
                remoteViews.setViewVisibility(R.id.sub_title, View.VISIBLE)
            }
            if (is2x2) {
                remoteViews.setViewVisibility(R.id.one_button, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.two_button, View.GONE)
            }
            remoteViews.setViewVisibility(R.id.info_template, View.GONE)
            // completeButton is read at indexes 0 and 1 like the init buttons, so the helper must
            // supply at least two.
            val completeButton = WorkAttendanceGuideWidgetHelper.getCompleteButton()
            if (is2x2) {
                remoteViews.setViewVisibility(R.id.one_button, View.GONE)
                remoteViews.setViewVisibility(R.id.two_button, View.VISIBLE)
                setBtnArea(is2x2, remoteViews, completeButton[0], R.id.btn1_ll, R.id.btn1_icon, R.id.btn1_text, R.drawable.ic_setting_2x2, 2001)
                setBtnArea(is2x2, remoteViews, completeButton[1], R.id.btn2_ll, R.id.btn2_icon, R.id.btn2_text, R.drawable.ic_understand_2x2, 2002)
            } else {
                remoteViews.setViewVisibility(R.id.btn2_ll, View.VISIBLE)
                setBtnArea(is2x2, remoteViews, completeButton[0], R.id.btn1_ll, R.id.button_icon, R.id.button_text, R.drawable.ic_setting_2x4, 2001)
                setBtnArea(is2x2, remoteViews, completeButton[1], R.id.btn2_ll, R.id.btn2_icon, R.id.btn2_text, R.drawable.ic_understand_2x4, 2002)
            }
            val backgroundButton = WorkAttendanceGuideWidgetHelper.getBackgroundButton()
            WidgetClickUtil.setBackgroundButtonClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews,
                backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                R.id.cut
            )
            // Runs last, after all views and click intents for the complete state have been set on
            // remoteViews.
            WorkAttendanceGuideWidgetHelper.updateCompletionStateMessageRecord(displayMessageRecord)
        }

        /**
         * Sets the text and icon on the inner views and binds the click to the outer container
         * btnLl, so the whole area triggers the button. The target widget class is chosen by
         * is2x2, and requestCode is passed straight through to WidgetClickUtil.
         */
        private fun setBtnArea(
            is2x2: Boolean,
            remoteViews: RemoteViews,
            button: Button,
            btnLl: Int,
            btnIcon: Int,
            btnText: Int,
            resId: Int,
            requestCode: Int
        ) {
            remoteViews.setTextViewText(btnText, button.text)
            remoteViews.setImageViewResource(btnIcon, resId)
            WidgetClickUtil.setButtonClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                btnLl,
                button,
                requestCode
            )
        }

        /**
         * A missing account takes priority over a missing attendance time. Both false gives
         * ACCOUNT, account present without a time gives ATTENDANCE_TIME, and both present gives
         * UNKONWN.
         */
        private fun getButtonStatus(hasAccount: Boolean, hasAttendanceTime: Boolean): AttendanceType {
            if (!hasAccount) {
                return AttendanceType.ACCOUNT
            }
            return if (!hasAttendanceTime) AttendanceType.ATTENDANCE_TIME else AttendanceType.UNKONWN
        }

        /**
         * Each pair of views (attendance_icon or attendance_icon_round, account_icon or
         * account_icon_round) always ends with exactly one member visible. Which one depends on
         * the matching flag.
         */
        private fun setInfoTemplateStatus(remoteViews: RemoteViews, hasAccount: Boolean, hasAttendanceTime: Boolean) {
            remoteViews.setViewVisibility(R.id.info_template, View.VISIBLE)
            if (hasAttendanceTime) {
                remoteViews.setViewVisibility(R.id.attendance_icon, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.attendance_icon_round, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.attendance_icon, View.GONE)
                remoteViews.setViewVisibility(R.id.attendance_icon_round, View.VISIBLE)
            }
            if (hasAccount) {
                remoteViews.setViewVisibility(R.id.account_icon, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.account_icon_round, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.account_icon, View.GONE)
                remoteViews.setViewVisibility(R.id.account_icon_round, View.VISIBLE)
            }
        }

        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            // The flag is read once, before anything below writes it, so the refresh further down
            // is decided on the value held when the intent arrived.
            val booleanValue = KvUtils.getBoolean3(context, "is_work_attendance_education", false)
            if ("xiaomi.zalneza.action.nextMessage" != intent.action) {
                // The database delete runs on a worker thread. It removes the stored user actions
                // keyed by this record's id, and the number of removed rows is logged.
                ThreadUtil.postOnWorkThread {
                    val userActionDao: MessageUserActionDao = AppDatabase.getInstance().messageUserActionDao
                    val deleteCount = userActionDao.deleteUserActionId(displayMessageRecord.id)
                    Logger.info("ZalneZaEngine_IWidgetBuilder", "deleteUserActionCount = $deleteCount")
                }
                val stringExtra = intent.getStringExtra("intent")
                // Only an intent extra equal to jumpSettingAccount records the login flag together
                // with the current time in milliseconds.
                if (WorkAttendanceGuideWidgetHelper.jumpSettingAccount == stringExtra) {
                    KvUtils.putBoolean(ContextUtil.getContext(), "work_attendance_login", true)
                    KvUtils.putLong(ContextUtil.getContext(), "work_attendance_login_time", System.currentTimeMillis())
                    Logger.info("ZalneZaEngine_IWidgetBuilder", "click work attendance login button")
                }
            }
            // This fires only while is_work_attendance_education is still false. Setting it to
            // true means later intents skip the refresh, and notifyRefreshCurrent(null) asks the
            // display manager to redraw the current message.
            if ("xiaomi.zalneza.action.nextMessage" != intent.action && !booleanValue) {
                KvUtils.putBoolean(context, "is_work_attendance_education", true)
                WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
            // Returns false on every path, including after the intent was handled above.
            return false
        }
    }
}
