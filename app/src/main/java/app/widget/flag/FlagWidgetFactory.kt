/*
 * Turns a flag-template message into a FlagWidgetData snapshot and draws that snapshot into one of
 * two widget sizes. The factory accepts records of type FLAG_TEMPLATE and creates a
 * FlagWidgetHolder. The holder builds the snapshot when it is constructed and rebuilds it on every
 * refresh before calling the update method for that size. Each update casts the stored view to
 * CreateFlagRemoteView, picks light or dark colors itself from the current dark-mode flag, and
 * sets text, images, the background button and click handlers. The snapshot carries the data for
 * both sizes, so either update can run from it.
 */
package app.widget.flag

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder.RemoteViewBuilder
import com.xiaomi.zalneza.widgets.flag.CreateFlagRemoteView

class FlagWidgetFactory : BaseWidgetBuilder() {

    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.FLAG_TEMPLATE
    }


    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return FlagWidgetHolder(displayMessageRecord)
    }


    class FlagWidgetHolder(displayMessageRecord: CardMessage) : RemoteViewBuilder(displayMessageRecord) {
        /**
         * Built eagerly from the constructor's message, so all bitmap lookups for that message
         * happen during construction. Each refresh replaces the whole object instead of changing
         * its fields.
         */
        private var widgetData: FlagWidgetData = buildWidgetData(displayMessageRecord)

        /**
         * Rebuilds the whole snapshot, all eight bitmaps included, even though the 2x2 update
         * reads only the 2x2 fields and the shared ones.
         */
        override fun refresh2x2(next: CardMessage) {
            widgetData = buildWidgetData(next)
            updateFlagWidget2x2(widgetData)
        }

        override fun refresh2x4(next: CardMessage) {
            widgetData = buildWidgetData(next)
            updateFlagWidget2x4(widgetData)
        }

        override fun createView2x2(context: Context): RemoteViews {
            return CreateFlagRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return CreateFlagRemoteView(context, false)
        }


        /**
         * Copies template values without checks, so a key missing from the map leaves its field
         * null.
         */
        fun buildWidgetData(next: CardMessage): FlagWidgetData {
            val messageRecord = next.recordMessage
            val templateDataMap = messageRecord.templateDataMap

            // The keys follow one pattern. Bare names feed the 2x4 text and _2x2 names feed the
            // 2x2 text. Images come in light and _dark pairs for each size, which gives eight
            // bitmap lookups for backgrounds and inserts.
            return FlagWidgetData(
                title = templateDataMap["title"],
                title2x2 = templateDataMap["title_2x2"],
                subTitle = templateDataMap["sub_title"],
                subTitle2x2 = templateDataMap["sub_title_2x2"],
                num = templateDataMap["num"],
                unit = templateDataMap["unit"],
                dateFlag = templateDataMap["date_flag"],
                textColor = templateDataMap["text_color"],
                textColorDark = templateDataMap["text_color_dark"],
                numTextColor = templateDataMap["num_text_color"],
                numTextColorDark = templateDataMap["num_text_color_dark"],
                bgImage2x2 = next.getCachedBitmap(templateDataMap["bg_img_2x2"]),
                bgImage2x2Dark = next.getCachedBitmap(templateDataMap["bg_img_2x2_dark"]),
                bgImage2x4 = next.getCachedBitmap(templateDataMap["bg_img_2x4"]),
                bgImage2x4Dark = next.getCachedBitmap(templateDataMap["bg_img_2x4_dark"]),
                insertImage2x2 = next.getCachedBitmap(templateDataMap["insert_img_2x2"]),
                insertImage2x2Dark = next.getCachedBitmap(templateDataMap["insert_img_2x2_dark"]),
                insertImage2x4 = next.getCachedBitmap(templateDataMap["insert_img_2x4"]),
                insertImage2x4Dark = next.getCachedBitmap(templateDataMap["insert_img_2x4_dark"]),
                backgroundButton = messageRecord.backgroundButton
            )
        }

        fun updateFlagWidget2x2(
            flagWidgetData: FlagWidgetData
        ) {

            // Throws ClassCastException unless view2x2 holds the CreateFlagRemoteView made by
            // createView2x2.
            val view2x2 = this.view2x2 as CreateFlagRemoteView
            val darkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            // The color is chosen here with no fallback. In dark mode, a message without
            // "text_color_dark" passes null even when "text_color" is set.
            val finalTextColor =
                if (darkMode) flagWidgetData.textColorDark else flagWidgetData.textColor
            view2x2.setTitle(flagWidgetData.title2x2, finalTextColor)
            view2x2.setSubtitle(flagWidgetData.subTitle2x2, finalTextColor)

            // num is passed to setImages as well as to setTextLines below, together with true for
            // the 2x2 variant.
            view2x2.setImages(
                true,
                flagWidgetData.insertImage2x2,
                flagWidgetData.insertImage2x2Dark,
                darkMode,
                flagWidgetData.num
            )
            view2x2.setIconBitmaps(
                true,
                flagWidgetData.bgImage2x2,
                flagWidgetData.bgImage2x2Dark,
                darkMode
            )
            view2x2.bindButton(
                flagWidgetData.backgroundButton,
                AppCaryardsWidget2x2::class.java
            )
            // The number color is resolved apart from the text color. In dark mode, for example,
            // numTextColorDark goes to the number argument and textColorDark to the other lines.
            val finalNumTextColor =
                if (darkMode) flagWidgetData.numTextColorDark else flagWidgetData.numTextColor
            // This is the only call that uses dateFlag and unit, and it receives both resolved
            // colors.
            view2x2.setTextLines(
                flagWidgetData.dateFlag,
                flagWidgetData.num,
                flagWidgetData.unit,
                finalTextColor,
                finalNumTextColor
            )
            // Registered against AppCaryardsWidget2x2, while the 2x4 update passes the 2x4 class.
            // The next-message button id comes from ViewIds.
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

        /**
         * Differs from the 2x2 update only in reading the bare title and subTitle, the 2x4 images,
         * false as the size flag and the 2x4 widget class.
         */
        fun updateFlagWidget2x4(
            flagWidgetData: FlagWidgetData

        ) {
            val view2x4 = this.view2x4 as CreateFlagRemoteView
            val darkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            // Follows the same rule as the 2x2 update: dark mode takes textColorDark even when it
            // is null.
            val finalTextColor =
                if (darkMode) flagWidgetData.textColorDark else flagWidgetData.textColor
            view2x4.setTitle(flagWidgetData.title, finalTextColor)
            view2x4.setSubtitle(flagWidgetData.subTitle, finalTextColor)
            view2x4.setImages(
                false,
                flagWidgetData.insertImage2x4,
                flagWidgetData.insertImage2x4Dark,
                darkMode,
                flagWidgetData.num
            )
            view2x4.setIconBitmaps(
                false,
                flagWidgetData.bgImage2x4,
                flagWidgetData.bgImage2x4Dark,
                darkMode
            )
            view2x4.bindButton(
                flagWidgetData.backgroundButton,
                AppCaryardsWidget2x4::class.java
            )

            val finalNumTextColor =
                if (darkMode) flagWidgetData.numTextColorDark else flagWidgetData.numTextColor
            view2x4.setTextLines(
                flagWidgetData.dateFlag,
                flagWidgetData.num,
                flagWidgetData.unit,
                finalTextColor,
                finalNumTextColor
            )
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

    /**
     * An immutable snapshot of one message. Every field may be null except backgroundButton, which
     * is a non-null Button taken as is from messageRecord.backgroundButton.
     */
    data class FlagWidgetData(
        val title: String?,
        val title2x2: String?,
        val subTitle: String?,
        val subTitle2x2: String?,
        val num: String?,
        val unit: String?,
        val dateFlag: String?,
        val textColor: String?,
        val textColorDark: String?,
        val numTextColor: String?,
        val numTextColorDark: String?,
        val bgImage2x2: Bitmap?,
        val bgImage2x2Dark: Bitmap?,
        val bgImage2x4: Bitmap?,
        val bgImage2x4Dark: Bitmap?,
        val insertImage2x2: Bitmap?,
        val insertImage2x2Dark: Bitmap?,
        val insertImage2x4: Bitmap?,
        val insertImage2x4Dark: Bitmap?,
        val backgroundButton: Button
    ) {
        /**
         * Replaces the string the data class would generate. Bitmap fields are labelled with their
         * template-data keys rather than their property names, and each bitmap prints through its
         * own toString.
         */
        override fun toString(): String {
            return "flagWidgetData(title=$title, title2x2=$title2x2, subTile=$subTitle, subTitle2x2=$subTitle2x2, " +
                "num=$num, unit=$unit, dateFlag=$dateFlag, textColor=$textColor, textColorDark=$textColorDark, " +
                "numTextColor=$numTextColor, numTextColorDark=$numTextColorDark, bg_img_2x2=$bgImage2x2, " +
                "bg_img_2x2_dark=$bgImage2x2Dark, bg_img_2x4=$bgImage2x4, bg_img_2x4_dark=$bgImage2x4Dark, " +
                "insert_img_2x2=$insertImage2x2, insert_img_2x2_dark=$insertImage2x2Dark, " +
                "insert_img_2x4=$insertImage2x4, insert_img_2x4_dark=$insertImage2x4Dark, " +
                "backgroundButton=$backgroundButton)"
        }
    }
}
