/*
 * Fills the two sizes of a flag-education widget from one message's template data. The provider
 * accepts records whose template type is FLAG_EDUCATION and creates an EducationViewHolder for
 * each one. The holder's refresh calls go straight to update2x2 or update2x4. Each of these casts
 * the stored view, reads the dark-mode flag, looks up text, colors and cached bitmaps under keys
 * for its size, and then binds buttons and click handlers. The holder has no fields of its own, so
 * every refresh reads everything again from the message passed in.
 */
package app.widget.flag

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
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder.RemoteViewBuilder
import com.xiaomi.zalneza.widgets.flag.CreateFlagEducationRemoteView

class EducationWidgetProvider : BaseWidgetBuilder() {

    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.FLAG_EDUCATION
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return EducationViewHolder(displayMessageRecord)
    }

    class EducationViewHolder(displayMessageRecord: CardMessage) : RemoteViewBuilder(displayMessageRecord) {

        override fun refresh2x2(next: CardMessage) {
            update2x2(next)
        }

        override fun refresh2x4(next: CardMessage) {
            update2x4(next)
        }

        /**
         * The boolean selects the layout variant: true builds the 2x2 view here and false builds
         * the 2x4 view below. The update methods pass the same flag to the image setters.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return CreateFlagEducationRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return CreateFlagEducationRemoteView(context, false)
        }

        fun update2x2(next: CardMessage) {
            // The cast throws ClassCastException unless view2x2 still holds the
            // CreateFlagEducationRemoteView that createView2x2 returned.
            val view2x2 = this.view2x2 as CreateFlagEducationRemoteView

            // Dark mode is read once per update from ContextUtil's context, so a theme change
            // shows up only after the next refresh.
            val darkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())

            val messageRecord = next.recordMessage
            val templateDataMap = messageRecord.templateDataMap

            // The text keys here end in _2x2, while update2x4 reads the bare "title" and
            // "sub_title". Both sizes share the two color keys.
            val title = templateDataMap["title_2x2"]
            val sub = templateDataMap["sub_title_2x2"]

            val colorLight = templateDataMap["text_color"]
            val colorDark = templateDataMap["text_color_dark"]

            val iconBitmap = next.getCachedBitmap(templateDataMap["insert_img_2x2"])
            val iconBitmapDark = next.getCachedBitmap(templateDataMap["insert_img_2x2_dark"])

            val bitmap = next.getCachedBitmap(templateDataMap["bg_img_2x2"])
            val bitmapDark = next.getCachedBitmap(templateDataMap["bg_img_2x2_dark"])

            // The view receives both colors plus the dark-mode flag and makes the light/dark
            // choice itself. The flag-template holder instead picks one color before calling its
            // setters.
            view2x2.setTitle(title, darkMode, colorLight, colorDark)
            view2x2.setSubtitle(sub, darkMode, colorLight, colorDark)

            view2x2.setIconImages(true, iconBitmap, iconBitmapDark, darkMode)
            view2x2.setBitmapIcon(true, bitmap, bitmapDark, darkMode)


            // The 2x2 size binds its list with bindPrimaryButton and buttons22List, while
            // update2x4 uses bindButtons and buttons24List. The background button is bound the
            // same way for both sizes.
            val buttons = messageRecord.buttons22List
            val backgroundButton = messageRecord.backgroundButton
            view2x2.bindPrimaryButton(buttons, darkMode, next)
            view2x2.bindButton(backgroundButton, AppCaryardsWidget2x2::class.java)

            // Both click registrations name AppCaryardsWidget2x2. update2x4 repeats these steps
            // with the 2x4 class, the 2x4 keys and false as the size flag, so keep the two methods
            // in step.
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java,
                view2x2,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java,
                view2x2,
                ViewIds.nextMessageButton
            )
        }

        fun update2x4(next: CardMessage) {
            val view2x4 = this.view2x4 as CreateFlagEducationRemoteView

            val darkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())

            val messageRecord = next.recordMessage
            val templateDataMap = messageRecord.templateDataMap

            val title = templateDataMap["title"]
            val sub = templateDataMap["sub_title"]

            val colorLight = templateDataMap["text_color"]
            val colorDark = templateDataMap["text_color_dark"]

            val iconBitmap = next.getCachedBitmap(templateDataMap["insert_img_2x4"])
            val iconBitmapDark = next.getCachedBitmap(templateDataMap["insert_img_2x4_dark"])

            val bitmap = next.getCachedBitmap(templateDataMap["bg_img_2x4"])
            val bitmapDark = next.getCachedBitmap(templateDataMap["bg_img_2x4_dark"])

            view2x4.setTitle(title, darkMode, colorLight, colorDark)
            view2x4.setSubtitle(sub, darkMode, colorLight, colorDark)

            view2x4.setIconImages(false, iconBitmap, iconBitmapDark, darkMode)
            view2x4.setBitmapIcon(false, bitmap, bitmapDark, darkMode)


            val buttons = messageRecord.buttons24List
            val backgroundButton = messageRecord.backgroundButton
            view2x4.bindButtons(buttons, darkMode, next)
            view2x4.bindButton(backgroundButton, AppCaryardsWidget2x4::class.java)

            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java,
                view2x4,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java,
                view2x4,
                ViewIds.nextMessageButton
            )
        }
    }
}
