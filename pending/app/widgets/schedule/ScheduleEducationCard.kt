package app.widgets.schedule

import android.content.Context
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import app.recommend3.ViewIds
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DarkModeUtils
import app.zalneza.util.ButtonIconResolver
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder.RemoteViewBuilder
import com.xiaomi.zalneza.widgets.schedule.ScheduleEducationRemoteView

class ScheduleEducationCard : BaseWidgetBuilder() {
    /**
     * A record is handled here only when its template type is SCHEDULE_EDUCATION.
     */
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.SCHEDULE_EDUCATION
    }

    class ScheduleEducationViewHolder(private val displayRecord: CardMessage) :
        RemoteViewBuilder(displayRecord) {

        override fun createView2x4(context: Context): RemoteViews {
            return ScheduleEducationRemoteView(context, false)
        }

        override fun refresh2x4(next: CardMessage) {
            updateWidget2x4(next)
        }

        override fun createView2x2(context: Context): RemoteViews {
            return ScheduleEducationRemoteView(context, true)
        }

        override fun refresh2x2(next: CardMessage) {
            updateWidget2x2(next)
        }

        fun updateWidget2x2(next: CardMessage) {
            // The cast holds only because createView2x2 always builds a
            // ScheduleEducationRemoteView; a different view type there would throw
            // ClassCastException here.
            val remoteViews = view2x2 as ScheduleEducationRemoteView
            // Dark mode is read again on every refresh, so a theme change shows up on the next
            // update without rebuilding the view.
            val darkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            val widgetRecord = next.recordMessage
            val templateData = widgetRecord.templateDataMap
            remoteViews.setTitleTexts(
                templateData["title_2x2"],
                templateData["sub_title_2x2"],
                templateData["text_color"],
                templateData["text_color_dark"],
                darkMode
            )
            remoteViews.setIconStyle(darkMode)
            val buttons = widgetRecord.buttons22List
            val mainButton = widgetRecord.backgroundButton
            remoteViews.bindButtons2x2(buttons, darkMode)
            // The provider class must match the widget size so that clicks reach the 2x2 provider,
            // not the 2x4 one.
            remoteViews.bindClickAction(mainButton, AppCaryardsWidget2x2::class.java)
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java,
                remoteViews,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java,
                remoteViews,
                ViewIds.next_message_btn
            )
        }

        fun updateWidget2x4(next: CardMessage) {
            // Same rule as the 2x2 cast: createView2x4 must keep returning a
            // ScheduleEducationRemoteView.
            val remoteViews = view2x4 as ScheduleEducationRemoteView
            val darkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            val widgetRecord: MessageRecord = next.recordMessage
            val templateData = widgetRecord.templateDataMap
            val title = templateData["title"]
            val subTitle = templateData["sub_title"]
            val bgImage = templateData["bg_img_2x4"]
            val bgImageDark = templateData["bg_img_2x4_dark"]
            remoteViews.setTitleTexts(
                title,
                subTitle,
                templateData["text_color"],
                templateData["text_color_dark"],
                darkMode
            )
            // Both the light and dark bitmaps are passed, and darkMode picks which one to show.
            remoteViews.setCoverBitmap(
                darkMode,
                next.getCachedBitmap(bgImage),
                next.getCachedBitmap(bgImageDark)
            )
            val buttons = widgetRecord.buttons24List
            val mainButton = widgetRecord.backgroundButton
            // Unlike bindButtons2x2, this binding also receives the message itself.
            remoteViews.bindButtons(buttons, darkMode, next)
            remoteViews.bindClickAction(mainButton, AppCaryardsWidget2x4::class.java)
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java,
                remoteViews,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java,
                remoteViews,
                ViewIds.next_message_btn
            )
        }
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return ScheduleEducationViewHolder(displayMessageRecord)
    }
}
