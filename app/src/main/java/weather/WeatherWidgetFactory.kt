/*
 * Builds the weather card's home-screen widgets in a 2x2 and a 2x4 size from a weather-template
 * record. matchesRecord claims weather records, and createViewBuilder wraps each CardMessage in a
 * WeatherWidgetHolder. The holder's refresh methods take the record from a message and pass it,
 * with the base class's view for that size, to a bind method. Each bind method first settles the
 * permission tip through bindTipText, which checks background location permission and GPS and
 * stores the tip text under a key for that size. It then sets texts, colors and visibility from
 * the record's templateDataMap, fills the reminders from a JSON array, sets icons and the
 * background from the message's bitmap cache, and attaches click handlers through WidgetClickUtil.
 */
package weather

import android.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import zalneza.widgetclick.WidgetClickUtil
import app.util.KvUtils
import app.util.PermissionUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import zalneza.card.CardMessage
import org.json.JSONArray
import org.json.JSONObject
import app.util.Logger
import app.config2.TrackKeys
import app.recommend3.LayoutIds
import app.recommend3.PermissionCompletionUtil
import app.recommend3.StringIds
import app.recommend3.ViewIds

/**
 * 天气 Widget 工厂。
 *
 * 这里的核心逻辑是：
 * 1. 根据权限解析 tip
 * 2. 绑定 2x2 / 2x4 布局
 */
class WeatherWidgetFactory : BaseWidgetBuilder() {
    /**
     * Only records whose templateType is the weather template are handled here; any other template
     * returns false.
     */
    override fun matchesRecord(record: MessageRecord): Boolean =
        record.templateType == MessageRecord.TEMPLATE_TYPE.WEATHER

    /**
     * Each CardMessage gets its own holder, so every view it binds belongs to that one message.
     */
    override fun createViewBuilder(feature: CardMessage): BaseWidgetBuilder.RemoteViewBuilder =
        WeatherWidgetHolder(feature)

    /**
     * The base class supplies view2x2, view2x4 and cardMessage, which the private bind methods
     * below read and fill.
     */
    class WeatherWidgetHolder(
        display: CardMessage,
    ) : BaseWidgetBuilder.RemoteViewBuilder(display) {
        /** 极端天气提醒的条数：一条或两条。 */
        private val reminders2D = 1

        // bindExtremeWeather compares the array length with these two values: a length of 1 fills
        // the first reminder slot, 2 fills both slots, and any other length leaves both hidden.
        private val reminders4D = 2

        /** 判断当前设备是否已经打开定位服务。 */
        private fun isGpsEnabled(): Boolean =
            try {
                // If getSystemService returns null, the cast throws. That exception, or any error
                // from the provider query, is caught below and reported as false.
                val locationManager =
                    ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the GPS provider is checked, so network-based location being on still
                // counts as disabled.
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG, "checkGpsServiceIsOpen error", e)
                // Returning false makes bindTipText show the GPS-disabled tip.
                false
            }

