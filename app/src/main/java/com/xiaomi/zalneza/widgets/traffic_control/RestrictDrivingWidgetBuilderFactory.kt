/*
 * Renders the restricted-driving card as home-screen widget RemoteViews in 2x2 and 2x4 sizes for
 * message records whose template type is NEW_RESTRICT_DRIVING. The factory accepts matching
 * records and hands each one to a RestrictDrivingBuilder. The builder keeps a TrafficControlData
 * snapshot, taken from the record's template map and cached bitmaps at construction and again on
 * every refresh. updateViews then pushes that snapshot's text, colors, images and click targets
 * onto the view of the requested size. Each refresh replaces the snapshot before rebinding, so the
 * views never mix old and new data.
 */
package com.xiaomi.zalneza.widgets.traffic_control

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.annotation.Keep
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.ListUtils
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.core2.DataModelMarker
import app.util.Logger

class RestrictDrivingWidgetBuilderFactory : BaseWidgetBuilder() {
    /**
     * A null record makes the safe call yield null, which never equals the template constant, so
     * null is rejected rather than throwing.
     */
    override fun matchesRecord(record: MessageRecord?): Boolean {
        return record?.templateType == MessageRecord.TEMPLATE_TYPE.NEW_RESTRICT_DRIVING
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return RestrictDrivingBuilder(displayMessageRecord)
    }

    class RestrictDrivingBuilder(private val displayRecord: CardMessage) : BaseWidgetBuilder.RemoteViewBuilder(displayRecord) {
        /**
         * Replaced wholesale on each refresh and read only by updateViews, so it always reflects
         * the most recently extracted record.
         */
        private var trafficData: TrafficControlData

        /**
         * Extracting at construction means trafficData is populated even if updateViews runs
         * before any refresh.
         */
        init {
            trafficData = extractTrafficData(displayRecord)
        }

        /**
         * The boolean passed here matches the is2x2 flag that updateViews uses for the same size.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return RestrictDrivingRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return RestrictDrivingRemoteView(context, false)
        }

        /**
         * The snapshot must be replaced before updateViews, because binding reads only trafficData
         * and not the incoming message.
         */
        override fun refresh2x2(next: CardMessage) {
            trafficData = extractTrafficData(next)
            updateViews(true)
        }

        override fun refresh2x4(next: CardMessage) {
            trafficData = extractTrafficData(next)
            updateViews(false)
        }

