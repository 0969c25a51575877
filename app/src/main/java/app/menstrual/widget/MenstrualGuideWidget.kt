/*
 * Renders a menstrual education card into home-screen widget RemoteViews in a 2x2 size and a 2x4
 * size. The outer builder claims records of the MENSTRUATION_EDUCATION template type and hands
 * each card message to a nested view builder. Each refresh of that builder picks one of three
 * states per size: an initial state when MenstrualHelper reports the privacy dialog as not
 * enabled, a completion state when the feature is enabled and the health app is installed, and a
 * middle state otherwise. Every state writes its text, background, buttons and click bindings into
 * the same view ids, so each state sets the visibility of the button layouts it uses. A completion
 * state whose title or subtitle is empty falls back to the middle state.
 */
package app.menstrual.widget

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import zalneza.card.CardMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import zalneza.widgetclick.WidgetClickUtil

/**
 * 经期指南小组件：按状态渲染初始态、中间态或完成态
 * - 特性开启且已安装健康应用时渲染完成态，否则渲染中间态
 */
class MenstrualGuideWidget2x4 : BaseWidgetBuilder() {
    /**
     * A new view builder is made for each card message, and the state methods below read that
     * builder's inherited cardMessage.
     */
    override fun createViewBuilder(cardMessage: CardMessage): BaseWidgetBuilder.RemoteViewBuilder = 
        MenstrualGuideRemoteViews(cardMessage)

    /**
     * A record matches only when its template type is MENSTRUATION_EDUCATION; any other template
     * type returns false.
     */
    override fun matchesRecord(record: MessageRecord): Boolean = 
        record.templateType == MessageRecord.TEMPLATE_TYPE.MENSTRUATION_EDUCATION

    class MenstrualGuideRemoteViews(cardMessage: CardMessage) : BaseWidgetBuilder.RemoteViewBuilder(cardMessage) {

        /**
         * The 2x2 and 2x4 sizes inflate separate layouts, but the state methods write to both
         * through the same ViewIds constants.
         */
        override fun createView2x2(context: Context): RemoteViews = 
            RemoteViews(context.packageName, LayoutIds.menstrual_guide_2x2_appwidget)

        override fun createView2x4(context: Context): RemoteViews = 
            RemoteViews(context.packageName, LayoutIds.menstrual_guide_2x4_appwidget)

        /**
         * Each size dispatches to its own update method with the view held by the base builder.
         * The card passed here feeds the record check and the completion state, while the initial
         * and middle states read the builder's own card.
         */
        override fun refresh2x2(cardMessage: CardMessage) = 
            updateRemoteView2x2(cardMessage, view2x2)

        override fun refresh2x4(cardMessage: CardMessage) = 
            updateRemoteView(cardMessage, view2x4)

        // 2x4组件的更新（支持3种状态切换）
        private fun updateRemoteView(cardMessage: CardMessage, views: RemoteViews) {
            // Dark mode is read once per refresh and passed down, so every text color, tint and
            // background in one pass follows the same mode.
            val isDark = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            val record = cardMessage.recordMessage

            // 检查记录有效性
            if (record == null || record.templateDataMap.isEmpty()) {
                // A null record or an empty template map is logged and the method returns without
                // touching the views, so the widget keeps what it showed before. The state methods
                // rely on this guard because they read recordMessage without a null check.
                Logger.info("ZalneZaEngine_IWidgetBuilder", 
                    "updateRemoteView2x4 failed: cardMessage.recordMessage is $record")
                return
            }

            // 1. 显示初始态
            if (!MenstrualHelper.isPrivacyDialogEnabled()) {
                // The states are tested in order. For example, with the privacy dialog enabled,
                // the feature enabled and the health app not installed, the first two checks fail
                // and the refresh reaches the middle state with add = true. With the feature off,
                // add is false.
                Logger.info("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x4 setInitState2x4")
                setInitState2x4(views, isDark)
                return
            }

            // 2. 特性开关开启 && 已安装健康应用：显示完成态
            if (MenstrualHelper.isFeatureEnabled() && MenstrualHelper.isHealthAppInstalled()) {
                // This is the only route to the completion state, and that state can still revert
                // to the middle state when its text is empty.
                Logger.info("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x4 setCompletionState2x4")
                setCompletionState2x4(views, cardMessage, isDark)
                return
            }

            // 3. 特性开关未开启或未安装健康应用：显示中间态
            Logger.info("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x4 setMiddleState2x4")
            // The add flag is isFeatureEnabled() read again. Because the completion check failed,
            // it is true only when the feature is on but the health app is missing.
            updateMiddleState2x4(views, isDark, MenstrualHelper.isFeatureEnabled())
        }

