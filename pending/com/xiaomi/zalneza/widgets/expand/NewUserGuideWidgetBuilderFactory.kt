/*
 * Builds new-user-guide widgets for message records whose topic name is exactly
 * "local_new.user.guide_education". The builder makes the same NewUserGuideRemoteView type for
 * both widget sizes, passing true for 2x2 and false for 2x4. Its updates set no text; they only
 * wire the background click, the next-button image and the next action on R.id.cut, then store the
 * incoming record.
 */
package com.xiaomi.zalneza.widgets.expand

import android.content.Context
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.template.NewUserGuideRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class NewUserGuideWidgetBuilderFactory : IWidgetBuilderFactory() {

    class NewUserGuideWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilderFactory.IWidgetBuilder(displayMessageRecord) {
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            // The flag is true here and false in the 2x4 path, so the view constructor learns
            // which size it is building.
            return NewUserGuideRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return NewUserGuideRemoteView(context, false)
        }

        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            // The safe-call chain passes null when the record has no localMessageRecord or no
            // inner messageRecord.
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                remoteViews2x2,
                next.localMessageRecord?.messageRecord?.backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x2::class.java,
                remoteViews2x2,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(
                AppCaryardsWidget2x2::class.java,
                remoteViews2x2,
                R.id.cut
            )
            // The record is swapped in only after the views are wired, so the stored record is the
            // one just rendered.
            this.displayMessageRecord = next
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews2x4,
                next.localMessageRecord?.messageRecord?.backgroundButton
            )
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x4::class.java,
                remoteViews2x4,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(
                AppCaryardsWidget2x4::class.java,
                remoteViews2x4,
                R.id.cut
            )
            this.displayMessageRecord = next
        }
    }

    /**
     * With the literal on the left, a null topic name simply gives false.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return "local_new.user.guide_education" == messageRecord.topicName
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return NewUserGuideWidgetBuilder(displayMessageRecord)
    }

}
