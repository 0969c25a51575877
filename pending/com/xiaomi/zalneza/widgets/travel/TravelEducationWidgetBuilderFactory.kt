/*
 * Builds the home-screen widget card for travel-education messages in the 2x2 and 2x4 sizes. The
 * factory accepts messages whose template type is TRAVEL_EDUCATION and creates one builder per
 * DisplayMessageRecord. Each size update goes through updateRemoteView, which reads local travel
 * data, GPS state, background location permission and a stored "is_travel_education" flag. From
 * these it picks one of three states: enabled with upcoming times, a setup checklist, or a
 * two-button prompt. Reaching the enabled state posts a completion record on a worker thread. A
 * click on anything other than next-message marks the card opened and refreshes it, so later
 * updates show the checklist.
 */
package com.xiaomi.zalneza.widgets.travel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.isCompleteTravelData
import com.xiaomi.zalneza.entity.saveTravelDataTime
import com.xiaomi.zalneza.entity.travelMode
import com.xiaomi.zalneza.mock.MessageRecordMocker
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DarkUtils
import app.util.KvUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the entry point the widget framework queries. handleMessage decides whether this factory
 * owns a message, and createBuilder produces the builder that renders it.
 */
class TravelEducationWidgetBuilderFactory : IWidgetBuilderFactory() {

