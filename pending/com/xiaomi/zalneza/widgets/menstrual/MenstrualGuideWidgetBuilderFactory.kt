/*
 * Chooses and fills the content of a menstrual-guide widget card in a 2x2 and a 2x4 size from one
 * message record. The factory accepts only records whose template type is MENSTRUATION_EDUCATION
 * and wraps each one in a MenstrualGuideWidgetBuilder. On each update the builder checks the
 * record, reads privacy, usage and install flags from MenstrualGuideWidgetHelper, and renders one
 * of three states (init, middle or completion) into the RemoteViews for that size. Each state sets
 * the title, subtitle, background, button row, background tap and next-card control; the
 * completion state falls back to the middle state when its texts come back empty.
 */
package com.xiaomi.zalneza.widgets.menstrual

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DarkUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

/**
 * Init state:
 * 1.用户隐私授权没打开
 * Middle state:
 * 1.已开启隐私授权，未使用小米生理周期的用户
 * 2.已开启隐私授权，使用小米生理周期功能，但没安装米健康的用户
 * Completion state：
 * 1.已开启隐私授权，使用小米生理周期功能，且已安装米健康的用户
 */
class MenstrualGuideWidgetBuilderFactory : IWidgetBuilderFactory() {

    /**
     * Matches on the record's templateType alone: returns true for MENSTRUATION_EDUCATION and
     * false for every other type.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        val messageType = messageRecord.templateType
        return messageType == MessageRecord.TEMPLATE_TYPE.MENSTRUATION_EDUCATION
    }

    /**
     * Creates a new builder for each displayed record and hands that record to it.
     */
    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return MenstrualGuideWidgetBuilder(displayMessageRecord)
    }

    /**
     * Renders one record into both card sizes. The 2x2 and 2x4 paths have the same shape but use
     * different template keys (title_2x2 against title), button lists (buttons22List against
     * buttons24List) and provider classes for click intents (AppCaryardsWidget2x2 against
     * AppCaryardsWidget2x4).
     */
    class MenstrualGuideWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilder(displayMessageRecord) {

        companion object {
            /**
             * Used by every log line in this builder, including the lines that record which state
             * was chosen.
             */
            private const val TAG = "ZalneZaEngine_IWidgetBuilder"
        }

        /**
         * Only inflates the empty 2x2 layout; text, images and clicks are filled in later by the
         * update path.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.menstrual_guide_template_2x2)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.menstrual_guide_template_2x4)
        }

        /**
         * Renders next into remoteViews2x2, which comes from the base builder.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            updateRemoteView2x2(next, remoteViews2x2)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            updateRemoteView2x4(next, remoteViews2x4)
        }

        /**
         * Validates the record, then picks exactly one state per call and writes it into
         * remoteViews.
         */
        private fun updateRemoteView2x2(
            displayMessageRecord: DisplayMessageRecord,
            remoteViews: RemoteViews
        ) {
            // Dark mode is read once per pass, so every color and background in this update uses
            // the same palette.
            val isDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext())
            // A null record or an empty templateDataMap logs and returns with no view calls, so
            // the card keeps whatever it showed before.
            if (displayMessageRecord.messageRecord == null ||
                displayMessageRecord.messageRecord.templateDataMap.isEmpty()
            ) {
                Logger.error(
                    TAG, "MenstrualGuideWidget2x2 update failed: " +
                            "displayMessageRecord.messageRecord is " + displayMessageRecord.messageRecord
                )
                return
            }
            // The privacy check comes first. With privacy off the init state wins even when the
            // usage and install flags are both true.
            if (!MenstrualGuideWidgetHelper.isMenstrualPrivacyOn()) {
                Logger.error(TAG, "updateRemoteView2x2 setInitState2x2")
                setInitState2x2(remoteViews, isDarkMode)
            } else if (MenstrualGuideWidgetHelper.isHealthMensUsed() &&
                MenstrualGuideWidgetHelper.isMiHealthInstalled()
            ) {
                Logger.error(TAG, "updateRemoteView2x2 setCompletionState2x2")
                setCompletionState2x2(remoteViews, displayMessageRecord, isDarkMode)
            } else {
                Logger.error(TAG, "updateRemoteView2x2 setMiddleState2x2")
                // The usage flag is passed on so that setGuideState can render differently for
                // users who have and have not used the feature.
                setMiddleState2x2(
                    remoteViews,
                    isDarkMode,
                    MenstrualGuideWidgetHelper.isHealthMensUsed()
                )
            }
        }

        /**
         * 初始页
         */
        private fun setInitState2x2(views: RemoteViews, isDarkMode: Boolean) {
            // Reads the builder's own displayMessageRecord and the keys title_2x2 and
            // sub_title_2x2; a missing key passes null to the helper.
            val messageRecord = displayMessageRecord.messageRecord
            val dataMap = messageRecord.templateDataMap
            MenstrualGuideWidgetHelper.setTitle(views, dataMap["title_2x2"], isDarkMode)
            MenstrualGuideWidgetHelper.setSubTitle(views, dataMap["sub_title_2x2"], isDarkMode)
            setBackground2x2(views, displayMessageRecord, isDarkMode)
            setInitBtnArea2x2(views, messageRecord, isDarkMode)
            // The same RemoteViews instance is reused across states, so each state sets the guide
            // block's visibility itself instead of relying on the layout default.
            views.setViewVisibility(R.id.menstrual_guide_ll, View.GONE)
            // In this state, tapping the card background fires the record's own backgroundButton.
            // The middle and completion states use buttons supplied by the helper instead.
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                views,
                messageRecord.backgroundButton
            )
            // The next-card image style comes from WidgetDataUtil, and setClickNext binds the cut
            // view to move to the next card.
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x2::class.java,
                views, WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, views, R.id.cut)
        }

        /**
         * The init state always shows the two-button row, filled from the record's 2x2 button
         * list.
         */
        private fun setInitBtnArea2x2(
            views: RemoteViews,
            messageRecord: MessageRecord,
            isDarkMode: Boolean
        ) {
            // This list must hold at least two buttons, because setTwoBtnArea reads indexes 0 and
            // 1.
            val buttonList = messageRecord.buttons22List
            setTwoBtnArea(
                true,
                AppCaryardsWidget2x2::class.java,
                views,
                buttonList,
                isDarkMode
            )
            // Icons are set after setTwoBtnArea has applied the texts, colors and clicks for the
            // same two buttons.
            MenstrualGuideWidgetHelper.setTwoBtnIcons(
                views,
                buttonList,
                displayMessageRecord,
                isDarkMode
            )
        }

        /**
         * Shows the two-button row and hides the single one, then styles and binds both buttons.
         * The isSetBtn flag only changes which setButtonClick overload the first button uses; the
         * second button always gets the plain one.
         */
        private fun setTwoBtnArea(
            isSetBtn: Boolean,
            `class`: Class<out AppWidgetProvider?>,
            views: RemoteViews,
            buttonList: List<Button>,
            isDarkMode: Boolean
        ) {
            views.setViewVisibility(R.id.single_btn_ll, View.GONE)
            views.setViewVisibility(R.id.two_btn_ll, View.VISIBLE)
            // A list shorter than two throws IndexOutOfBoundsException. Any entries after the
            // second are ignored.
            val button1 = buttonList[0]
            val button2 = buttonList[1]
            // Dark mode takes the Dark variants of text and background colors for both buttons;
            // otherwise it takes the plain ones.
            if (isDarkMode) {
                WidgetClickUtil.setTextColor(views, R.id.btn1_text, button1.textColorDark)
                WidgetClickUtil.setTextColor(views, R.id.btn2_text, button2.textColorDark)
                WidgetClickUtil.setViewBackgroundTint(
                    views,
                    R.id.btn1_ll,
                    button1.backgroundColorDark
                )
                WidgetClickUtil.setViewBackgroundTint(
                    views,
                    R.id.btn2_ll,
                    button2.backgroundColorDark
                )
            } else {
                WidgetClickUtil.setTextColor(views, R.id.btn1_text, button1.textColor)
                WidgetClickUtil.setTextColor(views, R.id.btn2_text, button2.textColor)
                WidgetClickUtil.setViewBackgroundTint(views, R.id.btn1_ll, button1.backgroundColor)
                WidgetClickUtil.setViewBackgroundTint(views, R.id.btn2_ll, button2.backgroundColor)
            }
            views.setTextViewText(R.id.btn1_text, button1.text)
            views.setTextViewText(R.id.btn2_text, button2.text)
            // When true, the first button's click also carries the string
            // "menstrual_guide_set_btn". It uses 2001, and the second button uses 2002.
            if (isSetBtn) {
                WidgetClickUtil.setButtonClick(
                    `class`, views, R.id.btn1_ll, button1,
                    "menstrual_guide_set_btn",
                    displayMessageRecord.messageRecord.messageId, 2001
                )
            } else {
                WidgetClickUtil.setButtonClick(
                    `class`, views, R.id.btn1_ll, button1,
                    displayMessageRecord.messageRecord.messageId,
                    2001
                )
            }
            // The second button is bound the same way in every state that uses the two-button row.
            WidgetClickUtil.setButtonClick(
                `class`, views, R.id.btn2_ll, button2,
                displayMessageRecord.messageRecord.messageId, 2002
            )
        }

        /**
         * The 2x2 completion state uses bundled drawables rather than bitmaps from the record.
         */
        private fun setBackgroundAboutCompletionState2x2(views: RemoteViews, isDarkMode: Boolean) {
            if (isDarkMode) {
                views.setImageViewResource(
                    R.id.bg_img,
                    R.drawable.bg_menstrual_completion_state_dark_2x2
                )
            } else {
                views.setImageViewResource(R.id.bg_img, R.drawable.bg_menstrual_completion_state_2x2)
            }
        }

        /**
         * Loads the background bitmap through displayMessageRecord.getBitmap, using the key
         * bg_img_2x2_dark in dark mode and bg_img_2x2 otherwise.
         */
        private fun setBackground2x2(
            views: RemoteViews,
            displayMessageRecord: DisplayMessageRecord,
            isDarkMode: Boolean
        ) {
            val messageRecord = displayMessageRecord.messageRecord
            val dataMap = messageRecord.templateDataMap
            if (isDarkMode) {
                val bitDarkmap = displayMessageRecord.getBitmap(dataMap["bg_img_2x2_dark"])
                views.setImageViewBitmap(R.id.bg_img, bitDarkmap)
            } else {
                val bitmap = displayMessageRecord.getBitmap(dataMap["bg_img_2x2"])
                views.setImageViewBitmap(R.id.bg_img, bitmap)
            }
        }

        /**
         * 仅单按钮
         */
        private fun setMiddleState2x2(
            views: RemoteViews,
            isDarkMode: Boolean,
            isHealthMensUsed: Boolean
        ) {
            // The middle 2x2 state shows only the title from the record; the subtitle view is
            // hidden.
            val title = displayMessageRecord.messageRecord.templateDataMap["title_2x2"]
            MenstrualGuideWidgetHelper.setTitle(views, title, isDarkMode)
            views.setViewVisibility(R.id.subtitle, View.GONE)
            setBackground2x2(views, displayMessageRecord, isDarkMode)
            // Button area first, then the guide block, then the background and next-card clicks.
            setMiddleBtnArea2x2(views, isDarkMode)
            MenstrualGuideWidgetHelper.setGuideState(views, isDarkMode, isHealthMensUsed)
            // The background tap uses a button from the helper, not the record's backgroundButton.
            val backgroundButton = MenstrualGuideWidgetHelper.getMiddleBackgroundButton()
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                views,
                backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x2::class.java,
                views, WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, views, R.id.cut)
        }

        /**
         * Single-button row with its icon shown. The 2x4 completion row uses the same views but
         * hides the icon.
         */
        private fun setMiddleBtnArea2x2(views: RemoteViews, isDarkMode: Boolean) {
            views.setViewVisibility(R.id.single_btn_ll, View.VISIBLE)
            views.setViewVisibility(R.id.two_btn_ll, View.GONE)
            views.setViewVisibility(R.id.btn_icon, View.VISIBLE)
            // Button text and colors come from the helper, not from the record's button lists.
            val button = MenstrualGuideWidgetHelper.getMiddleButtonData2x2()
            if (isDarkMode) {
                WidgetClickUtil.setTextColor(views, R.id.btn_text, button.textColorDark)
                WidgetClickUtil.setViewBackgroundTint(
                    views,
                    R.id.single_btn_ll,
                    button.backgroundColorDark
                )
            } else {
                WidgetClickUtil.setTextColor(views, R.id.btn_text, button.textColor)
                WidgetClickUtil.setViewBackgroundTint(
                    views,
                    R.id.single_btn_ll,
                    button.backgroundColor
                )
            }
            views.setTextViewText(R.id.btn_text, button.text)
            // The icon resource also comes from the helper, so it does not follow dark mode here.
            views.setImageViewResource(R.id.btn_icon, MenstrualGuideWidgetHelper.getMiddleBtnIcon())
            // The single button uses 2001, the same value the first button of the two-button row
            // uses.
            WidgetClickUtil.setButtonClick(
                AppCaryardsWidget2x2::class.java, views, R.id.single_btn_ll,
                button, displayMessageRecord.messageRecord.messageId, 2001
            )
        }

        /**
         * 完成状态展示
         */
        private fun setCompletionState2x2(
            views: RemoteViews,
            displayMessageRecord: DisplayMessageRecord,
            isDarkMode: Boolean
        ) {
            // The argument is true for 2x2 and false for 2x4; that is the only difference between
            // the two completion paths when they fetch texts.
            val title = MenstrualGuideWidgetHelper.getCompletionStateTitle()
            val subTitle = MenstrualGuideWidgetHelper.getCompletionStateSubTitle(true)

            // TextUtils.isEmpty is true for both null and "". Example: title "x" with an empty
            // subtitle logs and renders the middle state instead.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subTitle)) {
                Logger.error(
                    TAG, "setCompletionState2x2 " +
                            "failed title = $title, subtitle = $subTitle"
                )
                // The fallback passes false for the usage flag whatever the helper reports. The
                // method then returns before updateCompletionStateMessageRecord runs.
                setMiddleState2x2(views, isDarkMode, false)
                return
            }
            MenstrualGuideWidgetHelper.setTitle(views, title, isDarkMode)
            MenstrualGuideWidgetHelper.setSubTitle(views, subTitle, isDarkMode)
            // The background depends only on dark mode; the record's images are not used in this
            // state.
            setBackgroundAboutCompletionState2x2(views, isDarkMode)
            views.setViewVisibility(R.id.menstrual_guide_ll, View.GONE)
            val backgroundButton = MenstrualGuideWidgetHelper.getCompletionBackgroundButton()
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                views,
                backgroundButton
            )
            // The helper builds the single completion button for the 2x2 provider class.
            MenstrualGuideWidgetHelper.setCompletionSingleBtn(
                AppCaryardsWidget2x2::class.java,
                views,
                displayMessageRecord,
                isDarkMode
            )
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x2::class.java,
                views, WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, views, R.id.cut)
            // Runs only after every view call in the successful path has been made; the fallback
            // branch never reaches it.
            MenstrualGuideWidgetHelper.updateCompletionStateMessageRecord(displayMessageRecord)
        }

        /**
         * Same checks and state order as the 2x2 path, but writes into the 2x4 views.
         */
        private fun updateRemoteView2x4(
            displayMessageRecord: DisplayMessageRecord,
            remoteViews: RemoteViews
        ) {
            val isDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext())
            if (displayMessageRecord.messageRecord == null ||
                displayMessageRecord.messageRecord.templateDataMap.isEmpty()
            ) {
                Logger.error(
                    TAG, "updateRemoteView2x4 failed: " +
                            "displayMessageRecord.messageRecord is " + displayMessageRecord.messageRecord
                )
                return
            }

            // Same priority as 2x2: privacy off means the init state, both flags true means
            // completion, and anything else means the middle state.
            if (!MenstrualGuideWidgetHelper.isMenstrualPrivacyOn()) {
                Logger.error(TAG, "updateRemoteView2x4 setInitState2x4")
                setInitState2x4(remoteViews, isDarkMode)
            } else if (MenstrualGuideWidgetHelper.isHealthMensUsed() &&
                MenstrualGuideWidgetHelper.isMiHealthInstalled()
            ) {
                Logger.error(TAG, "updateRemoteView2x4 setCompletionState2x4")
                setCompletionState2x4(remoteViews, displayMessageRecord, isDarkMode)
            } else {
                Logger.error(TAG, "updateRemoteView2x4 setMiddleState2x4")
                setMiddleState2x4(
                    remoteViews, isDarkMode,
                    MenstrualGuideWidgetHelper.isHealthMensUsed()
                )
            }
        }

        /**
         * 初始状态展示
         */
        private fun setInitState2x4(views: RemoteViews, isDarkMode: Boolean) {
            // The 2x4 init state reads the unsuffixed keys title, sub_title and buttons24List.
            val messageRecord = displayMessageRecord.messageRecord
            val dataMap = messageRecord.templateDataMap
            MenstrualGuideWidgetHelper.setTitle(views, dataMap["title"], isDarkMode)
            MenstrualGuideWidgetHelper.setSubTitle(views, dataMap["sub_title"], isDarkMode)

            setBackground2x4(views, displayMessageRecord, isDarkMode)
            setInitBtnArea2x4(views, messageRecord, isDarkMode)
            views.setViewVisibility(R.id.menstrual_guide_ll, View.GONE)
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                views,
                messageRecord.backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x4::class.java,
                views,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, views, R.id.cut)
        }

        private fun setInitBtnArea2x4(
            views: RemoteViews,
            messageRecord: MessageRecord,
            isDarkMode: Boolean
        ) {
            // As with 2x2, this list needs at least two entries.
            val buttonList = messageRecord.buttons24List
            setTwoBtnArea(
                true,
                AppCaryardsWidget2x4::class.java,
                views,
                buttonList,
                isDarkMode
            )
            // set btn icons for initState
            MenstrualGuideWidgetHelper.setTwoBtnIcons(
                views,
                buttonList,
                displayMessageRecord,
                isDarkMode
            )
        }

        /**
         * Loads the background bitmap from the record, using the key bg_img_2x4_dark in dark mode
         * and bg_img_2x4 otherwise.
         */
        private fun setBackground2x4(
            views: RemoteViews,
            displayMessageRecord: DisplayMessageRecord,
            isDarkMode: Boolean
        ) {
            val messageRecord = displayMessageRecord.messageRecord
            val dataMap = messageRecord.templateDataMap
            if (isDarkMode) {
                views.setImageViewBitmap(
                    R.id.bg_img,
                    displayMessageRecord.getBitmap(dataMap["bg_img_2x4_dark"])
                )
            } else {
                views.setImageViewBitmap(
                    R.id.bg_img,
                    displayMessageRecord.getBitmap(dataMap["bg_img_2x4"])
                )
            }
        }

        /**
         * 显示的是两个按钮
         */
        private fun setMiddleState2x4(
            views: RemoteViews,
            isDarkMode: Boolean,
            isHealthMensUsed: Boolean
        ) {
            // Unlike the 2x2 middle state, this state shows both the title and the subtitle from
            // the record.
            val dataMap = displayMessageRecord.messageRecord.templateDataMap
            MenstrualGuideWidgetHelper.setTitle(views, dataMap["title"], isDarkMode)
            MenstrualGuideWidgetHelper.setSubTitle(views, dataMap["sub_title"], isDarkMode)
            setBackground2x4(views, displayMessageRecord, isDarkMode)
            setMiddleBtnArea2x4(views, isDarkMode)
            MenstrualGuideWidgetHelper.setGuideState(views, isDarkMode, isHealthMensUsed)
            val backgroundButton = MenstrualGuideWidgetHelper.getMiddleBackgroundButton()
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                views,
                backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x4::class.java,
                views,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, views, R.id.cut)
        }

        /**
         * Splits the helper's wrappers into two parallel lists, keeping their order so that icon i
         * belongs to button i.
         */
        private fun setMiddleBtnArea2x4(views: RemoteViews, isDarkMode: Boolean) {
            val buttonDataList2x4 = MenstrualGuideWidgetHelper.getMiddleBtnData2x4()
            val buttonList: MutableList<Button> = ArrayList()
            val buttonIconList: MutableList<Int> = ArrayList()
            for (wrapper in buttonDataList2x4) {
                val button = wrapper.btnData
                buttonList.add(button)
                buttonIconList.add(wrapper.btnIcon)
            }
            // Passing false binds the first button with the plain click overload, without the
            // extra string.
            setTwoBtnArea(
                false, AppCaryardsWidget2x4::class.java, views,
                buttonList, isDarkMode
            )
            // Icons are set after the buttons, from the list built above.
            setMiddleBtnIcon2x4(buttonIconList, views)
        }

        /**
         * Exactly two icons are required. Any other count logs and leaves both icon views as they
         * were.
         */
        private fun setMiddleBtnIcon2x4(buttonIconList: List<Int>, views: RemoteViews) {
            if (buttonIconList.size != 2) {
                Logger.error(
                    TAG, "setMiddleBtnIcon2x4 failed: " +
                            "buttonIconList size not equals 2"
                )
                return
            }
            val icon1 = buttonIconList[0]
            val icon2 = buttonIconList[1]
            views.setImageViewResource(R.id.btn1_icon, icon1)
            views.setImageViewResource(R.id.btn2_icon, icon2)
        }

        /**
         * 完成状态 显示的是单按钮
         */
        private fun setCompletionState2x4(
            views: RemoteViews,
            displayMessageRecord: DisplayMessageRecord,
            isDarkMode: Boolean
        ) {
            // The 2x4 completion state requests the subtitle with false.
            val title = MenstrualGuideWidgetHelper.getCompletionStateTitle()
            val subTitle = MenstrualGuideWidgetHelper.getCompletionStateSubTitle(false)

            // Same fallback as 2x2: an empty title or subtitle means the middle state, with the
            // usage flag false.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subTitle)) {
                Logger.error(
                    TAG, "setCompletionState2x4 failed" +
                            " title = $title, subtitle = $subTitle"
                )
                setMiddleState2x4(views, isDarkMode, false)
                return
            }

            // The texts are set only after both have passed the emptiness check above.
            MenstrualGuideWidgetHelper.setTitle(
                views,
                MenstrualGuideWidgetHelper.getCompletionStateTitle(),
                isDarkMode
            )
            MenstrualGuideWidgetHelper.setSubTitle(
                views,
                MenstrualGuideWidgetHelper.getCompletionStateSubTitle(false),
                isDarkMode
            )
            // Unlike the 2x2 completion state, this one keeps the record's background bitmaps.
            setBackground2x4(views, displayMessageRecord, isDarkMode)
            views.setViewVisibility(R.id.menstrual_guide_ll, View.GONE)
            // Shows a single completion button with no icon.
            setCompletionBtnArea2x4(views, isDarkMode)
            val backgroundButton = MenstrualGuideWidgetHelper.getCompletionBackgroundButton()
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                views,
                backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x4::class.java,
                views,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, views, R.id.cut)
            // As in 2x2, the record is updated only after a full completion render.
            MenstrualGuideWidgetHelper.updateCompletionStateMessageRecord(displayMessageRecord)
        }

        /**
         * Shows the single-button row without its icon and styles it with the helper's completion
         * button data.
         */
        private fun setCompletionBtnArea2x4(views: RemoteViews, isDarkMode: Boolean) {
            views.setViewVisibility(R.id.single_btn_ll, View.VISIBLE)
            views.setViewVisibility(R.id.two_btn_ll, View.GONE)
            // The single-button layout is shared with the 2x2 middle state, which shows btn_icon,
            // so it has to be hidden explicitly here.
            views.setViewVisibility(R.id.btn_icon, View.GONE)
            val button = MenstrualGuideWidgetHelper.getCompletionButtonData()
            if (isDarkMode) {
                WidgetClickUtil.setTextColor(views, R.id.btn_text, button.textColorDark)
                WidgetClickUtil.setViewBackgroundTint(
                    views,
                    R.id.single_btn_ll,
                    button.backgroundColorDark
                )
            } else {
                WidgetClickUtil.setTextColor(views, R.id.btn_text, button.textColor)
                WidgetClickUtil.setViewBackgroundTint(
                    views,
                    R.id.single_btn_ll,
                    button.backgroundColor
                )
            }
            views.setTextViewText(R.id.btn_text, button.text)
            // Bound with the 2x4 provider class and 2001, like the other first or only buttons.
            WidgetClickUtil.setButtonClick(
                AppCaryardsWidget2x4::class.java, views, R.id.single_btn_ll,
                button, displayMessageRecord.messageRecord.messageId, 2001
            )
        }
    }
}
