/*
 * Builds the weather home-screen widget views in a 2x2 and a 2x4 size from one message record. The
 * factory accepts only records of the weather template type and wraps each in a builder. The
 * builder inflates a layout per size and fills it from string entries of the record's template
 * data map: titles, icon and background bitmaps, text colour and an optional weather type. Both
 * update paths first decide on a permission or GPS prompt strip, then set texts, colours, bitmaps
 * and up to two extreme-weather reminder buttons, and finally wire the next, background and prompt
 * clicks. The prompt text shown is also saved in key-value storage under a per-size key.
 */
package com.xiaomi.zalneza.widgets.weather

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.util.PermissionUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DarkUtils
import app.util.KvUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widget.WidgetEducationalCloseLoopUtil
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Factory that claims weather-template records and makes a builder for them; the two overrides
 * below are the whole contract it fills.
 */
class WeatherWidgetBuilderFactory : IWidgetBuilderFactory() {

    /**
     * Holds the record passed to the base builder; the update methods read bitmaps through the
     * inherited displayMessageRecord and write into the inherited remoteViews2x2 and
     * remoteViews2x4.
     */
    class WeatherWidgetBuilder(
        displayMessageRecord: DisplayMessageRecord
    ) : IWidgetBuilder(displayMessageRecord) {

        /**
         * Reminder-array lengths that the when in setButtonReminderLayout matches; any other
         * length gets no reminder buttons.
         */
        private val COUNT_BUTTON_ONE = 1
        private val COUNT_BUTTON_TWO = 2

        /**
         * Inflates the 2x2 weather layout from this app's package; the update method below expects
         * the view ids of this layout.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.weather_template_2x2)
        }

        /**
         * Inflates the 2x4 weather layout; its ids (title_2x4, title_lly, sixth_rly, weather_type)
         * differ in part from the 2x2 layout.
         */
        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.weather_template_2x4)
        }

        /**
         * Renders the incoming record into the 2x2 views already created, not into a new
         * RemoteViews.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            onUpdateWidget2x2(next.messageRecord, remoteViews2x2)
        }

        /**
         * Same as the 2x2 path, but for the 2x4 views and layout.
         */
        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            onUpdateWidget2x4(next.messageRecord, remoteViews2x4)
        }

        /**
         * Fills the 2x2 views in a fixed order: prompt strip, text colours and texts, sixth-title
         * variant, reminder buttons, bitmaps, then click handlers.
         */
        private fun onUpdateWidget2x2(messageRecord: MessageRecord, remoteView: RemoteViews) {
            // Read once per update; it only chooses which background image key is used further
            // down.
            val darkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext())
            // Each template value is read with a nullable String cast, so a missing key gives
            // null, while a value of another type would throw ClassCastException.
            val sixthTitle = messageRecord.templateDataMap["sixth_title"] as String?
            val title2x2 = messageRecord.templateDataMap["title_2x2"] as String?
            val bgImg2x2 = messageRecord.templateDataMap["bg_img_2x2"] as String?
            val bgImg2x2Dark = messageRecord.templateDataMap["bg_img_2x2_dark"] as String?
            val subIcon = messageRecord.templateDataMap["sub_icon"] as String?
            val mainIcon = messageRecord.templateDataMap["main_icon"] as String?
            val fifthTitle = messageRecord.templateDataMap["fifth_title"] as String?
            val thirdTitle = messageRecord.templateDataMap["third_title"] as String?
            val subTitle = messageRecord.templateDataMap["sub_title"] as String?
            val color = messageRecord.templateDataMap["text_color"] as String?
            val weatherType = messageRecord.templateDataMap["weather_type"] as String?
            val context = ContextUtil.getContext()
            // Passing true picks the 2x2 strings and font sizes; the call also sets the prompt
            // views itself and returns the text it showed, or null when the strip is hidden.
            val permissionTip = setPermissionLayout(remoteView, messageRecord, true, context)
            // Only a shown prompt needs the text colour and a click target; otherwise the strip is
            // hidden again here.
            if (!permissionTip.isNullOrEmpty()) {
                remoteView.setTextColor(R.id.permissionRequest, Color.parseColor(color))
                setPermissionActivity(
                    AppCaryardsWidget2x2::class.java,
                    remoteView,
                    R.id.permissionRequestLayout,
                    permissionTip
                )
            } else {
                remoteView.setViewVisibility(R.id.permissionRequestLayout, View.GONE)
            }
            // Every title takes the same colour parsed from text_color, so that entry must be a
            // colour string Color.parseColor accepts, such as "#FFFFFF".
            remoteView.setTextColor(R.id.fifth_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.sub_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.third_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.sixth_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.title_2x2, Color.parseColor(color))
            remoteView.setTextViewText(R.id.fifth_title, fifthTitle)
            remoteView.setTextViewText(R.id.third_title, thirdTitle)
            remoteView.setTextViewText(R.id.sub_title, subTitle)
            // Both sixth-title variants are cleared first so that the one left hidden below keeps
            // no text from an earlier record.
            remoteView.setTextViewText(R.id.sixth_title_32, "")
            remoteView.setTextViewText(R.id.sixth_title_24, "")
            remoteView.setTextViewText(R.id.title_2x2, title2x2)
            // With no weather type the sixth title shows in the 32 view; with a weather type the
            // 24 view shows the third title instead, for example weather_type "rain" and
            // third_title "18°" put "18°" in the 24 view.
            if (weatherType.isNullOrEmpty()) {
                remoteView.setTextViewText(R.id.sixth_title_32, sixthTitle)
                remoteView.setTextColor(R.id.sixth_title_32, Color.parseColor(color))
                remoteView.setViewVisibility(R.id.sixth_title_32, View.VISIBLE)
                remoteView.setViewVisibility(R.id.sixth_title_24, View.GONE)
            } else {
                remoteView.setTextViewText(R.id.sixth_title_24, thirdTitle)
                remoteView.setTextColor(R.id.sixth_title_24, Color.parseColor(color))
                remoteView.setViewVisibility(R.id.sixth_title_32, View.GONE)
                remoteView.setViewVisibility(R.id.sixth_title_24, View.VISIBLE)
            }
            // When a weather type is present, the sub and third titles are hidden because the
            // third title is already shown in the sixth-title slot above.
            if (!weatherType.isNullOrEmpty()) {
                remoteView.setViewVisibility(R.id.sub_title, View.GONE)
                remoteView.setViewVisibility(R.id.third_title, View.GONE)
            } else {
                remoteView.setViewVisibility(R.id.sub_title, View.VISIBLE)
                remoteView.setViewVisibility(R.id.third_title, View.VISIBLE)
            }
            // The value is a JSON array string of reminder objects; when it exists the 2x2 title
            // is shown only if a weather type is also set.
            val extremeWeather22 = messageRecord.templateDataMap["extremeWeather22"] as String?
            extremeWeather22?.let {
                if (weatherType.isNullOrEmpty()) {
                    remoteView.setViewVisibility(R.id.title_2x2, View.GONE)
                } else {
                    remoteView.setViewVisibility(R.id.title_2x2, View.VISIBLE)
                }
                // Shows zero, one or two reminder buttons depending on the array length.
                setButtonReminderLayout(remoteView, extremeWeather22)
            } ?: run {
                // Without reminder data the title is always shown and both reminder buttons are
                // hidden.
                remoteView.setViewVisibility(R.id.title_2x2, View.VISIBLE)
                remoteView.setViewVisibility(R.id.btn1_reminder, View.GONE)
                remoteView.setViewVisibility(R.id.btn2_reminder, View.GONE)
            }
            // The sub icon goes into the city icon view; getBitmap resolves the icon reference
            // held in the template data.
            remoteView.setImageViewBitmap(R.id.city_icon, displayMessageRecord.getBitmap(subIcon))
            remoteView.setImageViewBitmap(
                R.id.main_icon, displayMessageRecord.getBitmap(mainIcon)
            )
            // Dark mode selects bg_img_2x2_dark, light mode bg_img_2x2; only one background is
            // set.
            if (darkMode) {
                remoteView.setImageViewBitmap(
                    R.id.bg_img_2x2,
                    displayMessageRecord.getBitmap(bgImg2x2Dark)
                )
            } else {
                remoteView.setImageViewBitmap(
                    R.id.bg_img_2x2,
                    displayMessageRecord.getBitmap(bgImg2x2)
                )
            }
            // The next button's image follows the shared style type, and the cut view is wired to
            // go to the next record for the 2x2 provider.
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x2::class.java,
                remoteView,
                WidgetDataUtil.nextButtonStyleType
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2::class.java, remoteView, R.id.cut)
            // The whole widget background becomes clickable using the record's background button
            // data.
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background,
                remoteView,
                messageRecord.backgroundButton
            )
        }

        /**
         * Fills the 2x4 views; unlike the 2x2 path, sub and third titles are joined into one view
         * and the reminder data does not affect title visibility.
         */
        private fun onUpdateWidget2x4(messageRecord: MessageRecord, remoteView: RemoteViews) {
            val darkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext())
            val fifthTitle = messageRecord.templateDataMap["fifth_title"] as String?
            val sixthTitle = messageRecord.templateDataMap["sixth_title"] as String?
            val thirdTitle = messageRecord.templateDataMap["third_title"] as String?
            val subTitle = messageRecord.templateDataMap["sub_title"] as String?
            val fourthTitle = messageRecord.templateDataMap["fourth_title"] as String?
            val bgImg2x4 = messageRecord.templateDataMap["bg_img_2x4"] as String?
            val bgImg2x4Dark = messageRecord.templateDataMap["bg_img_2x4_dark"] as String?
            val subIcon = messageRecord.templateDataMap["sub_icon"] as String?
            val mainIcon = messageRecord.templateDataMap["main_icon"] as String?
            val title = messageRecord.templateDataMap["title"] as String?
            val color = messageRecord.templateDataMap["text_color"] as String?
            val weatherType = messageRecord.templateDataMap["weather_type"] as String?
            val context = ContextUtil.getContext()
            // False picks the 2x4 prompt strings and keeps the layout's own font size.
            val permissionTipContent = setPermissionLayout(remoteView, messageRecord, false, context)
            if (!permissionTipContent.isNullOrEmpty()) {
                remoteView.setTextColor(R.id.permissionRequest, Color.parseColor(color))
                setPermissionActivity(
                    AppCaryardsWidget2x4::class.java,
                    remoteView,
                    R.id.permissionRequestLayout,
                    permissionTipContent
                )
            } else {
                remoteView.setViewVisibility(R.id.permissionRequestLayout, View.GONE)
            }
            remoteView.setTextColor(R.id.fifth_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.fourth_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.sub_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.third_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.sixth_title, Color.parseColor(color))
            remoteView.setTextColor(R.id.title_2x4, Color.parseColor(color))
            remoteView.setTextViewText(R.id.fourth_title, fourthTitle)
            remoteView.setTextViewText(R.id.fifth_title, fifthTitle)
            // Joins the two titles with one space, for example "Sunny" and "25°" give "Sunny 25°".
            remoteView.setTextViewText(R.id.sub_title, "$subTitle $thirdTitle")
            remoteView.setTextViewText(R.id.title_2x4, title)
            // Without a weather type the title group with the sixth title is shown and the
            // weather-type group is hidden; with one, the weather-type group shows the type and
            // the third title.
            if (weatherType.isNullOrEmpty()) {
                remoteView.setTextViewText(R.id.sixth_title, sixthTitle)
                remoteView.setViewVisibility(R.id.sixth_title, View.VISIBLE)
                remoteView.setViewVisibility(R.id.title_lly, View.VISIBLE)
                remoteView.setViewVisibility(R.id.sixth_rly, View.GONE)
                remoteView.setViewVisibility(R.id.third_title, View.GONE)
            } else {
                remoteView.setTextViewText(R.id.third_title, thirdTitle)
                remoteView.setTextViewText(R.id.weather_type, weatherType)
                remoteView.setTextColor(R.id.weather_type, Color.parseColor(color))
                remoteView.setViewVisibility(R.id.title_lly, View.GONE)
                remoteView.setViewVisibility(R.id.sixth_rly, View.VISIBLE)
                remoteView.setViewVisibility(R.id.sixth_title, View.GONE)
                remoteView.setViewVisibility(R.id.third_title, View.VISIBLE)
            }
            remoteView.setImageViewBitmap(
                R.id.city_icon, displayMessageRecord.getBitmap(subIcon)
            )
            remoteView.setImageViewBitmap(
                R.id.main_icon, displayMessageRecord.getBitmap(mainIcon)
            )
            if (darkMode) {
                remoteView.setImageViewBitmap(
                    R.id.bg_img_2x4,
                    displayMessageRecord.getBitmap(bgImg2x4Dark)
                )
            } else {
                remoteView.setImageViewBitmap(
                    R.id.bg_img_2x4,
                    displayMessageRecord.getBitmap(bgImg2x4)
                )
            }
            // Same reminder JSON format as in the 2x2 path, read from the 2x4-specific key.
            val extremeWeather24 = messageRecord.templateDataMap["extremeWeather24"] as String?
            extremeWeather24?.let { setButtonReminderLayout(remoteView, it) } ?: run {
                // Without reminder data both buttons are hidden.
                remoteView.setViewVisibility(R.id.btn1_reminder, View.GONE)
                remoteView.setViewVisibility(R.id.btn2_reminder, View.GONE)
            }
            // Click wiring matches the 2x2 path but targets the 2x4 provider class.
            WidgetClickUtil.setNextButtonImage(
                AppCaryardsWidget2x4::class.java,
                remoteView,
                WidgetDataUtil.nextButtonStyleType
            )
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4::class.java, remoteView, R.id.cut)
            WidgetClickUtil.setBackgroundButtonClick(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteView,
                messageRecord.backgroundButton
            )
        }

        /**
         * 设置天气气候提醒布局
         */
        private fun setButtonReminderLayout(remoteView: RemoteViews, contextJson: String) {
            // A malformed string makes the JSONArray constructor throw JSONException, and nothing
            // here catches it.
            val jsonArray = JSONArray(contextJson)
            // Both buttons start hidden so that a record with fewer reminders than the last one
            // leaves no stale button visible.
            remoteView.setViewVisibility(R.id.btn1_reminder, View.GONE)
            remoteView.setViewVisibility(R.id.btn2_reminder, View.GONE)
            // A length of one fills the first button, a length of two fills both in array order,
            // and 0 or 3 or more shows none.
            when (jsonArray.length()) {
                COUNT_BUTTON_ONE -> {
                    Logger.info("ZalneZaEngine_IWidgetBuilder", "messageRecord.count " + jsonArray.length())
                    // Each array element is itself a JSON object string that
                    // setWarningReminderLayout parses.
                    val first = jsonArray.getString(0)
                    setWarningReminderLayout(
                        remoteView, first,
                        R.id.btn1_reminder, R.id.reminder_icon1, R.id.reminder_text1
                    )
                }
                COUNT_BUTTON_TWO -> {
                    val first = jsonArray.getString(0)
                    setWarningReminderLayout(
                        remoteView, first,
                        R.id.btn1_reminder, R.id.reminder_icon1, R.id.reminder_text1
                    )
                    val second = jsonArray.getString(1)
                    setWarningReminderLayout(
                        remoteView, second,
                        R.id.btn2_reminder, R.id.reminder_icon2, R.id.reminder_text2
                    )
                }
                else -> {
                    // Repeats the hiding above, so no button is visible for unsupported lengths.
                    remoteView.setViewVisibility(R.id.btn1_reminder, View.GONE)
                    remoteView.setViewVisibility(R.id.btn2_reminder, View.GONE)
                }
            }
        }

        /**
         * 设置预警提醒布局
         */
        @Throws(JSONException::class)
        private fun setWarningReminderLayout(
            remoteView: RemoteViews,
            jsonString: String,
            btnReminderId: Int,
            reminderIconId: Int,
            reminderTextId: Int,
        ) {
            // Throws JSONException if the element is not a JSON object; missing keys below read as
            // empty strings through optString.
            val jsonObject = JSONObject(jsonString)
            Logger.info("ZalneZaEngine_IWidgetBuilder", "json = $jsonObject")
            // Read warning button data
            remoteView.setViewVisibility(btnReminderId, View.VISIBLE)
            // The icon entry is resolved through the same bitmap lookup as the main icons.
            val iconBitmap = displayMessageRecord.getBitmap(jsonObject.optString("icon"))
            Logger.info("ZalneZaEngine_IWidgetBuilder", "json bitmap = $iconBitmap")
            remoteView.setImageViewBitmap(reminderIconId, iconBitmap)
            // Text longer than six characters is cut to its first six plus "...", for example
            // "Heavy rainstorm" becomes "Heavy ..."; text of six characters or fewer is shown
            // unchanged.
            var text = jsonObject.optString("text")
            text = if (text.length > 6) {
                text.substring(0, 6) + "..."
            } else {
                text
            }
            remoteView.setTextViewText(reminderTextId, text)
            // textColor must parse as a colour, or Color.parseColor throws
            // IllegalArgumentException.
            remoteView.setTextColor(
                reminderTextId, Color.parseColor(jsonObject.optString("textColor"))
            )
            // backgroundColor is applied through setColorFilter on the icon view, so it tints the
            // icon rather than the button's background.
            remoteView.setInt(
                reminderIconId,
                "setColorFilter",
                Color.parseColor(jsonObject.optString("backgroundColor"))
            )
        }

        //判断gps服务是否开启
        private fun checkGpsServiceIsOpen(): Boolean {
            // Stays false if reading the provider state fails, so an error counts as GPS off and
            // leads to the GPS prompt.
            var isOpen = false
            try {
                val locationManager = ContextUtil.getContext()
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Checks only the GPS provider; network location being enabled does not count.
                isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
            }
            return isOpen
        }

        /**
         * Decides which prompt, if any, the strip shows, sets its views and persists the text; it
         * returns the shown text or null.
         */
        private fun setPermissionLayout(
            remoteView: RemoteViews,
            messageRecord: MessageRecord,
            is2x2: Boolean,
            context: Context,
        ): String? {
            // Only background location permission is checked here.
            val hasAllPermissionFlag = PermissionUtils.hasAllPermissions(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            val isGpsServiceOpenFlag = checkGpsServiceIsOpen()
            var permissionText: String? = null
            // Either a missing permission or GPS being off shows the strip with a warning icon.
            if (!hasAllPermissionFlag || !isGpsServiceOpenFlag) {
                //开gps后台的其中一个权限未通过，展开提示文件
                remoteView.setViewVisibility(R.id.permissionRequestLayout, View.VISIBLE)
                // The GPS text is set first; when the permission is also missing, the block below
                // overwrites both the view text and the stored text.
                if (!isGpsServiceOpenFlag) {
                    permissionText = context.getString(
                        if (is2x2) R.string.weather_gps_permission2x2 else R.string.weather_gps_permission2x4
                    )
                    remoteView.setViewVisibility(R.id.permissionIcon, View.VISIBLE)
                    remoteView.setTextViewText(R.id.permissionRequest, permissionText)
                    if (is2x2) {
                        remoteView.setTextViewTextSize(
                            R.id.permissionRequest,
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f
                        )
                    }
                    // The stored value is kept per widget size, so the 2x2 and 2x4 prompts do not
                    // overwrite each other.
                    KvUtils.putString(
                        ContextUtil.getContext(),
                        if (is2x2) "weather_tip_content_2x2" else "weather_tip_content_2x4",
                        permissionText
                    )
                }
                // Runs after the GPS block, so with GPS off and permission missing the
                // background-permission text is what is shown, stored and returned.
                if (!hasAllPermissionFlag) {
                    remoteView.setViewVisibility(R.id.permissionIcon, View.VISIBLE)
                    permissionText = context.getString(
                        if (is2x2) R.string.weather_background_permission2x2
                        else R.string.weather_background_permission2x4
                    )
                    remoteView.setTextViewText(R.id.permissionRequest, permissionText)
                    if (is2x2) {
                        remoteView.setTextViewTextSize(
                            R.id.permissionRequest,
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f
                        )
                    }
                    KvUtils.putString(
                        ContextUtil.getContext(),
                        if (is2x2) "weather_tip_content_2x2" else "weather_tip_content_2x4",
                        permissionText
                    )
                }
            } else {
                // With everything granted, a completion message without the warning icon appears
                // only once the feature's educational close loop counts as complete.
                if (WidgetEducationalCloseLoopUtil.isEducationalCloseLoopComplete(messageRecord.feature)) {
                    permissionText = context.getString(R.string.weather_complete_permission_text)
                    remoteView.setViewVisibility(R.id.permissionRequestLayout, View.VISIBLE)
                    remoteView.setViewVisibility(R.id.permissionIcon, View.GONE)
                    remoteView.setTextViewText(R.id.permissionRequest, permissionText)

                    if (is2x2) {
                        // The completion text uses 8 dip on 2x2, smaller than the 10 dip used for
                        // the warnings.
                        remoteView.setTextViewTextSize(
                            R.id.permissionRequest,
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f
                        )
                    }
                    KvUtils.putString(
                        context,
                        if (is2x2) "weather_tip_content_2x2" else "weather_tip_content_2x4",
                        permissionText
                    )
                } else {
                    // Nothing to show: the strip is hidden, an empty string is stored and null is
                    // returned, so the caller hides the strip as well.
                    remoteView.setViewVisibility(R.id.permissionRequestLayout, View.GONE)
                    KvUtils.putString(
                        context,
                        if (is2x2) "weather_tip_content_2x2" else "weather_tip_content_2x4",
                        ""
                    )
                }
            }
            return permissionText
        }

        /**
         * Makes the view with the given id open the weather feature detail screen and carry the
         * prompt text as click-type data.
         */
        private fun setPermissionActivity(
            clazz: Class<*>,
            remoteViews: RemoteViews,
            id: Int,
            content: String?,
        ) {
            // Marks the click as a bubble click and the operation as a setting one before the
            // intent is wrapped.
            val clickType = OtConstants.VALUE_CLICK_TYPE_BUBBLE
            val clickIntent = WidgetClickUtil.newClickIntentOfWidget(clazz)
            // The intent's action and feature_type extra select the weather detail target for the
            // widget click handling.
            clickIntent.action = "xiaomi.zalneza.action.feature.detali"
            clickIntent.putExtra("feature_type", "weather")
            WidgetClickUtil.setIntentClickType(clickIntent, clickType, content)
            WidgetClickUtil.setIntentOperateType(
                clickIntent, OtConstants.VALUE_OPERATE_TYPE_SETTING,
                null
            )
            // Wraps the intent with request code 2000 through the shared helper and binds it to
            // the prompt layout.
            remoteViews.setOnClickPendingIntent(
                id, WidgetClickUtil.getPendingIntent(2000, clickIntent)
            )
        }
    }

    /**
     * Only records whose template type is WEATHER are handled by this factory.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.WEATHER
    }

    /**
     * Each call returns a new builder bound to the given record.
     */
    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return WeatherWidgetBuilder(displayMessageRecord = displayMessageRecord)
    }
}
