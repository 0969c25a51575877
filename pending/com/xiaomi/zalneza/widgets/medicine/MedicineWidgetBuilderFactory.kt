/*
 * Builds and refreshes the medicine app widget in its 2x2 and 2x4 sizes, and routes taps on its
 * buttons. The factory accepts only MEDICINE-template records and wraps each one in a
 * MedicineWidgetBuilder. That builder flattens the record's templateDataMap into a
 * MedicineWidgetData snapshot. Each update replaces the snapshot first and then redraws the
 * MedicineRemoteView for that size, so rendering and later click handlers both read the latest
 * record. Custom intents are dispatched by request code to handlers that tag the click, then
 * either pass a stored intent string to WidgetClickHelper or open a dialog activity with the
 * parsed medicine items.
 */
package com.xiaomi.zalneza.widgets.medicine

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.entity.MedicineItem
import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.MedicineRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.template.setMedicineInfoList
import com.xiaomi.zalneza.template.setRecordMedicine
import com.xiaomi.zalneza.template.setTimeoutTitle
import com.xiaomi.zalneza.template.setViewClickEvent
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class MedicineWidgetBuilderFactory : IWidgetBuilderFactory() {
    companion object {
        private const val TAG = "ZalneZaEngine_MedicineWidgetBuilderFactory"
    }

    /**
     * Returns false for every template type other than MEDICINE.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.MEDICINE
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return MedicineWidgetBuilder(displayMessageRecord)
    }

    class MedicineWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilder(displayMessageRecord) {
        /**
         * Current snapshot of the record's template data. It is replaced on every update, so click
         * handlers act on the newest card content rather than the record given at construction.
         */
        private var medicineWidgetData: MedicineWidgetData

        init {
            medicineWidgetData = getMedicineWidgetData(displayMessageRecord)
        }

        /**
         * Template keys are mapped onto the constructor by position, so the argument order must
         * match MedicineWidgetData's field order. Five fields prefer a secondary key, for example
         * sub_title over medicine_title. The other five are read directly with no fallback, and a
         * non-String value under one of those keys makes the cast throw.
         */
        private fun getMedicineWidgetData(messageRecord: DisplayMessageRecord): MedicineWidgetData {
            val rec: MessageRecord = messageRecord.messageRecord
            return MedicineWidgetData(
                getMessageRecordMapValue(rec, "medicine_title",
                    "sub_title"),
                getMessageRecordMapValue(rec, "medicine_title_2x2",
                    "sub_title_2x2"),
                getMessageRecordMapValue(rec, "medicine_data",
                    "third_title"),
                rec.templateDataMap["medicine_info_intent"] as String?,
                rec.templateDataMap["time"] as String?,
                getMessageRecordMapValue(rec, "card_status",
                    "fourth_title"),
                getMessageRecordMapValue(rec, "target_time",
                    "fifth_title"),
                rec.templateDataMap["update_title"] as String?,
                rec.templateDataMap["update_title_2x2"] as String?,
                rec.templateDataMap["intent"] as String?
            )
        }

        // Uses the value under key2, falling back to key1 when it is missing or empty.
        private fun getMessageRecordMapValue(
            rec: MessageRecord, key1: String, key2: String,
        ): String? {
            val map = rec.templateDataMap
            // Example: if sub_title is "" and medicine_title is "Aspirin", the result is
            // "Aspirin". If both are missing or empty, whatever key1 holds is returned, including
            // null or "".
            return if (map.get(key2).isNullOrEmpty())
                map.get(key1) else map.get(key2)
        }

        /**
         * The boolean selects the compact 2x2 layout; the 2x4 variant below passes false.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews? {
            return MedicineRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews? {
            return MedicineRemoteView(context, false)
        }

        /**
         * The snapshot must be replaced before updateRemoteView runs, because rendering reads only
         * the field and never the record passed in.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            medicineWidgetData = getMedicineWidgetData(next)
            updateRemoteView(true, next.messageRecord.feature)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            medicineWidgetData = getMedicineWidgetData(next)
            updateRemoteView(false, next.messageRecord.feature)
        }

        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            // A missing request code defaults to 0, which matches no branch, so ret stays true.
            val identifier = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            var ret = true
            val is2x2 = intent.getBooleanExtra(OtConstants.KEY_IS_2X2, false)
            Logger.info(TAG, "onHandleCustomIntent $identifier")
            // Result per code: 4010 returns true, 4011 and 4012 return false, and any other code
            // returns true.
            when (identifier) {
                4010 -> ret =
                    handlerRecordMedicine(intent, is2x2)

                4011 -> ret =
                    launchMedicineInfo(intent, is2x2)

                4012 -> ret =
                    handlerSeeMedicine(intent, is2x2)
            }
            return ret
        }

        /**
         * Labels the click as a button press, then passes the snapshot's intent string to
         * WidgetClickHelper. The size flag does not change the label here.
         */
        private fun handlerSeeMedicine(intent: Intent, is2x2: Boolean): Boolean {
            WidgetClickUtil.setIntentClickType(
                intent,
                OtConstants.VALUE_CLICK_TYPE_BUTTON,
                "查看药品"
            )
            WidgetClickHelper.handleIntentClickExtra(
                intent,
                medicineWidgetData.intent,
                "查看药品"
            )
            return false
        }

        /**
         * Follows the same flow as handlerSeeMedicine, but the label depends on widget size and
         * the target is medicine_info_intent.
         */
        private fun launchMedicineInfo(intent: Intent, is2x2: Boolean): Boolean {
            val btnName = if (is2x2) "追踪" else "用药历史"
            WidgetClickUtil.setIntentClickType(
                intent,
                OtConstants.VALUE_CLICK_TYPE_BUTTON,
                btnName
            )
            WidgetClickHelper.handleIntentClickExtra(
                intent,
                medicineWidgetData.medicine_info_intent,
                btnName
            )
            return false
        }

        /**
         * Reuses the incoming intent, redirecting it to MedicineDialogActivity by class name. It
         * returns true even when parsing or launching fails.
         */
        private fun handlerRecordMedicine(intent: Intent, is2x2: Boolean): Boolean {
            WidgetClickUtil.setIntentClickType(
                intent,
                OtConstants.VALUE_CLICK_TYPE_BUTTON,
                if (is2x2) "记录" else "记录用药情况"
            )
            intent.setClassName(
                ContextUtil.getContext(),
                "com.xiaomi.zalneza.ui.activity.MedicineDialogActivity"
            )
            // This assignment replaces any flags already on the intent. Android requires
            // FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            var list: ArrayList<MedicineItem>? = null
            try {
                // medicine_data must be a JSON array of MedicineItem. Malformed JSON is logged and
                // leaves list null, so the dialog receives a null data extra.
                list = Gson().fromJson(medicineWidgetData.medicine_data,
                    object : TypeToken<ArrayList<MedicineItem>>() {}.type)
            } catch (e: Exception) {
                Logger.info(TAG, "handlerRecordMedicine list MedicineItem ${e.message}")
            }
            try {
                // Both the time and target_time extras are taken from target_time. A non-numeric
                // value such as "abc" throws NumberFormatException here, and the catch below
                // swallows it, so the dialog is never started. A null target_time puts a null
                // extra.
                intent.putExtra("time", medicineWidgetData.target_time?.toLong())
                intent.putExtra("target_time", medicineWidgetData.target_time?.toLong())
                intent.putExtra("data", list)
                ContextUtil.getContext().startActivity(intent)
            } catch (e: Exception) {
                Logger.info(TAG, "handlerRecordMedicine startActivity ${e.message}")
            }
            return true
        }

        /**
         * Redraws one size's views from the current snapshot, not from the feature argument.
         */
        private fun updateRemoteView(update2x2: Boolean, feature: String) {
            Logger.info(TAG, "medicine updateRemoteView $update2x2")
            val remoteViews = if (update2x2) remoteViews2x2 else remoteViews2x4
            // The cast assumes the base class holds the MedicineRemoteView made by
            // onCreateRemoteView2x2 or onCreateRemoteView2x4. A missing or different view throws
            // here.
            val view = remoteViews as MedicineRemoteView
            var list: List<MedicineItem>? = null
            try {
                // A parse failure leaves list null, and the null list is still passed to
                // setMedicineInfoList.
                list = Gson().fromJson(medicineWidgetData.medicine_data,
                    object : TypeToken<List<MedicineItem>>() {}.type)
            } catch (e: Exception) {
                Logger.info(TAG, "get list MedicineItem ${e.message}")
            }
            setRecordMedicine(view, medicineWidgetData.card_status)
            // Widget size picks both texts: 2x2 uses title_2x2 and update_title_2x2, while 2x4
            // uses title and update_title.
            val title = if (update2x2) medicineWidgetData.title_2x2 else medicineWidgetData.title
            val third = if (update2x2) {
                medicineWidgetData.update_title_2x2
            } else medicineWidgetData.update_title
            setTimeoutTitle(
                view, title, third,
                medicineWidgetData.target_time, medicineWidgetData.card_status, update2x2
            )
            setMedicineInfoList(view, list)
            setViewClickEvent(view)
            // The next button is bound to the provider class that matches the view's size, and its
            // image style is read from WidgetDataUtil on every redraw.
            if (update2x2) {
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
            } else {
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
            }
        }
    }
}
