/*
 * Turns food-expiration messages into a widget that shows them and reacts to button taps. The
 * factory accepts records by template type alone and wraps each one in a FoodWidgetBuilder. The
 * builder copies the record's template map into a FoodWidgetData when it is constructed and again
 * on every 2x2 or 2x4 update. Each update parses the food_data JSON and passes the title, list,
 * type and status to the template helpers. A tap arrives as an intent whose request code selects a
 * handler; the handler either sets a click type and target intent string on it, or, for a single
 * food with no status, stores a copy of the record marked "1", refreshes the display and rewrites
 * the intent as a delete action.
 */
package com.xiaomi.zalneza.widgets.food

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.FoodRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.template.setClickEvent
import com.xiaomi.zalneza.template.setContent
import com.xiaomi.zalneza.template.setTitle
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class FoodWidgetBuilderFactory : IWidgetBuilderFactory() {
    /**
     * Returns true only for FOOD_EXPIRATION; no other field of the record is checked.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.FOOD_EXPIRATION
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return FoodWidgetBuilder(displayMessageRecord)
    }

    class FoodWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilder(
            displayMessageRecord
        ) {
        /**
         * Reassigned on each size update, so the click handlers read the template data of the
         * latest record rather than the one passed to the constructor.
         */
        private var foodWidgetData: FoodWidgetData

        init {
            foodWidgetData  = getFoodWidgetData(displayMessageRecord)
        }


        /**
         * A missing key yields null for the six nullable fields, and because null is passed
         * explicitly, the constructor's "" defaults never apply here. Only message_status falls
         * back to "", which matches its non-null parameter.
         */
        private fun getFoodWidgetData(displayMessageRecord: DisplayMessageRecord): FoodWidgetData {
            val messageRecord = displayMessageRecord.messageRecord
            val title = messageRecord.templateDataMap["title"]
            val title2x2 = messageRecord.templateDataMap["title_2x2"]
            val type = messageRecord.templateDataMap["type"]
            val foodData = messageRecord.templateDataMap["food_data"]
            val foodDetailIntent = messageRecord.templateDataMap["food_detail_intent"]
            val addFoodIntent = messageRecord.templateDataMap["add_food_intent"]

            val messageStatus = getMessageRecordMapValue(messageRecord,"message_status","")

            return FoodWidgetData(title, title2x2, type, foodData, foodDetailIntent, addFoodIntent, messageStatus)
        }

        /**
         * Returns defaultValue both when the key is absent and when it maps to null, so the result
         * is never null.
         */
        private fun getMessageRecordMapValue(
            messageRecord: MessageRecord,
            key: String,
            defaultValue: String
        ): String {
            val messageMap = messageRecord.templateDataMap
            return if (messageMap.containsKey(key)) {
                messageMap[key] ?: defaultValue
            } else {
                defaultValue
            }
        }

        /**
         * updateRemoteView casts the stored size views to FoodRemoteView, so both create methods
         * need to keep returning that type.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return FoodRemoteView(context,true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return FoodRemoteView(context,false)
        }

        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            // When the extras are missing, the request code is 0 and the size is 2x4; code 0
            // reaches the else branch.
            val requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE,0)
            val is2x2 = intent.getBooleanExtra(OtConstants.KEY_IS_2X2,false)
            Logger.info(TAG, "onHandleCustomIntent $requestCode")
            return when(requestCode) {
                4003 -> {
                    handlerEditFood(intent,is2x2)
                }
                4004 -> {
                    handlerSeeMore(intent,is2x2)
                }

                4005 -> {
                    handlerClickCard(intent,is2x2)
                }

                else -> {
                    // For an unrecognised code, the method returns true without setting a click
                    // type or target.
                    true
                }
            }
        }

        /**
         * A card tap always targets food_detail_intent and returns false, whatever the type, food
         * list or status.
         */
        private fun handlerClickCard(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG,"handlerClickCard enter")

            WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_CARD_NEW,"卡")
            //点击action
            WidgetClickHelper.handleIntentClickExtra(intent,foodWidgetData.food_detail_intent,"卡")
            return false
        }

        /**
         * The result depends on type and list size. For example, type "1" with two foods targets
         * food_detail_intent. Type "1" with one food and status "" deletes that food. After the
         * deletion sets status "1", the same tap returns true and leaves the intent untouched.
         * Type "0" always targets add_food_intent. Empty or unparseable food_data returns true
         * before the type is checked.
         */
        private fun handlerEditFood(intent: Intent, is2x2: Boolean):Boolean {
            Logger.info(TAG,"handlerEditFood")
            val foodList: List<FoodItem>? = try {
                // TypeToken keeps the generic List element type at runtime, so Gson builds
                // FoodItem objects instead of untyped maps.
                val type = object : TypeToken<List<FoodItem?>?>() {}.getType()
                // Gson returns null for null or empty input and throws on malformed JSON; the
                // catch turns a throw into null, so every failure reaches the empty-list check as
                // null.
                Gson().fromJson(foodWidgetData.food_data, type)
            } catch (e: Exception) {
                Logger.info(TAG,"get list MedicineItem " + e.message)
                null
            }
            if (foodList.isNullOrEmpty()) {
                return true
            }
            // A type other than "0", "1" or "2" matches no branch and falls through to return
            // false with the intent unchanged.
            when (foodWidgetData.type) {
                FOOD_TYPE_DELETE -> {
                    //点击action
                    WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,if (is2x2) "添加" else "继续添加")
                    WidgetClickHelper.handleIntentClickExtra(intent,foodWidgetData.add_food_intent,"继续添加")
                }
                FOOD_TYPE_ADD -> {
                    if (foodList.size > 1) {
                        //点击action
                        WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,if (is2x2) "查看" else "查看食物")
                        WidgetClickHelper.handleIntentClickExtra(intent,foodWidgetData.food_detail_intent,"查看食物")
                        return false
                    }

                    // 单个食物：尚无状态时删除
                    when (foodWidgetData.message_status) {
                        "" -> {
                            // The list holds exactly one item here, because the empty case
                            // returned earlier and the case of more than one item returned just
                            // above.
                            deleteFood(intent, foodList[0].id)
                            return false
                        }
                        else -> {
                            // Any non-empty status, such as "1" after an earlier delete, returns
                            // true without calling deleteFood, so a repeated tap deletes nothing
                            // more.
                            return true
                        }
                    }
                }
                FOOD_TYPE_EXPIRED -> {
                    if (foodList.size > 1) {
                        //点击action
                        WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,if(is2x2) "查看" else "查看食物")
                        WidgetClickHelper.handleIntentClickExtra(intent,foodWidgetData.food_detail_intent,"查看食物")

                        return false
                    }
                    // 单个食物：尚无状态时删除
                    when (foodWidgetData.message_status) {
                        "" -> {
                            deleteFood(intent, foodList[0].id)
                            return false
                        }
                        else -> {
                            return true
                        }
                    }
                }
            }

            return false
        }
        /**
         * The record change is saved before the intent is rewritten. The displayed record is
         * copied through its builder with message_status "1", given the displayed status, inserted
         * into the repository and followed by a refresh of the current widget. Once an update
         * passes that record back in, getFoodWidgetData reads status "1" and the single-food
         * branches return true.
         */
        private fun deleteFood(intent: Intent, id: Long?) {
            Logger.info(TAG,"deleteFood")

            val UnacceptedMessage = displayMessageRecord.messageRecord.toBuilder().putTemplateData("message_status", "1").build()

            val newLocalMessage =LocalMessageRecord(UnacceptedMessage)
            newLocalMessage.status = displayMessageRecord.status

            MessageRecordRepository.getInstance().insert(newLocalMessage)
            WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)

            //点击action
            WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,"删除食物")
            // ACTION_DELETE_FOOD becomes both the intent action and the KEY_ACTION extra. The id
            // is stored as text under "value"; Long?.toString() turns a null id into "null".
            intent.action = ACTION_DELETE_FOOD
            intent.putExtra(OtConstants.KEY_ACTION,ACTION_DELETE_FOOD)
            intent.putExtra("value", id.toString())
        }

        /**
         * Type "0" targets food_detail_intent whatever the list size. Any other type targets
         * add_food_intent when there are two or more foods and food_detail_intent when there is
         * one. Empty or unparseable data returns true with the intent untouched.
         */
        private fun handlerSeeMore(intent: Intent, is2x2: Boolean):Boolean{
            Logger.info(TAG,"handlerSeeMore")
            val foodList: List<FoodItem>? = try {
                val type = object : TypeToken<List<FoodItem?>?>() {}.getType()
                Gson().fromJson(foodWidgetData.food_data, type)
            } catch (e: Exception) {
                Logger.info(TAG,"get list MedicineItem " + e.message)
                null
            }
            if (foodList.isNullOrEmpty()) {
                return true
            }
            if(foodWidgetData.type == FOOD_TYPE_DELETE){
                //点击action
                WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,if(is2x2) "查看" else "查看食物")
                WidgetClickHelper.handleIntentClickExtra(intent,foodWidgetData.food_detail_intent,"查看食物")
                return false
            }

            if (foodList.size > 1) {// 多个食材
                //点击action
                WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,if (is2x2) "添加" else "继续添加")
                WidgetClickHelper.handleIntentClickExtra(intent, foodWidgetData.add_food_intent,"添加食物")
                return false
            } else {
                //点击action
                WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_BUTTON,if(is2x2) "查看" else "查看食物")
                WidgetClickHelper.handleIntentClickExtra(intent,foodWidgetData.food_detail_intent,"查看食物")
            }

            return false
        }

        /**
         * The data is replaced before rendering, so both updateRemoteView and later clicks see the
         * new record.
         */
        override fun onUpdateRemoteView2x2(newDisplayMessageRecord: DisplayMessageRecord) {
            val newFoodWidgetData = getFoodWidgetData(newDisplayMessageRecord)
            foodWidgetData = newFoodWidgetData
            updateRemoteView(true)
        }

        override fun onUpdateRemoteView2x4(newDisplayMessageRecord: DisplayMessageRecord) {
            val newFoodWidgetData = getFoodWidgetData(newDisplayMessageRecord)
            foodWidgetData = newFoodWidgetData
            updateRemoteView(false)
        }

        /**
         * Renders into the existing view for the given size. The title comes from title_2x2 or
         * title. The parsed list, which is null on bad JSON, goes to setContent together with the
         * type and status. The next button's image and click target on R.id.cut are then bound to
         * the widget provider class for that size.
         */
        private fun updateRemoteView(is2x2: Boolean) {
            Logger.info(TAG,  "updateRemoteView msgStatus = ${foodWidgetData.message_status},type = ${foodWidgetData.type}")

            // If the stored view is not a FoodRemoteView, the cast throws ClassCastException.
            val remoteView = if (is2x2) {
                remoteViews2x2 as FoodRemoteView
            } else {
                remoteViews2x4 as FoodRemoteView
            }
            val foodList: List<FoodItem>? = try {
                val type = object : TypeToken<List<FoodItem?>?>() {}.getType()
                Gson().fromJson(foodWidgetData.food_data, type)
            } catch (e: Exception) {
                Logger.info(TAG,"get list MedicineItem " + e.message)
                null
            }

            setTitle(remoteView, if (is2x2) foodWidgetData.title_2x2 else foodWidgetData.title) // 更新标题
            // 设置卡片的点击事件
            setClickEvent(remoteView)
            setContent(remoteView, foodWidgetData.type, foodList, is2x2, foodWidgetData.message_status)

            if (is2x2) {
                WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2::class.java, remoteViews2x2, WidgetDataUtil.getNextButtonStyleType())
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, remoteViews2x2, R.id.cut)
            } else {
                WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4::class.java, remoteViews2x4, WidgetDataUtil.getNextButtonStyleType())
                WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, remoteViews2x4, R.id.cut)
            }
        }
    }

    companion object {
        private const val TAG = "ZalneZaEngine_FoodWidgetBuilderFactory"
        /**
         * These codes are matched against the template's "type" string; any other value takes no
         * type branch in handlerEditFood.
         */
        private const val FOOD_TYPE_DELETE = "0"
        private const val FOOD_TYPE_ADD = "1"
        private const val FOOD_TYPE_EXPIRED = "2"

        private const val ACTION_DELETE_FOOD ="xiaomi.zalneza.action.food"

    }
}