        // 2x2组件的更新（支持3种状态切换）
        private fun updateRemoteView2x2(cardMessage: CardMessage, views: RemoteViews) {
            val isDark = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            val record = cardMessage.recordMessage

            // 检查记录有效性
            if (record == null || record.templateDataMap.isEmpty()) {
                // The guard and the state order match the 2x4 path, but this path uses the 2x2
                // layout, template keys and widget class.
                Logger.info("ZalneZaEngine_IWidgetBuilder", 
                    "MenstrualGuideWidget2x2 update failed: cardMessage.recordMessage is $record")
                return
            }

            // 1. 显示初始态
            if (!MenstrualHelper.isPrivacyDialogEnabled()) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x2 setInitState2x2")
                setInitState2x2(views, isDark)
                return
            }

            // 2. 特性开关开启 && 已安装健康应用：显示完成态
            if (MenstrualHelper.isFeatureEnabled() && MenstrualHelper.isHealthAppInstalled()) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x2 setCompletionState2x2")
                setCompletionState2x2(views, cardMessage, isDark)
                return
            }

            // 3. 特性开关未开启或未安装健康应用：显示中间态
            Logger.info("ZalneZaEngine_IWidgetBuilder", "updateRemoteView2x2 setMiddleState2x2")
            setMiddleState2x2(views, isDark, MenstrualHelper.isFeatureEnabled())
        }

        // 完成态布局（2*2）
        private fun setCompletionState2x2(views: RemoteViews, cardMessage: CardMessage, isDark: Boolean) {
            // The completion text comes from MenstrualHelper, not from the record. The 2x2 path
            // passes true for the subtitle and the 2x4 path passes false.
            val title = MenstrualHelper.getCompletionStateTitle()
            val subTitle = MenstrualHelper.getCompletionStateSubTitle(true)
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subTitle)) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", 
                    "setCompletionState2x2 failed title = $title, subtitle = $subTitle")
                // The fallback passes add = false, unlike the regular middle path, which passes
                // isFeatureEnabled().
                setMiddleState2x2(views, isDark, false)
                return
            }
            MenstrualHelper.setSubText(views, title, isDark)
            MenstrualHelper.setCardText(views, subTitle, isDark)
            // Unlike the other states, this background is a fixed drawable resource chosen by dark
            // mode rather than a bitmap loaded from the record's image URIs.
            setBackgroundResource(views, isDark)

            views.setViewVisibility(ViewIds.bottom_layout, View.GONE)
            // 完成态背景按钮
            val healthButton = MenstrualHelper.createHealthButton()
            // In the completion state, tapping the widget background fires the health button built
            // by MenstrualHelper instead of the record's background button.
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                views,
                healthButton
            )
            MenstrualHelper.setCompletionCard(
                AppCaryardsWidget2x2::class.java, views, cardMessage, isDark
            )

            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java, views, ButtonIconResolver.getDarkModeFlag()
            )
            // updateCompletionState runs only on this success path and only after all views and
            // clicks are set. The empty-text fallback above returns before reaching it.
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java, views, ViewIds.next_message_button
            )

            // 更新完成态
            MenstrualHelper.updateCompletionState(cardMessage)
        }

        // 中间态布局（2*2）
        private fun setMiddleState2x2(views: RemoteViews, isDark: Boolean, add: Boolean) {
            // Only the title is set, from title_2x2, and the subtitle view is hidden next. The 2x2
            // middle state therefore shows only the title text.
            val title = cardMessage.recordMessage.templateDataMap["title_2x2"]
            MenstrualHelper.setSubText(views, title, isDark)
            views.setViewVisibility(ViewIds.sub_title_text, View.GONE)
            
            // 设置背景图
            setBackgroundImage2x2(views, cardMessage, isDark)
            // The single-button layout replaces the double one here. After that, add is forwarded
            // unchanged to MenstrualHelper.applyCardVisibility.
            setSingleButton2x2(views, isDark)
            
            MenstrualHelper.applyCardVisibility(views, isDark, add)
            // 中间态背景按钮
            val menstrualFeatureButton = MenstrualHelper.createMenstrualFeatureButton()
            // In the middle state, the background click fires MenstrualHelper's feature button
            // rather than the record's background button.
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                views,
                menstrualFeatureButton
            )
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java, views, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java, views, ViewIds.next_message_button
            )
        }

        /**
         * Shows the single button together with its icon and hides the double-button layout. Text
         * color and tint come from the button's dark or light fields. The click is bound with the
         * record's messageId and 2001, the same number the left buttons use.
         */
        private fun setSingleButton2x2(views: RemoteViews, isDark: Boolean) {
            // 显示单按钮，隐藏双按钮布局
            views.setViewVisibility(ViewIds.single_button_layout, View.VISIBLE)
            views.setViewVisibility(ViewIds.double_button_layout, View.GONE)
            views.setViewVisibility(ViewIds.single_button_icon, View.VISIBLE)

            val certainButton = MenstrualHelper.createTextButton()
            if (isDark) {
                WidgetClickUtil.setTextColorFromString(views, ViewIds.single_button_text, certainButton.getTextColorDark())
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.single_button_layout, certainButton.getBackgroundColorDark())
            } else {
                WidgetClickUtil.setTextColorFromString(views, ViewIds.single_button_text, certainButton.getTextColor())
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.single_button_layout, certainButton.getBackgroundColor())
            }
            views.setTextViewText(ViewIds.single_button_text, certainButton.getText())
            views.setImageViewResource(ViewIds.single_button_icon, MenstrualHelper.getButtonIconRes())

            WidgetClickUtil.bindButtonWithMessage(
                AppCaryardsWidget2x2::class.java,
                views,
                ViewIds.single_button_layout,
                certainButton,
                cardMessage.recordMessage.messageId,
                2001
            )
        }

        /**
         * This drawable pair is used only by the 2x2 completion state. The 2x4 completion state
         * still loads its background bitmap from the record.
         */
        private fun setBackgroundResource(views: RemoteViews, isDark: Boolean) {
            if (isDark) {
                views.setImageViewResource(ViewIds.background_image, DrawableIds.menstrual_guide_bg_not_set_2x2_dark_image)
            } else {
                views.setImageViewResource(ViewIds.background_image, DrawableIds.menstrual_guide_bg_not_set_2x2_image)
            }
        }

        // 初始态布局（2*2）
        private fun setInitState2x2(views: RemoteViews, isDark: Boolean) {
                        // recordMessage is read without a null check. This method is reached only
                        // after the update method has rejected a null record or an empty map.
                        val messageRecord = cardMessage.recordMessage
            val map = messageRecord.templateDataMap
            
            // The 2x2 initial text uses the _2x2 keys, while the 2x4 states use the unsuffixed
            // title and sub_title keys. A missing key yields null, which is passed as it is to
            // MenstrualHelper.
            val titleKey = "title_2x2"
            val titleContent = map[titleKey]
            MenstrualHelper.setSubText(views, titleContent, isDark)

            val subTitleKey = "sub_title_2x2"
            val subTitleContent = map[subTitleKey]
            MenstrualHelper.setCardText(views, subTitleContent, isDark)

            setBackgroundImage2x2(views, cardMessage, isDark)

            // Both buttons come from the record's 2x2 list and are bound with isSetAction = true,
            // so that list needs at least two entries.
            setButtons2x2(views, messageRecord, isDark)
            views.setViewVisibility(ViewIds.bottom_layout, View.GONE)

            // 背景按钮
            val backButton = messageRecord.getBackgroundButton()
            // In the initial state, the background click uses the button carried by the record
            // itself.
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                views,
                backButton
            )
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java, views, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java, views, ViewIds.next_message_button
            )
        }

        // 初始态布局（2*4）
        private fun setInitState2x4(views: RemoteViews, isDark: Boolean) {
                        val messageRecord = cardMessage.recordMessage
            val map = messageRecord.templateDataMap
            
            val titleKey = "title"
            val titleContent = map[titleKey]
            MenstrualHelper.setSubText(views, titleContent, isDark)

            val subTitleKey = "sub_title"
            val subTitleContent = map[subTitleKey]
            MenstrualHelper.setCardText(views, subTitleContent, isDark)

            setBackgroundImage2x4(views, cardMessage, isDark)

            // The 2x4 initial state draws both buttons from the record's 2x4 list, and those
            // buttons also carry the set-button extra on the left.
            setButtons2x4(views, messageRecord, isDark)
            views.setViewVisibility(ViewIds.bottom_layout, View.GONE)

            // 背景按钮
            val backButton = messageRecord.getBackgroundButton()
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                views,
                backButton
            )
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java, views, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java, views, ViewIds.next_message_button
            )
        }

        // 中间态布局（2*4）
        private fun updateMiddleState2x4(views: RemoteViews, isDark: Boolean, add: Boolean) {
            // Reads from the builder's cardMessage, while the completion state uses the card
            // passed in.
            val map = cardMessage.recordMessage.templateDataMap
            
            // The 2x4 middle state shows both title and subtitle from the record. The 2x2 middle
            // state, by contrast, hides the subtitle.
            val titleKey = "title"
            val titleContent = map[titleKey]
            MenstrualHelper.setSubText(views, titleContent, isDark)

            val subTitleKey = "sub_title"
            val subTitleContent = map[subTitleKey]
            MenstrualHelper.setCardText(views, subTitleContent, isDark)

            setBackgroundImage2x4(views, cardMessage, isDark)

            // Here the buttons and icons come from MenstrualHelper.getCardItems(), not from the
            // record.
            setIconButtons2x4(views, isDark)
            
            MenstrualHelper.applyCardVisibility(views, isDark, add)
            // 中间态背景按钮
            val menstrualFeatureButton = MenstrualHelper.createMenstrualFeatureButton()
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                views,
                menstrualFeatureButton
            )
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java, views, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java, views, ViewIds.next_message_button
            )
        }

        // 完成态布局（2*4）
        private fun setCompletionState2x4(
            views: RemoteViews, cardMessage: CardMessage, isDark: Boolean
        ) {
            val title = MenstrualHelper.getCompletionStateTitle()
            val subTitle = MenstrualHelper.getCompletionStateSubTitle(false)
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subTitle)) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", 
                    "setCompletionState2x4 failed title = $title, subtitle = $subTitle")
                // As in 2x2, an empty completion title or subtitle drops to the middle state with
                // add = false, and the completion state is not updated.
                updateMiddleState2x4(views, isDark, false)
                return
            }
            
            MenstrualHelper.setSubText(views, MenstrualHelper.getCompletionStateTitle(), isDark)
            MenstrualHelper.setCardText(views, MenstrualHelper.getCompletionStateSubTitle(false), isDark)
            
            // 显示背景图
            setBackgroundImage2x4(views, cardMessage, isDark)
            // The 2x4 completion state keeps the record's background bitmap and hides
            // bottom_layout. It then shows a single predict button with no icon.
            views.setViewVisibility(ViewIds.bottom_layout, View.GONE)
            
            // 显示单按钮
            setSingleButton2x4(views, isDark)
            
            // 完成态背景按钮
            val backButton = MenstrualHelper.createHealthButton()
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                views,
                backButton
            )
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java, views, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java, views, ViewIds.next_message_button
            )

            // 更新完成态
            MenstrualHelper.updateCompletionState(cardMessage)
        }

        /**
         * Works like setSingleButton2x2, but binds MenstrualHelper's predict button, hides the
         * icon view and sets no icon resource. The click still uses the record's messageId and
         * 2001.
         */
        private fun setSingleButton2x4(views: RemoteViews, isDark: Boolean) {
            // 显示单按钮，隐藏双按钮布局
            views.setViewVisibility(ViewIds.single_button_layout, View.VISIBLE)
            views.setViewVisibility(ViewIds.double_button_layout, View.GONE)
            views.setViewVisibility(ViewIds.single_button_icon, View.GONE)
            
            val certainButton = MenstrualHelper.createPredictButton()
            if (isDark) {
                WidgetClickUtil.setTextColorFromString(views, ViewIds.single_button_text, certainButton.getTextColorDark())
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.single_button_layout, certainButton.getBackgroundColorDark())
            } else {
                WidgetClickUtil.setTextColorFromString(views, ViewIds.single_button_text, certainButton.getTextColor())
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.single_button_layout, certainButton.getBackgroundColor())
            }
            views.setTextViewText(ViewIds.single_button_text, certainButton.getText())
            WidgetClickUtil.bindButtonWithMessage(
                AppCaryardsWidget2x4::class.java,
                views,
                ViewIds.single_button_layout,
                certainButton,
                cardMessage.recordMessage.messageId,
                2001
            )
        }

        /**
         * Chooses bg_img_2x2_dark or bg_img_2x2 by dark mode and sets the bitmap the card message
         * returns for that URI. Only one of the two keys is read per pass.
         */
        private fun setBackgroundImage2x2(views: RemoteViews, cardMessage: CardMessage, isDark: Boolean) {
            val map = cardMessage.recordMessage.templateDataMap
            val uri: String?
            if (isDark) {
                uri = map["bg_img_2x2_dark"]
                views.setImageViewBitmap(ViewIds.background_image, cardMessage.getCachedBitmap(uri))
            } else {
                uri = map["bg_img_2x2"]
                views.setImageViewBitmap(ViewIds.background_image, cardMessage.getCachedBitmap(uri))
            }
        }

        /**
         * Same choice as the 2x2 version, but with the bg_img_2x4_dark and bg_img_2x4 keys.
         */
        private fun setBackgroundImage2x4(views: RemoteViews, cardMessage: CardMessage, isDark: Boolean) {
            val map = cardMessage.recordMessage.templateDataMap
            val uri: String?
            if (isDark) {
                uri = map["bg_img_2x4_dark"]
                views.setImageViewBitmap(ViewIds.background_image, cardMessage.getCachedBitmap(uri))
            } else {
                uri = map["bg_img_2x4"]
                views.setImageViewBitmap(ViewIds.background_image, cardMessage.getCachedBitmap(uri))
            }
        }

        // 2x2特有的设置方法
        private fun setButtons2x2(views: RemoteViews, messageRecord: MessageRecord, isDark: Boolean) {
            // The buttons22 list is bound with isSetAction = true, so its left button carries the
            // menstrual_guide_set_btn extra. MenstrualHelper then sets both icons from the same
            // list.
            val buttons = messageRecord.getButtons22List()
            bindButtonViews(
                true,  // isSetAction: 左按钮带额外参数绑定
                AppCaryardsWidget2x2::class.java,
                views,
                buttons,
                isDark
            )
            // 复用 MenstrualHelper 设置按钮图标
            MenstrualHelper.setTwoButtonIcons(views, buttons, cardMessage, isDark)
        }

        // 2x4特有的设置方法
        private fun setButtons2x4(views: RemoteViews, messageRecord: MessageRecord, isDark: Boolean) {
            // Mirrors setButtons2x2, using the buttons24 list and the 2x4 widget class for the
            // click bindings.
            val buttons = messageRecord.getButtons24List()
            bindButtonViews(
                true,  // isSetAction: 左按钮带额外参数绑定
                AppCaryardsWidget2x4::class.java,
                views,
                buttons,
                isDark
            )
            // 复用 MenstrualHelper 设置按钮图标
            MenstrualHelper.setTwoButtonIcons(views, buttons, cardMessage, isDark)
        }

        // 2x4中间态的按钮与图标设置
        private fun setIconButtons2x4(views: RemoteViews, isDark: Boolean) {
            // 使用 MenstrualHelper 提供的按钮与图标配置
            val cardItems = MenstrualHelper.getCardItems()
            // Buttons and icon ids are split into two parallel lists in item order. Index 0 feeds
            // the left button and its icon, and index 1 feeds the right.
            val buttons = ArrayList<Button>()
            val icons = ArrayList<Int>()
            for (item in cardItems) {
                buttons.add(item.button)
                icons.add(item.iconRes)
            }
            
            bindButtonViews(
                false,  // isSetAction: 左按钮直接绑定
                AppCaryardsWidget2x4::class.java,
                views,
                buttons,
                isDark
            )
            // Icons are set after the buttons. With three items, bindButtonViews uses the first
            // two, but setMiddleButtonIcons2x4 logs and leaves the icons unchanged.
            setMiddleButtonIcons2x4(icons, views)
        }

        // 通用的按钮绑定方法（封装了文本、颜色和点击事件绑定）
        private fun bindButtonViews(
            isSetAction: Boolean,
            widgetClass: Class<out AppWidgetProvider>,
            views: RemoteViews,
            buttons: List<Button>,
            isDark: Boolean
        ) {
            // 显示双按钮布局，隐藏单按钮
            views.setViewVisibility(ViewIds.single_button_layout, View.GONE)
            // Every caller relies on this to hide a single-button layout that an earlier state may
            // have shown on the same view.
            views.setViewVisibility(ViewIds.double_button_layout, View.VISIBLE)
            
            // Only the first two buttons are used. A list with fewer than two entries throws
            // IndexOutOfBoundsException here, and any extra entries are ignored.
            val leftButton = buttons[0]
            val rightButton = buttons[1]
            
            // 设置文本和颜色
            if (isDark) {
                // In dark mode, text colors and background tints for both buttons come from the
                // dark fields. Otherwise they come from the plain fields.
                WidgetClickUtil.setTextColorFromString(views, ViewIds.left_button_text, leftButton.textColorDark)
                WidgetClickUtil.setTextColorFromString(views, ViewIds.right_button_text, rightButton.textColorDark)
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.left_button, leftButton.backgroundColorDark)
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.right_button, rightButton.backgroundColorDark)
            } else {
                WidgetClickUtil.setTextColorFromString(views, ViewIds.left_button_text, leftButton.textColor)
                WidgetClickUtil.setTextColorFromString(views, ViewIds.right_button_text, rightButton.textColor)
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.left_button, leftButton.backgroundColor)
                WidgetClickUtil.setBackgroundTintFromString(views, ViewIds.right_button, rightButton.backgroundColor)
            }
            views.setTextViewText(ViewIds.left_button_text, leftButton.text)
            // Left-button binding depends on isSetAction. When true (the initial states, via
            // setButtons2x2/2x4), it adds the menstrual_guide_set_btn extra. When false (the 2x4
            // middle state), it binds with the message only. Both cases use 2001, while the right
            // button always uses 2002.
            views.setTextViewText(ViewIds.right_button_text, rightButton.text)

            // 绑定左按钮点击事件
            if (isSetAction) {
                // 初始态：带 menstrual_guide_set_btn 参数绑定
                WidgetClickUtil.bindButtonWithExtras(
                    widgetClass,
                    views,
                    ViewIds.left_button,
                    leftButton,
                    "menstrual_guide_set_btn",
                    cardMessage.recordMessage.messageId,
                    2001
                )
            } else {
                // 2x4: 直接点击
                WidgetClickUtil.bindButtonWithMessage(
                    widgetClass,
                    views,
                    ViewIds.left_button,
                    leftButton,
                    cardMessage.recordMessage.messageId,
                    2001
                )
            }

            // 绑定右按钮点击事件
            WidgetClickUtil.bindButtonWithMessage(
                widgetClass,
                views,
                ViewIds.right_button,
                rightButton,
                cardMessage.recordMessage.messageId,
                2002
            )
        }

        // 2x4特有的设置中间按钮图标
        private fun setMiddleButtonIcons2x4(buttonIconList: List<Int>, views: RemoteViews) {
            // Exactly two icon ids are required. Any other count is logged and the icon views stay
            // as they were.
            if (buttonIconList.size != 2) {
                Logger.info("ZalneZaEngine_IWidgetBuilder",
                    "setMiddleBtnIcon2x4 failed: buttonIconList size not equals 2")
                return
            }
            
            val middleLeftBtnIconRes = buttonIconList[0]
            val middleRightBtnIconRes = buttonIconList[1]
            // The icon ids are applied directly as image resources, and isDark is not consulted
            // here.
            views.setImageViewResource(ViewIds.left_button_icon, middleLeftBtnIconRes)
            views.setImageViewResource(ViewIds.right_button_icon, middleRightBtnIconRes)
        }
    }
}
