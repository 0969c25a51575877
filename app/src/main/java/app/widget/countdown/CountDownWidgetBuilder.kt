/*
 * Renders COUNT_DOWN records into 2x2 and 2x4 widgets. The builder matches records by template
 * type and hands each CardMessage to a CountDownViewHolder. That holder copies the title, the end
 * time string (third_title), the buttons and the background button into countDownData at
 * construction and again on every refresh. Each update parses the end time, derives a formatted
 * countdown string and a whole-day distance, fills the title, number and unit views, then binds
 * dark-mode images, the next-message click and button clicks. A refresh must reassign
 * countDownData before calling its update method, because the updates read only that field.
 */
package app.widget.countdown

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ButtonIconResolver
import com.xiaomi.zalneza.utils.TimeUtils
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.soulmate.common.util.DateUtil
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.countdown.CountDownWidgetData
import org.apache.commons.lang3.time.DateUtils
import java.util.Date
import app.util.Logger

class CountDownWidgetBuilder : BaseWidgetBuilder() {
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.COUNT_DOWN
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return CountDownViewHolder(displayMessageRecord)
    }

    class CountDownViewHolder constructor(displayMessageRecord: CardMessage) :
        RemoteViewBuilder(displayMessageRecord) {
        /**
         * Assigned in init and replaced on each refresh; both update methods read only this copy.
         */
        private var countDownData: CountDownWidgetData
        public override fun refresh2x2(next: CardMessage) {
            // Data comes from cardMessage; the next argument is not read.
            countDownData = createCountDownData(cardMessage)
            updateWidget2x2()
        }

        public override fun refresh2x4(next: CardMessage) {
            countDownData = createCountDownData(cardMessage)
            updateWidget2x4()
        }

        /**
         * Delegates to TimeUtils.countDownTimeString; the result fills the sub_title view in both
         * sizes.
         */
        fun formatCountDownTime(thirdTitle: Long): String {
            val countDownTimeString = TimeUtils.countDownTimeString(thirdTitle)
            return countDownTimeString
        }

        /**
         * Drops the time of day by formatting endTime as a date string and parsing it back with
         * the yyyyMMdd pattern. The day count is then taken by DateUtil.findDaysAway against the
         * current date. Callers treat 0 as today and any value above 999 as too far to show a
         * number.
         */
        fun getCountDownDays(endTime: Long): Int {
            val endDateString = DateUtil.getYymmdd(endTime)
            val nowDate: Date = DateUtil.getCurDate()
            // DateUtils.parseDate throws ParseException when the string does not fit the yyyyMMdd
            // pattern.
            val countDownDate = DateUtils.parseDate(endDateString, "yyyyMMdd")

            val countDownDay: Int = DateUtil.findDaysAway(countDownDate, nowDate)
            Logger.debug(TAG, "getCountDownDay = $countDownDay")
            return countDownDay
        }
        /**
         * Missing template keys give null title or third_title. third_title holds the end time as
         * a number string, which each update parses itself.
         */
        fun createCountDownData(displayMessageRecord: CardMessage): CountDownWidgetData {
            val recordMessage = displayMessageRecord.recordMessage
            return CountDownWidgetData(
                recordMessage.templateDataMap["title"],
                recordMessage.templateDataMap["third_title"],
                recordMessage.buttonsList,
                recordMessage.backgroundButton,
                displayMessageRecord
            )
        }

        fun updateWidget2x2() {
            var title = countDownData.title
            val thirdTitle = countDownData.third_title
            // If third_title is null or not a valid Long (for example "abc" or "12.5"), any parse
            // error is logged and endTime stays 0. The countdown is then computed from 0.
            var endTime: Long = 0
            if (thirdTitle != null) {
                try {
                    endTime = thirdTitle.toLong()
                } catch (e: Exception) {
                    Logger.errorWithThrowable(TAG, "thirdTitle.toLong error ", e)
                }
            }
            val countDownTime = formatCountDownTime(endTime)
            val countDownDay = getCountDownDays(endTime)
            var tempT = ""
            val tempS: String
            // Day 0 uses the bare day unit plus the today text. Any other count uses the
            // later-days unit and leaves tempT empty, so nothing is added to the title. Example: 5
            // days shows "5" with the later-days unit, and 0 days shows "0" with the bare unit.
            if (countDownDay == 0) {
                tempS = "天"
                tempT = "就是今天！"
            } else {
                tempS = "天后"
            }
            // Titles over 4 characters put the today text on a new line, shorter ones (or a
            // missing title) append it directly.
            if ((title?.length ?: 0) > 4) {
                // Only day 0 makes tempT non-empty. Example: a 10-character title at day 0 becomes
                // the title, a newline, then the today text.
                if (!TextUtils.isEmpty(tempT)) {
                    title = title + "\n" + tempT
                }
            } else {
                title += tempT
            }
            Logger.debug(TAG, "countdown day update Widget 2x2 title = $title")
            // display title
            view2x2.setTextViewText(ViewIds.title, title)
            // display time
            view2x2.setTextViewText(ViewIds.sub_title, countDownTime)
            // Beyond 999 days the number and unit are hidden and a fixed long-time text is shown
            // instead. For example, 1,200 days shows only that text, while 999 still shows the
            // number. Each branch sets the visibility of all three views.
            if (countDownDay > 999) {
                view2x2.setViewVisibility(ViewIds.countdown_unit, View.GONE)
                view2x2.setViewVisibility(ViewIds.countdown_num, View.GONE)
                view2x2.setViewVisibility(ViewIds.long_time, View.VISIBLE)
                view2x2.setTextViewText(ViewIds.long_time, "还有很久")
            } else {
                view2x2.setViewVisibility(ViewIds.long_time, View.GONE)
                view2x2.setViewVisibility(ViewIds.countdown_unit, View.VISIBLE)
                view2x2.setViewVisibility(ViewIds.countdown_num, View.VISIBLE)
                view2x2.setTextViewText(ViewIds.countdown_unit, tempS)
                view2x2.setTextViewText(ViewIds.countdown_num, countDownDay.toString())
            }
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java,
                view2x2,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java,
                view2x2,
                ViewIds.ID_NEXT_MESSAGE
            )

            // The whole widget background clicks through to the record's background button; the
            // 2x2 size binds no other buttons.
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                view2x2,
                countDownData.backgroundButton
            )
        }

        /**
         * Parses the end time and counts days the same way as updateWidget2x2, but rewrites the
         * title on every path. Above 999 days it swaps the whole number template rather than
         * separate number and unit views.
         */
        fun updateWidget2x4() {
            var title = countDownData.title
            val thirdTitle = countDownData.third_title
            var endTime: Long = 0
            if (thirdTitle != null) {
                try {
                    endTime = thirdTitle.toLong()
                } catch (e: Exception) {
                    Logger.errorWithThrowable(TAG, "thirdTitle.toLong error ", e)
                }
            }
            val countDownTime = formatCountDownTime(endTime)
            val countDownDay = getCountDownDays(endTime)
            // On day 0 the today text is appended to the title. Otherwise the title is placed
            // between a fixed prefix and a fixed suffix, with the day number shown in its own
            // view.
            var tempString: String?
            if (countDownDay == 0) {
                tempString = "就是今天！"
                tempString = title + tempString
                title = tempString
            } else {
                tempString = "距离"
                tempString += title
                tempString += "还有"
                title = tempString
            }
            Logger.debug(TAG, "countdown day update Widget 2x4 title = $title")

            // display title
            view2x4.setTextViewText(ViewIds.title, title)
            // display time
            view2x4.setTextViewText(ViewIds.sub_title, countDownTime)
            // This is a different long-time text from the one the 2x2 size shows. Hiding
            // countdown_num_template removes the number together with its surrounding template.
            if (countDownDay > 999) {
                view2x4.setTextViewText(ViewIds.long_time, "很久很久")
                view2x4.setViewVisibility(ViewIds.long_time, View.VISIBLE)
                view2x4.setViewVisibility(ViewIds.countdown_num_template, View.GONE)
            } else {
                view2x4.setTextViewText(ViewIds.countdown_num, countDownDay.toString())
                view2x4.setViewVisibility(ViewIds.long_time, View.GONE)
                view2x4.setViewVisibility(ViewIds.countdown_num_template, View.VISIBLE)
            }
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java,
                view2x4,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java,
                view2x4,
                ViewIds.ID_NEXT_MESSAGE
            )

            // display buttons
            val buttonList = countDownData.button
            // Only the first button is shown. Its text becomes the label, the icon is always the
            // share drawable whatever the button is, and the click is bound with code 2001.
            // Further buttons are ignored, and a null or empty list leaves the button views as
            // they were.
            if (buttonList != null && !buttonList.isEmpty()) {
                val firstButton = buttonList[0]
                val firstButtonName = firstButton.text
                view2x4.setTextViewText(ViewIds.btn1_text, firstButtonName)
                view2x4.setImageViewResource(ViewIds.btn1_icon, DrawableIds.ic_share)
                WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.btn1_lly, view2x4,
                    buttonList[0],
                    2001
                )
            }
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                view2x4,
                countDownData.backgroundButton
            )
        }

        override fun createView2x2(context: Context): RemoteViews {
            // Inflates the fixed 2x2 countdown layout from the caller's package.
            return RemoteViews(context.packageName, LayoutIds.countdown_day_template_2x2)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, LayoutIds.countdown_day_template_2x4)
        }

        /**
         * Runs after the property declarations, so countDownData holds its first copy before any
         * refresh.
         */
        init {
            countDownData = createCountDownData(displayMessageRecord)
        }
    }

    companion object {
        /**
         * Log tag used by the view holder's debug and error messages.
         */
        private const val TAG = "ZalneZaEngine_IWidgetBuilder"
    }
}
