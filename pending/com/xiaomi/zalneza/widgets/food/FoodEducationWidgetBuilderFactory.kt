/*
 * Builds food-expiration education widgets for records whose template type is
 * FOOD_EXPIRATION_EDUCATION. The builder copies eight string fields from the record's
 * templateDataMap into a FoodEducationData when it is built and again on every update. It then
 * fills the title, subtitle, third line and, for 2x4 only, the fourth line, and wires the click
 * and next buttons. Custom intents carry request code 4000, 4001 or 4002, which route to add-food,
 * see-more or card-click handling. Each handler tags the intent with a click type and label and
 * passes the matching link from the cached data, so clicks always use the data from the last
 * construction or update.
 */
package com.xiaomi.zalneza.widgets.food

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.FoodEducationRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.template.setClickEvent
import com.xiaomi.zalneza.template.setContent
import com.xiaomi.zalneza.template.setFourthTitle
import com.xiaomi.zalneza.template.setSubTitle
import com.xiaomi.zalneza.template.setTitle
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class FoodEducationWidgetBuilderFactory : IWidgetBuilderFactory() {

    companion object {
        private const val TAG = "ZalneZaEngine_FoodEducationWidgetBuilderFactory"
    }

    class FoodEducationWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilderFactory.IWidgetBuilder(displayMessageRecord) {

        /**
         * This is filled from the constructor record so clicks work before the first update, and
         * it is replaced on each size's update.
         */
        private var foodEducationData: FoodEducationData = getFoodWidgetData(displayMessageRecord)

        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return FoodEducationRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return FoodEducationRemoteView(context, false)
        }

        /**
         * Handlers return false once they have attached a link. Add-food returns true when it
         * starts login instead. A missing or unknown code (default 0) returns true without
         * touching the intent.
         */
        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            // The extra defaults to false, so an intent without it gets the 2x4 labels.
            val is2x2 = intent.getBooleanExtra(OtConstants.KEY_IS_2X2, false)
            Logger.info(TAG, "onHandleCustomIntent $requestCode")
            when (requestCode) {
                4000 -> {
                    return handlerAddFood(intent, is2x2)
                }
                4001 -> {
                    return handlerSeeMore(intent, is2x2)
                }
                4002 -> {
                    return handlerClickCard(intent, is2x2)
                }
            }
            return true
        }

        private fun handlerClickCard(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerClickCard enter")
            WidgetClickUtil.setIntentClickType(
                intent,
                OtConstants.VALUE_CLICK_TYPE_CARD_NEW,
                "教育卡"
            )
            // The card label is the same for both sizes, so is2x2 has no effect here.
            WidgetClickHelper.handleIntentClickExtra(intent, foodEducationData.food_background_intent, "教育卡")
            return false
        }

        private fun handlerSeeMore(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerSeeMore enter")
            WidgetClickUtil.setIntentClickType(
                intent,
                OtConstants.VALUE_CLICK_TYPE_BUTTON,
                if (is2x2) "去了解" else "了解一下"
            )
            WidgetClickHelper.handleIntentClickExtra(intent, foodEducationData.see_more_intent, "了解一下")
            return false
        }

        private fun handlerAddFood(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerAddFood enter")
            WidgetClickUtil.setIntentClickType(
                intent,
                OtConstants.VALUE_CLICK_TYPE_BUTTON,
                if (is2x2) "添加" else "添加食物"
            )

            // The add-food link is attached only when a valid account exists.
            if (AccountUtil.isValidMiAccount(ContextUtil.getContext())) {
                WidgetClickHelper.handleIntentClickExtra(intent,foodEducationData.add_food_intent,"添加食物")
                return false
            }
            // No valid account: start the login flow instead of the add-food page
            AccountUtil.startMiLoginOrConfirmPwd(
                ContextUtil.getContext(),
                "i.ai.mi.com"
            ) { success, intent ->
                if (!success) {
                    // This lambda's intent shadows the method parameter, and assigning flags
                    // overwrites any flags already on it. The activity starts only when the
                    // callback reports failure.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextUtil.getContext().startActivity(intent)
                }
            }
            // This returns true at once, and the login callback may run later.
            return true
        }


        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            // The data is refreshed before drawing so the view shows the new record. Unlike the
            // new-user builder, displayMessageRecord is not reassigned here.
            foodEducationData = getFoodWidgetData(next)
            updateRemoteView(false)
        }

        private fun updateRemoteView(
            is2x2: Boolean,
        ) {
            // The cast throws if the view for this size was not created as a
            // FoodEducationRemoteView by onCreateRemoteView.
            val remoteView = if (is2x2) {
                remoteViews2x2 as FoodEducationRemoteView
            } else {
                remoteViews2x4 as FoodEducationRemoteView
            }
            // For 2x2, a null title_2x2 sets a null title even when title itself has a value.
            setTitle(remoteView, if (is2x2) foodEducationData.title_2x2 else foodEducationData.title)
            setSubTitle(remoteView, foodEducationData.sub_title)
            setContent(remoteView, foodEducationData.third_title)
            // fourth_title is only applied to the 2x4 view.
            if (!is2x2) {
                setFourthTitle(remoteView, foodEducationData.fourth_title)
            }
            setClickEvent(remoteView)
            // The next-button image and action target the widget provider class that matches the
            // size.
            if (is2x2) {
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

        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            foodEducationData = getFoodWidgetData(next)
            updateRemoteView(true)
        }

        private fun getFoodWidgetData(displayMessageRecord: DisplayMessageRecord): FoodEducationData {
            // This reads messageRecord directly rather than through localMessageRecord as the
            // new-user builder does.
            val messageRecord = displayMessageRecord.messageRecord
            // A missing key gives null, but a value that is present and not a String makes the
            // cast throw.
            val widgetData = FoodEducationData(
                messageRecord.templateDataMap["title"] as String?,
                messageRecord.templateDataMap["title_2x2"] as String?,
                messageRecord.templateDataMap["sub_title"] as String?,
                messageRecord.templateDataMap["third_title"] as String?,
                messageRecord.templateDataMap["fourth_title"] as String?,
                messageRecord.templateDataMap["add_food_intent"] as String?,
                messageRecord.templateDataMap["see_more_intent"] as String?,
                messageRecord.templateDataMap["food_background_intent"] as String?
            )
            return widgetData
        }
    }


    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        // Matching is by template type constant, not by topic name.
        return MessageRecord.TEMPLATE_TYPE.FOOD_EXPIRATION_EDUCATION == messageRecord.templateType
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return FoodEducationWidgetBuilder(displayMessageRecord)
    }

}
