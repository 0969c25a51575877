/*
 * Picks out records whose template type is restrict driving and renders them into 2x2 or 2x4
 * home-screen widgets. The factory's createViewBuilder hands each matching CardMessage to a
 * RestrictDrivingEducationWidgetBuilder. That builder parses the record's template data map into a
 * TrafficControlData snapshot, which is the state it keeps between calls. Each refresh re-parses
 * the message before calling updateRemoteView, so the view is always filled from the latest
 * record. The update pushes titles, subtitles, backgrounds and content into the
 * RestrictDrivingEducationRemoteView for the chosen size, then binds the button, background,
 * dark-mode and next-message clicks.
 */
package com.xiaomi.zalneza.widgets.traffic_control

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.annotation.Keep
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder.RemoteViewBuilder
import zalneza.widgetclick.WidgetClickUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.ListUtils
import app.recommend3.ViewIds
import zalneza.card.CardMessage
import app.core2.DataModelMarker
import app.util.Logger

class RestrictDrivingEducationWidgetBuilderFactory : BaseWidgetBuilder() {

    /**
     * A null record gives a null template type through the safe call, so it never matches.
     */
    override fun matchesRecord(record: MessageRecord?): Boolean {
        return record?.templateType == MessageRecord.TEMPLATE_TYPE.RESTRICT_DRIVING
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return RestrictDrivingEducationWidgetBuilder(displayMessageRecord)
    }

