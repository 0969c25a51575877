/*
 * Builds and refreshes schedule-reminder widgets in 2x2 and 2x4 sizes for message records whose
 * template type is EVENT_REMINDER. The factory accepts those records and wraps each one in a
 * ReminderWidgetBuilder. That builder parses the record's template data into a ReminderWidgetData
 * and fills ScheduleReminderRemoteView instances from it. Clicks return through
 * onHandleCustomIntent, where the request code chooses between following the card's jump target,
 * checking off one event item, or opening the calendar on an item's day. Checking an item changes
 * the shared eventItems list, writes a rebuilt MessageRecord to MessageRecordRepository and
 * reports the result as a click tracking event. The state shared by these paths is
 * reminderWidgetData, which each update replaces, and the isClicking guard.
 */
package com.xiaomi.zalneza.widgets.schedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews

import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassWidgetClick
import com.xiaomi.zalneza.template.ScheduleReminderRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widget.SessionUtil
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own: it picks event-reminder records and creates a fresh
 * ReminderWidgetBuilder for each DisplayMessageRecord.
 */
class ScheduleReminderWidgetBuilderFactory : IWidgetBuilderFactory() {

    /**
     * Returns true only for the EVENT_REMINDER template type, so this factory takes on no other
     * kind of record.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilderFactory.IWidgetBuilder {
        return ReminderWidgetBuilder(displayMessageRecord)
    }

    /**
     * There is one builder per displayed record. It owns the parsed ReminderWidgetData and the
     * click guard, and uses the base class's remoteViews2x2, remoteViews2x4, displayMessageRecord
     * and update2x2And2x4.
     */
    class ReminderWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilderFactory.IWidgetBuilder(displayMessageRecord) {

        companion object {
            private const val TAG = "ZalneZaEngine_ScheduleReminderWidgetBuilderFactory"
            /**
             * Only records on this topic can show the check tip (see isShowGuideCheckedTips).
             */
            private const val SCHEDULE_REMINDER_GUIDE_TODAY_TOPIC =
                "life_service.schedule_reminder.today_schedule_reminder"

            // request codes: [3001, 3900) check an event item, >= 3900 open an event item
            private const val EVENT_ITEM_CHECKED_BASE = 3001
            /**
             * The item index is the request code minus the base of its range: 3001 checks item 0
             * and 3003 checks item 2, while 3900 opens item 0 and 3902 opens item 2.
             */
            private const val EVENT_ITEM_BASE = 3900

            /**
             * Length in milliseconds of the single period written once the last item is checked;
             * that period ends 10000 ms after the check.
             */
            private const val DISPLAY_TIME_SPACE = 10000L
            /**
             * Name of the extra that carries the start of the item's day on the calendar intent.
             */
            private const val EXTRA_TIME = "beginTime"
        }

        /**
         * This is parsed in the constructor and replaced on every update. setItemChecked removes
         * entries from its eventItems in place, so the request-code indices baked into the views
         * stay valid only until the next redraw.
         */
        private var reminderWidgetData: ReminderWidgetData = getReminderWidgetData(displayMessageRecord)

        /**
         * Set while a check is pending its delayed removal. A second check that arrives in that
         * window is rejected and reported as an error, so it cannot remove an item at a shifted
         * index.
         */
        private var isClicking = false

        /**
         * Reads title and title_2x2 from the template map as nullable strings: a missing key gives
         * null, and a non-string value throws ClassCastException. Items come from the local record
         * through the helper, and guide records are flagged by topic name.
         */
        private fun getReminderWidgetData(displayMessageRecord: DisplayMessageRecord): ReminderWidgetData {
            val title = displayMessageRecord.messageRecord.templateDataMap["title"] as String?
            val title2x2 = displayMessageRecord.messageRecord.templateDataMap["title_2x2"] as String?
            val eventItems = ScheduleReminderWidgetHelper.getEventItems(displayMessageRecord.localMessageRecord)
            val backgroundButton = displayMessageRecord.messageRecord.backgroundButton
            val topicName = displayMessageRecord.messageRecord.topicName
            val isUserGuide = ScheduleReminderWidgetHelper.isScheduleGuideReminder(topicName)
            return ReminderWidgetData(title, title2x2, eventItems, backgroundButton, isUserGuide)
        }

        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            // true marks the 2x2 layout; the 2x4 variant passes false.
            return ScheduleReminderRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return ScheduleReminderRemoteView(context, false)
        }

