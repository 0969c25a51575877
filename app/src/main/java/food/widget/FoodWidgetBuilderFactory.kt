/*
 * Builds and drives a home-screen widget card for food-expiration messages. The factory accepts
 * only food-expiration records and wraps each card message in a FoodWidgetBuilder. That builder
 * copies the message's template fields into a FoodWidgetData snapshot. Each refresh replaces the
 * snapshot and redraws the 2x2 or 2x4 view, parsing the JSON food list with Gson every time.
 * Clicks arrive through handleCustomIntent, which routes by request code to handlers. Those
 * handlers parse the same list and fill the click intent with a tracking label and a jump target,
 * or mark the message and delete its first food.
 */
package food.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widget.WidgetClickHelper
import zalneza.widget.bindClickActions
import zalneza.widget.bindTitle
import zalneza.widget.updateFoodRemoteView
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ButtonIconResolver
import app.config2.TrackKeys
import app.di.provider.WidgetManagerProvider
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.recommend3.ViewIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.template.FoodRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.food.FoodItem
import app.util.Logger

class FoodWidgetBuilderFactory : BaseWidgetBuilder() {
    companion object {
        private const val TAG = "ZalneZaEngine_FoodWidgetBuilderFactory"
    }

    /**
     * Returns false for every template type except food expiration, so no other record is built by
     * this factory.
     */
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.FOOD_EXPIRATION
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return FoodWidgetBuilder(displayMessageRecord)
    }

    class FoodWidgetBuilder internal constructor(displayMessageRecord: CardMessage) :
        BaseWidgetBuilder.RemoteViewBuilder(displayMessageRecord) {

        /**
         * This snapshot of the message's template fields is read by every handler and by
         * updateRemoteView. It is replaced in refresh2x2 and refresh2x4, so handlers always act on
         * the message passed in last.
         */
        private var widgetData: FoodWidgetData = buildFoodData(displayMessageRecord)

        /**
         * 编辑按钮：按卡片类型跳转添加、查看，或删除唯一的食物
         */
        private fun handlerEditFood(intent: Intent, is2x2: Boolean): Boolean {
            // A parse failure is logged and leaves the list null, and a null or empty list returns
            // true with the intent untouched. Type "0" sets the add jump. For types "1" and "2",
            // more than one food sets the view jump, and exactly one food is deleted only while
            // the message status is empty.
            var foodList: List<FoodItem>? = null
            Logger.info(TAG, "handlerEditFood")
            try {
                val listType =
                    object :
                        TypeToken<List<FoodItem>>() {}.type
                foodList = Gson().fromJson(widgetData.foodData, listType)
            } catch (e: Exception) {
                Logger.info(TAG, "get list MedicineItem " + e.message)
            }

            if (foodList.isNullOrEmpty()) {
                return true
            }

            when (widgetData.type) {
                "0" -> {
                    // The 2x2 layout records the short label and 2x4 the longer one, while the
                    // jump text stays fixed. For example, type "0" on 2x2 records "添加" but jumps
                    // with "继续添加".
                    WidgetClickUtil.putTextExtras(
                        intent,
                        TrackKeys.buttonAltLabel,
                        if (is2x2) "添加" else "继续添加"
                    )
                    WidgetClickHelper.applyIntentJumpWithText(
                        intent,
                        widgetData.addFoodIntent,
                        "继续添加"
                    )
                    return false
                }

                "1",
                "2" -> {
                    if (foodList.size > 1) {
                        WidgetClickUtil.putTextExtras(
                            intent,
                            TrackKeys.buttonAltLabel,
                            if (is2x2) "查看" else "查看食物"
                        )
                        WidgetClickHelper.applyIntentJumpWithText(
                            intent,
                            widgetData.foodDetailIntent,
                            "查看食物"
                        )
                        return false
                    } else {
                        // 只有一个食物时，按消息状态决定是否删除
                        when(widgetData.messageStatus){
                            "" -> {
                                // The status is empty whenever the message has no "message_status"
                                // value, since buildFoodData defaults a missing status to empty.
                                deleteFood(intent, foodList[0].id)
                                return false
                            }
                            "1",
                            "2" -> {
                                // Status "1" is the value deleteFood writes, so a record carrying
                                // it makes this button leave the intent untouched.
                                return true
                            }
                        }
                    }
                    // With a single food, any status other than empty, "1" or "2" also returns
                    // true with nothing set.
                    return true
                }
            }

            return false
        }

        private fun handlerAddFood(intent: Intent, is2x2: Boolean): Boolean {
            // Unlike the edit and more buttons, this needs no food list and records the same short
            // label for both sizes.
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, "添加")
            WidgetClickHelper.applyIntentJumpWithText(
                intent,
                widgetData.addFoodIntent,
                "继续添加"
            )

            return false
        }

        private fun handlerViewFood(intent: Intent, is2x2: Boolean): Boolean {
            // This sets the detail jump even when the food list is empty or cannot be parsed.
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, "查看")
            WidgetClickHelper.applyIntentJumpWithText(
                intent,
                widgetData.foodDetailIntent,
                "查看食物"
            )
            return false
        }

        /**
         * 删除按钮：消息状态为空时删除第一个食物
         */
        private fun handlerDeleteFood(intent: Intent, is2x2: Boolean): Boolean {
            // The list is parsed as in handlerEditFood. An empty or unparsable list, or any status
            // other than empty, returns true with the intent untouched.
            var foodList: List<FoodItem>? = null
            Logger.info(TAG, "handlerDeleteFood")
            try {
                val listType =
                    object :
                        TypeToken<List<FoodItem>>() {}.type
                foodList = Gson().fromJson(widgetData.foodData, listType)
            } catch (e: Exception) {
                Logger.info(TAG, "get list MedicineItem " + e.message)
            }

            if (foodList.isNullOrEmpty()) {
                return true
            }

            when(widgetData.messageStatus){
                "" -> {
                    // Only the first food is deleted, even when the list holds several.
                    deleteFood(intent, foodList[0].id)
                    return false
                }
                "1",
                "2" -> {
                    return true
                }
            }

            return true
        }

        /**
         * 更多按钮：按类型和食物数量跳转查看或添加
         */
        private fun handlerSeeMore(intent: Intent, is2x2: Boolean): Boolean {
            // An empty or unparsable list returns true first. After that, type "0" always leads to
            // the detail page. For other types, more than one food leads to the add page and a
            // single food to the detail page.
            var foodList: List<FoodItem>? = null
            Logger.info(TAG, "handlerSeeMore")
            try {
                val listType =
                    object :
                        TypeToken<List<FoodItem>>() {}.type
                foodList = Gson().fromJson(widgetData.foodData, listType)
            } catch (e: Exception) {
                Logger.info(TAG, "get list MedicineItem " + e.message)
            }

            if (foodList.isNullOrEmpty()) {
                return true
            }

            if ("0" == widgetData.type) {
                WidgetClickUtil.putTextExtras(
                    intent,
                    TrackKeys.buttonAltLabel,
                    if (is2x2) "查看" else "查看食物"
                )
                WidgetClickHelper.applyIntentJumpWithText(
                    intent,
                    widgetData.foodDetailIntent,
                    "查看食物"
                )
                return false
            }
            // For example, type "1" with three foods on 2x4 records "继续添加" and jumps with "添加食物".
            // With one food it falls through to the detail jump below.
            if (foodList.size > 1) {
                WidgetClickUtil.putTextExtras(
                    intent,
                    TrackKeys.buttonAltLabel,
                    if (is2x2) "添加" else "继续添加"
                )
                WidgetClickHelper.applyIntentJumpWithText(
                    intent,
                    widgetData.addFoodIntent,
                    "添加食物"
                )
                return false
            }
            WidgetClickUtil.putTextExtras(
                intent,
                TrackKeys.buttonAltLabel,
                if (is2x2) "查看" else "查看食物"
            )
            WidgetClickHelper.applyIntentJumpWithText(
                intent,
                widgetData.foodDetailIntent,
                "查看食物"
            )


            return false
        }

        private fun handlerClickCard(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerClickCard enter")
            // An empty title label is recorded, and the jump text is the same for both sizes.
            WidgetClickUtil.putTextExtras(intent, TrackKeys.cardTitleLabel, "")
            WidgetClickHelper.applyIntentJumpWithText(intent, widgetData.foodDetailIntent, "卡")
            return false
        }

        private fun buildFoodData(displayMessageRecord: CardMessage): FoodWidgetData {
            // A missing key gives null for every field except messageStatus, which falls back to
            // empty through getTemplateString. The delete branches depend on that empty default.
            val foodMessage = displayMessageRecord.recordMessage
            val title: String? = foodMessage.templateDataMap["title"]
            val title2x2: String? = foodMessage.templateDataMap["title_2x2"]
            val type: String? = foodMessage.templateDataMap["type"]
            val foodData: String? = foodMessage.templateDataMap["food_data"]
            val foodDetailIntent: String? = foodMessage.templateDataMap["food_detail_intent"]
            val addFoodIntent: String? = foodMessage.templateDataMap["add_food_intent"]
            val messageStatus = foodMessage.getTemplateString("message_status", "")

            return FoodWidgetData(title, title2x2, type, foodData, foodDetailIntent, addFoodIntent, messageStatus)
        }

        /**
         * Returns the stored value only when the key is present with a non-null value, and
         * defaultValue otherwise. For example, a map without "message_status" yields the given
         * default.
         */
        private fun MessageRecord.getTemplateString(key: String, defaultValue: String): String {
            val templateDataMap = templateDataMap
            var result = defaultValue
            if (templateDataMap.containsKey(key)) {
                val value = templateDataMap[key]
                if (value != null) {
                    result = value
                }
            }
            return result
        }

        private fun deleteFood(intent: Intent, id: Long?) {
            Logger.info(TAG, "deleteFood")
            // Copies the current record with message_status set to "1". The copy is stored as a
            // local record whose status is the card's rank, and the display manager is then asked
            // to refresh the current widget.
            val builder =
                cardMessage.recordMessage.toBuilder().putTemplateData("message_status", "1")
            val deleteRecord = LocalMessageRecord(builder.build())
            deleteRecord.setStatus(cardMessage.rank)
            MessageRecordRepository.getInstance().insert(deleteRecord)
            WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            // The intent is tagged with the delete label and the food id. A null id is written as
            // the text "null" by Kotlin's toString on a nullable value.
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, "删除食物")
            WidgetClickUtil.putTypeExtras(
                intent,
                TrackKeys.emptyLabel,
                id.toString()
            )

            // The same action string is set both as the intent action and as an extra under
            // TrackKeys.action, and the id goes under "value".
            intent.action = "xiaomi.zalneza.action.food"
            intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.food")
            intent.putExtra("value", id.toString())
        }

        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            // A missing request code reads as 0 and a missing size flag as false. Such intents
            // fall to the else branch or are handled as 2x4.
            val requestCode = intent.getIntExtra(TrackKeys.requestCode, 0)
            val is2x2 = intent.getBooleanExtra(TrackKeys.is2x2, false)
            Logger.info(TAG, "onHandleCustomIntent $requestCode")
            // Codes 4003 to 4008 each map to one handler. Any other code returns true with the
            // intent left as it came.
            return when (requestCode) {
                4003 -> handlerEditFood(intent, is2x2)
                4004 -> handlerSeeMore(intent, is2x2)
                4005 -> handlerClickCard(intent, is2x2)
                4006 -> handlerAddFood(intent, is2x2)
                4007 -> handlerViewFood(intent, is2x2)
                4008 -> handlerDeleteFood(intent, is2x2)
                else -> true
            }
        }

        override fun refresh2x2(next: CardMessage) {
            // The snapshot must be rebuilt before redrawing, because updateRemoteView reads only
            // widgetData and not the new message.
            widgetData = buildFoodData(next)
            updateRemoteView(true)
        }

        override fun refresh2x4(next: CardMessage) {
            widgetData = buildFoodData(next)
            updateRemoteView(false)
        }

        override fun createView2x2(context: Context): RemoteViews {
            // Both sizes use the same view class with a size flag, and updateRemoteView casts
            // view2x2 and view2x4 back to it.
            return FoodRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return FoodRemoteView(context, false)
        }

        private fun updateRemoteView(is2x2: Boolean) {
            Logger.info(TAG, "updateRemoteView msgStatus = ${widgetData.messageStatus}" + ",type = ${widgetData.type}")
            // The cast holds only while these views are the FoodRemoteView instances made by
            // createView2x2 and createView2x4.
            val remoteView = if (is2x2) view2x2 as FoodRemoteView else view2x4 as FoodRemoteView
            var foodList: List<FoodItem>? = null

            try {
                val listType =
                    object :
                        TypeToken<List<FoodItem>>() {}.type
                // Null or unparsable food text leaves foodList null. That null is still passed to
                // updateFoodRemoteView instead of stopping the redraw.
                foodList = Gson().fromJson(widgetData.foodData, listType)
            } catch (e: Exception) {
                Logger.info(TAG, "get list MedicineItem " + e.message)
            }

            // The 2x2 view shows the title_2x2 field, and the 2x4 view shows the plain title.
            remoteView.bindTitle(if (is2x2) widgetData.title2x2 else widgetData.title)
            remoteView.bindClickActions()

            remoteView.updateFoodRemoteView(widgetData.type, foodList, is2x2, widgetData.messageStatus)

            // Dark-mode images and the next-message click are bound against the widget provider
            // class matching the size being drawn.
            if (is2x2) {
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x2::class.java,
                    view2x2,
                    ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x2::class.java,
                    view2x2,
                    ViewIds.nextMessage
                )
            } else {
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x4::class.java,
                    view2x4,
                    ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x4::class.java,
                    view2x4,
                    ViewIds.nextMessage
                )
            }
        }
    }
}
