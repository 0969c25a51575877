/*
 * Renders event-reminder messages into 2x2 and 2x4 widget views and handles their click intents.
 * The outer factory only claims records with the event-reminder template and wraps each card in a
 * ScheduleReminderBuilder. The builder turns the card into a ReminderWidgetData snapshot, which is
 * its shared state: refreshes replace it, and item clicks mutate its event list in place. Clicks
 * are routed by request code to a background jump, to checking off an event, or to opening the
 * calendar on the event's day. Checking off an event also rewrites the stored message record's
 * periods and sends a click tracking event.
 */
package app.widgets.schedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import zalneza.widget.WidgetClickHelper
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.template.ScheduleReminderRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.schedule.ReminderWidgetData
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper
import zalneza.widgetclick.WidgetClickUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.zalneza.util.AccountChecker
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils
import zalneza.card.CardMessage
import app.di.provider.WidgetManagerProvider
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import app.config2.TrackEvents
import app.config2.TrackKeys
import app.onetrack2.FullDetailEvent
import app.recommend3.SessionManager
import app.recommend3.ViewIds
import java.util.concurrent.TimeUnit

class ScheduleReminderWidgetBuilderFactory : BaseWidgetBuilder() {
    /**
     * Creates a fresh builder for each card; the builder's init parses the card right away.
     */
    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return ScheduleReminderBuilder(displayMessageRecord)
    }

    /**
     * The factory's match rule is only the template type; topic and content are not inspected
     * here.
     */
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER
    }

    /**
     * Holds one card's parsed data plus a click-in-progress flag; view2x2, view2x4, cardMessage
     * and pushUpdate come from the base RemoteViewBuilder.
     */
    class ScheduleReminderBuilder(displayMessageRecord: CardMessage) : BaseWidgetBuilder.RemoteViewBuilder(
        displayMessageRecord
    ) {
        /**
         * Replaced wholesale by refresh2x2/refresh2x4, but its eventItems list is also mutated in
         * place by clicks (checked flag and removeAt), so indices from earlier intents refer to
         * the current list.
         */
        private var data: ReminderWidgetData
        /**
         * Set while a checked item is being animated and removed, so a second item click during
         * that window is reported as an error instead of being handled.
         */
        private var isClicking: Boolean = false

        init {
            data = buildData(displayMessageRecord)
        }

        /**
         * Used when the last event has been removed: it swaps all of the record's periods for one
         * fixed period running from now until 10 seconds later. For example, nowTime 1,000,000
         * gives begin 1,000,000 and end 1,010,000.
         */
        private fun refreshMessageRecordPeriod(messageRecordEntity: LocalMessageRecord?) {
            messageRecordEntity ?: return
            val nowTime = System.currentTimeMillis()

            val newRecordEntity = LocalMessageRecord(
                messageRecordEntity.messageRecord.toBuilder().clearMessageRecordPeriods()
                    .addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder()
                            .setPriority(3)
                            .setHighScore(20)
                            .setDefaultScore(80)
                            .setHighExposeCount(1)
                            .setBeginTime(nowTime)
                            .setEndTime(nowTime + 10000L)
                            .build()
                    ).build()
            )

            // The rebuilt entity gets a fresh status, so the old status is copied over before it
            // is stored.
            newRecordEntity.status = messageRecordEntity.status
            MessageRecordRepository.getInstance().insert(newRecordEntity)
        }

        /**
         * Parses the new card first, because updateRemoteView reads only this.data and not the
         * argument.
         */
        override fun refresh2x2(data: CardMessage) {
            this.data = buildData(data)
            updateRemoteView(true)
        }

        override fun refresh2x4(data: CardMessage) {
            this.data = buildData(data)
            updateRemoteView(false)
        }

        override fun createView2x2(context: Context): RemoteViews {
            return ScheduleReminderRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return ScheduleReminderRemoteView(context, false)
        }

        /**
         * Refreshes each size whose view exists, then calls pushUpdate once so both changes go out
         * together.
         */
        private fun updateAllRemoteViews() {
            Logger.info(TAG, "updateAllRemoteView")
            if (view2x2 != null) {
                updateRemoteView(true)
            } else {
                Logger.info(TAG, "updateAllRemoteView remoteViews2x2 is null")
            }
            if (view2x4 != null) {
                updateRemoteView(false)
            } else {
                Logger.info(TAG, "updateAllRemoteView remoteViews2x4 is null")
            }
            pushUpdate()
        }

        /**
         * Fills one sized view from the current data: title, event list with its guide flag,
         * footer click, then the dark-mode icon and next-message button bound to that size's
         * widget class.
         */
        private fun updateRemoteView(size2x2: Boolean) {
            val list = data.eventItems
            val topicName = cardMessage.category
            val isTodaySchedule =
                shouldShowGuideTips(list, topicName)
            Logger.info(TAG, "updateRemoteView isShowGuideCheckedTips = $isTodaySchedule")

            // Not a safe cast: a null or differently typed view throws here, which is why
            // updateAllRemoteViews checks for null first.
            val remoteView = (if (size2x2) {
                view2x2
            } else {
                view2x4
            }) as ScheduleReminderRemoteView
            remoteView.showMessage(data.title2x2)
            remoteView.setDataContent(data.eventItems, data.isUserGuide)
            remoteView.bindFooterClick()
            if (size2x2) {
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x2::class.java,
                    view2x2,
                    ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x2::class.java,
                    view2x2,
                    ViewIds.nextMessageButton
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
                    ViewIds.nextMessageButton
                )
            }

            // The guide tip only appears on the 2x4 layout and only when shouldShowGuideTips says
            // so. The schedule content stays visible in both branches.
            if (isTodaySchedule && !size2x2) {
                remoteView.setViewVisibility(ViewIds.scheduleContent, View.VISIBLE)
                remoteView.setViewVisibility(
                    ViewIds.guideCheckedTips,
                    View.VISIBLE
                )
            } else {
                remoteView.setViewVisibility(
                    ViewIds.guideCheckedTips,
                    View.GONE
                )
                remoteView.setViewVisibility(ViewIds.scheduleContent, View.VISIBLE)
            }
        }

        /**
         * templateDataMap values are cast to nullable String, so a missing key yields a null title
         * rather than an exception.
         */
        private fun buildData(data: CardMessage): ReminderWidgetData {
            return ReminderWidgetData(
                title = data.recordMessage.templateDataMap["title"] as String?,
                title2x2 = data.recordMessage.templateDataMap["title_2x2"] as String?,
                eventItems = ScheduleReminderWidgetHelper.getEventItems(data.record),
                backgroundButton = data.recordMessage.backgroundButton,
                isUserGuide = ScheduleReminderWidgetHelper.isScheduleGuideReminder(data.recordMessage.topicName)
            )
        }

        /**
         * Request codes split into bands: 3000 (background) and 2000 (more) jump away, 3001 to
         * 3899 check off an event, and 3900 and up open the calendar. A missing extra reads as 0,
         * which matches no branch but still returns true.
         */
        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(TrackKeys.requestCode, 0)
            Logger.info(TAG, "onHandleCustomIntent requestCode = " + requestCode)
            // Tested before the range branch because the background code 3000 equals
            // REMOVE_POINT_REQUEST_CODE; the item range starts at 3001 so the two never overlap.
            if (REQUEST_CODE_BACKGROUND == requestCode || REQUEST_CODE_MORE == requestCode) {
                handleBackgroundClick(intent)
            } else if (requestCode in (REMOVE_POINT_REQUEST_CODE + 1) until OPEN_CALENDAR_REQUEST_CODE) {
                handleEventItemClick(requestCode, intent)
            } else if (requestCode >= OPEN_CALENDAR_REQUEST_CODE) {
                openCalendarView(requestCode, intent)
            }
            // background and "more" clicks are left to the default handling
            return requestCode != REQUEST_CODE_BACKGROUND && requestCode != REQUEST_CODE_MORE
        }

        /**
         * The request code encodes the item position. For example, 3003 minus 3001 gives
         * indexChild 2, the third event.
         */
        private fun handleEventItemClick(index: Int, intent: Intent) {
            val indexChild = index - (REMOVE_POINT_REQUEST_CODE + 1)
            Logger.info(
                TAG,
                "handleEventItemClick index = $indexChild" +
                        ", eventItems = ${data.eventItems.map {
                            ReportCalendar(
                                it.calID,
                                it.eventID,
                                it.rRule,
                                it.start,
                                it.end
                            )
                        }}" +
                        ", isClicking = $isClicking"
            )
            // Guards against a stale intent whose index no longer fits the list after earlier
            // removals. Because the range starts at 3001, indexChild is never negative.
            if (data.eventItems.isNotEmpty() && indexChild < data.eventItems.size) {
                // A click arriving while the previous one is still pending is dropped and tracked
                // as an error, with no change to the list.
                if (isClicking) {
                    Logger.info(TAG, "handleEventItemClick last click is not end")
                    val event = data.eventItems[indexChild]
                    reportEventItemClick(
                        intent,
                        event,
                        TrackKeys.errorValue,
                        "handleEventItemClick last click is not end"
                    )
                    return
                }
                val event = data.eventItems[indexChild]
                // With both views built, the check runs in two steps: first the item is shown
                // ticked, then after 300 ms on the main thread it is removed and the views are
                // redrawn.
                if (view2x2 != null && view2x4 != null) {
                    // The create block runs at subscribe time on the calling thread, so the tick
                    // is drawn at once. Only the emission is delayed.
                    Observable.create { observableEmitter: ObservableEmitter<Boolean> ->
                        isClicking = true
                        // 全量刷新UI组件
                        data.eventItems[indexChild].checked = true
                        updateAllRemoteViews()
                        observableEmitter.onNext(true)
                        observableEmitter.onComplete()
                    }.delay(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            Logger.info(TAG, "handleEventItemClick refresh widget")
                            // 删除记录事件中的该项
                            refreshEventItemAfterCheck(indexChild)
                            // The flag is cleared only after removal, so the whole 300 ms window
                            // blocks further item clicks.
                            isClicking = false
                            reportEventItemClick(intent, event, TrackKeys.successValue, "")
                        }) { error ->
                            Logger.errorWithThrowable(TAG, "handleEventItemClick error", error)
                            isClicking = false
                            // 只上报错误，不删除
                            reportEventItemClick(
                                intent,
                                event,
                                TrackKeys.errorValue,
                                "handleEventItemClick error$error"
                            )
                        }
                } else {
                    // Without both views there is nothing to animate, so the item is removed at
                    // once and the display manager is asked to redraw the current widget.
                    Logger.info(TAG, "remoteViews2x2 is null or remoteViews2x4 is null")
                    isClicking = true
                    removeEventItem(indexChild)
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
                    isClicking = false
                    reportEventItemClick(
                        intent,
                        event,
                        TrackKeys.successValue,
                        ""
                    )
                }
            } else {
                // For an out-of-range index, the widget is still redrawn so it matches the current
                // list.
                Logger.info(TAG, "handleEventItemClick checked error")
                if (view2x2 != null && view2x4 != null) {
                    updateAllRemoteViews()
                } else {
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
                }
            }
        }

        /**
         * Runs after the delay; it removes by the index captured at click time and then redraws
         * either through the local views or the display manager.
         */
        private fun refreshEventItemAfterCheck(index: Int) {
            removeEventItem(index)
            if (view2x2 != null && view2x4 != null) {
                updateAllRemoteViews()
            } else {
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
        }

        /**
         * Opens the calendar app on the day of the chosen event. For example, request code 3902
         * minus 3900 selects eventItems[1].
         */
        private fun openCalendarView(index: Int, intent: Intent) {
            var buttonAltLabel = ""
            val indexChild = index - OPEN_CALENDAR_REQUEST_CODE
            Logger.info(
                TAG,
                "handleEventItemClicked index = $indexChild" +
                        ", eventItems = ${data.eventItems.map {
                            ReportCalendar(
                                it.calID,
                                it.eventID,
                                it.rRule,
                                it.start,
                                it.end
                            )
                        }}"
            )
            if (data.eventItems.isNotEmpty() && indexChild < data.eventItems.size) {
                try {
                    val openCalendarIntent = Intent()
                    // An explicit package plus a custom action and data URI target the calendar
                    // app's main views screen.
                    openCalendarIntent.setPackage("com.android.calendar")
                    openCalendarIntent.action = "com.android.calendar.main.views"
                    openCalendarIntent.data = Uri.parse("calendar://com.android.calendar/view/1")
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not an Activity. CLEAR_TASK starts the calendar's task fresh.
                    openCalendarIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // beginTime is the start of the event's day, not the event's own start time.
                    val beginOfDate = TimeUtils.getBeginOfDate(data.eventItems[indexChild].start)
                    Logger.info(TAG, "beginOfDate = $beginOfDate")
                    openCalendarIntent.putExtra("beginTime", beginOfDate)
                    ContextUtil.getContext().startActivity(openCalendarIntent)
                } catch (exception: Exception) {
                    Logger.errorWithThrowable(
                        TAG,
                        "startCalendar error",
                        exception
                    )
                } finally {
                    // Runs whether or not startActivity threw, so the tracking extras on the
                    // incoming intent are always written.
                    buttonAltLabel = intent.getStringExtra(TrackKeys.clickContent) ?: ""
                    WidgetClickUtil.putRawValue(intent, TrackKeys.successValue)
                    WidgetClickUtil.putTextExtras(
                        intent,
                        TrackKeys.buttonAltLabel,
                        buttonAltLabel
                    )
                    WidgetClickUtil.putTypeExtras(
                        intent,
                        TrackKeys.urlKey,
                        "calendar://com.android.calendar/view/1"
                    )
                }
            } else {
                Logger.info(TAG, "handleEventItemClicked click error")
            }
        }

        /**
         * Writes the jump target into the incoming intent. The method returns nothing, and
         * handleCustomIntent returns false for these codes so later handling can use the intent.
         */
        private fun handleBackgroundClick(intent: Intent) {
            val jumpAction = data.backgroundButton?.clickAction?.jumpType
            val jumpValue = data.backgroundButton?.clickAction?.value

            intent.putExtra(
                TrackKeys.clickType,
                TrackKeys.cardTitleLabel
            )

            Logger.info(
                TAG,
                "handleBackgroundAndMoreClick jumpType = ${jumpAction}, jumpValue = ${jumpValue}"
            )

            // The card's own background action is used only when both jump type and value are
            // present. Otherwise it falls back to an intent jump to calendar search.
            if (jumpAction != null && jumpValue != null) {
                WidgetClickHelper.applyJump(intent, jumpAction, jumpValue)
            } else {
                WidgetClickHelper.applyJump(
                    intent,
                    JumpType.INTENT,
                    TrackKeys.calendarSearchIntent
                )
            }
        }

        /**
         * Drops the one stored period tied to a checked event and keeps the others.
         */
        private fun removeRecordPeriod(
            localMessageRecord: LocalMessageRecord?,
            checkedCalendarId: String,
        ) {
            localMessageRecord ?: return
            // The period id is matched against the calendar id and event id joined with no
            // separator. For example, calId "5" and eventId "120" give "5120". Only the first
            // match is removed.
            val periodListcomp: IndexedValue<MessageRecordPeriod>? =
                localMessageRecord.messageRecord.messageRecordPeriodsList.withIndex().firstOrNull {
                    it.value.periodId == checkedCalendarId
                }

            periodListcomp?.let {
                val index = it.index
                Logger.info(TAG, "setItemChecked remove period index = $index")
                if (index >= 0) {
                    // The record is rebuilt without that period, given the old status, and written
                    // back through the repository.
                    val newRecordEntity = LocalMessageRecord(
                        localMessageRecord.messageRecord.toBuilder()
                            .removeMessageRecordPeriods(index).build()
                    )
                    newRecordEntity.status = localMessageRecord.status
                    MessageRecordRepository.getInstance().insert(newRecordEntity)
                }
            }
        }

        /**
         * Marks the event checked in the calendar, removes it from the in-memory list, and then
         * updates the stored record.
         */
        private fun removeEventItem(index: Int) {
            val calId = data.eventItems[index].calID.toString()
            val eventId = data.eventItems[index].eventID.toString()
            val start = data.eventItems[index].start.toString()
            // The ids and start time are read before removeAt, because the list entry is gone
            // afterwards.
            ScheduleExt.setCalendarEventChecked(eventId, calId, start)

            // 先删除需要删除的元素，再去更新records
            data.eventItems.removeAt(index)

            // The emptiness check comes after the removal, so removing the last event takes the
            // else path and rewrites the periods instead of deleting one.
            if (data.eventItems.isNotEmpty()) {
                // 删除该items的period
                val checkedCalendarId = calId + eventId
                removeRecordPeriod(cardMessage.record, checkedCalendarId)
            } else {
                refreshMessageRecordPeriod(cardMessage.record)
            }

            Logger.info(
                TAG,
                "setItemChecked after remove eventItems = ${data.eventItems.map {
                    ReportCalendar(
                        it.calID,
                        it.eventID,
                        it.rRule,
                        it.start,
                        it.end
                    )
                }}"
            )
        }

        /**
         * Returns false if the guide tips were closed or the topic is not today's schedule topic.
         * Otherwise it returns true if at least one event comes from a local account, so an empty
         * list gives false.
         */
        private fun shouldShowGuideTips(
            list: List<ScheduleReminderEvent>,
            topicName: String,
        ) = when {
            ScheduleExt.isGuideTipsClosed() -> false
            TODAY_SCHEDULE_REMINDER_TOPIC != topicName -> false
            else -> list.any {
                AccountChecker.isLocalAccount(it.accountName, it.accountType)
            }
        }

        /**
         * Builds one click tracking event from the click intent's extras and the event title, with
         * result and failedMessage describing the outcome.
         */
        private fun reportEventItemClick(
            intent: Intent,
            event: ScheduleReminderEvent?,
            result: String,
            failedMessage: String
        ) {
            val fullDetailEvent = FullDetailEvent()
            fullDetailEvent.setPosition(SessionManager.getSession())
            fullDetailEvent.setType(TrackKeys.buttonAltLabel)
            fullDetailEvent.setSubtitle(intent.getStringExtra(TrackKeys.traceId))
            fullDetailEvent.setButtonText(TrackKeys.reminderLabel)
            fullDetailEvent.setSource(intent.getStringExtra(TrackKeys.exposeId))
            fullDetailEvent.setTitle(intent.getStringExtra(TrackKeys.messageId))
            fullDetailEvent.setLinkUrl(intent.getStringExtra(TrackKeys.widgetType))
            fullDetailEvent.setDescription(intent.getStringExtra(TrackKeys.tags))
            fullDetailEvent.setImageUrl(intent.getStringExtra(TrackKeys.topicName))
            fullDetailEvent.setScene(intent.getStringExtra(TrackKeys.messageIdList))
            fullDetailEvent.setPage(intent.getStringExtra(TrackKeys.offset))
            fullDetailEvent.setTag(TrackKeys.successValue)
            // A null event is recorded with an empty title.
            fullDetailEvent.setAction(event?.title ?: "")
            fullDetailEvent.setIconUrl(event?.title ?: "")
            // This call runs after the earlier setTag, so the value passed in as result is the one
            // the event carries.
            fullDetailEvent.setTag(result)
            fullDetailEvent.setCategory(failedMessage)
            TrackEvents.trackClick(fullDetailEvent)
        }

        companion object {
            private const val TAG = "ZalneZaEngine_ScheduleReminderWidgetBuilderFactory"
            private const val TODAY_SCHEDULE_REMINDER_TOPIC =
                "life_service.schedule_reminder.today_schedule_reminder"
            /**
             * Background and the start of the item band share the value 3000. handleCustomIntent
             * tests for background first, and the item band begins one above it.
             */
            private const val REQUEST_CODE_BACKGROUND = 3000
            private const val REQUEST_CODE_MORE = 2000
            const val REMOVE_POINT_REQUEST_CODE = 3000
            /**
             * This code is the upper bound of the item band, whose top code is 3899, and the base
             * of the calendar band.
             */
            const val OPEN_CALENDAR_REQUEST_CODE = 3900
        }
    }
}
