/*
 * Renders medication-reminder cards into 2x2 and 2x4 widgets and handles their buttons. The
 * factory accepts records of template type MEDICINE and wraps each card in a MedicineViewBuilder.
 * The builder turns the record's template map into a MedicineWidgetData, preferring the
 * sub_title-style keys and falling back to the medicine-specific ones, and it rebuilds this data
 * on every refresh before drawing. Drawing parses the medicine_data JSON into MedicineItem entries
 * for the list and the completion icon. Click handling reads the same data to label buttons, pick
 * jump targets, or launch the record dialog with the parsed list.
 */
package app.widget.medicine

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widget.bindClickIntents
import zalneza.widget.bindMedicineList
import zalneza.widget.setTimeoutTitle
import zalneza.widget.updateCompletionIcon
import zalneza.widget.updateRecordButton
import zalneza.widget.WidgetClickHelper
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.config2.TrackKeys
import app.recommend3.ViewIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.entity.MedicineItem
import com.xiaomi.zalneza.template.MedicineRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger

class MedicineWidgetFactory : BaseWidgetBuilder() {

    companion object {
        private const val TAG = "ZalneZaEngine_MedicineWidgetBuilderFactory"
    }



    // 由子类实现，负责创建并返回 RemoteViewBuilder 实例
    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return MedicineViewBuilder(displayMessageRecord)
    }


    // 由子类实现，判断当前 factory 是否能处理指定的 record
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.MEDICINE
    }


    /**
     * 由具体 Factory 定义自己的 RemoteViewBuilder 实现类，
     * 在其中持有只属于这种 Builder 的数据（如 data），并在构造时完成初始化。
     */
    class MedicineViewBuilder(
        displayMessage: CardMessage
    ) : BaseWidgetBuilder.RemoteViewBuilder(displayMessage) {
        /**
         * This is set from the constructor's card and replaced by each refresh, so the click
         * handlers act on the card that was drawn last.
         */
        private var data: MedicineWidgetData = buildData(displayMessage)

        private fun buildData(message: CardMessage): MedicineWidgetData {
            val record = message.recordMessage
            // The argument order is (fallback, preferred). For example, sub_title = "" with
            // medicine_title = "X" gives "X", while any non-empty sub_title wins.
            val title = getFieldOrFallback(record, "medicine_title", "sub_title")
            val title2x2 = getFieldOrFallback(record, "medicine_title_2x2", "sub_title_2x2")
            val medicineData = getFieldOrFallback(record, "medicine_data", "third_title")
            // These five keys have no fallback; they are read straight from the map and are null
            // when absent.
            val medicineInfoIntent = record.templateDataMap["medicine_info_intent"]
            val time = record.templateDataMap["time"]
            val cardStatus = getFieldOrFallback(record, "card_status", "fourth_title")
            val targetTime = getFieldOrFallback(record, "target_time", "fifth_title")
            val updateTitle = record.templateDataMap["update_title"]
            val updateTitle2x2 = record.templateDataMap["update_title_2x2"]
            val intent = record.templateDataMap["intent"]
            return MedicineWidgetData(
                title = title,
                title_2x2 = title2x2,
                medicine_data = medicineData,
                medicine_info_intent = medicineInfoIntent,
                time = time,
                card_status = cardStatus,
                target_time = targetTime,
                update_title = updateTitle,
                update_title_2x2 = updateTitle2x2,
                intent = intent
            )
        }

        /**
         * 获取字段，如果目标字段为空则返回备用字段值
         * @param record CardMessage的记录
         * @param fallbackKey 备用字段键
         * @param key 目标字段键
         * @return 字段值
         */
        private fun getFieldOrFallback(record: MessageRecord, fallbackKey: String, key: String): String? {
            val templateDataMap = record.templateDataMap
            // isNullOrEmpty treats a present but empty value like a missing one, and only then is
            // the fallback key read; the fallback value may itself be null.
            return if (templateDataMap[key].isNullOrEmpty()) {
                templateDataMap[fallbackKey]
            } else {
                templateDataMap[key]
            }
        }

        // 处理特定按钮的intent
        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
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
            // Codes 4009 to 4012 each go to a handler, and any other code returns true with the
            // intent untouched. handleRecordMedicine starts its activity itself and returns true,
            // while the other handlers only fill the intent and return false.
            when (requestCode) {
                4009 -> {
                    return handleEnableNotification(intent, is2x2)
                }

                4010 -> {
                    return handleRecordMedicine(intent, is2x2)
                }

                4011 -> {
                    return handleTrackHistory(intent, is2x2)
                }

                4012 -> {
                    return handleViewMedicine(intent, is2x2)
                }

                else -> return true
            }
        }

        // 处理开启消息通知按钮点击
        private fun handleEnableNotification(intent: Intent, is2x2: Boolean): Boolean {
            // Tags the intent with the medicine feature type and a feature action and records the
            // button label; the setting type is passed as null.
            intent.putExtra("feature_type","medicine")
            intent.putExtra(TrackKeys.action,"xiaomi.zalneza.action.feature.detali")
            WidgetClickUtil.putTextExtras(intent, TrackKeys.bubbleAltLabel, "开启消息通知")
            WidgetClickUtil.putTypeExtras(intent, TrackKeys.settingTypeLabel, null)
            return false
        }

        // 处理记录/修改用药情况按钮点击
        private fun handleRecordMedicine(intent: Intent, is2x2: Boolean): Boolean {
            val btnText = try {
                val cardStatusStr = data.card_status
                // A null status counts as 0 and gets the record label, while status 1 or 3 gets
                // the modify label, shorter on 2x2. A non-numeric status throws, is logged, and
                // leaves an empty label.
                val cardStatus = if (cardStatusStr != null) Integer.parseInt(cardStatusStr) else 0
                if ((cardStatus == 3) || (cardStatus == 1)) {
                    if (is2x2) "修改" else "修改用药情况"
                } else {
                    if (is2x2) "记录" else "记录用药情况"
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable("ZalneZaEngine_IWidgetBuilder", "handlerRecordMedicine error", e)
                ""
            }
            // The status starts as success and is overwritten with the error value if building the
            // URI or parsing the medicine list fails.
            intent.putExtra(TrackKeys.status, TrackKeys.successValue)
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, btnText)
            // The intent is redirected by class name to the dialog activity;
            // FLAG_ACTIVITY_NEW_TASK lets the startActivity call below run from a context that is
            // not an Activity.
            intent.setClassName(
                ContextUtil.getContext(),
                "com.xiaomi.zalneza.ui.activity.MedicineDialogActivity"
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // The URI is taken after the class name and flags are set but before msgId,
                // target_time and data are added, so it holds none of them.
                WidgetClickUtil.putTypeExtras(intent, TrackKeys.intentKey, intent.toUri(Intent.URI_INTENT_SCHEME))
            } catch (e: Exception) {
                intent.putExtra(TrackKeys.status, TrackKeys.errorValue)
                Logger.errorWithThrowable("ZalneZaEngine_IWidgetBuilder", "handlerRecordMedicine error", e)
            }
            var privateList: ArrayList<MedicineItem>? = null
            try {
                val gson = Gson()
                // The TypeToken carries the ArrayList<MedicineItem> element type to Gson. If
                // parsing fails, privateList stays null and the data extra is sent as null.
                val listType = object : TypeToken<ArrayList<MedicineItem>>() {}.type
                privateList = gson.fromJson(
                    data.medicine_data, listType
                )
            } catch (e: Exception) {
                intent.putExtra(TrackKeys.status, TrackKeys.errorValue)
                Logger.info(
                    TAG,
                    "handlerRecordMedicine list MedicineItem " + e.message
                )
            }
            try {
                intent.putExtra("msgId", cardMessage.id)
                // A non-numeric target_time throws here, which skips startActivity and leaves only
                // a log entry; a null target_time passes null.
                intent.putExtra("target_time", data.target_time?.toLong())
                intent.putExtra("data", privateList)
                ContextUtil.getContext().startActivity(intent)
            } catch (e: Exception) {
                Logger.info(
                    TAG,
                    "handlerRecordMedicine startActivity " + e.message
                )
            }
            return true
        }

        // 处理查看药品按钮点击
        private fun handleViewMedicine(intent: Intent, is2x2: Boolean): Boolean {
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, "查看药品")
            val intentUrl = data.intent
            WidgetClickHelper.applyIntentJumpWithText(intent, intentUrl, "查看药品")
            return false
        }

        // 处理用药历史/追踪按钮点击
        private fun handleTrackHistory(intent: Intent, is2x2: Boolean): Boolean {
            // The 2x2 size uses the shorter label, and both sizes jump to medicine_info_intent.
            val label = if (is2x2) "追踪" else "用药历史"
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, label)
            val intentUrl = data.medicine_info_intent
            WidgetClickHelper.applyIntentJumpWithText(intent, intentUrl, label)
            return false
        }

        private fun updateRemoteView(is2x2: Boolean, feature: String) {
            Logger.info(TAG, "medicine updateRemoteView $is2x2")
            val views: MedicineRemoteView = if (is2x2) {
                view2x2 as MedicineRemoteView
            } else {
                view2x4 as MedicineRemoteView
            }
            // This local list shadows the data field. If the JSON fails to parse, it stays null
            // and is still passed to updateCompletionIcon and bindMedicineList.
            var data: List<MedicineItem>? = null
            try {
                val gson = Gson()
                val listType = object : TypeToken<List<MedicineItem>>() {}.type
                data = gson.fromJson(
                    this.data.medicine_data,
                    listType
                )
            } catch (e: Exception) {
                Logger.info(TAG, "get list MedicineItem ${e.message}")
            }
            // 更新记录用药情况
            views.updateRecordButton(this.data.card_status)
            // 设置标题、更新标题与目标时间
            val title = if (is2x2) this.data.title_2x2 else this.data.title
            // The size picks title_2x2 and update_title_2x2, or title and update_title;
            // target_time and card_status are passed unchanged to setTimeoutTitle.
            val updateTitle = if (is2x2) this.data.update_title_2x2 else this.data.update_title
            views.setTimeoutTitle(
                title,
                updateTitle,
                this.data.target_time,
                this.data.card_status,
                is2x2
            )
            // 更新完成图标显示状态
            views.updateCompletionIcon(data)
            // 绑定药品列表
            views.bindMedicineList(data)
            // 绑定各按钮点击事件
            views.bindClickIntents()
            // The dark-image and next-message wiring goes last and uses the widget class of the
            // size just drawn.
            if (is2x2) {
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2::class.java, view2x2, ButtonIconResolver.getDarkModeFlag())
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, view2x2, ViewIds.nextMessageButton)
            } else {
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4::class.java, view2x4, ButtonIconResolver.getDarkModeFlag())
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, view2x4, ViewIds.nextMessageButton)
            }
        }

        // 子类实现创建 2x2 尺寸的 RemoteView
        public override fun createView2x2(context: Context): RemoteViews {
            // The 2x2 size passes true and the 2x4 size passes false; the cast in updateRemoteView
            // depends on these instances.
            val views = MedicineRemoteView(context, true)
            return views
        }

        // 子类实现创建 2x4 尺寸的 RemoteView
        public override fun createView2x4(context: Context): RemoteViews {
            val views = MedicineRemoteView(context, false)
            return views
        }

        public override fun refresh2x2(next: CardMessage) {
            // Rebuilding data first keeps the drawn view and any later clicks on the same card.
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