        /**
         * Re-parses the incoming record before drawing, so the view shows its items and not the
         * previous list.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            reminderWidgetData = getReminderWidgetData(next)
            updateRemoteView(true)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            reminderWidgetData = getReminderWidgetData(next)
            updateRemoteView(false)
        }

        /**
         * Redraws each size whose RemoteViews exists and then pushes both through update2x2And2x4.
         * The check flow calls it when it has no new record to parse.
         */
        private fun updateAllRemoteView() {
            Logger.info(TAG, "updateAllRemoteView")
            if (remoteViews2x2 != null) {
                updateRemoteView(true)
            } else {
                Logger.info(TAG, "updateAllRemoteView remoteViews2x2 is null")
            }
            if (remoteViews2x4 != null) {
                updateRemoteView(false)
            } else {
                Logger.info(TAG, "updateAllRemoteView remoteViews2x4 is null")
            }
            update2x2And2x4()
        }

        /**
         * Fills one size from reminderWidgetData: the title, the item list with the guide flag,
         * the background click and the next button tied to that size's widget provider class. The
         * cast throws if that size's view is null, so callers test for null first.
         */
        private fun updateRemoteView(is_2_2: Boolean) {
            val eventItems = reminderWidgetData.eventItems
            val topicName = displayMessageRecord.topicName
            val isShowGuideCheckedTips = isShowGuideCheckedTips(eventItems, topicName)
            Logger.info(TAG, "updateRemoteView isShowGuideCheckedTips = $isShowGuideCheckedTips")
            val remoteView: ScheduleReminderRemoteView = if (is_2_2) {
                remoteViews2x2 as ScheduleReminderRemoteView
            } else {
                remoteViews2x4 as ScheduleReminderRemoteView
            }
            remoteView.setTitle(reminderWidgetData.title2x2)
            remoteView.setDataContent(reminderWidgetData.eventItems, reminderWidgetData.isUserGuide)
            remoteView.setBackgroundClickListener()
            if (is_2_2) {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews2x2,
                    WidgetDataUtil.nextButtonStyleType,
                )
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, remoteViews2x2, R.id.cut)
            } else {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews2x4,
                    WidgetDataUtil.nextButtonStyleType,
                )
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, remoteViews2x4, R.id.cut)
            }

            // When the tip shows, the 2x2 hides its title in its place and the 2x4 keeps its
            // title. Otherwise the title is made visible again, which undoes an earlier hide.
            if (isShowGuideCheckedTips) {
                remoteView.setViewVisibility(R.id.reminder_check_tip, View.VISIBLE)
                if (is_2_2) {
                    remoteView.setViewVisibility(R.id.title, View.GONE)
                }
            } else {
                remoteView.setViewVisibility(R.id.reminder_check_tip, View.GONE)
                remoteView.setViewVisibility(R.id.title, View.VISIBLE)
            }
        }

        /**
         * Returns true only when no reminder has been checked yet, the record is on the today
         * guide topic, and at least one item belongs to an internal reminder account. An empty
         * list gives false.
         */
        private fun isShowGuideCheckedTips(eventItems: List<ScheduleReminderEvent>, topicName: String): Boolean {
            if (ScheduleExt.hasCheckedReminder()) {
                return false
            }
            if (topicName != SCHEDULE_REMINDER_GUIDE_TODAY_TOPIC) {
                return false
            }
            for (event in eventItems) {
                if (CalendarUtils.isInternalReminder(event.accountName, event.accountType)) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns false for codes 3000 and 2000 and true for every other code, including codes
         * that match no branch, such as the default 0 when the extra is absent.
         */
        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            Logger.info(TAG, "onHandleCustomIntent requestCode = $requestCode")
            when (requestCode) {
                3000, 2000 -> {
                    handleBackgroundAndMoreClick(intent)
                    return false
                }

                in EVENT_ITEM_CHECKED_BASE until EVENT_ITEM_BASE -> {
                    // event item 点击
                    handleEventItemChecked(requestCode, intent)
                }

                else -> {
                    // The else branch also receives codes below 3001 other than 2000 and 3000;
                    // this test drops them without action.
                    if (requestCode >= EVENT_ITEM_BASE) {
                        // event item 点击
                        handleEventItemClicked(requestCode)
                    }
                }
            }
            return true
        }

        /**
         * Uses the background button's jump type and value. If either one is missing, it falls
         * back to an INTENT jump with the calendar constant. The card click type is written into
         * the intent before the intent is passed on.
         */
        private fun handleBackgroundAndMoreClick(intent: Intent) {
            val clickAction = reminderWidgetData.backgroundButton?.clickAction
            val jumpType = clickAction?.jumpType
            val jumpValue = reminderWidgetData.backgroundButton?.clickAction?.value
            intent.putExtra(OtConstants.KEY_CLICK_TYPE, OtConstants.VALUE_CLICK_TYPE_CARD)
            Logger.info(TAG, "handleBackgroundAndMoreClick jumpType = $jumpType, jumpValue = $jumpValue")
            if (jumpType == null || jumpValue == null) {
                WidgetClickHelper.handleClickEvent(intent, JumpType.INTENT, OtConstants.MI_CALENDER_INTENT)
            } else {
                WidgetClickHelper.handleClickEvent(intent, jumpType, jumpValue)
            }
        }

        /**
         * Index is requestCode - 3001. The order is: range check, busy check, then either a
         * delayed removal with a visible tick or an immediate removal.
         */
        private fun handleEventItemChecked(requestCode: Int, intent: Intent) {
            val index = requestCode - EVENT_ITEM_CHECKED_BASE
            Logger.info(
                TAG,
                "handleEventItemClick index = $index, eventItems = ${reminderWidgetData.eventItems.map { eventI ->
                    ReportCalendar(
                        eventI.calID,
                        eventI.eventID,
                        eventI.rRule,
                        eventI.start,
                        eventI.end,
                    )
                }}, isClicking = $isClicking",
            )
            // An index past the end is reported as an error; for example, code 3003 when two items
            // remain gives index 2. getOrNull then yields null, so the report carries no title.
            if (reminderWidgetData.eventItems.isEmpty() || index >= reminderWidgetData.eventItems.size) {
                Logger.info(TAG, "handleEventItemClick checked error")
                val event = reminderWidgetData.eventItems.getOrNull(index)
                reportCheckedResult(intent, event, OtConstants.VALUE_STATUS_ERROR, "handleEventItemClick checked error")
                return
            }
            // The index is valid here, so the report names the item whose click was refused.
            if (isClicking) {
                Logger.info(TAG, "handleEventItemClick last click is not end")
                val event = reminderWidgetData.eventItems[index]
                reportCheckedResult(
                    intent,
                    event,
                    OtConstants.VALUE_STATUS_ERROR,
                    "handleEventItemClick last click is not end",
                )
                return
            }
            val event = reminderWidgetData.eventItems[index]
            // The tick is shown first only when both sizes exist. Otherwise the else branch
            // removes the item at once.
            if (remoteViews2x2 != null && remoteViews2x4 != null) {
                // show the item as checked first, then remove it after a short delay
                Observable.create<Boolean> { emitter ->
                    isClicking = true
                    reminderWidgetData.eventItems[index].setChecked(true)
                    updateAllRemoteView()
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                    .delay(
                        300,
                        TimeUnit.MILLISECONDS,
                        Schedulers.from { command -> Handler(Looper.getMainLooper()).post(command) },
                    )
                    .subscribe(
                        {
                            // setItemChecked removes by position, and isClicking keeps the index
                            // unchanged in the meantime. If a view is gone after the delay, the
                            // display manager is asked to refresh instead.
                            Logger.info(TAG, "handleEventItemClick refresh widget")
                            setItemChecked(index)
                            if (remoteViews2x2 != null && remoteViews2x4 != null) {
                                updateAllRemoteView()
                            } else {
                                WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
                            }
                            // The guard is cleared on both success and error so later checks are
                            // not blocked.
                            isClicking = false
                            reportCheckedResult(intent, event, OtConstants.VALUE_STATUS_SUCCESS, "")
                        },
                        { e ->
                            Logger.errorWithThrowable(TAG, "handleEventItemClick error", e)
                            isClicking = false
                            reportCheckedResult(
                                intent,
                                event,
                                OtConstants.VALUE_STATUS_ERROR,
                                "handleEventItemClick error$e",
                            )
                        },
                    )
            } else {
                // With no visible tick, the item is removed and a refresh is requested in one
                // pass. isClicking is set and cleared within the same call.
                Logger.info(TAG, "remoteViews2x2 is null or remoteViews2x4 is null")
                isClicking = true
                setItemChecked(index)
                WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
                isClicking = false
                reportCheckedResult(intent, event, OtConstants.VALUE_STATUS_SUCCESS, "")
            }
        }

        /**
         * Marks the event as checked through ScheduleExt using its event id, calendar id and start
         * time, then removes the item. If items remain, the matching record period is dropped. If
         * the list is now empty, all periods are replaced by one short period. The period id is
         * the two id strings joined: calID 5 and eventID 12 give "512".
         */
        private fun setItemChecked(index: Int) {
            val calId = reminderWidgetData.eventItems[index].calID.toString()
            val eventId = reminderWidgetData.eventItems[index].eventID.toString()
            val startTime = reminderWidgetData.eventItems[index].start.toString()
            ScheduleExt.setCalendarEventChecked(eventId, calId, startTime)
            reminderWidgetData.eventItems.removeAt(index)
            if (reminderWidgetData.eventItems.isNotEmpty()) {
                removeItemPeriodIfNeeded(displayMessageRecord.localMessageRecord, calId + eventId)
            } else {
                setMessageFinish(displayMessageRecord.localMessageRecord)
            }
            Logger.info(
                TAG,
                "setItemChecked after remove eventItems = ${reminderWidgetData.eventItems.map { eventI ->
                    ReportCalendar(
                        eventI.calID,
                        eventI.eventID,
                        eventI.rRule,
                        eventI.start,
                        eventI.end,
                    )
                }}",
            )
        }

        /**
         * Finds the first period whose id matches and stores a rebuilt LocalMessageRecord without
         * it, keeping the old status. A null record or no match writes nothing.
         */
        private fun removeItemPeriodIfNeeded(localMessageRecord: LocalMessageRecord?, periodId: String) {
            if (localMessageRecord == null) {
                return
            }
            val index = localMessageRecord.messageRecord.messageRecordPeriodsList.withIndex()
                .firstOrNull { messageRecordPeriod -> messageRecordPeriod.value.periodId == periodId }?.index
            if (index != null) {
                Logger.info(TAG, "setItemChecked remove period index = $index")
                if (index >= 0) {
                    val currentMessageRecord = localMessageRecord.messageRecord
                    val newLocalMessageRecord = LocalMessageRecord(
                        currentMessageRecord.toBuilder().removeMessageRecordPeriods(index).build(),
                    )
                    newLocalMessageRecord.status = localMessageRecord.status
                    MessageRecordRepository.getInstance().insert(newLocalMessageRecord)
                }
            }
        }

        /**
         * Replaces every period with a single period from now to now + 10000 ms with fixed
         * priority and score values, keeps the status, and stores the new record.
         */
        private fun setMessageFinish(localMessageRecord: LocalMessageRecord?) {
            if (localMessageRecord == null) {
                return
            }
            val time = System.currentTimeMillis()
            val builder = localMessageRecord.messageRecord.toBuilder()
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                    MessageRecordPeriod.newBuilder()
                        .setPriority(3)
                        .setHighScore(20)
                        .setDefaultScore(80)
                        .setHighExposeCount(1)
                        .setBeginTime(time)
                        .setEndTime(time + DISPLAY_TIME_SPACE)
                        .build(),
                )
            val newLocalMessageRecord = LocalMessageRecord(
                builder.build(),
            )
            newLocalMessageRecord.status = localMessageRecord.status
            MessageRecordRepository.getInstance().insert(newLocalMessageRecord)
        }

        /**
         * Index is requestCode - 3900; an index past the end only logs. Otherwise the item's day
         * start goes into an intent aimed at the com.android.calendar package.
         */
        private fun handleEventItemClicked(requestCode: Int) {
            val index = requestCode - EVENT_ITEM_BASE
            Logger.info(
                TAG,
                "handleEventItemClicked index = $index, eventItems = ${reminderWidgetData.eventItems.map {
                        eventI ->
                    ReportCalendar(
                        eventI.calID,
                        eventI.eventID,
                        eventI.rRule,
                        eventI.start,
                        eventI.end,
                    )
                }}",
            )
            if (reminderWidgetData.eventItems.isEmpty() || index >= reminderWidgetData.eventItems.size) {
                Logger.info(TAG, "handleEventItemClicked click error")
                return
            }
            try {
                val intent = Intent().apply {
                    `package` = "com.android.calendar"
                    action = "com.android.calendar.main.views"
                    data = Uri.parse("calendar://com.android.calendar/view/1")
                    // NEW_TASK is needed because the activity is started from the application
                    // context and not from an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val beginTime = TimeUtils.getBeginOfDate(reminderWidgetData.eventItems[index].start)
                    Logger.info(TAG, "beginOfDate = $beginTime")
                    putExtra(EXTRA_TIME, beginTime)
                }
                ContextUtil.getContext().startActivity(intent)
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG, "startCalendar error", e)
            }
        }

        /**
         * Builds a click tracking entity from the intent's trace, expose, message, widget type,
         * tag, topic, message list and offset extras plus the event title. A null event gives null
         * content fields. The status recorded is the status argument.
         */
        private fun reportCheckedResult(
            intent: Intent,
            event: ScheduleReminderEvent?,
            status: String,
            errorContent: String,
        ) {
            val entityClassWidgetClick = EntityClassWidgetClick()
            entityClassWidgetClick.pathId = SessionUtil.getSession()
            entityClassWidgetClick.clickType = OtConstants.VALUE_CLICK_TYPE_BUTTON
            entityClassWidgetClick.traceId = intent.getStringExtra(OtConstants.KEY_TRACE_ID)
            entityClassWidgetClick.operateType = OtConstants.VALUE_OPERATE_TYPE_REMINDER
            entityClassWidgetClick.exposeId = intent.getStringExtra(OtConstants.KEY_EXPOSE_ID)
            entityClassWidgetClick.messageId = intent.getStringExtra(OtConstants.KEY_MESSAGE_ID)
            entityClassWidgetClick.widgetType = intent.getStringExtra(OtConstants.KEY_WIDGET_TYPE)
            entityClassWidgetClick.tags = intent.getStringExtra(OtConstants.KEY_TAGS)
            entityClassWidgetClick.topicName = intent.getStringExtra(OtConstants.KEY_TOPIC_NAME)
            entityClassWidgetClick.messageList = intent.getStringExtra(OtConstants.KEY_MESSAGE_ID_LIST)
            entityClassWidgetClick.offset = intent.getStringExtra(OtConstants.KEY_OFFSET)
            entityClassWidgetClick.status = OtConstants.VALUE_STATUS_SUCCESS
            entityClassWidgetClick.clickContent = event?.title
            entityClassWidgetClick.operateValue = event?.title
            entityClassWidgetClick.status = status
            entityClassWidgetClick.errorContent = errorContent
            TrackEvents.trackClick(entityClassWidgetClick)
        }
    }
}