    /**
     * Matches on template type only, so every TRAVEL_EDUCATION message is accepted regardless of
     * its template data contents.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.TRAVEL_EDUCATION
    }

    /**
     * A new builder per record means each builder has its own currentTime, so the times it shows
     * are fixed to when that record's builder was made.
     */
    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return TravelEducationWidgetBuilder(displayMessageRecord)
    }

    /**
     * Uses remoteViews2x2, remoteViews2x4 and displayMessageRecord inherited from IWidgetBuilder.
     * The update methods fill those views in place, and the base class decides when they are
     * created and applied.
     */
    class TravelEducationWidgetBuilder(displayMessageRecord: DisplayMessageRecord) : IWidgetBuilder(displayMessageRecord) {
        /**
         * Formats as 24-hour hours and minutes in the device's default time zone.
         */
        private val dateFormat = SimpleDateFormat("HH:mm")

        /**
         * Captured once when the builder is created, so the shown times do not advance on later
         * refreshes of the same builder.
         */
        private var currentTime = System.currentTimeMillis()

        /**
         * The 2x2 layout must define every id that updateRemoteView touches when is2x2 is true,
         * including time1, time2 and the btn1_style/btn2_style views.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.travel_education_template_2x2)
        }

        /**
         * The 2x4 layout must define time1 to time3, data_source, the bg_img_*_2x4 images and the
         * btn1/btn2 text, icon and container views used below.
         */
        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.travel_education_template_2x4)
        }

        /**
         * Passing true selects the 2x2 titles, two time slots, the styled-button prompt and the
         * single checklist button.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            updateRemoteView(next, remoteViews2x2, true)
        }

        /**
         * Passing false selects the 2x4 titles, three time slots, the car/bus/guide backgrounds
         * and the two-button row.
         */
        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            updateRemoteView(next, remoteViews2x4, false)
        }

        /**
         * Gathers its inputs first, then writes the texts and visibilities, then binds the click
         * handlers. The click step reads btnText1 as left by the checklist branch, so the bound
         * click content matches the label shown. Each state sets the visibility of the views it
         * relies on itself, rather than relying on layout defaults.
         */
        fun updateRemoteView(
            displayMessageRecord: DisplayMessageRecord,
            remoteViews: RemoteViews,
            is2x2: Boolean
        ) {
            val message = displayMessageRecord.messageRecord

            // Default settings icon, used by the prompt state and as the checklist's starting icon
            // before any failing check replaces it.
            val iconID = R.drawable.travel_education_vector

            var isTravelInfo: Boolean

            // A positive saved travel-data time means travel info was stored locally, so local
            // completeness wins over the message's user_info_completed flag.
            if (saveTravelDataTime > 0) {
                isTravelInfo = isCompleteTravelData()
            } else {
                // A missing key gives null, which getUserInfoCompleted counts as completed. A
                // value stored under this key that is not a String makes the cast throw.
                val userInfoCompleted = message.templateDataMap["user_info_completed"] as String?
                isTravelInfo = getUserInfoCompleted(userInfoCompleted)
            }

            // The locally saved travel mode takes precedence; the message's travel_mode is only a
            // fallback when nothing is stored.
            var travelMode = travelMode
            if (travelMode == null) {
                travelMode = message.templateDataMap["travel_mode"] as String?
            }

            // Logs both timestamps so it can be seen whether the local save time, rather than the
            // message data, decided isTravelInfo.
            Logger.debug(
                TAG, "message.Create = +" + message.createTime +
                        " , getSaveTravelDataTime = " + saveTravelDataTime
            )

            // Checks only the GPS provider; see checkGPSServiceIsOpen.
            val locationService = checkGPSServiceIsOpen()
            // Checks background location specifically, so granting only foreground location still
            // counts as missing permission here.
            val locationPermission = PermissionUtils.hasAllPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            // Defaults to false, so until onHandleCustomIntent stores true, a card with any unmet
            // condition shows the two-button prompt rather than the checklist.
            val isOpenedCard = KvUtils.getBoolean3(ContextUtil.getContext(), "is_travel_education", false)

            // Dark mode only swaps the 2x2 background in the checklist and prompt states; the 2x4
            // card never reads it.
            val useDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext())

            Logger.info(TAG, "locationPermission = " + locationPermission +
                    ", locationService = " + locationService + ",isTravelInfo = " + isTravelInfo)

            // The template titles are written first. The enabled state then overwrites the title
            // with a fixed string and hides sub_title, so these template texts remain visible only
            // in the checklist and prompt states.
            if (!is2x2) {
                //2×4
                remoteViews.setTextViewText(R.id.title, message.templateDataMap["title"] as CharSequence?)
                remoteViews.setTextViewText(R.id.sub_title, message.templateDataMap["sub_title"] as CharSequence?)
                // Applies the shared next-button style from WidgetDataUtil to this widget class.
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews,
                    WidgetDataUtil.nextButtonStyleType
                )
                // Binds the cut view to advance to the next message. The resulting intent carries
                // the next-message action, which onHandleCustomIntent excludes from its
                // bookkeeping.
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews,
                    R.id.cut
                )
            } else {
                //2×2
                remoteViews.setTextViewText(R.id.title, message.templateDataMap["title_2x2"] as CharSequence?)
                // 2x2 uses its own keys, title_2x2 and sub_title_2x2; a missing key sets null
                // text.
                remoteViews.setTextViewText(R.id.sub_title, message.templateDataMap["sub_title_2x2"] as CharSequence?)
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews,
                    WidgetDataUtil.nextButtonStyleType
                )
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews,
                    R.id.cut
                )
            }

            //去设置 去了解
            var btnText1 = "去设置"
            // Used only by the 2x4 layouts. The 2x2 prompt passes its own literal labels, and the
            // 2x2 checklist shows only the first button.
            var btnText2 = "了解一下"

            // The card shows the enabled state only when location permission, GPS and travel info
            // are all satisfied; once the user has opened the card (is_travel_education), the
            // setup checklist is shown instead of the plain two-button prompt even while a
            // condition is still missing.
            if ((locationPermission && locationService && isTravelInfo) || isOpenedCard) {
                // Inner test separates the enabled state from the checklist that an opened card
                // shows while a condition is unmet.
                if (locationPermission && locationService && isTravelInfo) {
                    // Runs on every refresh that reaches the enabled state, so a completion record
                    // is inserted and this record marked prepared each time, not just once.
                    setCompleteMessage();

                    if (!is2x2) {
                        // Three slots on 2x4 and two on 2x2. For a builder created at 14:05, this
                        // gives 14:15, 14:25 and 14:35 on 2x4.
                        setTime(remoteViews, 3)
                        remoteViews.setTextViewText(R.id.title, "出行建议已开启")
                        remoteViews.setViewVisibility(R.id.data_source, View.VISIBLE)
                        remoteViews.setImageViewResource(R.id.bg_img_2x4, R.drawable.travel_education_2x4_complete)
                        // Constant-first comparison tolerates a null travelMode. Public transit
                        // shows the bus image; any other value, including null, shows the car
                        // image.
                        if (OtConstants.VALUE_TRAVEL_MODE_PUBLIC == travelMode) {
                            remoteViews.setViewVisibility(R.id.bg_img_bus_2x4, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.bg_img_car_2x4, View.GONE)
                        } else {
                            remoteViews.setViewVisibility(R.id.bg_img_car_2x4, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.bg_img_bus_2x4, View.GONE)
                        }
                        remoteViews.setViewVisibility(R.id.bg_img_guide_2x4, View.GONE)
                    } else {
                        // 2x2 keeps its standard background in this state, because it is set
                        // explicitly to travel_background_2x2 rather than to the dark variant.
                        setTime(remoteViews, 2)
                        remoteViews.setTextViewText(R.id.title, "功能已开启")
                        remoteViews.setImageViewResource(R.id.bg_img_2x2, R.drawable.travel_background_2x2)
                    }

                    // Hides both button sets and the subtitle, and shows the labeled and duration
                    // rows that hold the time slots.
                    remoteViews.setViewVisibility(R.id.btn_style, View.GONE)
                    remoteViews.setViewVisibility(R.id.labeled, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.duration_rly, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.sub_title, View.GONE)

                    remoteViews.setViewVisibility(R.id.button, View.GONE)
                    remoteViews.setViewVisibility(R.id.info_template, View.GONE)
                } else {
                    // Checklist state: the three status rows in info_template replace the time
                    // display, and the action button stays visible.
                    remoteViews.setViewVisibility(R.id.labeled, View.GONE)
                    remoteViews.setViewVisibility(R.id.info_template, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.duration_rly, View.GONE)

                    remoteViews.setViewVisibility(R.id.button, View.VISIBLE)
                    if (is2x2) {
                        remoteViews.setViewVisibility(R.id.sub_title, View.GONE)
                    }

                    remoteViews.setViewVisibility(R.id.button, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.btn_style, View.GONE)

                    // The icon and first button text are overwritten in order: travel info, then
                    // location service, then permission. The last failing check wins, so missing
                    // permission takes priority, e.g. no GPS and no permission gives "开启定位权限".
                    var icon = iconID

                    // Each condition toggles between a plain icon (met) and a round icon (unmet)
                    // in its checklist row. The rows are independent of each other, while the
                    // button icon and text follow only the last failing check.
                    if (isTravelInfo) {
                        remoteViews.setViewVisibility(R.id.info_icon, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.info_icon_round, View.GONE)
                    } else {
                        icon = R.drawable.ic_widget_edit
                        remoteViews.setViewVisibility(R.id.info_icon, View.GONE)
                        remoteViews.setViewVisibility(R.id.info_icon_round, View.VISIBLE)
                        btnText1 = "填写出行信息"
                    }

                    if (locationService) {
                        remoteViews.setViewVisibility(R.id.service_icon, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.service_icon_round, View.GONE)
                    } else {
                        icon = R.drawable.travel_education_location
                        remoteViews.setViewVisibility(R.id.service_icon, View.GONE)
                        remoteViews.setViewVisibility(R.id.service_icon_round, View.VISIBLE)
                        btnText1 = "开启位置服务"
                    }

                    if (locationPermission) {
                        remoteViews.setViewVisibility(R.id.location_icon, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.location_icon_round, View.GONE)
                    } else {
                        icon = R.drawable.travel_education_location
                        remoteViews.setViewVisibility(R.id.location_icon, View.GONE)
                        remoteViews.setViewVisibility(R.id.location_icon_round, View.VISIBLE)
                        btnText1 = "开启定位权限"
                    }

                    // The 2x4 checklist fills both buttons and shows the guide background in place
                    // of the car/bus images used by the enabled state.
                    if (!is2x2) {
                        //2x4
                        remoteViews.setViewVisibility(R.id.data_source, View.GONE)
                        setButtonStyle(remoteViews, btnText1, R.id.btn1_text, icon, R.id.btn1_icon)
                        setButtonStyle(remoteViews, btnText2, R.id.btn2_text, R.drawable.ic_widget_learn_about, R.id.btn2_icon)
                        remoteViews.setViewVisibility(R.id.bg_img_car_2x4, View.GONE)
                        remoteViews.setViewVisibility(R.id.bg_img_bus_2x4, View.GONE)
                        remoteViews.setViewVisibility(R.id.bg_img_guide_2x4, View.VISIBLE)
                    } else {
                        //2x2
                        setButtonStyle(remoteViews, btnText1, R.id.button_text, icon, R.id.button_icon)
                        if (useDarkMode) {
                            remoteViews.setImageViewResource(R.id.bg_img_2x2, R.drawable.travel_education_dark_2x2)
                        }
                    }
                }
            } else {
                // Prompt state: none of the checklist rows are shown, and the buttons keep their
                // default labels because no check overwrote btnText1.
                remoteViews.setViewVisibility(R.id.info_template, View.GONE)

                if (!is2x2) {
                    //2x4
                    remoteViews.setViewVisibility(R.id.data_source, View.GONE)
                    // btnText1 is still its initial "去设置" here, and the icon is the default
                    // iconID.
                    setButtonStyle(remoteViews, btnText1, R.id.btn1_text, iconID, R.id.btn1_icon)
                    setButtonStyle(remoteViews, btnText2, R.id.btn2_text, R.drawable.ic_widget_learn_about, R.id.btn2_icon)
                    remoteViews.setViewVisibility(R.id.bg_img_car_2x4, View.GONE)
                    remoteViews.setViewVisibility(R.id.bg_img_bus_2x4, View.GONE)
                    remoteViews.setViewVisibility(R.id.bg_img_guide_2x4, View.VISIBLE)
                } else {
                    //2x2
                    remoteViews.setViewVisibility(R.id.button, View.GONE)
                    // The 2x2 prompt shows btn_style and hides button, which is the reverse of the
                    // checklist, where button is shown and btn_style hidden.
                    remoteViews.setViewVisibility(R.id.btn_style, View.VISIBLE)
                    // The 2x2 prompt uses separate styled buttons with fixed labels instead of the
                    // shared button views.
                    setButtonStyle(remoteViews, "去设置", R.id.btn1_style_text, iconID, R.id.btn1_style_icon)
                    setButtonStyle(remoteViews, "去了解", R.id.btn2_style_text, R.drawable.ic_widget_learn_about, R.id.btn2_style_icon)
                    if (useDarkMode) {
                        remoteViews.setImageViewResource(R.id.bg_img_2x2, R.drawable.travel_education_dark_2x2)
                    }
                }

                // Hides the time display so the enabled-state rows do not appear in the prompt.
                remoteViews.setViewVisibility(R.id.labeled, View.GONE)
                remoteViews.setViewVisibility(R.id.duration_rly, View.GONE)
            }

            //click
            if (!is2x2) {
                // Logged so it can be seen why click binding was skipped when fewer than two
                // buttons arrive.
                Logger.info(TAG, "messageRecord.button24Count = " + message.getButtons24Count())
                // Click handlers are bound only while some condition is still unmet, and only when
                // the message carries at least two 2x4 buttons, since indices 0 and 1 are read.
                if (message.getButtons24Count() >= 2 && (!locationPermission || !locationService || !isTravelInfo)) {
                    // Passes btnText1 as the click content, so the recorded label matches what the
                    // user saw, e.g. "填写出行信息" when only travel info is missing.
                    setButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        R.id.btn1_lly,
                        message.getButtons24(0),
                        2001,
                        btnText1
                    )
                    // The second button always records the fixed label "了解一下".
                    setButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        R.id.btn2_lly,
                        message.getButtons24(1),
                        2002,
                        "了解一下"
                    )
                }
                // The background click is bound in every state, including enabled, as long as the
                // message provides a background button.
                if (message.backgroundButton != null) {
                    WidgetClickUtil.setBackgroundButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        android.R.id.background,
                        remoteViews,
                        message.backgroundButton
                    )
                }
            } else {
                Logger.info(
                    TAG,
                    "messageRecord.buttons22Count = " + message.getButtons22Count()
                )
                // Same guard as the 2x4 case. An opened card has a single checklist button bound
                // to button 0; otherwise both styled buttons are bound to buttons 0 and 1.
                if (message.getButtons22Count() >= 2 && (!locationPermission || !locationService || !isTravelInfo)) {
                    // An opened card shows the checklist, whose only action view is R.id.button,
                    // so only buttons22 index 0 is bound.
                    if (isOpenedCard) {
                        setButtonClick(
                            AppCaryardsWidget2x2::class.java,
                            remoteViews,
                            R.id.button,
                            message.getButtons22(0),
                            2001,
                            btnText1
                        )
                    } else {
                        // Request codes 2001 and 2002 keep the two pending intents distinct so one
                        // does not replace the other.
                        setButtonClick(
                            AppCaryardsWidget2x2::class.java,
                            remoteViews,
                            R.id.btn1_style,
                            message.getButtons22(0),
                            2001,
                            btnText1
                        )
                        setButtonClick(
                            AppCaryardsWidget2x2::class.java,
                            remoteViews,
                            R.id.btn2_style,
                            message.getButtons22(1),
                            2002,
                            btnText1
                        )
                    }
                }
                if (message.backgroundButton != null) {
                    WidgetClickUtil.setBackgroundButtonClick(
                        AppCaryardsWidget2x2::class.java,
                        android.R.id.background,
                        remoteViews,
                        message.backgroundButton
                    )
                }
            }
        }

        /**
         * Shares the builder's single dateFormat instance, so the output depends on the device's
         * default time zone.
         */
        private fun getTime(currentTime: Long): String {
            val date = dateFormat.format(Date(currentTime))
            Logger.info(TAG, "dateFormat = $date")
            return date
        }

        /**
         * Fills views time1..timeN with times spaced ten minutes apart starting ten minutes after
         * the builder was created, e.g. created at 08:00 with number 3 gives 08:10, 08:20, 08:30.
         * Views are looked up by name, so the layout must define time1 up to timeN.
         */
        private fun setTime(remoteViews: RemoteViews, number: Int) {
            // Starts from the builder's creation time, not the current clock, so repeated
            // refreshes of one builder show the same times.
            var current = currentTime
            for (i in 1..number) {
                // Adds 600000 ms, which is ten minutes, before each slot, so the first slot never
                // equals the creation time itself.
                current += 600000

                // getIdentifier returns 0 when the layout has no such id, and the text is then set
                // on id 0.
                val id = ContextUtil.getContext().resources.getIdentifier("time$i", "id", ContextUtil.getContext().packageName)
                val date = getTime(current)
                Logger.info(TAG, "date = $date")
                remoteViews.setTextViewText(id, date)
            }
        }

        /**
         * Resolves the travel mode on the calling thread, then inserts the completion record and
         * marks the current record prepared on a worker thread.
         */
        private fun setCompleteMessage() {
            // Applies the same precedence as updateRemoteView, so the completion record carries
            // the same mode that chose the bus or car image.
            var itemType = travelMode
            if (itemType == null) {
                itemType = displayMessageRecord.messageRecord.templateDataMap["travel_mode"] as String?
            }
            // Copied to a val so the worker-thread lambda captures a fixed value rather than the
            // mutable local.
            val finalItemType = itemType
            ThreadUtil.postOnWorkThread {
                // The completion record is built by MessageRecordMocker from the travel mode and
                // stored as a LocalMessageRecord.
                MessageRecordRepository.getInstance().insert(
                    LocalMessageRecord(
                        MessageRecordMocker.travelEducationComplete(
                            finalItemType
                        ).build()
                    )
                )
                // Marks this builder's own record as prepared, using the id from
                // displayMessageRecord and not from the new record.
                MessageRecordRepository.getInstance().updatePrepared(
                    displayMessageRecord.id
                )
                Logger.info(TAG, "SET COMPLETE MESSAGE")
            }
        }

        /**
         * Null or empty counts as completed; "true" is completed; any other value, including
         * "false", is not.
         */
        private fun getUserInfoCompleted(s: String?): Boolean {
            // Empty counts as completed; otherwise only "true" does
            var result = false
            if (s.isNullOrEmpty()) {
                result = true
            } else if (s == "false") {
                result = false
            } else if (s == "true") {
                result = true
            }
            return result
        }

        /**
         * Any action other than next-message clears stored user actions for this record, and the
         * first such action also marks the card as opened and refreshes the current widget so the
         * checklist appears. Returns false so the default handling still runs.
         */
        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            // Read before any write, so the refresh below happens only on the first qualifying
            // click.
            val isOpenedCard = KvUtils.getBoolean3(context, "is_travel_education", false)
            // intent.action may be null. Kotlin's nullable equals then returns false, so a null
            // action counts as a non-next click.
            if (!(intent.action.equals("xiaomi.zalneza.action.nextMessage"))) {
                ThreadUtil.postOnWorkThread {
                    // Deletion runs off the calling thread, and only the number of deleted rows is
                    // logged.
                    val deleteUserActionCount = AppDatabase.getInstance().messageUserActionDao.deleteUserActionId(displayMessageRecord.id)
                    Logger.info(TAG, "deleteUserActionCount = $deleteUserActionCount")
                }
            }
            if (!(intent.action.equals("xiaomi.zalneza.action.nextMessage")) && !isOpenedCard) {
                KvUtils.putBoolean(context, "is_travel_education", true)
                // Triggers a redraw so the next updateRemoteView reads is_travel_education as true
                // and switches from the prompt to the checklist.
                WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
            return false
        }

        /**
         * Sets the label and icon on a given pair of view ids, so the same helper serves the 2x4
         * buttons, the 2x2 button and the 2x2 styled buttons.
         */
        fun setButtonStyle(
            remoteViews: RemoteViews,
            text: String,
            idViewText: Int,
            iconID: Int,
            idViewIcon: Int
        ) {
            remoteViews.setTextViewText(idViewText, text)
            remoteViews.setImageViewResource(idViewIcon, iconID)
        }

        /**
         * Builds a click intent for the given widget class and tags it with the button and click
         * type, with clickContent as the click content. It also stores the request code as an
         * extra and uses the same code for the PendingIntent bound to buttonId.
         */
        fun setButtonClick(
            widgetClass: Class<*>,
            remoteView: RemoteViews,
            buttonId: Int,
            button: Button,
            request_code: Int,
            clickContent: String
        ) {
            //data
            val clickType: String = OtConstants.VALUE_CLICK_TYPE_BUTTON

            //click
            val intent = WidgetClickUtil.newClickIntentOfWidget(widgetClass)
            WidgetClickUtil.setIntentButtonType(intent, button)
            WidgetClickUtil.setIntentClickType(intent, clickType, clickContent)
            intent.putExtra(OtConstants.KEY_REQUEST_CODE, request_code)
            remoteView.setOnClickPendingIntent(
                buttonId,
                WidgetClickUtil.getPendingIntent(request_code, intent)
            )
            // Logs button.text, so a null text appears in the log as "null".
            Logger.info(TAG, "set button click success " + button.text)
        }

        /**
         * Only the GPS provider is checked; any exception while reading it is treated as disabled.
         */
        private fun checkGPSServiceIsOpen(): Boolean {
            //1. 获取service_location
            var locationManager: LocationManager
            // Starts as false, so a failed lookup or a thrown exception leaves GPS reported as
            // disabled.
            var isEnabled = false
            try {
                locationManager = ContextUtil.getContext()
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                //2. 判断是否GPS开启了
                isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
            }
            // Returns the GPS provider state read inside the try, or false when the read failed.
            return isEnabled
        }

        companion object {
            /**
             * Shared log tag for every builder instance.
             */
            private const val TAG = "ZalneZaEngine_IWidgetBuilder"
        }
    }
}
