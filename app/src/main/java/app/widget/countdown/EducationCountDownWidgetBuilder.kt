/*
 * Renders COUNT_DOWN_DAY_EDUCATION records into the same 2x2 and 2x4 widget classes as the plain
 * countdown, using CountDownEducationRemoteView. That view's constructor flag picks the small or
 * the wide variant. Unlike CountDownViewHolder, a refresh reads everything from the CardMessage it
 * is given and keeps no copy between refreshes. Each update checks dark mode once and passes that
 * flag to the text, icon and button setters. It then binds the background button, dark images and
 * the next-message click.
 */
package app.widget.countdown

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
import com.xiaomi.zalneza.widgets.countdown.CountDownEducationRemoteView

class EducationCountDownWidgetBuilder : BaseWidgetBuilder() {
    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return EducationViewHolder(displayMessageRecord)
    }

    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.COUNT_DOWN_DAY_EDUCATION
    }

    class EducationViewHolder(private val displayRecord: CardMessage) : RemoteViewBuilder(displayRecord) {
        
        /**
         * true selects the 2x2 variant and false the 2x4 one. The update methods cast view2x2 and
         * view2x4 back to this type, so any other view type there throws ClassCastException.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return CountDownEducationRemoteView(context, true)
        }
        
        override fun createView2x4(context: Context): RemoteViews {
            return CountDownEducationRemoteView(context, false)
        }
        
        override fun refresh2x2(next: CardMessage) {
            updateWidget2x2(next)
        }
        
        override fun refresh2x4(next: CardMessage) {
            updateWidget2x4(next)
        }
        
        /**
         * The small size reads the title_2x2 and sub_title_2x2 keys and binds buttons22List as a
         * single button. Its icons come from the dark-mode flag rather than from loaded bitmaps.
         */
        fun updateWidget2x2(next: CardMessage) {
            val view = view2x2 as CountDownEducationRemoteView
            // Read on every update, so a theme change shows on the next refresh.
            val isDarkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            
            val recordMessage = next.recordMessage
            val data: Map<String, String> = recordMessage.templateDataMap
            
            // Set texts and colors
            view.setTexts(data["title_2x2"], data["sub_title_2x2"], data["text_color"], data["text_color_dark"], isDarkMode)
            
            // Update icons
            view.updateIcons(isDarkMode)
            
            // Bind button
            val buttons = recordMessage.buttons22List
            val background = recordMessage.backgroundButton
            view.bindSingleButton(buttons, isDarkMode)
            view.bindButton(background, AppCaryardsWidget2x2::class.java)
            
            // Apply dark mode and set click listeners
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2::class.java, view, ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, view, ViewIds.ID_NEXT_MESSAGE)
        }
        
        /**
         * The wide size reads the plain title keys and binds buttons24List. Its background bitmaps
         * are looked up in next's cache under the names stored in bg_img_2x4 and bg_img_2x4_dark.
         * Both bitmaps go to setIconBitmap together with the dark-mode flag.
         */
        fun updateWidget2x4(next: CardMessage) {
            val view = view2x4 as CountDownEducationRemoteView
            val isDarkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            
            val recordMessage = next.recordMessage
            val data = recordMessage.templateDataMap
            
            // Set texts and colors
            val title = data["title"]
            val subTitle = data["sub_title"]
            val bgKey = data["bg_img_2x4"]
            val bgKeyDark = data["bg_img_2x4_dark"]
            view.setTexts(title, subTitle, data["text_color"], data["text_color_dark"], isDarkMode)
            
            // Set background image from message's cached bitmaps
            val bg = next.getCachedBitmap(bgKey)
            // getCachedBitmap receives the key even when the template data lacks it, in which case
            // the key is null.
            val bgDark = next.getCachedBitmap(bgKeyDark)
            view.setIconBitmap(isDarkMode, bg, bgDark)
            
            // Bind buttons
            val buttons = recordMessage.buttons24List
            val background = recordMessage.backgroundButton
            view.bindButtons(buttons, isDarkMode, next)
            // The background button is bound after the other buttons, using the 2x4 widget class
            // for its click.
            view.bindButton(background, AppCaryardsWidget2x4::class.java)
            
            // Apply dark mode and set click listeners
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4::class.java, view, ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, view, ViewIds.ID_NEXT_MESSAGE)
        }
    }
}
