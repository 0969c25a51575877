/*
 * Draws a countdown-day home-screen widget in 2x2 and 2x4 sizes from a message record. The factory
 * accepts only COUNT_DOWN messages and wraps each one in a CountDownDayBuilder. The builder copies
 * the title, the third_title timestamp text, the buttons and the background button into
 * countDownData, and refreshes that copy on every update. The size-specific update method then
 * turns the timestamp into a day count, fills the title and number views, and wires the next,
 * button and background clicks through WidgetClickUtil. Both update methods read only
 * countDownData, so it has to be refreshed before either one runs.
 */
package com.xiaomi.zalneza.widgets.countdown

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.soulmate.common.util.DateUtil
import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil
import org.apache.commons.lang3.time.DateUtils
import java.util.Date

class CountDownDayBuilderFactory : IWidgetBuilderFactory() {
    class CountDownDayBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilderFactory.IWidgetBuilder(displayMessageRecord) {
        /**
         * Filled once when the builder is constructed, and replaced on each onUpdate call, so the
         * update methods always read the latest snapshot.
         */
        private var countDownData: CountDownWidgetData = getCountDownWidgetData(displayMessageRecord)

        /**
         * Reads the values from the record's template map with nullable casts, so a missing key
         * gives null. A value in the map that is not a String would throw ClassCastException here.
         */
        fun getCountDownWidgetData(displayMessageRecord: DisplayMessageRecord): CountDownWidgetData {
            val msg = displayMessageRecord.messageRecord
            return CountDownWidgetData(
                msg.templateDataMap["title"] as String?,
                msg.templateDataMap["third_title"] as String?, msg.buttonsList, msg.backgroundButton, displayMessageRecord
            )
        }

        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.countdown_day_template_2x2)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.countdown_day_template_2x4)
        }

        /**
         * Rebuilds countDownData from the builder's displayMessageRecord before redrawing, because
         * updateWidget2x2 reads nothing else.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            countDownData = getCountDownWidgetData(displayMessageRecord)
            updateWidget2x2()
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            countDownData = getCountDownWidgetData(displayMessageRecord)
            updateWidget2x4()
        }

        /**
         * third_title is expected to hold an epoch timestamp in text form. If it is null or cannot
         * be parsed, the error is logged and timeStamp stays 0, so the day count is worked out
         * from epoch zero.
         */
        fun updateWidget2x2() {
            val title = countDownData.title
            var timeStamp: Long = 0
            val thirdTitle = countDownData.third_title
            if (thirdTitle != null) {
                try {
                    timeStamp = thirdTitle.toLong()
                } catch (e: Exception) {
                    Logger.errorWithThrowable("ZalneZaEngine_IWidgetBuilder", "thirdTitle.toLong error ", e)
                }
            }
            val countDownDay: Int = getCountDownDay(timeStamp)
            // A day count of 0 gives the suffix for "today"; every other value, including
            // negatives, gives the "remaining" suffix.
            val upData = if (countDownDay == 0) {
                "就是今天！"
            } else {
                "还有"
            }
            // Long titles push the suffix onto a second line
            val lineTag = if ((title?.length ?: 0) > 4) {
                "\n"
            } else {
                ""
            }
            val titleTxt = "$title$lineTag$upData"
            Logger.info("ZalneZaEngine_IWidgetBuilder", "countdown day update Widget 2x2 title = $titleTxt")
            remoteViews2x2.setTextViewText(R.id.title, titleTxt)
            // Counts above 999 hide the numeric block and show the fixed "very long" text instead.
            // For example, 1000 shows the text and 999 shows "999". Both branches set both
            // visibilities, so a reused view never shows both blocks at once.
            if (countDownDay > 999) {
                remoteViews2x2.setTextViewText(R.id.long_time, "很久很久")
                remoteViews2x2.setViewVisibility(R.id.long_time, View.VISIBLE)
                remoteViews2x2.setViewVisibility(R.id.countdown_num_template, View.GONE)
            } else {
                remoteViews2x2.setTextViewText(R.id.countdown_num, countDownDay.toString())
                remoteViews2x2.setViewVisibility(R.id.long_time, View.GONE)
                remoteViews2x2.setViewVisibility(R.id.countdown_num_template, View.VISIBLE)
            }
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x2::class.java,
                remoteViews2x2,
                WidgetDataUtil.getNextButtonStyleType()
            )
            // The next-card click and its image are set up on every redraw, so each rebuilt
            // RemoteViews keeps them.
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, remoteViews2x2, R.id.cut)
            //backgroundButton
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                remoteViews2x2,
                countDownData.backgroundButton
            )
        }

        /**
         * Works the same way as the 2x2 update, but puts the title inside one sentence and adds a
         * formatted-date subtitle taken from TimeUtils for the same timestamp.
         */
        fun updateWidget2x4() {
            val title = countDownData.title
            var timeStamp: Long = 0
            val thirdTitle = countDownData.third_title
            if (thirdTitle != null) {
                try {
                    timeStamp = thirdTitle.toLong()
                } catch (e: Exception) {
                    Logger.errorWithThrowable("ZalneZaEngine_IWidgetBuilder", "thirdTitle.toLong error ", e)
                }
            }
            val countDownDate = getCountDownDate(timeStamp)
            val countDownDay: Int = getCountDownDay(timeStamp)
            val upData = if (countDownDay == 0) {
                "${title}就是今天！"
            } else {
                "距离${title}还有"
            }
            val titleTxt = upData
            Logger.info("ZalneZaEngine_IWidgetBuilder", "countdown day update Widget 2x4 title = $titleTxt")
            remoteViews2x4.setTextViewText(R.id.title, titleTxt)
            remoteViews2x4.setTextViewText(R.id.sub_title, countDownDate)
            if (countDownDay > 999) {
                remoteViews2x4.setTextViewText(R.id.long_time, "很久很久")
                remoteViews2x4.setViewVisibility(R.id.long_time, View.VISIBLE)
                remoteViews2x4.setViewVisibility(R.id.countdown_num_template, View.GONE)
            } else {
                remoteViews2x4.setTextViewText(R.id.countdown_num, countDownDay.toString())
                remoteViews2x4.setViewVisibility(R.id.long_time, View.GONE)
                remoteViews2x4.setViewVisibility(R.id.countdown_num_template, View.VISIBLE)
            }
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x4::class.java,
                remoteViews2x4,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, remoteViews2x4, R.id.cut)
            //button
            val buttons = countDownData.button
            // Only the first button is shown, with a fixed share icon. When the list is null or
            // empty, the btn1 views are not touched and keep whatever the layout or an earlier
            // update set.
            if (buttons != null && buttons.isNotEmpty()) {
                //text
                val text = buttons[0].text
                remoteViews2x4.setTextViewText(R.id.btn1_text, text)
                remoteViews2x4.setImageViewResource(R.id.btn1_icon, R.drawable.ic_share)
                // 2001 is passed as the request code for this button's click.
                WidgetClickUtil.setButtonClick(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews2x4,
                    R.id.btn1_lly,
                    buttons[0],
                    2001
                )
            }
            //backgroundButton
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews2x4,
                countDownData.backgroundButton
            )
        }

        fun getCountDownDate(timeStamp: Long): String {
            return TimeUtils.countDownTimeString(timeStamp)
        }

        /**
         * Turns the timestamp into a yyyyMMdd string, then parses it back with commons-lang
         * DateUtils. The round trip drops the time of day, so the value handed to
         * DateUtil.findDaysAway together with the current date is at midnight. An unparseable
         * string would throw ParseException to the caller.
         */
        fun getCountDownDay(timeStamp: Long): Int {
            val yymmdd = DateUtil.getYymmdd(timeStamp)
            val date = DateUtil.getCurDate()
            val oldDate: Date = DateUtils.parseDate(yymmdd, "yyyyMMdd")
            val findDaysAway = DateUtil.findDaysAway(oldDate, date)
            Logger.info("ZalneZaEngine_IWidgetBuilder", "getCountDownDay = $findDaysAway")
            return findDaysAway
        }
    }

    /**
     * The factory claims only messages whose template type is COUNT_DOWN; every other type is
     * rejected.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.COUNT_DOWN
    }

    /**
     * Each call returns a new builder that reads its data once at construction.
     */
    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilderFactory.IWidgetBuilder {
        return CountDownDayBuilder(displayMessageRecord)
    }
}