        /**
         * Each string value is cast with as String?, so a missing key yields null but a present
         * non-string value throws ClassCastException. Image keys are read as strings and resolved
         * through getCachedBitmap. Some map keys differ from the field names: fourth_title_color
         * feeds fourth_title_color_2x2, web_link feeds web_intent, and bg_img_car_2x4_dark feeds
         * bg_img_car_2x4_darK. The button lists and background button are taken directly from the
         * record.
         */
        fun extractTrafficData(displayRecord: CardMessage): TrafficControlData {
            val messageRecord = displayRecord.recordMessage
            return TrafficControlData(
                title = messageRecord.templateDataMap["title"] as String?,
                title2x2 = messageRecord.templateDataMap["title_2x2"] as String?,
                sub_title = messageRecord.templateDataMap["sub_title"] as String?,
                sub_title_2x2 = messageRecord.templateDataMap["sub_title_2x2"] as String?,
                restrictNums = messageRecord.templateDataMap["restrict_nums"] as String?,
                third_title = messageRecord.templateDataMap["third_title"] as String?,
                fourth_title = messageRecord.templateDataMap["fourth_title"] as String?,
                locationIcon = displayRecord.getCachedBitmap(messageRecord.templateDataMap["location_icon"] as String?),
                locationIconDark = displayRecord.getCachedBitmap(messageRecord.templateDataMap["location_icon_dark"] as String?),
                bg_img_2x4 = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_2x4"] as String?),
                bg_img_2x2 = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_2x2"] as String?),
                bg_img_car_2x2 = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_car_2x2"] as String?),
                bg_img_car_2x2_dark = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_car_2x2_dark"] as String?),
                bg_img_2x2_dark = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_2x2_dark"] as String?),
                bg_img_2x4_dark = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_2x4_dark"] as String?),
                bg_img_car_2x4 = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_car_2x4"] as String?),
                bg_img_car_2x4_darK = displayRecord.getCachedBitmap(messageRecord.templateDataMap["bg_img_car_2x4_dark"] as String?),
                textColor = messageRecord.templateDataMap["text_color"] as String?,
                textColorDark = messageRecord.templateDataMap["text_color_dark"] as String?,
                fourth_title_color_2x2 = messageRecord.templateDataMap["fourth_title_color"] as String?,
                fourth_title_color_dark_2x2 = messageRecord.templateDataMap["fourth_title_color_dark"] as String?,
                fourth_title_color_2x4 = messageRecord.templateDataMap["fourth_title_color_2x4"] as String?,
                fourth_title_color_dark_2x4 = messageRecord.templateDataMap["fourth_title_color_dark_2x4"] as String?,
                button2x2 = messageRecord.buttons22List,
                button2x4 = messageRecord.buttons24List,
                backgroundButton = messageRecord.backgroundButton,
                upper_banner = displayRecord.getCachedBitmap(messageRecord.templateDataMap["upper_banner"] as String?),
                upper_banner_dark = displayRecord.getCachedBitmap(messageRecord.templateDataMap["upper_banner_dark"] as String?),
                jd_intent = messageRecord.templateDataMap["jd_intent"] as String?,
                web_intent = messageRecord.templateDataMap["web_link"] as String?
            )
        }

