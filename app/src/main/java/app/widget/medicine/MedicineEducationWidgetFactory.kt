/*
 * Renders medicine-education cards into 2x2 and 2x4 home-screen widgets. matchesRecord accepts
 * only records whose template type is MEDICINE_EDUCATION, and createViewBuilder wraps the card in
 * a MedicineEducationViewBuilder. That builder first creates a MedicineEducationRemoteView for
 * each size. On each refresh it reads the record's template map, the dark-mode state, the buttons
 * and the background button, and binds them onto the view of that size. The refresh methods rely
 * on the create methods having run, because the binders cast view2x2 and view2x4 to
 * MedicineEducationRemoteView.
 */
package app.widget.medicine

import android.content.Context
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.medicine.MedicineEducationRemoteView

class MedicineEducationWidgetFactory : BaseWidgetBuilder() {


    // 由子类实现，负责创建并返回 RemoteViewBuilder 实例
    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return MedicineEducationViewBuilder(displayMessageRecord)
    }

    // 由子类实现，判断当前 factory 是否能处理指定的 record
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        // 可根据 record 类型判断
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.MEDICINE_EDUCATION
    }

    class MedicineEducationViewBuilder(
        private val displayMessage: CardMessage
    ) : BaseWidgetBuilder.RemoteViewBuilder(displayMessage) {


        // 子类实现创建 2x2 尺寸的 RemoteView
        public override fun createView2x2(context: Context): RemoteViews {
            // The 2x2 size passes true and the 2x4 size passes false to the same view class, which
            // is the only difference between the two create methods.
            val views = MedicineEducationRemoteView(context, true)
            return views
        }

        // 子类实现创建 2x4 尺寸的 RemoteView
        public override fun createView2x4(context: Context): RemoteViews {
            val views = MedicineEducationRemoteView(context, false)
            return views
        }

        // 子类实现对 2x2 视图进行刷新 / 数据绑定
        public override fun refresh2x2(next: CardMessage) {
            bind2x2(next)
        }

        // 子类实现对 2x4 视图进行刷新 / 数据绑定
        public override fun refresh2x4(next: CardMessage) {
            bind2x4(next)
        }

        private fun bind2x2(next: CardMessage) {
            val baseView = view2x2
            // The cast throws if view2x2 is not the instance built by createView2x2, so a refresh
            // must follow creation.
            val views = baseView as MedicineEducationRemoteView
            
            // Dark mode is read again on every bind, so a refresh picks up a theme change; the
            // same flag drives text colours, state icons and button binding below.
            val isDarkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())

            // 从 CardMessage 中获取 record 对象
            val record = next.recordMessage
            
            // The 2x2 view reads the _2x2 title keys while bind2x4 reads the plain ones; both pass
            // text_color and text_color_dark, and any missing key arrives as null.
            val dataMap = record.templateDataMap
            views.setTexts(
                title = dataMap["title_2x2"],
                time = dataMap["sub_title_2x2"],
                foodNameColor = dataMap["text_color"],
                urgentColor = dataMap["text_color_dark"],
                showLateNightModeUI = isDarkMode
            )

            views.updateStateIcons(showLateNightModeUI = isDarkMode)

            // 取 2x2 按钮列表和背景按钮
            val buttons22 = record.buttons22List
            // The background button becomes the whole-card click target through bindButtonClick
            // below.
            val buttonsRange = record.backgroundButton

            // 绑定按钮列表
            views.bindSingleButton(
                buttons22,
                showLateNightModeUI = isDarkMode
            )
            
            // 整体点击
            views.bindButtonClick(
                buttonsRange,
                widgetClass = AppCaryardsWidget2x2::class.java
            )
            // These two calls come last and are repeated in bind2x4 with the 2x4 widget class, so
            // each size gets its own dark-image flag and next-message click.
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2::class.java, views, ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, views, ViewIds.nextMessageButton)
        }

        private fun bind2x4(next: CardMessage) {
            val baseView = view2x4
            val views = baseView as MedicineEducationRemoteView
            
            val isDarkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            
            // 从 CardMessage 中获取 record 对象
            val record = next.recordMessage
            
            val dataMap = record.templateDataMap
            val title = dataMap["title"]
            val subtitle = dataMap["sub_title"]
            // These are keys for the background images; each is resolved through the card's
            // getCachedBitmap, and both results are handed with isDarkMode to setIconBitmap.
            val bg2x4 = dataMap["bg_img_2x4"]
            val bg2x4Dark = dataMap["bg_img_2x4_dark"]
            
            views.setTexts(
                title = title,
                time = subtitle,
                foodNameColor = dataMap["text_color"],
                urgentColor = dataMap["text_color_dark"],
                showLateNightModeUI = isDarkMode
            )
            views.setIconBitmap(
                isDarkMode, 
                next.getCachedBitmap(bg2x4), 
                next.getCachedBitmap(bg2x4Dark)
            )

            // 取 2x4 按钮列表和背景按钮
            val buttons24 = record.buttons24List
            val buttonsRange = record.backgroundButton

            // 绑定按钮列表
            views.bindButtons(
                buttons24,
                isDarkMode,
                next = next
            )

            // 整体点击
            views.bindButtonClick(
                buttonsRange,
                widgetClass = AppCaryardsWidget2x4::class.java
            )


            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4::class.java, views,ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, views, ViewIds.nextMessageButton)

        }
    }
}
