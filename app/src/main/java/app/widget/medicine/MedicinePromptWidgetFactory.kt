/*
 * Renders medicine-prompt cards into 2x2 and 2x4 widgets and handles their button clicks. The
 * factory claims records whose template type is MEDICINE_PROMPT and hands each card to a
 * MedicinePromptViewBuilder, which keeps the card's template fields in a MedicinePromptWidgetData.
 * Each refresh rebuilds that data from the new card before drawing, so later clicks read the
 * current card's jump targets. Drawing parses the prompt_data JSON into a MedicinePromptData and
 * writes the tip, title, dosage and hint onto the view of the requested size.
 */
package app.widget.medicine

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widget.WidgetClickHelper
import zalneza.widget.bindMedicineLayout
import zalneza.widget.setMedicineDosage
import zalneza.widget.setMedicineHint
import zalneza.widget.setMedicineTip
import zalneza.widget.setMedicineTitle
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ButtonIconResolver
import app.recommend3.ViewIds
import app.config2.TrackKeys
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.template.MedicinePromptRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.medicine.MedicinePromptData
import com.xiaomi.zalneza.widgets.medicine.MedicinePromptWidgetData
import app.util.Logger

class MedicinePromptWidgetFactory : BaseWidgetBuilder() {

    companion object {
        private const val TAG = "ZalneZaEngine_MedicinePromptWidgetBuilderFactory"
    }



    // 由子类实现，负责创建并返回 RemoteViewBuilder 实例
    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return MedicinePromptViewBuilder(displayMessageRecord)
    }

    // 由子类实现，判断当前 factory 是否能处理指定的 record
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.MEDICINE_PROMPT
    }

    class MedicinePromptViewBuilder(
        displayMessage: CardMessage
    ) : BaseWidgetBuilder.RemoteViewBuilder(displayMessage) {
        /**
         * This is built from the constructor's card and replaced on every refresh; the click
         * handlers read intent and intent_url from it, so clicks act on whichever card was bound
         * last.
         */
        private var data: MedicinePromptWidgetData = buildData(displayMessage)
        private fun buildData(message: CardMessage): MedicinePromptWidgetData {
            val record = message.recordMessage
            return MedicinePromptWidgetData(
                title = record.templateDataMap["title"],
                title_2x2 = record.templateDataMap["title_2x2"],
                prompt_data = record.templateDataMap["prompt_data"],
                intent = record.templateDataMap["intent"],
                intent_url = record.templateDataMap["intent_url"]
            )
        }
        // 处理特定按钮的intent
        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            // A missing request code reads as 0, which falls to the else branch below.
            val requestCode = intent.getIntExtra(
                TrackKeys.requestCode, 0
            )
            val is2x2 = intent.getBooleanExtra(
                TrackKeys.is2x2, false
            )
            Logger.info(
                TAG,
                "onHandleCustomIntent $requestCode"
            )
            // Only 4012 and 4013 are routed to a handler, and each handler fills the intent and
            // returns false; any other code returns true and leaves the intent untouched.
            when (requestCode) {
                4012 -> {
                    return handleViewMedicine(intent, is2x2)
                }
                4013 -> {
                    return handleLearnMore(intent, is2x2)
                }
                else -> return true
            }
        }

        // 处理查看药品按钮点击
        private fun handleViewMedicine(intent: Intent, is2x2: Boolean): Boolean {
            WidgetClickUtil.putTextExtras(
                intent, TrackKeys.buttonAltLabel, "查看药品"
            )
            // The intent key holds this button's jump target and is passed to
            // applyIntentJumpWithText as it is, even when null.
            val intentUrl = data.intent
            WidgetClickHelper.applyIntentJumpWithText(
                intent,
                intentUrl, "查看药品"
            )
            return false
        }

        // 处理了解更多按钮点击
        private fun handleLearnMore(intent: Intent, is2x2: Boolean): Boolean {
            WidgetClickUtil.putTextExtras(
                intent, TrackKeys.buttonAltLabel, "了解更多"
            )
            // This button jumps to intent_url rather than to the intent key used by
            // handleViewMedicine.
            val intentUrl = data.intent_url
            WidgetClickHelper.applyIntentJumpWithText(
                intent,
                intentUrl, "了解更多"
            )
            return false
        }

        // 刷新 2x2 / 2x4 视图并绑定数据
        private fun updateRemoteView(
            is2x2: Boolean, feature: String
        ) {
            Logger.info(TAG, "medicine updateRemoteView $is2x2")
            // The cast requires the view of that size to be the MedicinePromptRemoteView made by
            // the matching create method.
            val views: MedicinePromptRemoteView = if (is2x2) {
                view2x2 as MedicinePromptRemoteView
            } else {
                view2x4 as MedicinePromptRemoteView
            }

            // This local shadows the builder's data field, so the template fields below are
            // reached through this.data.
            var data: MedicinePromptData? = null

            try {
                val gson = Gson()
                // Malformed JSON throws and is only logged, which leaves data null.
                data = gson.fromJson(this.data.prompt_data, MedicinePromptData::class.java)
            } catch (e: Exception) {
                Logger.info(TAG, "get medicinePromptData ${e.message}")
            }

            // The tip is set from the template map even when prompt_data failed to parse, using
            // title_2x2 for 2x2 and title otherwise.
            views.setMedicineTip(
                if(is2x2) this.data.title_2x2 else this.data.title
            )

            // Title, dosage and hint come only from a parsed prompt, so these setters are skipped
            // when data is null.
            if(data != null){
                views.setMedicineTitle(
                    data.title
                )

                views.setMedicineDosage(
                    if(is2x2) data.sub_title_2x2 else data.sub_title
                )

                views.setMedicineHint(
                    data.third_title
                )
            }

            // Layout binding runs whether or not the prompt parsed.
            views.bindMedicineLayout()

            // The dark-image and next-message wiring uses the widget class that matches the size
            // just drawn.
            if (is2x2) {
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2::class.java, view2x2, ButtonIconResolver.getDarkModeFlag())
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, view2x2, ViewIds.nextMessageButton)
            }else{
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4::class.java, view2x4,ButtonIconResolver.getDarkModeFlag())
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, view2x4, ViewIds.nextMessageButton)
            }

        }

        public override fun createView2x2(context: Context): RemoteViews {
            val views = MedicinePromptRemoteView(context, true)
            return views
        }

        // 子类实现创建 2x4 尺寸的 RemoteView
        public override fun createView2x4(context: Context): RemoteViews {
            val views = MedicinePromptRemoteView(context, false)
            return views
        }

        public override fun refresh2x2(next: CardMessage) {
            // Rebuilding data before drawing keeps the view and any later click handling on the
            // same card.
            this.data = buildData(next)
            val feature = next.recordMessage.feature
            updateRemoteView(true, feature)
        }

        // 子类实现对 2x4 视图进行刷新 / 数据绑定
        public override fun refresh2x4(next: CardMessage) {
            this.data = buildData(next)
            val feature = next.recordMessage.feature
            updateRemoteView(false, feature)
        }
    }

}