    class RestrictDrivingEducationWidgetBuilder(private val displayMessageRecord: CardMessage) :
        RemoteViewBuilder(displayMessageRecord) {
        /**
         * Parsed once at construction, so the builder holds data before any refresh; each refresh
         * replaces the whole snapshot.
         */
        private var trafficControlData: TrafficControlData = parseTrafficControlData(displayMessageRecord)

        /**
         * Parsing must come before updateRemoteView, because the update reads only the stored
         * snapshot and never the message passed here.
         */
        override fun refresh2x2(displayMessageRecord: CardMessage) {
            this.trafficControlData = parseTrafficControlData(displayMessageRecord)
            updateRemoteView(true)
        }

        override fun refresh2x4(displayMessageRecord: CardMessage) {
            this.trafficControlData = parseTrafficControlData(displayMessageRecord)
            updateRemoteView(false)
        }

        /**
         * A missing key yields null, but a non-String value under a text key makes the cast throw
         * ClassCastException. Image keys are looked up as strings and turned into bitmaps through
         * the message's getCachedBitmap. Button lists and the background button come straight from
         * the record, not from the map.
         */
        fun parseTrafficControlData(displayMessageRecord: CardMessage): TrafficControlData {
            val record = displayMessageRecord.recordMessage
            return TrafficControlData(
                record.templateDataMap["title"] as String?,
                record.templateDataMap["title_2x2"] as String?,
                record.templateDataMap["sub_title"] as String?,
                record.templateDataMap["sub_title_2x2"] as String?,
                record.templateDataMap["third_title"] as String?,
                record.templateDataMap["fourth_title"] as String?,
                displayMessageRecord.getCachedBitmap(record.templateDataMap["location_icon"] as String?),
                displayMessageRecord.getCachedBitmap(record.templateDataMap["location_icon_dark"] as String?),
                displayMessageRecord.getCachedBitmap(record.templateDataMap["bg_img_2x4"] as String?),
                displayMessageRecord.getCachedBitmap(record.templateDataMap["bg_img_2x2"] as String?),
                displayMessageRecord.getCachedBitmap(record.templateDataMap["bg_img_2x2_dark"] as String?),
                displayMessageRecord.getCachedBitmap(record.templateDataMap["bg_img_2x4_dark"] as String?),
                displayMessageRecord.getCachedBitmap(record.templateDataMap["bg_img_car_2x4"] as String?),
                displayMessageRecord.getCachedBitmap(record.templateDataMap["bg_img_car_2x4_dark"] as String?),
                record.templateDataMap["text_color"] as String?,
                record.templateDataMap["text_color_dark"] as String?,
                record.templateDataMap["fourth_title_color"] as String?,
                record.templateDataMap["fourth_title_color_dark"] as String?,
                record.buttons22List,
                record.buttons24List,
                record.backgroundButton
            )
        }

        fun updateRemoteView(is2x2: Boolean) {
            // The cast holds only while view2x2 and view2x4 are the
            // RestrictDrivingEducationRemoteView instances made by createView2x2 and createView2x4
            // below; any other RemoteViews would throw here.
            val view =
                (if (is2x2) view2x2 else view2x4) as RestrictDrivingEducationRemoteView
            // Both the full title and the 2x2 title are passed along with light and dark colors,
            // and the view decides which to show.
            view.updateTitle(
                trafficControlData.title,
                trafficControlData.title2x2,
                trafficControlData.textColor,
                trafficControlData.textColorDark
            )
            // Unlike the title call, this one gets the size flag, so the subtitle choice depends
            // on is2x2.
            view.updateSubtitle(
                trafficControlData.locationIcon,
                trafficControlData.locationIconDark,
                trafficControlData.sub_title,
                trafficControlData.sub_title_2x2,
                trafficControlData.textColor,
                trafficControlData.textColorDark,
                is2x2
            )
            // All six backgrounds are passed whatever the size, including the car overlay images
            // for 2x4.
            view.setBackgroundImages(
                trafficControlData.bg_img_2x2,
                trafficControlData.bg_img_2x2_dark,
                trafficControlData.bg_img_2x4,
                trafficControlData.bg_img_2x4_dark,
                trafficControlData.bg_img_car_2x4,
                trafficControlData.bg_img_car_2x4_darK
            )
            // The 2x4 button list is passed here even when rendering 2x2, and the view itself is
            // handed in as the last argument.
            view.bindContent(
                trafficControlData.third_title,
                trafficControlData.fourth_title,
                trafficControlData.button2x4,
                trafficControlData.textColor,
                trafficControlData.textColorDark,
                trafficControlData.fourth_title_color,
                trafficControlData.fourth_title_color_dark,
                "#FFFFFF",
                "#1AFFFFFF",
                view
            )
            // For 2x2 the view binds its own buttons; for 2x4 the click targets are chosen here by
            // how many buttons there are.
            if (is2x2) {
                view.bindButton(trafficControlData.button2x2)
            } else {
                if (!ListUtils.isEmpty(trafficControlData.button2x4)) {
                    // With one button it goes to buttonSingle with code 1112. With two, they go to
                    // buttonFirst and buttonSecond with codes 2001 and 2002. With three or more,
                    // only a log line is written and no button click is bound.
                    when (trafficControlData.button2x4.size) {
                        1 -> WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.buttonSingle, view,
                            trafficControlData.button2x4[0],
                            1112
                        )

                        2 -> {
                            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.buttonFirst, view,
                                trafficControlData.button2x4[0],
                                2001
                            )
                            WidgetClickUtil.bindButtonClick(AppCaryardsWidget2x4::class.java, ViewIds.buttonSecond, view,
                                trafficControlData.button2x4[1],
                                2002
                            )
                        }

                        else -> Logger.info(
                            "ZalneZaEngine_IWidgetBuilder",
                            "set click button2x4 error"
                        )
                    }
                } else {
                    // Reached whenever ListUtils.isEmpty reports the list empty, not only when it
                    // is null.
                    Logger.info("ZalneZaEngine_IWidgetBuilder", "button2x4 is null")
                }
            }
            // The background click is bound only when the record has a background button, against
            // the widget class that matches the size.
            if (trafficControlData.backgroundButton != null) {
                WidgetClickUtil.bindButtonClickDefault(
                    if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                    android.R.id.background,
                    view,
                    trafficControlData.backgroundButton
                )
            }
            // Runs on every update, so the dark-mode image state follows the current flag each
            // time the view is refreshed.
            WidgetClickUtil.setDarkImageResource(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                view, ButtonIconResolver.getDarkModeFlag()
            )
            // The next-message click on clickTarget is bound whatever the record contents are.
            WidgetClickUtil.setNextMessageClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                view,
                ViewIds.clickTarget
            )
        }

        /**
         * The true flag tells the remote view to use its 2x2 layout; createView2x4 below passes
         * false.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return RestrictDrivingEducationRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return RestrictDrivingEducationRemoteView(context, false)
        }
    }

    /**
     * Plain holder for one parsed record. Text, colors and bitmaps may be null, while both button
     * lists are typed non-null.
     */
    @DataModelMarker
    @Keep
    data class TrafficControlData(
        val title: String?,
        val title2x2: String?,
        val sub_title: String?,
        val sub_title_2x2: String?,
        val third_title: String?,
        val fourth_title: String?,
        val locationIcon: Bitmap?,
        val locationIconDark: Bitmap?,
        val bg_img_2x4: Bitmap?,
        val bg_img_2x2: Bitmap?,
        val bg_img_2x2_dark: Bitmap?,
        val bg_img_2x4_dark: Bitmap?,
        val bg_img_car_2x4: Bitmap?,
        val bg_img_car_2x4_darK: Bitmap?,
        val textColor: String?,
        val textColorDark: String?,
        val fourth_title_color: String?,
        val fourth_title_color_dark: String?,
        val button2x2: List<Button>,
        val button2x4: List<Button>,
        val backgroundButton: Button?
    )
}
