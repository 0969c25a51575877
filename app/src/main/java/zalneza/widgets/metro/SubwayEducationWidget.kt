/*
 * Draws the subway-education widget card in 2x2 and 2x4 sizes. The outer builder accepts only
 * records whose template type is SUBWAY_EDUCATION and hands each one to a nested view builder. On
 * each refresh, that builder reads whether GPS is on, whether background location is granted, and
 * a stored "is_metro_education" flag. From these it picks one of three layouts: the education
 * card, the metro-code jump, or a permission checklist. handleCustomIntent is the only place here
 * that writes the flag, and updateWidget reads it, so a click changes what the next refresh draws;
 * database writes are posted to a worker thread.
 */
package zalneza.widgets.metro

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import app.zalneza.util.ButtonIconResolver
import com.xiaomi.aireco.utils.ContextUtil
import app.config2.TrackKeys
import app.di.provider.WidgetManagerProvider
import app.guide.message.GuideMessageFactory
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import app.util.KvUtils
import app.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger

class SubwayEducationWidget : BaseWidgetBuilder() {

    override fun matchesRecord(messageRecord: MessageRecord): Boolean = messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.SUBWAY_EDUCATION

    override fun createViewBuilder(displayMessageRecord: CardMessage) = SubwayEducationViewBuilder(displayMessageRecord)