        // The tip is bound first because bindTipText sets the visibility of tipContainer and
        // tipActionView. The steps after it only hide the container when there is no tip text.
        private fun bindWeather2x2(
            record: MessageRecord,
            view2x2: RemoteViews,
        ) {
            val isDarkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            // Every field is read by key and cast to String?. A missing key gives null, and a
            // value stored under the key that is not a String throws ClassCastException at the
            // cast.
            val sixth_title: String? = record.templateDataMap["sixth_title"] as String?
            val title_2x2: String? = record.templateDataMap["title_2x2"] as String?
            val bgIm2X2: String? = record.templateDataMap["bg_img_2x2"] as String?
            val bgImg2X2Dark: String? = record.templateDataMap["bg_img_2x2_dark"] as String?
            val sub_icon = record.templateDataMap["sub_icon"] as String?
            val main_icon = record.templateDataMap["main_icon"] as String?

            val fifth_title = record.templateDataMap["fifth_title"] as String?
            val third_title = record.templateDataMap["third_title"] as String?
            val sub_title = record.templateDataMap["sub_title"] as String?
            val text_color = record.templateDataMap["text_color"] as String?
            val weather_type = record.templateDataMap["weather_type"] as String?

            // 1 权限授权相关视图
            val context = ContextUtil.getContext()
            // Passing true selects the 2x2 tip strings, the smaller text sizes and the 2x2 storage
            // key.
            val tipText =
                bindTipText(
                    view2x2,
                    record,
                    true,
                    context,
                )
            // A null result only occurs when both checks pass but the feature's permission flow is
            // not complete. In that case bindTipText has already hidden the container, and this
            // branch hides it again without a click handler.
            if (tipText != null && !tipText.isEmpty()) {
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name, and throws
                // IllegalArgumentException for other strings. The same value colors every text
                // view below.
                view2x2.setTextColor(ViewIds.tipTextView, Color.parseColor(text_color))
                bindTipTextClick(AppCaryardsWidget2x2::class.java, view2x2, ViewIds.tipContainer, tipText)
            } else {
                view2x2.setViewVisibility(ViewIds.tipContainer, View.GONE)
            }

            // 2 第一组icon 和 文字相关视图
            view2x2.setTextColor(ViewIds.fifthTitle, Color.parseColor(text_color))
            view2x2.setTextColor(ViewIds.subTitle, Color.parseColor(text_color))
            view2x2.setTextColor(ViewIds.thirdTitle, Color.parseColor(text_color))
            view2x2.setTextColor(ViewIds.sixthTitle, Color.parseColor(text_color))
            view2x2.setTextColor(ViewIds.title2x2, Color.parseColor(text_color))

            // fifth_title, third_title and sub_title always go to their shared views; visibility
            // decides later which of them appear.
            view2x2.setTextViewText(ViewIds.fifthTitle, fifth_title)
            view2x2.setTextViewText(ViewIds.thirdTitle, third_title)
            view2x2.setTextViewText(ViewIds.subTitle, sub_title)
            // Both 2x2 slots are cleared first, and the weather_type branch then fills exactly one
            // of them. This keeps a previous record's text out of the slot that stays hidden.
            view2x2.setTextViewText(ViewIds.sixthTitle2x2, "")
            view2x2.setTextViewText(ViewIds.thirdTitle2x2, "")
            view2x2.setTextViewText(ViewIds.title2x2, title_2x2)

            // A missing or empty weather_type shows sixth_title in its 2x2 slot. Otherwise
            // third_title is shown in the 2x2 third slot. For example, weather_type "" makes
            // sixthTitle2x2 visible and thirdTitle2x2 gone.
            if (weather_type.isNullOrEmpty()) {
                view2x2.setTextViewText(ViewIds.sixthTitle2x2, sixth_title)
                view2x2.setTextColor(ViewIds.sixthTitle2x2, Color.parseColor(text_color))
                view2x2.setViewVisibility(ViewIds.sixthTitle2x2, View.VISIBLE)
                view2x2.setViewVisibility(ViewIds.thirdTitle2x2, View.GONE)
            } else {
                view2x2.setTextViewText(ViewIds.thirdTitle2x2, third_title)
                view2x2.setTextColor(ViewIds.thirdTitle2x2, Color.parseColor(text_color))
                view2x2.setViewVisibility(ViewIds.sixthTitle2x2, View.GONE)
                view2x2.setViewVisibility(ViewIds.thirdTitle2x2, View.VISIBLE)
            }

            // The same test controls the subtitle row. When weather_type is set, subTitle and
            // thirdTitle are hidden, so third_title appears only in thirdTitle2x2.
            if (weather_type.isNullOrEmpty()) {
                view2x2.setViewVisibility(ViewIds.subTitle, View.VISIBLE)
                view2x2.setViewVisibility(ViewIds.thirdTitle, View.VISIBLE)
            } else {
                view2x2.setViewVisibility(ViewIds.subTitle, View.GONE)
                view2x2.setViewVisibility(ViewIds.thirdTitle, View.GONE)
            }

            // The value is a JSON array string. Any non-null value, even "[]", takes the first
            // branch, and then the array length decides which reminder slots appear.
            val extremeWeather22 = record.templateDataMap["extremeWeather22"] as String?
            if (extremeWeather22 != null) {
                // When reminders are present and there is no weather_type, the 2x2 title is
                // hidden. When weather_type is set, the title stays visible alongside the
                // reminders.
                if (weather_type.isNullOrEmpty()) {
                    view2x2.setViewVisibility(ViewIds.title2x2, View.GONE)
                } else {
                    view2x2.setViewVisibility(ViewIds.title2x2, View.VISIBLE)
                }
                // bindExtremeWeather hides both reminder containers before it shows the ones it
                // fills.
                bindExtremeWeather(view2x2, extremeWeather22)
            } else {
                // Without reminder data, the title is always visible and the reminder containers
                // are hidden.
                view2x2.setViewVisibility(ViewIds.title2x2, View.VISIBLE)
                view2x2.setViewVisibility(ViewIds.reminderContainer1, View.GONE)
                view2x2.setViewVisibility(ViewIds.reminderContainer2, View.GONE)
            }

            // 3 副图标
            view2x2.setImageViewBitmap(ViewIds.subIcon, cardMessage.getCachedBitmap(sub_icon))

            // 4 title和icon相关视图
            view2x2.setImageViewBitmap(ViewIds.mainIcon, cardMessage.getCachedBitmap(main_icon))

            // 5 背景
            if (isDarkMode) {
                // Dark mode selects the "_dark" background key. Both images are looked up in the
                // bitmap cache of the holder's own cardMessage.
                view2x2.setImageViewBitmap(ViewIds.background2x2, cardMessage.getCachedBitmap(bgImg2X2Dark))
            } else {
                view2x2.setImageViewBitmap(ViewIds.background2x2, cardMessage.getCachedBitmap(bgIm2X2))
            }

            // These three click bindings match the 2x4 ones except for the widget class passed in.
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2::class.java, view2x2, ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, view2x2, ViewIds.nextMessageButton)
            // R here is android.R, so the whole-card click is bound to the framework id
            // android.R.id.background with the record's backgroundButton.
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x2::class.java,
                R.id.background,
                view2x2,
                record.backgroundButton,
            )
        }

        // Fills the 2x4 layout in nearly the same order as the 2x2 one. The differences: the tip
        // strings have no size override, subTitle joins two fields, weather_type itself is
        // displayed, whole sixth/third groups are toggled, and reminders never hide the title.
        private fun bindWeather2x4(
            record: MessageRecord,
            view2x4: RemoteViews,
        ) {
            val isDarkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            val fifth_title = record.templateDataMap["fifth_title"] as String?
            val sixth_title = record.templateDataMap["sixth_title"] as String?
            val third_title = record.templateDataMap["third_title"] as String?
            val sub_title: String? = record.templateDataMap["sub_title"] as String?
            val fourth_title: String? = record.templateDataMap["fourth_title"] as String?
            val bgImg2X4 = record.templateDataMap["bg_img_2x4"] as String?
            val bgImgDark2X4 = record.templateDataMap["bg_img_2x4_dark"] as String?
            val sub_icon = record.templateDataMap["sub_icon"] as String?
            val main_icon = record.templateDataMap["main_icon"] as String?
            val title = record.templateDataMap["title"] as String?
            val text_color = record.templateDataMap["text_color"] as String?
            val weather_type = record.templateDataMap["weather_type"] as String?

            // 1 权限授权相关视图
            val context = ContextUtil.getContext()
            // Passing false selects the 2x4 tip strings, leaves the text size as the layout
            // defines it, and uses the 2x4 storage key.
            val tipText =
                bindTipText(
                    view2x4,
                    record,
                    false,
                    context,
                )
            if (tipText != null && !tipText.isEmpty()) {
                view2x4.setTextColor(ViewIds.tipTextView, Color.parseColor(text_color))
                bindTipTextClick(
                    AppCaryardsWidget2x4::class.java,
                    view2x4,
                    ViewIds.tipContainer,
                    tipText,
                )
            } else {
                view2x4.setViewVisibility(ViewIds.tipContainer, View.GONE)
            }

            // 2 第一组icon 和 文字相关视图
            view2x4.setTextColor(ViewIds.fifthTitle, Color.parseColor(text_color))
            view2x4.setTextColor(ViewIds.fourthTitle, Color.parseColor(text_color))
            view2x4.setTextColor(ViewIds.subTitle, Color.parseColor(text_color))
            view2x4.setTextColor(ViewIds.thirdTitle, Color.parseColor(text_color))
            view2x4.setTextColor(ViewIds.sixthTitle, Color.parseColor(text_color))
            view2x4.setTextColor(ViewIds.title2x4, Color.parseColor(text_color))

            view2x4.setTextViewText(ViewIds.fourthTitle, fourth_title)
            view2x4.setTextViewText(ViewIds.fifthTitle, fifth_title)
            // The two values are joined with one space: sub_title "Sunny" and third_title "25°"
            // give "Sunny 25°".
            view2x4.setTextViewText(ViewIds.subTitle, sub_title + " " + third_title)
            view2x4.setTextViewText(ViewIds.title2x4, title)

            // With no weather_type, the sixth group and its title are shown. Otherwise the third
            // group, its title and the weather_type text are shown.
            if (weather_type.isNullOrEmpty()) {
                view2x4.setTextViewText(ViewIds.sixthTitle, sixth_title)
                view2x4.setViewVisibility(ViewIds.sixthTitle, View.VISIBLE)
                view2x4.setViewVisibility(ViewIds.sixthGroup, View.VISIBLE)
                view2x4.setViewVisibility(ViewIds.thirdGroup, View.GONE)
                view2x4.setViewVisibility(ViewIds.thirdTitle, View.GONE)
            } else {
                view2x4.setTextViewText(ViewIds.thirdTitle, third_title)

                // The weather_type string is shown as it stands, in the record's text color.
                view2x4.setTextViewText(ViewIds.weatherType, weather_type)
                view2x4.setTextColor(ViewIds.weatherType, Color.parseColor(text_color))
                view2x4.setViewVisibility(ViewIds.sixthGroup, View.GONE)
                view2x4.setViewVisibility(ViewIds.thirdGroup, View.VISIBLE)
                view2x4.setViewVisibility(ViewIds.sixthTitle, View.GONE)
                view2x4.setViewVisibility(ViewIds.thirdTitle, View.VISIBLE)
            }

            // 3 副图标
            view2x4.setImageViewBitmap(ViewIds.subIcon, cardMessage.getCachedBitmap(sub_icon))

            // 4 title和icon相关视图
            view2x4.setImageViewBitmap(ViewIds.mainIcon, cardMessage.getCachedBitmap(main_icon))

            // 5 背景
            if (isDarkMode) {
                // Same dark/light choice as the 2x2 background, using the 2x4 keys.
                view2x4.setImageViewBitmap(ViewIds.background2x4, cardMessage.getCachedBitmap(bgImgDark2X4))
            } else {
                view2x4.setImageViewBitmap(ViewIds.background2x4, cardMessage.getCachedBitmap(bgImg2X4))
            }

            // 6 天气提醒
            val extremeWeather24 = record.templateDataMap["extremeWeather24"] as String?
            if (extremeWeather24 != null) {
                bindExtremeWeather(view2x4, extremeWeather24)
            } else {
                // No reminder key means both slots stay hidden.
                view2x4.setViewVisibility(ViewIds.reminderContainer1, View.GONE)
                view2x4.setViewVisibility(ViewIds.reminderContainer2, View.GONE)
            }

            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4::class.java, view2x4, ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, view2x4, ViewIds.nextMessageButton)
            // Uses the same android.R.id.background binding as the 2x2 view, targeting the 2x4
            // widget class.
            WidgetClickUtil.bindButtonClickDefault(
                AppCaryardsWidget2x4::class.java,
                R.id.background,
                view2x4,
                record.backgroundButton,
            )
        }

        // JSONArray throws JSONException on malformed input, and this method does not catch it.
        // Each element is read as a string and parsed again as an object in bindReminder.
        private fun bindExtremeWeather(
            remoteViews: RemoteViews,
            extremeWeather: String,
        ) {
            val jsonArrayExtremeWeather = JSONArray(extremeWeather)
            val container1 = ViewIds.reminderContainer1
            // Resetting both containers first means a shorter new array leaves no old reminder on
            // screen. For example, going from two reminders to one keeps container2 hidden.
            remoteViews.setViewVisibility(container1, View.GONE)
            val container2 = ViewIds.reminderContainer2
            remoteViews.setViewVisibility(container2, View.GONE)

            val count = jsonArrayExtremeWeather.length()
            // With one element, only slot 1 is filled.
            if (count == reminders2D) {
                Logger.info(TAG, "messageRecord.count " + jsonArrayExtremeWeather.length())
                // getString converts the element to its string form, so an element that is a JSON
                // object arrives as JSON text that bindReminder can parse.
                val firstReminder = jsonArrayExtremeWeather.getString(0)

                bindReminder(
                    remoteViews,
                    firstReminder,
                    container1,
                    ViewIds.reminderIcon1,
                    ViewIds.reminderText1,
                )
            } else if (count == reminders4D) {
                // With two elements, they fill slots 1 and 2 in array order.
                val firstReminder = jsonArrayExtremeWeather.getString(0)
                bindReminder(
                    remoteViews,
                    firstReminder,
                    container1,
                    ViewIds.reminderIcon1,
                    ViewIds.reminderText1,
                )
                val secondReminder = jsonArrayExtremeWeather.getString(1)
                bindReminder(
                    remoteViews,
                    secondReminder,
                    container2,
                    ViewIds.reminderIcon2,
                    ViewIds.reminderText2,
                )
            } else {
                // Zero or three or more elements leave both slots hidden, repeating the reset
                // above.
                remoteViews.setViewVisibility(container1, View.GONE)
                remoteViews.setViewVisibility(container2, View.GONE)
            }
        }

        // Builds an intent for the given widget class with a detail action and feature_type
        // "weather". It adds the tip text and a null setting type under the tracking keys, then
        // wraps the intent with createBroadcastIntent.
        private fun bindTipTextClick(
            widgetClazz: Class<*>?,
            remoteViews: RemoteViews,
            @IdRes id: Int,
            tipText: String,
        ) {
            val intent: Intent = WidgetClickUtil.createIntent(widgetClazz)
            intent.setAction("xiaomi.zalneza.action.feature.detali")
            intent.putExtra("feature_type", "weather")
            WidgetClickUtil.putTextExtras(intent, TrackKeys.bubbleAltLabel, tipText)
            WidgetClickUtil.putTypeExtras(intent, TrackKeys.settingTypeLabel, null)
            // The pending intent is attached to the id passed in, which is tipContainer for both
            // sizes, so tapping anywhere in the tip fires it.
            remoteViews.setOnClickPendingIntent(
                id,
                WidgetClickUtil.createBroadcastIntent(
                    2000,
                    intent,
                ),
            )
        }

        // Returns the tip text, and may also update the tip views and stored text. Both checks
        // passing with the feature completed gives the completion text. Both passing without
        // completion gives null and stores "". If either check fails, the return is the GPS or the
        // location text.
        private fun bindTipText(
            remoteViews: RemoteViews,
            record: MessageRecord,
            is2D: Boolean,
            context: Context,
        ): String? {
            // Only the background location permission is checked; foreground location alone counts
            // as not granted.
            val locationPermission = PermissionUtils.hasAllPermissions("android.permission.ACCESS_BACKGROUND_LOCATION")
            val gbsPermission = isGpsEnabled()
            Logger.info(TAG, "locationPermission = $locationPermission , gbsPermission = $gbsPermission")
            var tipText: String? = null
            val key2D = "weather_tip_content_2x2"
            val key4D = "weather_tip_content_2x4"
            // Both checks must pass before the feature's completion state is consulted at all.
            if (locationPermission && gbsPermission) {
                val feature = record.feature
                // Once the feature is completed, the tip shows a completion message with no action
                // view, at 8dip in 2x2.
                if (PermissionCompletionUtil.isPermissionCompleted(feature)) {
                    // 2 授权完成
                    tipText = context.getString(StringIds.featureCompletedTip)
                    remoteViews.setViewVisibility(ViewIds.tipContainer, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.tipActionView, View.GONE)
                    remoteViews.setTextViewText(ViewIds.tipTextView, tipText)
                    if (is2D) {
                        remoteViews.setTextViewTextSize(ViewIds.tipTextView, TypedValue.COMPLEX_UNIT_DIP, 8f)
                    }
                    // The text shown is saved under weather_tip_content_2x2 or
                    // weather_tip_content_2x4, depending on size.
                    KvUtils.putString(context, if (is2D) key2D else key4D, tipText)
                } else {
                    remoteViews.setViewVisibility(ViewIds.tipContainer, View.GONE)
                    // Storing "" replaces any earlier tip saved for this size once no tip is
                    // shown.
                    KvUtils.putString(context, if (is2D) key2D else key4D, "")
                }
            } else {
                // The container is shown whenever GPS or the permission is missing, and the action
                // view is shown with it.
                remoteViews.setViewVisibility(ViewIds.tipContainer, View.VISIBLE)
                if (!gbsPermission) {
                    // GPS 未开启
                    tipText =
                        context.getString(
                            if (is2D) {
                                StringIds.gpsDisabledTip2x2
                            } else {
                                StringIds.gpsDisabledTip2x4
                            },
                        )
                    remoteViews.setViewVisibility(ViewIds.tipActionView, View.VISIBLE)
                    remoteViews.setTextViewText(ViewIds.tipTextView, tipText)
                    if (is2D) {
                        // Only the 2x2 view shrinks the tip to 10dip; the 2x4 view keeps its
                        // layout size.
                        remoteViews.setTextViewTextSize(ViewIds.tipTextView, TypedValue.COMPLEX_UNIT_DIP, 10f)
                    }
                    KvUtils.putString(ContextUtil.getContext(), if (is2D) key2D else key4D, tipText)
                }

                // This block runs after the GPS block. When both GPS and the permission are off,
                // the location text overwrites the GPS text in the view, in storage and in the
                // return value.
                if (!locationPermission) {
                    remoteViews.setViewVisibility(ViewIds.tipActionView, View.VISIBLE)
                    tipText =
                        context.getString(
                            if (is2D) {
                                StringIds.locationDisabledTip2x2
                            } else {
                                StringIds.locationDisabledTip2x4
                            },
                        )
                    remoteViews.setTextViewText(ViewIds.tipTextView, tipText)
                    if (is2D) {
                        remoteViews.setTextViewTextSize(ViewIds.tipTextView, TypedValue.COMPLEX_UNIT_DIP, 10f)
                    }
                    KvUtils.putString(ContextUtil.getContext(), if (is2D) key2D else key4D, tipText)
                }
            }
            // The value returned decides whether the caller attaches the tip click handler or
            // hides the container.
            return tipText
        }

        // Fills one reminder slot from a JSON object with the keys "icon", "text", "textColor" and
        // "backgroundColor". optString returns "" for any key that is absent.
        @SuppressLint("ResourceType")
        private fun bindReminder(
            remoteViews: RemoteViews,
            singleReminder: String,
            @IdRes remindersContainer: Int,
            @IdRes leftIcon: Int,
            @IdRes rightContent: Int,
        ) {
            val jsonReminderObject4D = JSONObject(singleReminder)
            Logger.info(TAG, "json = $jsonReminderObject4D")
            // The slot is made visible before its content is set. The caller has hidden both slots
            // beforehand.
            remoteViews.setViewVisibility(remindersContainer, View.VISIBLE)
            val reminderIcon: Bitmap? = cardMessage.getCachedBitmap(jsonReminderObject4D.optString("icon"))
            Logger.info(TAG, "json bitmap = $reminderIcon")
            remoteViews.setImageViewBitmap(leftIcon, reminderIcon)
            // 最多显示6个字
            var reminderText = jsonReminderObject4D.optString("text")
            // The length is counted in UTF-16 chars. For example, the 8-char text "ABCDEFGH"
            // becomes "ABCDEF...", while a 6-char text is left unchanged.
            if (reminderText.length > 6) {
                reminderText = reminderText.substring(0, 6) + "..."
            }
            remoteViews.setTextViewText(rightContent, reminderText)
            val textColor = jsonReminderObject4D.optString("textColor")
            remoteViews.setTextColor(rightContent, Color.parseColor(textColor))
            // "backgroundColor" is not a view background: it is applied as a color filter on the
            // icon ImageView through setColorFilter(int).
            remoteViews.setInt(leftIcon, "setColorFilter", Color.parseColor(jsonReminderObject4D.optString("backgroundColor")))
        }

        // The layout must contain every ViewIds entry that bindWeather2x2 touches, or RemoteViews
        // fails when the views are applied.
        override fun createView2x2(context: Context): RemoteViews =
            RemoteViews(context.packageName, LayoutIds.weatherWidget2x2Layout)

        override fun createView2x4(context: Context): RemoteViews =
            RemoteViews(context.packageName, LayoutIds.weatherWidget2x4Layout)

        // The record comes from the new message, but the binding goes into this holder's existing
        // view2x2. Bitmaps are still read from the holder's cardMessage, not from next.
        override fun refresh2x2(next: CardMessage) {
            val feature = next.recordMessage
            val view2x2 = view2x2
            bindWeather2x2(feature, view2x2)
        }

        // Same as refresh2x2, using the holder's 2x4 view and bindWeather2x4.
        override fun refresh2x4(next: CardMessage) {
            val feature = next.recordMessage
            val view4D = view2x4
            bindWeather2x4(feature, view4D)
        }
    }
}
