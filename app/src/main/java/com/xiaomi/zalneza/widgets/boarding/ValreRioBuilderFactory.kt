/*
 * Turns boarding reminder message records into widget content. The factory accepts only records of
 * the BOARDING_REMINDER template and hands each one to a ValreRioBuilder. The builder parses the
 * record's template data map into a BoardingData snapshot, rebuilt on every 2x2 or 2x4 refresh. It
 * pushes that snapshot into a ValreRioRemoteView through the imported extension functions, then
 * wires dark-mode images and the background click. Tapping the schedule checkbox stores the event
 * description and refreshes the widget at once; 300 ms later it marks each reminder event checked
 * in the calendar on a work thread and refreshes again.
 */
package com.xiaomi.zalneza.widgets.boarding

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.annotation.Keep
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.ScheduleExt
import app.core2.DataModelMarker
import app.callback.DataCallback
import app.di.provider.WidgetManagerProvider
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.recommend3.DrawableIds
import app.recommend3.ViewIds
import app.util.CollectionUtils
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import valrerio.setBackgroundButton
import valrerio.setFooterText
import valrerio.setTitleText
import valrerio.updateButtons
import valrerio.updateButtons2x2
import valrerio.updateButtons2x4
import valrerio.updateEmptyView
import valrerio.updateReminderVisibility
import valrerio.updateScheduleImage
import valrerio.updateScheduleStatus
import valrerio.updateScheduleVisibility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger

