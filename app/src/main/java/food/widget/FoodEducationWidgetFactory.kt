/*
 * Builds and refreshes the food-expiration education widget card in 2x2 and 2x4 sizes, and handles
 * taps on it. The factory accepts only records of the FOOD_EXPIRATION_EDUCATION template and hands
 * each one to a FoodEducationWidgetBuilder. The builder copies the record's template map into a
 * FoodEducationData. Both the refresh methods and the click handlers read that data, so each
 * refresh replaces what later taps use. Taps arrive in handleCustomIntent, which picks a handler
 * by request code. The add-food handler checks the account first and may start a login flow
 * instead of the jump.
 */
package food.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widget.WidgetClickHelper
import zalneza.widget.bindFoodEducationLayout
import zalneza.widget.setFoodDescription
import zalneza.widget.setFoodSubtitle
import zalneza.widget.setFoodTip
import zalneza.widget.setFoodTitle
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.config2.TrackKeys
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.template.FoodEducationRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger

class FoodEducationWidgetFactory: BaseWidgetBuilder() {
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.FOOD_EXPIRATION_EDUCATION
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return FoodEducationWidgetBuilder(displayMessageRecord)
    }

    companion object {
        private const val TAG = "ZalneZaEngine_FoodEducationWidgetBuilderFactory"

        // Request codes carried by the widget click intents
        private const val FOOD_ADD_CLICK = 4000
        private const val FOOD_EDUCATE_SEE_MORE = 4001
        private const val FOOD_CARD_CLICK = 4002
    }

    class FoodEducationWidgetBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder(displayMessageRecord) {
        /**
         * Set once from the record given at construction and replaced by each refresh2x2 or
         * refresh2x4 call, so the click handlers use the most recently built record.
         */
        private var foodData: FoodEducationData = buildData(displayMessageRecord)

        /**
         * Reads each field by its key from the template map. A missing key gives null, but a value
         * that is present and not a String makes the cast throw.
         */
        private fun buildData(displayMessageRecord: CardMessage): FoodEducationData {
            val data = displayMessageRecord.recordMessage.templateDataMap
            return FoodEducationData(
                data["title"] as String?,
                data["title_2x2"] as String?,
                data["sub_title"] as String?,
                data["sub_title_2x2"] as String?,
                data["third_title"] as String?,
                data["fourth_title"] as String?,
                data["add_food_intent"] as String?,
                data["see_more_intent"] as String?,
                data["food_background_intent"] as String?
            )
        }

        /**
         * Tags the intent with a button label, which is shorter on 2x2. If the account check
         * passes, it attaches the add-food jump and returns false; otherwise it starts the login
         * flow and returns true.
         */
        private fun handleAddFood(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerAddFood enter")
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, if (is2x2) {
                "添加"
            } else {
                "添加食物"
            })
            if (AccountUtil.isValidMiAccount(ContextUtil.getContext())) {
                WidgetClickHelper.applyIntentJumpWithText(intent, foodData.add_food_intent, "添加食物")
            } else {
                // Not signed in: start the account login first
                AccountUtil.startMiLoginOrConfirmPwd(ContextUtil.getContext(), "i.ai.mi.com"
                ) { needLogin: Boolean, loginIntent: Intent? ->
                    launchIntent(needLogin, loginIntent)
                }
                return true
            }
            return false
        }

        /**
         * Callback of the login flow: the given intent is started only when needLogin is false.
         */
        private fun launchIntent(
            needLogin: Boolean,
            intent: Intent?
        ) {
            if (!needLogin) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity. The assignment replaces any flags the intent already had rather than
                // adding to them.
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextUtil.getContext().startActivity(intent)
            }
        }

        /**
         * Tags the tap with the card label and attaches the jump from food_background_intent. The
         * label is the same for both sizes.
         */
        private fun handleClickCard(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerClickCard enter")
            WidgetClickUtil.putTextExtras(intent, TrackKeys.cardLabel, "教育卡")
            WidgetClickHelper.applyIntentJumpWithText(intent, foodData.food_background_intent, "教育卡")
            return false
        }

        /**
         * Same shape as handleAddFood without the account check: a size-dependent label, then the
         * see-more jump, then a return of false.
         */
        private fun handleSeeMore(intent: Intent, is2x2: Boolean): Boolean {
            Logger.info(TAG, "handlerSeeMore enter")
            WidgetClickUtil.putTextExtras(intent, TrackKeys.buttonAltLabel, if (is2x2) {
                "去了解"
            } else {
                "了解一下"
            })
            WidgetClickHelper.applyIntentJumpWithText(intent, foodData.see_more_intent, "了解一下")
            return false
        }

        /**
         * Fills one size's view with text from foodData and binds the layout. It then wires the
         * dark-mode image and the next-message click against that size's widget provider class.
         */
        private fun updateRemoteView(is2x2: Boolean) {
            // The cast expects the view to be the FoodEducationRemoteView returned by
            // createView2x2 or createView2x4.
            val remoteView: FoodEducationRemoteView =
                (if (is2x2) view2x2 else view2x4) as FoodEducationRemoteView
            remoteView.setFoodTip(if (is2x2) foodData.title_2x2 else foodData.title)
            remoteView.setFoodDescription(if (is2x2) foodData.sub_title_2x2 else foodData.sub_title)
            // Only the 2x4 layout shows the third and fourth titles. The 2x2 view gets just the
            // tip and the description, both taken from its _2x2 fields.
            if (!is2x2) {
                remoteView.setFoodSubtitle(foodData.fourth_title)
                remoteView.setFoodTitle(foodData.third_title)
            }
            remoteView.bindFoodEducationLayout()
            // Each size passes its own provider class and its own view, so the two branches must
            // stay paired: view2x2 with the 2x2 class, view2x4 with the 2x4 class.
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

        /**
         * Missing extras default to code 0 and the 2x4 size. Code 0, or any code other than 4000
         * to 4002, skips every handler and returns true. Example: code 4001 with is2x2 true puts
         * the 2x2 see-more label on the intent and returns false.
         */
        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            val code: Int = intent.getIntExtra(TrackKeys.requestCode, 0)
            val is2x2: Boolean = intent.getBooleanExtra(TrackKeys.is2x2, false)
            Logger.info(TAG, "onHandleCustomIntent $code")
            when (code) {
                FOOD_ADD_CLICK -> return handleAddFood(intent, is2x2)
                FOOD_EDUCATE_SEE_MORE -> return handleSeeMore(intent, is2x2)
                FOOD_CARD_CLICK -> return handleClickCard(intent, is2x2)
                else -> {}
            }
            return true
        }

        /**
         * The data is rebuilt before the view update, so the view shows the new record's text and
         * later taps use its intents.
         */
        override fun refresh2x2(next: CardMessage) {
            foodData = buildData(next)
            updateRemoteView(true)
        }

        override fun refresh2x4(next: CardMessage) {
            foodData = buildData(next)
            updateRemoteView(false)
        }
        /**
         * The second argument is true here and false in createView2x4, matching the size.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return FoodEducationRemoteView(context, true)
        }
        override fun createView2x4(context: Context): RemoteViews {
            return FoodEducationRemoteView(context, false)
        }
    }
}