        fun updateViews(is2x2: Boolean) {
            // The cast only succeeds when the stored view for that size was created by
            // createView2x2 or createView2x4 above; any other view type throws here.
            val view = if (is2x2) view2x2 as RestrictDrivingRemoteView else view2x4 as RestrictDrivingRemoteView

            // Bind text and color
            view.setTextWithColor(trafficData.title, trafficData.title2x2, trafficData.textColor, trafficData.textColorDark)
            // The 2x2 branch shows restrictNums with the 2x2 fourth-title colors and
            // sub_title_2x2. The 2x4 branch instead binds the upper banner and the location icon
            // with sub_title.
            if (is2x2) {
                // Bind split text
                view.setSplitText(trafficData.restrictNums, trafficData.fourth_title_color_2x2, trafficData.fourth_title_color_dark_2x2)

                // Bind text and color
                view.bindTextAndColor(trafficData.sub_title_2x2, trafficData.textColor, trafficData.textColorDark)
            } else {
                // Interpolating the data class logs every field through its generated toString,
                // including bitmap object references.
                Logger.info("ZalneZaEngine_IWidgetBuilder", "setUpperBannerTemplate = $trafficData")

                // Bind action button
                view.bindActionButton(trafficData.upper_banner, trafficData.upper_banner_dark, trafficData.jd_intent, trafficData.web_intent)

                // Bind title and icon
                view.bindTitleAndIcon(trafficData.locationIcon, trafficData.locationIconDark, trafficData.sub_title, trafficData.textColor, trafficData.textColorDark)
            }

            // Set images
            view.setImages(trafficData.bg_img_2x2, trafficData.bg_img_2x2_dark, trafficData.bg_img_car_2x2, trafficData.bg_img_car_2x2_dark,
                trafficData.bg_img_2x4, trafficData.bg_img_2x4_dark, trafficData.bg_img_car_2x4, trafficData.bg_img_car_2x4_darK)

            // Bind content
            view.bindContent(trafficData.third_title, trafficData.fourth_title, trafficData.button2x4, trafficData.textColor, trafficData.textColorDark,
                trafficData.fourth_title_color_2x4, trafficData.fourth_title_color_dark_2x4, "#FFFFFF", "#1AFFFFFF", view)

            // Click binding for both sizes reads button2x4, but it is only applied in the 2x4
            // branch below.
            val buttonsList = trafficData.button2x4
            val bgButton = trafficData.backgroundButton
            // Bind button intent based on the number of buttons
            if(!is2x2) {
                if (!ListUtils.isEmpty(buttonsList)) {
                    // One button goes to singleButton, and two buttons go to firstButton and
                    // secondButton, each with its own request code. Three or more buttons are only
                    // logged, so no button click is bound in that case.
                    when (buttonsList.size) {
                        1 -> WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.singleButton, view,
                            buttonsList[0],
                            1112
                        )

                        2 -> {
                            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.firstButton, view,
                                buttonsList[0],
                                2001
                            )
                            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.secondButton, view,
                                buttonsList[1],
                                2002
                            )
                        }

                        else -> Logger.info("ZalneZaEngine_IWidgetBuilder", "set click button2x4 error")
                    }
                } else {
                    Logger.info("ZalneZaEngine_IWidgetBuilder", "button2x4 is null")
                }
            }

            // Bind background button
            if (null != bgButton) {
                // The background area always gets the default background-button click. The whole
                // block, including the banner intent below, is skipped when backgroundButton is
                // null.
                WidgetClickUtil.bindButtonClickDefault(
                    if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java, ViewIds.backgroundArea, view, bgButton
                )
                // The banner click replaces the default background click only on 2x4 and only when
                // both banner bitmaps exist and both intent strings are non-empty. For example, a
                // 2x4 record with web_link missing falls through to the default binding. The later
                // non-null assertions rely on this same check.
                if (null != trafficData.upper_banner && null != trafficData.upper_banner_dark &&
                    !trafficData.jd_intent.isNullOrEmpty() && !trafficData.web_intent.isNullOrEmpty() &&!is2x2) {
                    val appClickPendingIntent: PendingIntent =
                        view.buildClickIntent(
                            trafficData.jd_intent!!, trafficData.web_intent!!)
                    // This targets android.R.id.background, separately from
                    // ViewIds.backgroundArea, which already received the default click above.
                    view.setOnClickPendingIntent(android.R.id.background,  appClickPendingIntent)
                } else {
                    WidgetClickUtil.bindButtonClickDefault(
                        if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,android.R.id.background, view, bgButton
                    )
                }
            }

            // Runs on every update regardless of buttons, so the dark-mode image always follows
            // the flag current at refresh time.
            WidgetClickUtil.setDarkImageResource(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                view,
                ButtonIconResolver.getDarkModeFlag()
            )
            // The next-message button is rebound on each update for the widget class matching the
            // size.
            WidgetClickUtil.setNextMessageClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java, view, ViewIds.nextMessageButton
            )
        }
    }

    @DataModelMarker
    @Keep
    data class TrafficControlData(
        val title: String?,
        val title2x2: String?,
        val sub_title: String?,
        val sub_title_2x2: String?,
        val restrictNums: String?,
        val third_title: String?,
        val fourth_title: String?,
        val locationIcon: Bitmap?,
        val locationIconDark: Bitmap?,
        val bg_img_2x4: Bitmap?,
        val bg_img_2x2: Bitmap?,
        val bg_img_car_2x2: Bitmap?,
        val bg_img_car_2x2_dark: Bitmap?,
        val bg_img_2x2_dark: Bitmap?,
        val bg_img_2x4_dark: Bitmap?,
        val bg_img_car_2x4: Bitmap?,
        val bg_img_car_2x4_darK: Bitmap?,
        val textColor: String?,
        val textColorDark: String?,
        val fourth_title_color_2x2: String?,
        val fourth_title_color_dark_2x2: String?,
        val fourth_title_color_2x4: String?,
        val fourth_title_color_dark_2x4: String?,
        val button2x2: List<Button>,
        val button2x4: List<Button>,
        val backgroundButton: Button?,
        val upper_banner: Bitmap?,
        val upper_banner_dark: Bitmap?,
        val jd_intent: String?,
        val web_intent: String?
    )
}
