/*
 * Draws calendar-work schedule reminders on 2x2 and 2x4 widgets and handles their clicks. The
 * factory claims matching records and creates one builder per card message. The builder turns the
 * card's template data into a reminderData snapshot and renders it onto the remote views kept by
 * the base builder. It redraws whenever refresh2x2 or refresh2x4 hands it a new message. Marking
 * all items done and delaying the reminder both write new records through MessageRecordRepository,
 * then either update the views in place and push, or ask the widget display manager to refresh the
 * current widget when a view is missing; other click codes jump elsewhere.
 */
package app.widgets.schedule

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widget.WidgetClickHelper
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.ScheduleExt
import app.config2.TrackKeys
import app.di.provider.WidgetManagerProvider
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.template.ParticularScheduleRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.schedule.NorviTecWidgetData
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.util.Logger

/**
 * Claims calendar-work records for this widget type and hands each matching card message to its
 * own ParticularScheduleWidgetBuilder.
 */
class ParticularScheduleWidgetFactory : BaseWidgetBuilder() {

    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        // Only records whose template type is CALENDAR_WORK match; every other template type is
        // left to other builders.
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.CALENDAR_WORK
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return ParticularScheduleWidgetBuilder(displayMessageRecord)
    }

    /**
     * Holds one card's reminder state and draws it on the 2x2 and 2x4 remote views supplied by the
     * base builder; click intents routed to handleCustomIntent change that state and redraw.
     */
    class ParticularScheduleWidgetBuilder(displayMessageRecord: CardMessage) :
        BaseWidgetBuilder.RemoteViewBuilder(displayMessageRecord) {
        companion object

        /**
         * Replaced wholesale by refresh2x2 and refresh2x4, so the mark-done and delay actions work
         * on the message most recently passed in, not necessarily the one the builder was
         * constructed with.
         */
        private var reminderData = buildData(displayMessageRecord)
        /**
         * Reads the template data keys "title", "title_2x2", "type" and "isDelay" as raw strings,
         * any of which may be null. The type is resolved from the "type" string together with the
         * card category, and the guide flag comes from the category alone.
         */
        private fun buildData(c: CardMessage) = NorviTecWidgetData(
            messageId = c.recordMessage.messageId,
            title = c.recordMessage.templateDataMap["title"],
            title2x2 = c.recordMessage.templateDataMap["title_2x2"],
            type = ScheduleReminderWidgetHelper.getParticularReminderTypeCompat(
                c.recordMessage.templateDataMap["type"], c.category
            ),
            eventItems = ScheduleReminderWidgetHelper.getEventItems(c.record),
            isDelay = c.recordMessage.templateDataMap["isDelay"],
            backgroundButton = c.recordMessage.backgroundButton,
            isUserGuide = ScheduleReminderWidgetHelper.isScheduleGuideReminder(c.category)
        )
        /**
         * Marks every event of the current reminder as checked in the calendar, empties the event
         * list, gives the record a short temporary period and then redraws. With no events it only
         * logs and returns, so a repeated tap after the list was cleared does nothing.
         */
        private fun onAllItemsChecked() {
            Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "handleAllEventItemChecked")
            if (reminderData.eventItems.isEmpty()) {
                Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "handleEventItemClick eventItems is empty")
                return
            }
            // The progress state is pushed before the calendar writes, so the 2x2 widget shows it
            // while they run; the 2x4 view gets no progress state.
            view2x2?.let {
                Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "handleEventItemClick remoteViews2x2 set progress")
                it.setViewVisibility(ViewIds.allDoneButton, View.GONE)
                it.setViewVisibility(ViewIds.allDoneProgress, View.VISIBLE)
                pushUpdate()
            }
            // Each event is written separately, with its event ID, calendar ID and start time
            // passed as strings.
            reminderData.eventItems.forEach { event ->
                ScheduleExt.setCalendarEventChecked(
                    event.eventID.toString(), event.calID.toString(), event.start.toString()
                )
            }
            // Cleared after the writes, so the redraw below renders the view with no events, and
            // the early return above blocks a second pass.
            reminderData.eventItems.clear()
            addTemporaryPeriod(cardMessage)
            // Both views must exist for the local redraw, because updateAllRemoteViews alone would
            // skip a missing one; otherwise the display manager refreshes the current widget
            // instead.
            if (view2x2 != null && view2x4 != null) {
                updateAllRemoteViews()
            } else {
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
        }

        /**
         * Set while a delay request is reading and writing the repository on the io thread, so a
         * second delay tap arriving meanwhile emits false and changes nothing.
         */
        private var isClicking = false
        /**
         * Pushes the reminder back by rewriting its stored record off the main thread, then marks
         * both views as delayed on the main thread. It returns early without any work when there
         * are no events.
         */
        private fun handleReminderDelay() {
            Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "handleReminderDelay isClicking = $isClicking")
            if (reminderData.eventItems.isEmpty()) {
                Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "handleEventItemClick eventItems is empty")
                return
            }
            // Emits exactly one Boolean per tap, which is true only after the delayed record was
            // written.
            Observable.create { e: ObservableEmitter<Boolean> ->
                if (isClicking) {
                    e.onNext(false)
                    e.onComplete()
                    return@create
                } else {
                    isClicking = true
                }
                // The record is looked up again by message id rather than taken from the card, so
                // the delay is applied to the stored copy. A missing record emits false and
                // nothing is redrawn.
                val entity = MessageRecordRepository.getInstance().queryById(reminderData.messageId)
                if (entity != null) {
                    setDelayState(entity, true)
                    e.onNext(true)
                    e.onComplete()
                } else {
                    e.onNext(false)
                    e.onComplete()
                }
                isClicking = false
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result) {
                        // As in onAllItemsChecked, the views are only updated in place when both
                        // sizes exist; otherwise the whole current widget is refreshed from the
                        // stored data.
                        if (view2x2 != null && view2x4 != null) {
                            (view2x2 as ParticularScheduleRemoteView).setDelayStatus(true)
                            (view2x4 as ParticularScheduleRemoteView).setDelayStatus(true)
                            pushUpdate()
                        } else {
                            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
                        }
                    }
                }, {
                    // Errors from the query or the write end the stream here and are only logged;
                    // no view is changed.
                    Logger.errorWithThrowable(
                        "ZalneZaEngine_ParticularScheduleWidgetBuilderFactory",
                        "handleReminderDelay error", it
                    )
                })
        }

        /**
         * Redraws whichever of the two views exists and then pushes once, so a single update
         * carries both sizes.
         */
        private fun updateAllRemoteViews() {
            Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "updateAllRemoteView")
            if (view2x2 != null) {
                updateRemoteView(true)
            } else {
                Logger.info(
                    "ZalneZaEngine_ParticularScheduleWidgetBuilderFactory",
                    "updateAllRemoteView remoteViews2x2 is null"
                )
            }
            if (view2x4 != null) {
                updateRemoteView(false)
            } else {
                Logger.info(
                    "ZalneZaEngine_ParticularScheduleWidgetBuilderFactory",
                    "updateAllRemoteView remoteViews2x4 is null"
                )
            }
            pushUpdate()
        }
        /**
         * Fills one view from reminderData. The view for the requested size must already exist,
         * since the cast does not accept null.
         */
        private fun updateRemoteView(is2x2: Boolean) {
            Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "updateRemoteView is2x2 = $is2x2")
            val view = if (is2x2) {
                view2x2 as ParticularScheduleRemoteView
            } else {
                view2x4 as ParticularScheduleRemoteView
            }
            // The 2x2 title falls back to the full title when title_2x2 is null or empty, while
            // the 2x4 always uses the full title.
            if (is2x2) {
                view.setTitleText(
                    if (TextUtils.isEmpty(reminderData.title2x2))
                        reminderData.title else reminderData.title2x2
                )
            } else {
                view.setTitleText(reminderData.title)
            }
            // Delay counts as on only for the exact string "1"; null, "0" or anything else count
            // as not delayed. A null type is passed as an empty string.
            view.setDataContent(
                is2x2, reminderData.eventItems,
                "1" == reminderData.isDelay, reminderData.isUserGuide, reminderData.type ?: ""
            )
            // The type panels are switched only on the 2x4 layout, and only when there is
            // something to show: events or a guide.
            if (!is2x2 && (reminderData.eventItems.isNotEmpty() || reminderData.isUserGuide)) {
                Logger.info(
                    "ZalneZaEngine_ParticularScheduleWidgetBuilderFactory",
                    "updateRemoteView isUserGuide = ${reminderData.isUserGuide}, type = ${reminderData.type}"
                )
                // Only the view matching the schedule type is shown on the 2x4 widget
                when( reminderData.type){
                     "1"->{
                        // The guide flag picks which panel set is switched, guide panels or normal
                        // panels, and the other set keeps its previous visibility. A type outside
                        // "1" to "6" matches no branch and leaves every panel as it was.
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type1GuideView else ViewIds.type1View, View.VISIBLE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type2GuideView else ViewIds.type2View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type3GuideView else ViewIds.type3View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type4GuideView else ViewIds.type4View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type5GuideView else ViewIds.type5View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type6GuideView else ViewIds.type6View, View.GONE)
                    }
                    "2"->{
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type1GuideView else ViewIds.type1View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type2GuideView else ViewIds.type2View, View.VISIBLE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type3GuideView else ViewIds.type3View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type4GuideView else ViewIds.type4View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type5GuideView else ViewIds.type5View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type6GuideView else ViewIds.type6View, View.GONE)
                    }
                    "3"->{
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type1GuideView else ViewIds.type1View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type2GuideView else ViewIds.type2View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type3GuideView else ViewIds.type3View, View.VISIBLE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type4GuideView else ViewIds.type4View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type5GuideView else ViewIds.type5View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type6GuideView else ViewIds.type6View, View.GONE)
                    }
                    "4"->{
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type1GuideView else ViewIds.type1View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type2GuideView else ViewIds.type2View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type3GuideView else ViewIds.type3View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type4GuideView else ViewIds.type4View, View.VISIBLE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type5GuideView else ViewIds.type5View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type6GuideView else ViewIds.type6View, View.GONE)
                    }
                    "5"->{
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type1GuideView else ViewIds.type1View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type2GuideView else ViewIds.type2View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type3GuideView else ViewIds.type3View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type4GuideView else ViewIds.type4View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type5GuideView else ViewIds.type5View, View.VISIBLE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type6GuideView else ViewIds.type6View, View.GONE)
                    }
                    "6"->{
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type1GuideView else ViewIds.type1View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type2GuideView else ViewIds.type2View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type3GuideView else ViewIds.type3View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type4GuideView else ViewIds.type4View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type5GuideView else ViewIds.type5View, View.GONE)
                        view2x4?.setViewVisibility(if(reminderData.isUserGuide) ViewIds.type6GuideView else ViewIds.type6View, View.VISIBLE)
                    }
                }
            }
            // The description always carries the full title, even on the 2x2 view whose visible
            // title may be title_2x2.
            view.setDescription(reminderData.title)
            // Dark-mode icons and the next-message click on the root are reapplied on every
            // redraw, each bound to the widget provider class of that size.
            if (is2x2) {
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x2::class.java, view2x2, ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x2::class.java, view2x2, ViewIds.widgetRoot
                )
            } else {
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x4::class.java, view2x4, ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x4::class.java, view2x4, ViewIds.widgetRoot
                )
            }
        }

        /**
         * Writes a new copy of the stored record with shifted times and the isDelay flag. With
         * isDelay false the stored times are kept and only the flag changes to "0".
         */
        private fun setDelayState(entity: LocalMessageRecord, isDelay: Boolean) {
            Logger.debug("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory",
                "setMessageRecordDelayState isDelay = " + isDelay
                    + ", beginTime = " + entity.beginTime + ", endTime = " + entity.endTime )
            val record = entity.messageRecord
            // A delayed reminder shows again after 15 minutes
            val beginTime = if (isDelay) System.currentTimeMillis() + 15 * 60 * 1000 else entity.beginTime
            // A delayed begin is now plus 15 minutes. The end is begin plus 30 minutes for
            // location reminders; otherwise the record's own end is kept if it lies at least 5
            // minutes after the new begin, else begin plus 5 minutes. Starting at 10:00, begin is
            // 10:15; a record ending 10:40 keeps 10:40, while one ending 10:17 or 10:10 gets
            // 10:20.
            val endTime = if (isDelay) {
                if (ScheduleReminderWidgetHelper.isLocationReminder(entity.topicName)) {
                    beginTime + 30 * 60 * 1000
                } else if (beginTime <= record.endTime && record.endTime - beginTime >= 5 * 60 * 1000) {
                    record.endTime
                } else {
                    beginTime + 5 * 60 * 1000
                }
            } else {
                entity.endTime
            }
            // Only the listed fields and the first period, with the new times, are carried into
            // the new record. The record must have at least one period, because index 0 is read.
            val builder = MessageRecord.newBuilder()
                .setMessageId(record.messageId)
                .setTemplateType(record.templateType)
                .setFeature(record.feature)
                .setTriggerType(record.triggerType)
                .setTopicName(record.topicName)
                .setBeginTime(beginTime)
                .setEndTime(endTime)
                .addMessageRecordPeriods(
                    0, record.getMessageRecordPeriods(0).toBuilder()
                        .setBeginTime(beginTime)
                        .setEndTime(endTime)
                        .build()
                )
                .setBackgroundButton(record.backgroundButton)
            // Template data is copied before the flag is written, so the new "isDelay" value
            // overrides any copied one.
            for ((key, value) in record.templateDataMap) {
                builder.putTemplateData(key, value)
            }
            if (isDelay) {
                builder.putTemplateData("isDelay", "1")
            } else {
                builder.putTemplateData("isDelay", "0")
            }
            val newEntity = LocalMessageRecord(builder.build())
            // The replacement keeps the status of the stored entity.
            newEntity.status = entity.status
            MessageRecordRepository.getInstance().insert(newEntity)
        }

        /**
         * Replaces every period of the card's record with a single period lasting 10 seconds from
         * now, with priority 5 and high score 80, and stores the result with the old status. A
         * card with no record stores nothing.
         */
        private fun addTemporaryPeriod(c: CardMessage) {
            val entity = c.record
            if (entity == null) {
                return
            }
            val now = System.currentTimeMillis()
            val newEntity = LocalMessageRecord(
                entity.messageRecord
                    .toBuilder()
                    .clearMessageRecordPeriods()
                    .addMessageRecordPeriods(
                        MessageRecordPeriod
                            .newBuilder()
                            .setPriority(5)
                            .setHighScore(80)
                            .setBeginTime(now)
                            .setEndTime(now + 10 * 1000)
                            .build()
                    )
                    .build()
            )
            newEntity.status = entity.status
            MessageRecordRepository.getInstance().insert(newEntity)
        }

        /**
         * Dispatches widget clicks by the request code extra. A missing code reads as 0 and, like
         * any unlisted code, falls through to return true; 4900 and 4901 also return true, while
         * the three jump cases return false after jumping.
         */
        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(TrackKeys.requestCode, 0)
            Logger.info(
                "ZalneZaEngine_ParticularScheduleWidgetBuilderFactory",
                "onHandleCustomIntent requestCode = $requestCode"
            )
            // 4900: all items done, 4901: remind later, 4902/4903: open schedule, 2000: background click
            when (requestCode) {
                4900 -> onAllItemsChecked()
                4901 -> handleReminderDelay()
                // Code 4903 jumps through a fixed intent URI, while 4902 uses a query jump with an
                // empty value.
                4903 -> {
                    WidgetClickHelper.applyJump(intent, JumpType.INTENT,"intent:#Intent;launchFlags=0x10000000;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=schedule;end")
                    return false
                }
                4902 -> {
                    WidgetClickHelper.applyJump(intent, JumpType.QUERY,"")
                    return false
                }
                2000 -> {
                    handleBackgroundClick(intent)
                    return false
                }
            }
            return true
        }

        /**
         * Uses the background button's click action when both its jump type and value are present.
         * If either is missing, or there is no button, it jumps to the calendar search intent
         * instead.
         */
        private fun handleBackgroundClick(intent: Intent) {
            var jumpType: JumpType? = null
            var jumpValue: String? = null
            var bgButton = this.reminderData.backgroundButton
            if (bgButton != null && bgButton?.clickAction != null) {
                jumpType = bgButton?.clickAction?.jumpType
                jumpValue = bgButton?.clickAction?.value
            }
            // The click type is put on the intent before the jump, so whichever jump path runs
            // receives it.
            intent.putExtra(TrackKeys.clickType, TrackKeys.cardTitleLabel)
            Logger.info("ZalneZaEngine_ParticularScheduleWidgetBuilderFactory", "handleBackgroundAndMoreClick jumpType = " + jumpType + ", jumpValue = " + jumpValue)
            if (jumpType != null && jumpValue != null) {
                WidgetClickHelper.applyJump(intent, jumpType, jumpValue)
            } else {
                WidgetClickHelper.applyJump(intent, JumpType.INTENT, TrackKeys.calendarSearchIntent)
            }
        }
        /**
         * Rebuilds the reminder snapshot from the next message and redraws only the 2x2 view; it
         * does not push the update itself.
         */
        override fun refresh2x2(next: CardMessage) {
            this.reminderData = buildData(next)
            updateRemoteView(true)
        }

        /**
         * Same as refresh2x2 but redraws only the 2x4 view, which also re-applies the type panel
         * visibility.
         */
        override fun refresh2x4(next: CardMessage) {
            this.reminderData = buildData(next)
            updateRemoteView(false)
        }

        /**
         * Each size gets its own ParticularScheduleRemoteView, with the flag set to true only for
         * the 2x2 layout.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return ParticularScheduleRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return ParticularScheduleRemoteView(context, false)
        }
    }
}
