/*
 * Turns a calendar-work message record into a schedule reminder widget in a 2x2 and a 2x4 size and
 * handles the taps on it. The factory accepts only records of template type CALENDAR_WORK and
 * wraps each one in a ToOffWorkWidgetBuilder. The builder reads the record's template data into a
 * NorviTecWidgetData snapshot. It then fills the two ParticularScheduleRemoteView instances from
 * that snapshot. Tap intents carry a request code: some open a destination, and others change the
 * stored record in MessageRecordRepository (marking events done or delaying the reminder) and then
 * redraw both views. Every redraw reads the current snapshot, so the snapshot must be rebuilt or
 * changed before a view is updated.
 */
package com.xiaomi.zalneza.widgets.schedule

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.ParticularScheduleRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.ScheduleExt
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Claims CALENDAR_WORK message records and produces one builder per displayed record.
 */
class ParticularScheduleWidgetBuilderFactory : IWidgetBuilderFactory() {

    /**
     * Each call returns a fresh builder, so the widget state below belongs to one displayed
     * record.
     */
    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return ToOffWorkWidgetBuilder(displayMessageRecord)
    }

    /**
     * Decides by template type alone; the topic name and the template data do not affect whether
     * this factory is chosen.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.CALENDAR_WORK
    }

    /**
     * Keeps a parsed copy of the record in reminderWidgetData and renders it into both widget
     * sizes; the click handlers mutate that copy and the stored record.
     */
    class ToOffWorkWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilder(displayMessageRecord) {
        /**
         * Holds the snapshot every redraw reads; it is replaced on each onUpdateRemoteView call
         * and its eventItems list is cleared in place when all events are checked.
         */
        private lateinit var reminderWidgetData: NorviTecWidgetData
        /**
         * Set while the delay task runs on the io scheduler, so that a second delay tap arriving
         * meanwhile emits false and writes nothing.
         */
        private var isClicking = false

        /**
         * Parsed at construction so the snapshot exists before the first create or update callback
         * reads it.
         */
        init {
            reminderWidgetData = getReminderWidgetData(displayMessageRecord)
        }

        /**
         * Missing template keys simply give null strings here; the null or empty cases are handled
         * later where the values are shown.
         */
        private fun getReminderWidgetData(record: DisplayMessageRecord): NorviTecWidgetData {
            val messageId = record.messageRecord.messageId
            val title: String? = record.messageRecord.templateDataMap["title"]
            val title2x2: String? = record.messageRecord.templateDataMap["title_2x2"]
            // The raw "type" value and the topic name both go to the helper, so the type used for
            // the background choice may differ from what is stored in the template data.
            val type: String? = ScheduleReminderWidgetHelper.getParticularReminderTypeCompat(
                record.messageRecord.templateDataMap["type"],
                record.topicName
            )
            // Event items come from the local record rather than the template map; this list is
            // what handleAllEventItemChecked marks and clears.
            val eventItems: MutableList<ScheduleReminderEvent> =
                ScheduleReminderWidgetHelper.getEventItems(record.localMessageRecord)
            // Kept as a string; only the exact value "1" counts as delayed when the view is
            // filled.
            val isDelay: String? = record.messageRecord.templateDataMap["isDelay"]
            val backgroundButton: Button = record.messageRecord.backgroundButton
            val isUserGuide = ScheduleReminderWidgetHelper.isScheduleGuideReminder(record.topicName)
            return NorviTecWidgetData(
                messageId, title, title2x2, type, eventItems, isDelay, backgroundButton, isUserGuide
            )
        }

        /**
         * Both sizes use the same view class, and the flag selects the 2x2 form; updateRemoteView
         * later casts the stored views back to this class.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return ParticularScheduleRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return ParticularScheduleRemoteView(context, false)
        }

        /**
         * Re-parses the incoming record before drawing so the view never shows data from the
         * previous record.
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
         * Refills only the sizes whose view exists and logs the missing ones, then calls
         * update2x2And2x4 once after both are done.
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
         * Expects the view of the requested size to exist and to be the
         * ParticularScheduleRemoteView returned by the onCreateRemoteView methods, because it is
         * cast directly.
         */
        private fun updateRemoteView(is2x2: Boolean) {
            Logger.info(TAG, "updateRemoteView is2x2 = $is2x2")
            val view: ParticularScheduleRemoteView = if (is2x2) {
                remoteViews2x2 as ParticularScheduleRemoteView
            } else {
                remoteViews2x4 as ParticularScheduleRemoteView
            }
            // The 2x2 size prefers title2x2 and falls back to title when title2x2 is null or
            // empty; for example, title "Leave work" and title2x2 "" show "Leave work". The 2x4
            // size always shows title.
            if (is2x2) {
                view.setTitle(
                    if (TextUtils.isEmpty(reminderWidgetData.title2x2)) reminderWidgetData.title else reminderWidgetData.title2x2
                )
            } else {
                view.setTitle(reminderWidgetData.title)
            }
            // A null type is passed on as an empty string, and isDelay becomes true only for "1",
            // so "0", null or anything else draws the non-delayed state.
            view.setDataContent(
                is2x2,
                reminderWidgetData.eventItems,
                reminderWidgetData.isDelay == "1",
                reminderWidgetData.isUserGuide,
                reminderWidgetData.type ?: ""
            )
            // Background images are switched only on the 2x4 view, and only when there is
            // something to show: at least one event, or a guide reminder.
            if (!is2x2 && (reminderWidgetData.eventItems.isNotEmpty() || reminderWidgetData.isUserGuide)) {
                Logger.info(
                    TAG,
                    "updateRemoteView isUserGuide = " + reminderWidgetData.isUserGuide + ", type = " + reminderWidgetData.type
                )
                // Each of "1" to "6" makes exactly one of six backgrounds visible and hides the
                // other five, using the _guide ids when isUserGuide is true. For example, type "3"
                // without guide shows to_home_bg_img and hides the rest. Any other type, including
                // null, leaves every visibility as it was before.
                when (reminderWidgetData.type) {
                    "1" -> {
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_work_bg_img_guide else R.id.to_work_bg_img,
                            View.VISIBLE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_work_bg_img_guide else R.id.off_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_home_bg_img_guide else R.id.to_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_home_bg_img_guide else R.id.off_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_company_bg_img_guide else R.id.to_company_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_company_bg_img_guide else R.id.off_company_bg_img,
                            View.GONE
                        )
                    }

                    "2" -> {
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_work_bg_img_guide else R.id.to_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_work_bg_img_guide else R.id.off_work_bg_img,
                            View.VISIBLE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_home_bg_img_guide else R.id.to_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_home_bg_img_guide else R.id.off_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_company_bg_img_guide else R.id.to_company_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_company_bg_img_guide else R.id.off_company_bg_img,
                            View.GONE
                        )
                    }

                    "3" -> {
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_work_bg_img_guide else R.id.to_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_work_bg_img_guide else R.id.off_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_home_bg_img_guide else R.id.to_home_bg_img,
                            View.VISIBLE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_home_bg_img_guide else R.id.off_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_company_bg_img_guide else R.id.to_company_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_company_bg_img_guide else R.id.off_company_bg_img,
                            View.GONE
                        )
                    }

                    "4" -> {
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_work_bg_img_guide else R.id.to_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_work_bg_img_guide else R.id.off_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_home_bg_img_guide else R.id.to_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_home_bg_img_guide else R.id.off_home_bg_img,
                            View.VISIBLE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_company_bg_img_guide else R.id.to_company_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_company_bg_img_guide else R.id.off_company_bg_img,
                            View.GONE
                        )
                    }

                    "5" -> {
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_work_bg_img_guide else R.id.to_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_work_bg_img_guide else R.id.off_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_home_bg_img_guide else R.id.to_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_home_bg_img_guide else R.id.off_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_company_bg_img_guide else R.id.to_company_bg_img,
                            View.VISIBLE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_company_bg_img_guide else R.id.off_company_bg_img,
                            View.GONE
                        )
                    }

                    "6" -> {
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_work_bg_img_guide else R.id.to_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_work_bg_img_guide else R.id.off_work_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_home_bg_img_guide else R.id.to_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_home_bg_img_guide else R.id.off_home_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.to_company_bg_img_guide else R.id.to_company_bg_img,
                            View.GONE
                        )
                        remoteViews2x4.setViewVisibility(
                            if (reminderWidgetData.isUserGuide) R.id.off_company_bg_img_guide else R.id.off_company_bg_img,
                            View.VISIBLE
                        )
                    }
                }
            }
            // These bindings are redone on every refresh, because each update rebuilds the view
            // contents.
            view.setBackgroundClickListener(reminderWidgetData.title)
            // The next-button image and its click on R.id.cut are bound against the provider class
            // of the matching size, so each size dispatches to its own widget.
            if (is2x2) {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews2x2,
                    WidgetDataUtil.nextButtonStyleType
                )
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, remoteViews2x2, R.id.cut)
            } else {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews2x4,
                    WidgetDataUtil.nextButtonStyleType
                )
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, remoteViews2x4, R.id.cut)
            }
        }

        /**
         * Maps the request code in the tap intent to an action, defaulting to 0 when the extra is
         * absent. The result goes back to the IWidgetBuilder caller: false for the background and
         * jump taps, true for the check-all and delay taps and for any unknown code.
         */
        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            Logger.info(TAG, "onHandleCustomIntent requestCode = $requestCode")
            return when (requestCode) {
                // A background tap opens the background button's target, or the calendar fallback.
                2000 -> {
                    handleBackgroundClick(intent)
                    false
                }

                // Marks every listed event as checked and then refreshes.
                4900 -> {
                    handleAllEventItemChecked()
                    true
                }

                // Postpones the reminder; the storage work runs off the main thread.
                4901 -> {
                    handleReminderDelay()
                    true
                }

                // Dispatches a QUERY jump with an empty value.
                4902 -> {
                    WidgetClickHelper.handleClickEvent(intent, JumpType.QUERY, "")
                    false
                }

                // Launches the fixed intent URI for the schedule feature screen.
                4903 -> {
                    WidgetClickHelper.handleClickEvent(
                        intent,
                        JumpType.INTENT,
                        "intent:#Intent;launchFlags=0x10000000;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=schedule;end"
                    )
                    false
                }

                else -> true
            }
        }

        /**
         * Writes a new copy of the stored record with shifted times and the isDelay template flag.
         * Only the fields set on the builder below are carried over, and only period 0 is kept, so
         * the original must have at least one period.
         */
        private fun setMessageRecordDelayState(record: LocalMessageRecord, isDelay: Boolean) {
            Logger.debug(TAG, "setMessageRecordDelayState isDelay = $isDelay, beginTime = ${record.beginTime}, endTime = ${record.endTime}")
            val originalMessageRecord = record.messageRecord
            // A delay moves the start to now plus 15 minutes (900000 ms); without a delay the
            // local record's own begin time is kept.
            val newBeginTime = if (isDelay) System.currentTimeMillis() + 15 * 60 * 1000 else {
                record.beginTime
            }
            // When delayed, location reminders get a fixed 30 minute window. Other reminders keep
            // the original end if it lies at least 5 minutes after the new start; otherwise they
            // end 5 minutes after it. For example, with a new start of 10:15, an original end of
            // 10:40 is kept, but 10:18 (a 3 minute gap) becomes 10:20.
            val newEndTime = if (isDelay)
                if (ScheduleReminderWidgetHelper.isLocationReminder(record.topicName)){
                    newBeginTime + 30 * 60 * 1000
                }else if (newBeginTime <= originalMessageRecord.endTime &&
                    originalMessageRecord.endTime - newBeginTime >= 5 * 60 * 1000) {
                    originalMessageRecord.endTime
                } else {
                    newBeginTime + 5 * 60 * 1000;
                }else {
                    record.endTime
                }
            // The index-0 period is copied from the original so its other settings stay, but its
            // times are overwritten to match the record-level times.
            val builder = MessageRecord.newBuilder()
                .setMessageId(originalMessageRecord.messageId).setTemplateType(originalMessageRecord.templateType)
                .setFeature(originalMessageRecord.feature).setTriggerType(originalMessageRecord.triggerType)
                .setTopicName(originalMessageRecord.topicName)
                .setBeginTime(newBeginTime).setEndTime(newEndTime)
                .addMessageRecordPeriods(
                    0,
                    originalMessageRecord.getMessageRecordPeriods(0).toBuilder()
                        .setBeginTime(newBeginTime).setEndTime(newEndTime).build()
                ).setBackgroundButton(
                    originalMessageRecord.backgroundButton
                )
            // Copies all template data first so that the isDelay value written below replaces any
            // value that was copied.
            for (key in originalMessageRecord.templateDataMap.keys) {
                builder.putTemplateData(key, originalMessageRecord.templateDataMap[key])
            }
            if (isDelay) {
                builder.putTemplateData("isDelay", "1")
            } else {
                builder.putTemplateData("isDelay", "0")
            }
            // Keeps the previous status, then inserts the new copy under the same messageId, so
            // later queryById calls see the delayed times.
            val newLocalMessageRecord = LocalMessageRecord(builder.build())
            newLocalMessageRecord.status = record.status
            MessageRecordRepository.getInstance().insert(newLocalMessageRecord)
        }

        /**
         * Marks the intent as a card click before dispatch. The button's own action is used only
         * when both its jump type and its value are present; otherwise the calendar intent
         * constant is opened.
         */
        private fun handleBackgroundClick(intent: Intent) {
            val jumpType = reminderWidgetData.backgroundButton?.clickAction?.jumpType
            val jumpValue = reminderWidgetData.backgroundButton?.clickAction?.value
            intent.putExtra(OtConstants.KEY_CLICK_TYPE, OtConstants.VALUE_CLICK_TYPE_CARD)
            Logger.info(TAG, "handleBackgroundAndMoreClick jumpType = $jumpType, jumpValue = $jumpValue")
            if (jumpType != null && jumpValue != null) {
                WidgetClickHelper.handleClickEvent(intent, jumpType, jumpValue)
            } else {
                WidgetClickHelper.handleClickEvent(
                    intent,
                    JumpType.INTENT,
                    OtConstants.MI_CALENDER_INTENT
                )
            }
        }

        /**
         * Does nothing when there are no events, so repeated taps after everything is checked have
         * no effect.
         */
        private fun handleAllEventItemChecked() {
            Logger.info(TAG, "handleAllEventItemChecked")
            if (reminderWidgetData.eventItems.isEmpty()) {
                Logger.info(TAG, "handleEventItemClick eventItems is empty")
                return
            }
            // Each event is identified to ScheduleExt by its event id, calendar id and start
            // value, all converted to strings.
            for (eventItem in reminderWidgetData.eventItems) {
                ScheduleExt.setCalendarEventChecked(
                    eventItem.eventID.toString(),
                    eventItem.calID.toString(), eventItem.start.toString()
                )
            }
            // Clearing the in-memory list makes the next redraw receive no events, and later delay
            // taps return early.
            reminderWidgetData.eventItems.clear()
            // Writes the short finishing period to storage before the views are redrawn from the
            // cleared snapshot.
            setMessageFinish(displayMessageRecord)
            // Redraws locally only when both sizes exist; otherwise it asks the display manager to
            // refresh the current widget.
            if (remoteViews2x2 != null && remoteViews2x4 != null) {
                updateAllRemoteView()
            } else {
                WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
        }

        /**
         * Skips the delay when there are no events, since then there is nothing left to postpone.
         */
        private fun handleReminderDelay() {
            Logger.info(TAG, "handleReminderDelay isClicking = $isClicking")
            if (reminderWidgetData.eventItems.isEmpty()) {
                Logger.info(TAG, "handleEventItemClick eventItems is empty")
                return
            }
            // The query and the insert run on the io scheduler, and the result is observed on the
            // main thread. The emitted Boolean says whether a delayed record was actually written.
            Observable.create { emitter: ObservableEmitter<Boolean> ->
                if (!isClicking) {
                    isClicking = true
                    val record =
                        MessageRecordRepository.getInstance().queryById(reminderWidgetData.messageId)
                    // If there is no stored record for the messageId, the flow emits false and
                    // nothing is written or redrawn.
                    if (record != null) {
                        setMessageRecordDelayState(record, true)
                        emitter.onNext(true)
                        emitter.onComplete()
                    } else {
                        emitter.onNext(false)
                        emitter.onComplete()
                    }
                    // Reset only after the query and the write have finished, so the guard covers
                    // the whole storage step.
                    isClicking = false
                } else {
                    emitter.onNext(false)
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { isDelay ->
                    if (isDelay) {
                        // On success, both views switch to the delay text directly instead of
                        // re-parsing the record, and update2x2And2x4 is called; if either view is
                        // missing, a refresh of the current widget is requested instead.
                        if (remoteViews2x2 != null && remoteViews2x4 != null) {
                            (remoteViews2x2 as ParticularScheduleRemoteView).setDelayText(true)
                            (remoteViews2x4 as ParticularScheduleRemoteView).setDelayText(true)
                            update2x2And2x4()
                        } else {
                            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
                        }
                    }
                }, { throwable ->
                    Logger.errorWithThrowable(TAG, "handleReminderDelay error", throwable)
                }
            )
        }

        /**
         * Replaces all periods of the local record with a single one lasting 10000 ms (10 seconds)
         * from now, with priority 5 and high score 80, then stores it with the same status.
         */
        private fun setMessageFinish(record: DisplayMessageRecord) {
            // A display record without a local record is left untouched.
            val localMessageRecord = record.localMessageRecord ?: return

            val currentTime = System.currentTimeMillis()
            // toBuilder keeps the message's other fields and template data, so only the periods
            // change.
            val newLocalMessageRecord = LocalMessageRecord(
                localMessageRecord.messageRecord.toBuilder()
                    .clearMessageRecordPeriods()
                    .addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder()
                            .setPriority(5).setHighScore(80)
                            .setBeginTime(currentTime)
                            .setEndTime(currentTime + 10000)
                            .build()
                    ).build()
            )
            newLocalMessageRecord.status = localMessageRecord.status
            MessageRecordRepository.getInstance().insert(newLocalMessageRecord)
        }

        /**
         * TAG is the label for every log line written by this builder.
         */
        companion object {
            private const val TAG = "ZalneZaEngine_ParticularScheduleWidgetBuilderFactory"
        }
    }
}