    class SubwayEducationViewBuilder(displayMessageRecord: CardMessage) :
        BaseWidgetBuilder.RemoteViewBuilder(displayMessageRecord) {
        // Button label for the location-permission action, used by both the education branch and
        // the checklist branch.
        private val locationPermissionText = "开启定位权限"


        // Reports whether the GPS provider is switched on. Any exception, such as a failed cast of
        // the system service, is swallowed and leaves the result false.
        private fun isGpsEnabled(): Boolean {
            var isGps = false
            try {
                val alm =
                    ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isGps = alm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
            }
            return isGps
        }

        // Handles every custom click, and always returns false. An intent whose action starts with
        // the next-message prefix is ignored by both checks below. Any other action clears the
        // card's stored user actions and, the first time only, marks the education as seen.
        override fun handleCustomIntent(context: Context?, intent: Intent): Boolean {
            val isBrivalioEducation: Boolean = KvUtils.getBoolean3(context, "is_metro_education", false)
            if (!intent.action.startsWith("xiaomi.zalneza.action.nextMessage")) {
                // The DAO delete is posted to a worker thread rather than run inside the click
                // handler.
                ThreadUtil.postOnWorkThread { deleteUserActionCount(this) }
            }
            // The flag is written once: after the first qualifying click it reads true, so later
            // clicks skip this block. The refresh request lets updateWidget redraw using the new
            // flag.
            if (!intent.action.startsWith("xiaomi.zalneza.action.nextMessage")
                && !isBrivalioEducation
            ) {
                KvUtils.putBoolean(context, "is_metro_education", true)
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
            return false
        }

        // Both sizes inflate their own layout, but updateWidget fills them with shared view ids
        // such as title, sub_title and permission_layout.
        override fun createView2x2(context: Context): RemoteViews = RemoteViews(context.packageName, LayoutIds.widget_subway_education_2x2)

        override fun createView2x4(context: Context): RemoteViews = RemoteViews(context.packageName, LayoutIds.widget_subway_education_2x4)

        override fun refresh2x2(next: CardMessage) {
            updateWidget(next, view2x2, true)
        }

        override fun refresh2x4(next: CardMessage) {
            updateWidget(next, view2x4, false)
        }


        // The is2x2 flag picks the widget provider class, the title key, the ids of the buttons
        // and background image, and the button count needed before clicks are bound.
        fun updateWidget(displayMessageRecord: CardMessage, remoteViews: RemoteViews, is2x2: Boolean) {
            // Despite its name, gpsPermission holds whether the GPS provider is enabled (from
            // isGpsEnabled), not whether a permission is granted.
            var gpsPermission = false
            if (isGpsEnabled()) {
                gpsPermission = true
            }
            var background2Permission = false
            if (PermissionUtils.hasAllPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                background2Permission = true
            }
            val isBrivalioEducation: Boolean = KvUtils.getBoolean3(ContextUtil.getContext(), "is_metro_education", false)

            if (is2x2) {
                // The dark-mode icon and the next-message click are bound for either size before
                // any content is chosen, so all three branches keep them.
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2::class.java, remoteViews, ButtonIconResolver.getDarkModeFlag())
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, remoteViews, ViewIds.next_message)
            } else {
                WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4::class.java, remoteViews, ButtonIconResolver.getDarkModeFlag())
                WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, remoteViews, ViewIds.next_message)
            }

            val messageRecord: MessageRecord = displayMessageRecord.recordMessage
            // The small layout reads the "title_2x2" template entry and the wide one reads
            // "title"; both read "sub_title". A missing key gives null text.
            val title: String? = if (is2x2) {
                messageRecord.getTemplateDataMap()["title_2x2"] as String?
            } else {
                messageRecord.getTemplateDataMap()["title"] as String?
            }
            remoteViews.setTextViewText(ViewIds.title, title)
            remoteViews.setTextViewText(ViewIds.sub_title, messageRecord.getTemplateDataMap()["sub_title"] as CharSequence?)
            var secondButtonText: String? = null

            // Branch choice, worked through: flag false, GPS on, background missing → education
            // card. Both GPS and background granted → metro-code jump, whatever the flag is. Flag
            // true, GPS off → checklist. The second branch is reached only when both states are
            // true, so the last branch covers a seen introduction with at least one state still
            // false.
            if (!isBrivalioEducation && (!background2Permission || !gpsPermission)) {
                // Introduction not seen yet: show the plain education card
                if (isBrivalioEducation) {
                    if (is2x2) {
                        remoteViews.setViewVisibility(ViewIds.sub_title, View.GONE)
                    }
                    remoteViews.setViewVisibility(ViewIds.permission_layout, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.background_location_granted, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.gps_enabled, View.GONE)
                } else {
                    remoteViews.setViewVisibility(ViewIds.permission_layout, View.GONE)
                }
                // On both sizes the main button gets the permission label and icon. The wide card
                // also gets a second "learn more" style button, and the education background is
                // set.
                if (is2x2) {
                    secondButtonText = locationPermissionText
                    setTextAndImage(remoteViews, secondButtonText, ViewIds.button_text_2x2, DrawableIds.ic_location_permission, ViewIds.button_icon_2x2)
                    remoteViews.setImageViewResource(ViewIds.background_image_2x2, DrawableIds.bg_subway_education_2x2)
                } else {
                    secondButtonText = locationPermissionText
                    setTextAndImage(remoteViews, secondButtonText, ViewIds.left_button_text, DrawableIds.ic_location_permission, ViewIds.left_button_icon)
                    setTextAndImage(remoteViews, "了解一下", ViewIds.right_button_text, DrawableIds.ic_learn_more, ViewIds.right_button_icon)
                    remoteViews.setImageViewResource(ViewIds.background_image_2x4, DrawableIds.bg_subway_education_2x4)
                }
                // Hides the metro-code area so that only the education content shows.
                remoteViews.setViewVisibility(ViewIds.metro_code_layout, View.GONE)
            } else if (gpsPermission && background2Permission) {
                // Everything granted: offer the jump to the metro code app
                var appPackageName: String? = KvUtils.getString3(ContextUtil.getContext(), "key_often_metro_app", "")
                // A stored preferred app (key_often_metro_app) wins. The template's recently used
                // package is read only when the stored string is empty.
                if (TextUtils.isEmpty(appPackageName)) {
                    appPackageName = messageRecord.getTemplateDataMap()["recent_use_app_package_name"] as String?
                }
                val jumpIntent: String? = messageRecord.getTemplateDataMap()["recent_use_app_intent"] as String?
                postMetroEducation(appPackageName, jumpIntent)
                // The small card hides all text and the permission button and shows just the
                // metro-code icon. The wide card keeps its text views but overwrites the template
                // title and subtitle with fixed strings.
                if (is2x2) {
                    remoteViews.setViewVisibility(ViewIds.title, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.sub_title, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.permission_layout, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.button_2x2, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.metro_code_layout, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.metro_code_icon_2x2, View.VISIBLE)
                    remoteViews.setImageViewResource(ViewIds.background_image_2x2, DrawableIds.bg_metro_code_2x2)
                } else {
                    remoteViews.setTextViewText(ViewIds.title, "地铁乘车码")
                    remoteViews.setTextViewText(ViewIds.sub_title, "一键进出站")
                    remoteViews.setTextViewText(ViewIds.learn_more_text, "了解该功能 >")
                    remoteViews.setViewVisibility(ViewIds.metro_code_layout, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.permission_layout, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.button_2x2, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.metro_code_icon_2x4, View.VISIBLE)
                    remoteViews.setImageViewResource(ViewIds.background_image_2x4, DrawableIds.bg_metro_code_2x4)
                }

                // A blank value falls through to the fixed package and deep link. Example: a
                // stored "  " is not empty at the earlier check, so the template package is never
                // read, and it then fails isBlank here.
                if (appPackageName != null && !appPackageName.isBlank()) {
                    setJumpMetroButton(is2x2, appPackageName, remoteViews, jumpIntent)
                } else {
                    setJumpMetroButton(
                        is2x2,
                        "com.eg.android.AlipayGphone",
                        remoteViews,
                        "alipays://platformapi/startapp?appId=APP_ID_PLACEHOLDER&chInfo=examplepartner&sceneCode=KF_CHANGSHANG&shareUserId=USER_ID_PLACEHOLDER&partnerId=examplepartner&pikshemo=YES"
                    )
                }
                // No permission button is bound in this state. The button-binding checks below
                // also require a missing permission, so this label goes unused.
                secondButtonText = null

            } else {
                // Introduction seen but a permission is still missing
                if (is2x2) {
                    // The small checklist card drops the subtitle to make room for
                    // permission_layout. The wide card shows it.
                    remoteViews.setViewVisibility(ViewIds.sub_title, View.GONE)
                    remoteViews.setImageViewResource(ViewIds.background_image_2x2, DrawableIds.bg_subway_education_2x2)
                } else {
                    remoteViews.setViewVisibility(ViewIds.sub_title, View.VISIBLE)
                    remoteViews.setImageViewResource(ViewIds.background_image_2x4, DrawableIds.bg_subway_education_2x4)
                }
                // Undoes each visibility change the metro-code branch makes: title, button and
                // permission list shown; metro-code area and icons hidden.
                remoteViews.setViewVisibility(ViewIds.title, View.VISIBLE)
                remoteViews.setViewVisibility(ViewIds.metro_code_layout, View.GONE)
                remoteViews.setViewVisibility(ViewIds.button_2x2, View.VISIBLE)
                remoteViews.setViewVisibility(ViewIds.metro_code_icon_2x2, View.GONE)
                remoteViews.setViewVisibility(ViewIds.metro_code_icon_2x4, View.GONE)
                remoteViews.setViewVisibility(ViewIds.permission_layout, View.VISIBLE)

                // Each row shows one of two views: gps_enabled or gps_disabled, and
                // background_location_granted or background_location_missing.
                if (gpsPermission) {
                    remoteViews.setViewVisibility(ViewIds.gps_disabled, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.gps_enabled, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(ViewIds.gps_disabled, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.gps_enabled, View.GONE)
                    // The background check runs after this one, so its label wins. GPS off with
                    // background granted gives this location-service label; both missing gives the
                    // permission label.
                    secondButtonText = "开启位置服务"
                }
                if (background2Permission) {
                    remoteViews.setViewVisibility(ViewIds.background_location_missing, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.background_location_granted, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(ViewIds.background_location_missing, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.background_location_granted, View.GONE)
                    secondButtonText = locationPermissionText
                }


                // secondButtonText cannot be null here: reaching this branch means at least one of
                // the two checks above set it.
                if (is2x2) {
                    setTextAndImage(remoteViews, secondButtonText, ViewIds.button_text_2x2, DrawableIds.ic_location_permission, ViewIds.button_icon_2x2)
                } else {
                    setTextAndImage(remoteViews, secondButtonText, ViewIds.left_button_text, DrawableIds.ic_location_permission, ViewIds.left_button_icon)
                    setTextAndImage(remoteViews, "了解一下", ViewIds.right_button_text, DrawableIds.ic_learn_more, ViewIds.right_button_icon)
                }

            }

            // Button 0 is used on 2x2, and buttons 0 and 1 on 2x4. Clicks are bound only while a
            // permission is missing, so the metro-code state never carries a permission button
            // click.
            if (is2x2) {
                Logger.debug(TAG, "messageRecord.buttons22Count = " + messageRecord.buttons22Count)
                // Example: a 2x2 record with one button and GPS off binds button_2x2 with request
                // code 2001 and the location-service label.
                if (messageRecord.buttons22Count >= 1 && (!gpsPermission || !background2Permission)) {
                    setButtonClickIntent(
                        AppCaryardsWidget2x2::class.java,
                        remoteViews,
                        ViewIds.button_2x2,
                        messageRecord.getButtons22(0),
                        2001,
                        secondButtonText
                    )
                }
                // The record's optional background button makes a tap anywhere on the card root
                // clickable, whichever branch drew the card.
                if (messageRecord.backgroundButton != null) {
                    WidgetClickUtil.bindButtonClickDefault(
                        AppCaryardsWidget2x2::class.java, android.R.id.background, remoteViews,
                        messageRecord.backgroundButton
                    )
                }
            } else {
                Logger.debug(TAG, "messageRecord.button24Count = " + messageRecord.buttons24Count)
                // Two buttons are required because indexes 0 and 1 are both read. A record with
                // only one 2x4 button leaves both wide buttons unbound.
                if (messageRecord.buttons24Count >= 2 && (!gpsPermission || !background2Permission)) {
                    setButtonClickIntent(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        ViewIds.left_button,
                        messageRecord.getButtons24(0),
                        2001,
                        secondButtonText
                    )
                    // The right button gets request code 2002, different from the left button's
                    // 2001, so each has its own broadcast PendingIntent.
                    setButtonClickIntent(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        ViewIds.right_button,
                        messageRecord.getButtons24(1),
                        2002, "了解一下"
                    )
                }
                if (messageRecord.backgroundButton != null) {
                    WidgetClickUtil.bindButtonClickDefault(
                        AppCaryardsWidget2x4::class.java, android.R.id.background, remoteViews,
                        messageRecord.backgroundButton
                    )
                }
            }
        }

        // Builds a click broadcast aimed at the given widget provider class. The record button's
        // data and the visible label (under the alternate-label key) go into the extras, the
        // request code is stored both as an extra and as the PendingIntent request code, and the
        // result is attached to viewId.
        private fun setButtonClickIntent(
            clazz: Class<*>?,
            remoteViews: RemoteViews,
            @IdRes viewId: Int,
            button: Button,
            requestCode: Int,
            name: String?
        ) {
            val buttonName: String = TrackKeys.buttonAltLabel
            val intent = WidgetClickUtil.createIntent(clazz)
            WidgetClickUtil.fillButtonIntent(intent, button)
            WidgetClickUtil.putTextExtras(intent, buttonName, name)
            intent.putExtra(TrackKeys.requestCode, requestCode)
            val pendingIntent: PendingIntent = WidgetClickUtil.createBroadcastIntent(requestCode, intent)
            remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
            Logger.debug(TAG, "set button click success " + button.text)
        }

        // Sets a label and an icon as one step. A null name gives an empty text view.
        private fun setTextAndImage(
            remoteViews: RemoteViews, name: String?,
            textViewId: Int, imageRes: Int, imageViewId: Int
        ) {
            remoteViews.setTextViewText(textViewId, name)
            remoteViews.setImageViewResource(imageViewId, imageRes)
        }

        // Runs the guide-message insert on a worker thread, carrying the package and jump intent
        // chosen in updateWidget.
        private fun postMetroEducation(appPackageName: String?, jumpIntent: String?) {
            ThreadUtil.postOnWorkThread(Runnable {
                sendMetroEducationMessage(
                    jumpIntent,
                    appPackageName,
                    this@SubwayEducationViewBuilder
                )
            })
        }


        // Binds metro_code_jump to a broadcast with request code 2003. The chosen package goes in
        // under the package-name key and the jump intent under "intent". The card-title label is
        // set to null, and setMetroEducationAction uses the jump intent.
        private fun setJumpMetroButton(
            is2x2: Boolean, appPackageName: String?,
            remoteViews: RemoteViews, jumpIntent: String?
        ) {
            Logger.debug(
                TAG,
                ("setJumpMetroButtonClick packageName = " + appPackageName
                        + ", jumpIntent = " + jumpIntent)
            )
            // The provider class follows the card size, as in the other click bindings.
            val intent = WidgetClickUtil.createIntent(if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java)
            intent.putExtra(TrackKeys.packageName, appPackageName)
            intent.putExtra("intent", jumpIntent)
            WidgetClickUtil.putTextExtras(intent, TrackKeys.cardTitleLabel, null)
            WidgetClickUtil.setMetroEducationAction(intent, jumpIntent)
            val pendingIntent: PendingIntent =
                WidgetClickUtil.createBroadcastIntent(2003, intent)
            remoteViews.setOnClickPendingIntent(ViewIds.metro_code_jump, pendingIntent)
        }

        companion object {
            private const val TAG = "ZalneZaEngine_IWidgetBuilder"

            /**
             * Deletes the stored user-action rows keyed by this card's id. The returned row count
             * is only logged.
             */
            private fun deleteUserActionCount(viewBuilder: SubwayEducationViewBuilder) {
                val messageUserActionDao = AppDatabase.getInstanceLazy().messageUserActionDao
                val delete: Int =
                    messageUserActionDao.deleteUserActionId(viewBuilder.cardMessage.id)
                Logger.debug(TAG, "deleteUserActionCount = $delete")
            }

            /**
             * Builds a guide message, adds the jump intent and package when they are non-null, and
             * inserts it as a local record. It then calls updatePrepared on the current card's id,
             * always in that order.
             */
            private fun sendMetroEducationMessage(
                jumpIntent: String?,
                appPackageName: String?,
                viewBuilder: SubwayEducationViewBuilder
            ) {
                val messageRecord: MessageRecord
                val messageRecord1: MessageRecord.Builder =
                    GuideMessageFactory.createBrivaLioGuide()
                // let skips a null value, so a missing intent or package leaves that key out of
                // the template instead of storing null.
                jumpIntent?.let { messageRecord1.putTemplateData("recent_use_app_intent", it) }
                appPackageName?.let { messageRecord1.putTemplateData("recent_use_app_package_name", it) }
                messageRecord = messageRecord1.build()
                MessageRecordRepository.getInstance()
                    .insert(LocalMessageRecord(messageRecord))
                MessageRecordRepository.getInstance()
                    .updatePrepared(viewBuilder.cardMessage.id)
                Logger.debug(TAG, "METRO EDUCATION SET COMPLETE MESSAGE")
            }
        }
    }
}
