/*
 * Renders medicine-prompt recommendations into the 2x2 and 2x4 app widgets and routes their button
 * clicks. The factory claims records whose template type is MEDICINE_PROMPT and makes a
 * MedicineWidgetBuilder for each. The builder copies the record's template map into a
 * MedicinePromptWidgetData, rebuilds it on every update and fills the remote view for the size
 * asked for. Clicks come back through onHandleCustomIntent, which fills the click intent's extras
 * from the latest copied data. The remote views must already exist from onCreateRemoteView2x2 or
 * 2x4 before an update, because updateRemoteView casts them.
 */
package com.xiaomi.zalneza.widgets.medicine

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.MedicinePromptRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.template.setMedicine
import com.xiaomi.zalneza.template.setSubTitle
import com.xiaomi.zalneza.template.setThirdTitle
import com.xiaomi.zalneza.template.setTitle
import com.xiaomi.zalneza.template.setViewClickEvent
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class MedicinePromptWidgetBuilderFactory : IWidgetBuilderFactory() {
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.MEDICINE_PROMPT
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder? {
        return MedicineWidgetBuilder(displayMessageRecord)
    }

    class MedicineWidgetBuilder(displayMessageRecord: DisplayMessageRecord) : IWidgetBuilder(displayMessageRecord) {

        /**
         * Holds the data of the last record drawn, and the click handlers read intent and
         * intent_url from it, so every update must replace it.
         */
        private var medicineWidgetData: MedicinePromptWidgetData =
            getMedicineWidgetData(displayMessageRecord)

        private fun getMedicineWidgetData(record: DisplayMessageRecord): MedicinePromptWidgetData {
            val messageRecord = record.messageRecord
            // A key that is not in templateDataMap gives a null field, because map lookups return
            // null for absent keys.
            return MedicinePromptWidgetData(
                messageRecord.templateDataMap["title"],
                messageRecord.templateDataMap["title_2x2"],
                messageRecord.templateDataMap["prompt_data"],
                messageRecord.templateDataMap["intent"],
                messageRecord.templateDataMap["intent_url"] )
        }

        /**
         * Passes true for the 2x2 size and false for 2x4, the same convention as the is2x2 flag in
         * updateRemoteView.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews? {
            return MedicinePromptRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews? {
            return MedicinePromptRemoteView(context, false)
        }

        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            // The data is refreshed before drawing, so the view and any later click both reflect
            // next.
            medicineWidgetData = getMedicineWidgetData(next)
            val feature = next.messageRecord.feature
            updateRemoteView(true, feature)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            medicineWidgetData = getMedicineWidgetData(next)
            val feature = next.messageRecord.feature
            updateRemoteView(false, feature)
        }

        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode =
                intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            val is2x2 =
                intent.getBooleanExtra(OtConstants.KEY_IS_2X2, false)
            Logger.info(TAG, "onHandleCustomIntent $requestCode")
            // A missing request code reads as 0 and, like any code other than 4012 or 4013,
            // returns true without changing the intent. Both handled codes return false after
            // filling in its click extras.
            return when(requestCode) {
                REQ_CODE_SEE_MEDICINE -> handlerSeeMedicine(intent, is2x2)
                REQ_CODE_SEE_MORE -> handlerSeeMore(intent, is2x2)
                else -> true
            }
        }

        private fun handlerSeeMore(intent: Intent, is2x2: Boolean) : Boolean {
            // The click is marked as a button click with its label, and then the intent_url value
            // is attached as the click target.
            WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,"了解更多")
            WidgetClickHelper.handleIntentClickExtra(intent, medicineWidgetData.intent_url, "了解更多")
            return false
        }

        private fun handlerSeeMedicine(intent: Intent, is2x2: Boolean): Boolean {
            WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,"查看药品")
            // Follows the same steps as handlerSeeMore, but uses the record's intent value and its
            // own label.
            WidgetClickHelper.handleIntentClickExtra(intent, medicineWidgetData.intent, "查看药品")
            return false
        }

        private fun updateRemoteView(is2x2: Boolean, feature: String) {
            Logger.info(TAG, "medicine updateRemoteView $is2x2")
            val remoteView =
                if (is2x2) remoteViews2x2 as MedicinePromptRemoteView
                else remoteViews2x4 as MedicinePromptRemoteView

            // Gson returns null for a null prompt_data and throws on malformed JSON, and in both
            // cases medicinePromptData stays null.
            var medicinePromptData: MedicinePromptData? = null
            try {
                medicinePromptData = Gson().fromJson(
                    medicineWidgetData.prompt_data,
                    MedicinePromptData::class.java
                )
            } catch (e: Exception) {
                Logger.info(TAG, "get medicinePromptData ${e.message}")
            }

            // The title is set even when prompt_data could not be parsed, while the medicine,
            // subtitle and third lines are set only from parsed data.
            setTitle(remoteView, if (is2x2) medicineWidgetData.title_2x2 else medicineWidgetData.title)
            medicinePromptData?.let { data ->
                setMedicine(remoteView, data.title)
                setSubTitle(remoteView, if (is2x2) data.sub_title_2x2 else data.sub_title)
                setThirdTitle(remoteView, data.third_title)
            }
            setViewClickEvent(remoteView)
            // Each size binds its next-button image and its R.id.cut click through its own
            // provider class, using only the remote view of that size.
            if (is2x2) {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews2x2,
                    WidgetDataUtil.nextButtonStyleType
                )
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews2x2,
                    R.id.cut
                )
            } else {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews2x4,
                    WidgetDataUtil.nextButtonStyleType
                )
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews2x4,
                    R.id.cut
                )
            }
        }
    }

    companion object {
        private const val TAG = "ZalneZaEngine_MedicinePromptWidgetBuilderFactory"
        /**
         * Request codes are read from KEY_REQUEST_CODE in onHandleCustomIntent, and they pick the
         * handler there.
         */
        private const val REQ_CODE_SEE_MORE = 4013
        private const val REQ_CODE_SEE_MEDICINE = 4012
    }

}