class ValreRioBuilderFactory : BaseWidgetBuilder() {

    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.BOARDING_REMINDER
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return ValreRioBuilder(displayMessageRecord)
    }

    /**
     * Snapshot of one record's template data. Every field is nullable because each value comes
     * from an untyped map or an optional record list. updateScheduleData holds the joined event
     * description, not the raw JSON.
     */
    @Keep
    @DataModelMarker
    data class BoardingData(
        val title: String?,
        val title_2x2: String?,
        val subTitle: String?,
        val bluetoothName: String?,
        val scheduleData: List<ScheduleReminderEvent>?,
        val updateScheduleData: String?,
        val CommutingButton: List<Button>?,
        val button2x2: List<Button>?,
        val button2x4: List<Button>?,
        val backgroundButton: Button?
    )

    class ValreRioBuilder(private val displayMessageRecord: CardMessage) : BaseWidgetBuilder.RemoteViewBuilder(displayMessageRecord) {
        /**
         * Built once from the constructor's record and replaced on each refresh, so binding and
         * intent handling read the latest snapshot.
         */
        private var boardingData: BoardingData = buildBoardingData(displayMessageRecord)


        /**
         * The argument is not read: data is rebuilt from the record held since construction. It is
         * then bound with isRefresh true, while refresh2x4 passes false.
         */
        override fun refresh2x2(displayMessageRecord: CardMessage?) {
            // 根据模板数据构建 boardingData，并据此更新布局
            boardingData = buildBoardingData(this.displayMessageRecord)
            bind2x2Views(true)
        }


        override fun refresh2x4(displayMessageRecord: CardMessage?) {
            // 根据模板数据构建 boardingData，并据此更新布局
            boardingData = buildBoardingData(this.displayMessageRecord)
            bind2x4Views(false)
        }

        fun buildBoardingData(displayMessageRecord: CardMessage): BoardingData {
            val recordMessage = displayMessageRecord.recordMessage
            // Reads fixed keys from templateDataMap, and a value that is present but not a String
            // makes the cast throw. dataContent is read twice: once parsed as a JSON event list,
            // and once only as a non-empty gate for the description.
            return BoardingData(
                recordMessage.templateDataMap.get("title") as String?,
                recordMessage.templateDataMap.get("title_2x2") as String?,
                recordMessage.templateDataMap.get("sub_title") as String?,
                recordMessage.templateDataMap.get("bluetoothName") as String?,
                parseSchedule(recordMessage.templateDataMap.get("dataContent") as String?),
                buildEventDescription(displayMessageRecord,recordMessage.templateDataMap.get("dataContent") as String?),
                recordMessage.buttonsList,
                recordMessage.buttons22List,
                recordMessage.buttons24List,
                recordMessage.backgroundButton
            )
        }

        fun parseSchedule(scheduleData: String?): List<ScheduleReminderEvent> {
            if (scheduleData == null || scheduleData.isEmpty()) {
                return ArrayList()
            }
            Logger.info(TAG, "schedule = $scheduleData")

            // The TypeToken keeps the generic element type so Gson builds ScheduleReminderEvent
            // objects. Malformed JSON throws from here to the caller.
            val resultLists: List<ScheduleReminderEvent> = Gson().fromJson(
                scheduleData, object : TypeToken<List<ScheduleReminderEvent>>() {}.type
            )
            if (resultLists.isEmpty()) {
                return ArrayList()
            }
            return resultLists
        }


        fun buildEventDescription(
            displayMessageRecord: CardMessage,
            scheduleData: String?
        ): String? {
            // The description's events come from the record through ScheduleReminderWidgetHelper,
            // not from the scheduleData JSON, which only has to be non-empty.
            if (scheduleData == null || scheduleData.isEmpty()) return null
            val reminderEvents = ScheduleReminderWidgetHelper.getEventItems(
                displayMessageRecord.record
            )
            if (CollectionUtils.isEmpty(reminderEvents)) return null

            val descArray: MutableList<String> = ArrayList()
            for (event in reminderEvents) {
                val rawTitle = event.title
                if (rawTitle.length > 0) {
                    // 去掉“上车”后加入列表
                    descArray.add(rawTitle.replace("上车", ""))
                }
            }
            // Puts the enumeration mark between items only. For example, titles "A上车", "" and "B"
            // give "A、B": the empty title is skipped and every 上车 is removed. If every title is
            // empty, the result is an empty string, not null.
            val length = descArray.size
            val res = StringBuilder()
            for (i in 0..<length) {
                val content = descArray[i]
                if (i != length - 1) {
                    res.append(content)
                    res.append("、")
                } else {
                    res.append(content)
                }
            }
            return res.toString()
        }

        /**
         * true selects the 2x2 layout in ValreRioRemoteView.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return ValreRioRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return ValreRioRemoteView(context, false)
        }


        /**
         * 绑定 2x2 widget 用到的自定义 view
         */
        fun bind2x2Views(isRefresh: Boolean) {
            // The cast holds only because createView2x2 returns a ValreRioRemoteView; any other
            // RemoteViews here would throw.
            val remoteView = view2x2 as ValreRioRemoteView

            // Shows title_2x2 and the subtitle as footer. Buttons use button2x2, with
            // CommutingButton and scheduleData passed alongside. setBackgroundButton gets true
            // here and false in bind2x4Views.
            remoteView.setTitleText(boardingData.title_2x2)
            remoteView.setFooterText(boardingData?.subTitle)
            remoteView.updateScheduleVisibility(boardingData?.scheduleData)
            remoteView.updateButtons2x2(boardingData?.button2x2, boardingData?.CommutingButton,boardingData?.scheduleData)
            remoteView.setBackgroundButton(true, boardingData?.backgroundButton)
            remoteView.updateScheduleStatus(isRefresh, boardingData?.scheduleData, boardingData?.updateScheduleData)
            // 为“自定义组件”设置点击事件
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java, view2x2, ButtonIconResolver.getDarkModeFlag()
            )
            // 为背景设置点击事件
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java, view2x2, ViewIds.widget_background)
        }

        /**
         * 绑定 2x4 widget 用到的自定义 view
         */
        fun bind2x4Views(isRefresh: Boolean) {
            // Same cast rule as the 2x2 path, relying on createView2x4.
            val remoteView = view2x4 as ValreRioRemoteView

            // 组件--标题
            remoteView.setTitleText(boardingData.title)
            // 组件--蓝牙设备名称
            remoteView.updateEmptyView(boardingData.bluetoothName,boardingData.scheduleData)
            // 组件--checkbox
            remoteView.updateScheduleStatus(isRefresh, boardingData?.scheduleData, boardingData?.updateScheduleData)
            // 组件--日程提醒 (垂线、点、内容）
            remoteView.updateReminderVisibility(boardingData?.scheduleData)
            remoteView.updateScheduleImage(boardingData?.scheduleData,DrawableIds.boarding_schedule_dot,DrawableIds.boarding_schedule_line)
            // 组件--按钮
            remoteView.updateButtons2x4(boardingData?.button2x4, boardingData?.CommutingButton,boardingData?.scheduleData)
            // Unlike the 2x2 path, both updateButtons2x4 and updateButtons run, and only the
            // second receives isRefresh.
            remoteView.updateButtons(isRefresh, boardingData?.CommutingButton,boardingData?.scheduleData)
            // 组件--背景按钮
            remoteView.setBackgroundButton(false, boardingData?.backgroundButton)

            // 为“日程提醒”设置点击事件
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java, view2x4, ButtonIconResolver.getDarkModeFlag())
            // 为背景设置点击事件
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java, view2x4, ViewIds.widget_background)
        }

        override fun handleCustomIntent(context: Context?, intent: Intent): Boolean {
            val action = intent.action
            // Only the checkbox action is handled here, and its branch returns false; every other
            // action goes to the base class.
            if ("xiaomi.zalneza.action.boarding_reminder_checbox" == action) {
                val scheduleData=boardingData.updateScheduleData
                // Saved before the immediate refresh. The value is the joined description, which
                // is null when dataContent was empty or no events were found.
                KvUtils.putString(
                    ContextUtil.getContext(),
                    "click_boarding_reminder_schedule_status_data",
                    scheduleData
                )

                // 通知组件，做界面更新
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)

                // 异步走更新事件逻辑
                postGetOffReminderDone(boardingData.updateScheduleData,displayMessageRecord, ReminderDoneCallback())
                return false
            }
            return super.handleCustomIntent(context, intent)
        }

        /**
         * Refreshes the widget a second time once the calendar updates finish, after the first
         * refresh already ran in handleCustomIntent.
         */
        class ReminderDoneCallback : DataCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                Logger.info(
                    TAG, "onHandleGetOffReminderDone makeGetOffReminderDone onSuccess"
                )
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }

            override fun onError(err: ErrorResult) {
            }
        }
        fun postGetOffReminderDone(
            scheduleDataUpdate: String?,
            displayMessageRecord: CardMessage,
            callback: DataCallback<Boolean>
        ) {
            // 延时 300ms 执行
            ThreadUtil.postDelayedOnWorkThread(
                run@{
                    // Each normal exit, including the early ones for an empty description or an
                    // empty event list, reports onSuccess(true), so the second refresh follows.
                    if (TextUtils.isEmpty(scheduleDataUpdate)) {
                        Logger.info(TAG, "onHandleGetOffReminderDone dataContentJson is empty")
                        callback.onSuccess(true)
                        return@run
                    }

                    val reminderEvents =
                        ScheduleReminderWidgetHelper.getEventItems(
                            displayMessageRecord.record
                        )
                    if (CollectionUtils.isEmpty(reminderEvents)) {
                        Logger.info(
                            TAG, "onHandleGetOffReminderDone reminderEvents is empty"
                        )
                        callback.onSuccess(true)
                        return@run
                    }

                    // Null entries are skipped. Ids and start time are turned into strings and
                    // passed in the order eventID, calID, start.
                    for (event in reminderEvents) {
                        if (event == null) {
                            continue
                        }
                        val calID = event.calID.toString()
                        val eventID = event.eventID.toString()
                        val start = event.start.toString()
                        // 更新日历为checked状态
                        ScheduleExt.setCalendarEventChecked(eventID, calID, start)
                    }

                    callback.onSuccess(true)
                },
                300L
            )
        }
    }

    companion object {
        /**
         * Log tag shared by the builder's parsing, intent handling and the callback.
         */
        private const val TAG: String = "ZalneZaEngine_IWidgetBuilder"
    }

}
