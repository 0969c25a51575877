package app.widget.anniversary

import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import app.recommend3.ViewIds
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import android.content.Context
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.anniversary.AnniversaryEducationRemoteView
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder

class AnniversaryWidgetStyle : BaseWidgetBuilder() {

    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return AnniversaryViewHolder(displayMessageRecord)
    }

    /**
     * Only records with the anniversary education template are handled by this builder.
     */
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.ANNIVERSARY_EDUCATION
    }

    class AnniversaryViewHolder(private val displayRecord: CardMessage) :
        RemoteViewBuilder(displayRecord) {

        /**
         * true builds the 2x2 variant; the 2x4 view passes false.
         */
        override fun createView2x2(context: Context): RemoteViews =
            AnniversaryEducationRemoteView(context, true)

        override fun createView2x4(context: Context): RemoteViews =
            AnniversaryEducationRemoteView(context, false)

        override fun refresh2x2(displayRecord: CardMessage) {
            bindSmallWidget(displayRecord)
        }

        override fun refresh2x4(displayRecord: CardMessage) {
            bindLargeWidget(displayRecord)
        }

        /**
         * 小卡片 (2x2)
         */
        fun bindSmallWidget(displayRecord: CardMessage) {
            // The cast holds only while view2x2 comes from createView2x2; any other view type
            // throws ClassCastException here.
            val view = view2x2 as AnniversaryEducationRemoteView
            // Dark mode is read on every bind, so a theme change shows on the next refresh.
            val isDark = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            val recordMsg = displayRecord.messageRecord
            val data = recordMsg.templateDataMap

            // The 2x2 card reads the _2x2 title keys, while the 2x4 card reads the plain title
            // keys.
            view.setTitleTexts(
                data["title_2x2"],
                data["sub_title_2x2"],
                data["text_color"],
                data["text_color_dark"],
                isDark
            )

            // The small card loads no bitmap and only switches the image style by theme.
            view.applyImageStyle(isDark)

            val buttons = recordMsg.buttons22List
            val bg = recordMsg.backgroundButton

            view.bindButton2x2(buttons, isDark)
            // Background taps are routed to the 2x2 widget provider class, and the 2x4 card routes
            // to its own.
            view.setButtonClick(bg, AppCaryardsWidget2x2::class.java)

            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java,
                view,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, view, ViewIds.nextMessageViewId)
        }

        /**
         * 大卡片 (2x4)
         */
        fun bindLargeWidget(displayRecord: CardMessage) {
            val view = view2x4 as AnniversaryEducationRemoteView
            val isDark = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            val recordMsg = displayRecord.messageRecord
            val data = recordMsg.templateDataMap

            val title = data["title"]
            val subTitle = data["sub_title"]

            // 图片链接
            val imgUrl = data["bg_img_2x4"]
            val imgUrlDark = data["bg_img_2x4_dark"]

            view.setTitleTexts(
                title,
                subTitle,
                data["text_color"],
                data["text_color_dark"],
                isDark
            )

            // Both light and dark bitmaps are taken from the record's cache so the view can choose
            // by isDark.
            val bmp = displayRecord.getCachedBitmap(imgUrl)
            val bmpDark = displayRecord.getCachedBitmap(imgUrlDark)
            view.updateImageBitmap(isDark, bmp, bmpDark)

            val buttons = recordMsg.buttons24List
            val bg = recordMsg.backgroundButton

            view.bindButtons2x4(buttons, isDark, displayRecord)
            view.setButtonClick(bg, AppCaryardsWidget2x4::class.java)

            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java,
                view,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, view, ViewIds.nextMessageViewId)
        }
    }
}
