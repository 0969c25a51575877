/*
 * Supplies the widget views for messages whose record topic matches one fixed name. The builder
 * hands each card message to a GuideWidgetHolder, which creates the 2x2 and 2x4 guide views. On
 * each refresh, the holder rebinds clicks and the dark-mode image for the next message. Both sizes
 * follow the same steps and differ only in their widget class, view, flag and integer.
 */
package app.lanvino

import android.content.Context
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ButtonIconResolver
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.template.NewUserGuideRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder

/**
 * 新手引导消息的 Widget 构建器，为 2x2 和 2x4 视图绑定背景按钮点击
 */
class NewUserGuideWidgetFactory : BaseWidgetBuilder() {

    override fun createViewBuilder(message: CardMessage): RemoteViewBuilder{
        return GuideWidgetHolder(message)
    }

    /**
     * Exact string comparison, so a null or differently spelled topic name does not match.
     */
    override fun matchesRecord(record: MessageRecord): Boolean {
        return "local_new.user.guide_education" == record.topicName
    }

    class GuideWidgetHolder(message: CardMessage) : RemoteViewBuilder(message) {

        /**
         * The 2x2 view passes true to NewUserGuideRemoteView and the 2x4 view passes false;
         * nothing else differs.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return NewUserGuideRemoteView(context,true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return NewUserGuideRemoteView(context,false)
        }

        /**
         * The same backgroundButton, possibly null, is bound both to ll_process (with 2001) and to
         * the default background id. The next-message click is bound to ll_car_reader.
         */
        override fun refresh2x2(nextMessage: CardMessage) {
            val backgroundButton = nextMessage.record?.messageRecord?.backgroundButton
            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x2::class.java, ViewIds.ll_process, view2x2,
                backgroundButton,
                2001
            )
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                view2x2,
                backgroundButton
            )
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java, view2x2, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, view2x2, ViewIds.ll_car_reader)
            // cardMessage is updated only after all bindings, so the holder tracks the message it
            // last drew.
            this.cardMessage = nextMessage
        }

        override fun refresh2x4(nextMessage: CardMessage) {
            val backgroundButton = nextMessage.record?.messageRecord?.backgroundButton
            // Same steps as refresh2x4's counterpart for 2x2, with the 2x4 widget class, view2x4
            // and 2002.
            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.ll_process, view2x4,
                backgroundButton,
                2002
            )
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                view2x4,
                backgroundButton
            )
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java, view2x4, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, view2x4, ViewIds.ll_car_reader)
            this.cardMessage = nextMessage
        }

    }


}
