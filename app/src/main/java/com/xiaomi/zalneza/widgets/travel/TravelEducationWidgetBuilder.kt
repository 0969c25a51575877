/*
 * Renders the travel education widget card in 2x2 and 2x4 sizes and reacts to its custom intents.
 * The outer builder claims records of the TRAVEL_EDUCATION template and wraps each in a view
 * builder, whose refresh calls go through bindMessageRecord. That method picks one of three
 * states: an enabled state when background location permission, GPS and complete travel data are
 * all present; a checklist of missing prerequisites once the "is_travel_education" flag is set; or
 * an introduction otherwise. handleCustomIntent sets that flag and requests a refresh, which moves
 * the card into the checklist state. Database work is posted to a worker thread.
 */
package com.xiaomi.zalneza.widgets.travel

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.IdRes

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder

import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil

import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import app.config2.TrackKeys
import app.di.provider.WidgetManagerProvider
import app.guide.message.GuideMessageFactory
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.localdb.TravelDataManager
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import app.util.KvUtils
import app.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil

import app.util.Logger

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Selects this builder for travel education records and creates a view builder for each card
 * message it is given.
 */
class TravelEducationWidgetBuilder : BaseWidgetBuilder() {
    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return TravelEducationViewBuilder(displayMessageRecord)
    }

    /**
     * Only the TRAVEL_EDUCATION template type matches; every other record is left to other
     * builders.
     */
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.TRAVEL_EDUCATION
    }

    /**
     * Holds the per-card rendering state and binds both widget sizes from the same message record.
     */
    class TravelEducationViewBuilder(displayMessageRecord: CardMessage) :
        BaseWidgetBuilder.RemoteViewBuilder(displayMessageRecord) {
        /**
         * Captured once when the view builder is created and never updated, so every refresh
         * labels its time slots from this same moment.
         */
        private var startTime: Long = System.currentTimeMillis()
        /**
         * Uses 24-hour hours and minutes in the default locale and time zone, so 14:05 prints as
         * "14:05".
         */
        private val dateFormat = SimpleDateFormat("HH:mm")

        /**
         * Runs for custom widget intents; it always returns false after doing its side effects.
         */
        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            // This flag tracks whether the card has already been switched into the prerequisite
            // checklist state; bindMessageRecord reads the same key.
            val detailShown = KvUtils.getBoolean3(context, "is_travel_education", false)
            // Kotlin's nullable equals treats a null action as different from the next-message
            // action, so a null action also clears user actions.
            if (!intent.action.equals("xiaomi.zalneza.action.nextMessage", ignoreCase = false)) {
                ThreadUtil.postOnWorkThread { deleteUserActions(this) }
            }

            // Only the first non-next-message intent flips the flag. Later intents skip the
            // refresh because the flag is already true.
            val shouldRefresh =
                !intent.action.equals("xiaomi.zalneza.action.nextMessage", ignoreCase = false) && !detailShown
            if (shouldRefresh) {
                KvUtils.putBoolean(context, "is_travel_education", true)
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
            // Returning false on every path leaves the intent unconsumed after these side effects.
            return false
        }

        /**
         * Chooses the travel mode and publishes the follow-up guide message off the main thread.
         */
        private fun updateTravelMode() {
            // A mode saved by TravelDataManager takes precedence. The record's "travel_mode"
            // template value is used only when no saved mode exists, and both may be null.
            val mode = TravelDataManager.getFirstTravelMode()
                ?: cardMessage.recordMessage.templateDataMap["travel_mode"] as String?
            val travelMode = mode
            // The insert and update touch the message repository, so they run on the worker thread
            // rather than during view binding.
            ThreadUtil.postOnWorkThread { publishCompleteMessage(travelMode, this) }
        }

        /**
         * Fills views named time1 through timeN with labels spaced ten minutes apart, starting ten
         * minutes after startTime.
         */
        private fun updateTimeViews(remoteViews: RemoteViews, count: Int) {
            var refreshTime = startTime
            // With startTime at 08:00 and count 3, the labels become 08:10, 08:20 and 08:30; a
            // count of 0 or less writes nothing.
            for (index in 1..count) {
                refreshTime += 600000 // advance by 10 minutes for each time slot
                // The view id is looked up by name at runtime, so the layout must contain ids
                // time1, time2 and so on up to count; Android returns 0 when a name is not found.
                val idRes = ContextUtil.getContext().resources.getIdentifier(
                    "time$index",
                    "id",
                    ContextUtil.getContext().packageName
                )
                val timeLabel = formatTime(refreshTime)
                Logger.info("ZalneZaEngine_IWidgetBuilder", "date = " + timeLabel)
                remoteViews.setTextViewText(idRes, timeLabel)
            }
        }

        /**
         * Formats a millisecond timestamp with the shared HH:mm pattern and logs the result.
         */
        private fun formatTime(refreshTime: Long): String {
            val formattedTime = dateFormat.format(Date(refreshTime))
            Logger.info("ZalneZaEngine_IWidgetBuilder", "dateFormat = $formattedTime")
            return formattedTime
        }

        /**
         * Binds the card for one size. The result depends on live GPS state, background location
         * permission, travel data completeness and the education flag, so identical records can
         * render differently between refreshes.
         */
        fun bindMessageRecord(displayMessageRecord: CardMessage, remoteViews: RemoteViews, is2x2: Boolean) {
            val messageRecord: MessageRecord = displayMessageRecord.recordMessage
            var iconRes = DrawableIds.defaultIcon
            // Once travel data has a saved time above zero, TravelDataManager decides
            // completeness. Before that, the record's "user_info_completed" string decides, and a
            // missing or empty value counts as complete.
            val isCompleteTravelData =
                if (TravelDataManager.getTravelDataTime() > 0L) TravelDataManager.isCompleteTravelData() else parseBooleanFlag(
                    messageRecord.templateDataMap["user_info_completed"] as String?
                )
            // Same precedence as updateTravelMode: saved mode first, then the template value; it
            // is later compared with the bus label to choose the 2x4 block.
            var travelMode = TravelDataManager.getFirstTravelMode()
            if (travelMode == null) {
                travelMode = messageRecord.templateDataMap["travel_mode"] as String?
            }
            Logger.debug(
                "ZalneZaEngine_IWidgetBuilder",
                "message.Create = +" + messageRecord.createTime + " , getSaveTravelDataTime = " + TravelDataManager.getTravelDataTime()
            )
            // Read once into a local so every branch below sees the same GPS answer.
            val gpsEnabled = isGpsEnabled
            val backgroundLocationGranted =
                PermissionUtils.hasAllPermissions("android.permission.ACCESS_BACKGROUND_LOCATION")
            val detailShown =
                KvUtils.getBoolean3(ContextUtil.getContext(), "is_travel_education", false)
            val darkModeEnabled = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            Logger.info(
                "ZalneZaEngine_IWidgetBuilder",
                "locationPermission = $backgroundLocationGranted, locationService = $gpsEnabled,isTravelInfo = $isCompleteTravelData"
            )
            // The two sizes read different template keys for title and subtitle and attach the
            // dark image and next-message click to their own widget provider class.
            if (is2x2) {
                remoteViews.setTextViewText(ViewIds.title, messageRecord.templateDataMap["title_2x2"] as CharSequence?)
                remoteViews.setTextViewText(
                    ViewIds.subTitle,
                    messageRecord.templateDataMap["sub_title_2x2"] as CharSequence?
                )
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews,
                    ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews,
                    ViewIds.nextMessageButton
                )
            } else {
                remoteViews.setTextViewText(ViewIds.title, messageRecord.templateDataMap["title"] as CharSequence?)
                remoteViews.setTextViewText(
                    ViewIds.subTitle,
                    messageRecord.templateDataMap["sub_title"] as CharSequence?
                )
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews,
                    ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews,
                    ViewIds.nextMessageButton
                )
            }
            // Default label; the checklist branch overwrites it for each missing prerequisite, and
            // the value is also sent as click content by the button bindings below.
            var primaryButtonText = "去设置"
            // Evaluated as (all three prerequisites met) OR detailShown, so the enabled state wins
            // even when the flag is unset, and the introduction state appears only when something
            // is missing and the flag is false.
            if (backgroundLocationGranted && gpsEnabled && isCompleteTravelData || detailShown) {
                // Enabled state: publishes the completion message on every such bind, then shows
                // two time slots on 2x2 or three on 2x4.
                if (backgroundLocationGranted && gpsEnabled && isCompleteTravelData) {
                    updateTravelMode()
                    if (is2x2) {
                        updateTimeViews(remoteViews, 2)
                        remoteViews.setTextViewText(ViewIds.title, "功能已开启")
                        remoteViews.setImageViewResource(ViewIds.statusIcon, DrawableIds.enabledIcon)
                    } else {
                        updateTimeViews(remoteViews, 3)
                        remoteViews.setTextViewText(ViewIds.title, "出行建议已开启")
                        remoteViews.setViewVisibility(ViewIds.suggestionLayout, View.VISIBLE)
                        remoteViews.setImageViewResource(
                            ViewIds.suggestionIcon,
                            DrawableIds.travelAdviceIcon
                        )
                        // On 2x4, a bus travel mode shows primaryBlock and hides secondaryBlock;
                        // any other mode, including null, shows secondaryBlock instead.
                        if (TrackKeys.busLabel == travelMode) {
                            remoteViews.setViewVisibility(ViewIds.primaryBlock, View.VISIBLE)
                            remoteViews.setViewVisibility(ViewIds.secondaryBlock, View.GONE)
                        } else {
                            remoteViews.setViewVisibility(ViewIds.secondaryBlock, View.VISIBLE)
                            remoteViews.setViewVisibility(ViewIds.primaryBlock, View.GONE)
                        }
                        remoteViews.setViewVisibility(ViewIds.detailBlock, View.GONE)
                    }
                    // Hides the introduction, prompt and loading views on both sizes so only the
                    // travel content remains.
                    remoteViews.setViewVisibility(ViewIds.readyBlock, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.travelContent, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.travelInfoBlock, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.subTitle, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.promptBlock, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.loadingBlock, View.GONE)
                    primaryButtonText = "去设置"
                } else {
                    // Checklist state: reached only when the flag is set and at least one
                    // prerequisite is missing.
                    remoteViews.setViewVisibility(ViewIds.travelContent, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.loadingBlock, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.travelInfoBlock, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.promptBlock, View.VISIBLE)
                    if (is2x2) {
                        remoteViews.setViewVisibility(ViewIds.subTitle, View.GONE)
                    }
                    remoteViews.setViewVisibility(ViewIds.promptBlock, View.VISIBLE)
                    remoteViews.setViewVisibility(ViewIds.readyBlock, View.GONE)
                    // Each check below toggles its own row and, when that item is missing,
                    // overwrites the icon and label. Later checks win, so the precedence is
                    // location permission, then GPS, then travel data; with GPS off and permission
                    // missing, the button reads "开启定位权限".
                    if (isCompleteTravelData) {
                        remoteViews.setViewVisibility(ViewIds.filledBlock, View.VISIBLE)
                        remoteViews.setViewVisibility(ViewIds.emptyBlock, View.GONE)
                    } else {
                        iconRes = DrawableIds.travelInfoIcon
                        remoteViews.setViewVisibility(ViewIds.filledBlock, View.GONE)
                        remoteViews.setViewVisibility(ViewIds.emptyBlock, View.VISIBLE)
                        primaryButtonText = "填写出行信息"
                    }
                    // A GPS-off state sets the location-off icon, which a later permission failure
                    // would set again.
                    if (gpsEnabled) {
                        remoteViews.setViewVisibility(ViewIds.gpsOnBlock, View.VISIBLE)
                        remoteViews.setViewVisibility(ViewIds.gpsOffBlock, View.GONE)
                    } else {
                        iconRes = DrawableIds.locationOffIcon
                        remoteViews.setViewVisibility(ViewIds.gpsOnBlock, View.GONE)
                        remoteViews.setViewVisibility(ViewIds.gpsOffBlock, View.VISIBLE)
                        primaryButtonText = "开启位置服务"
                    }
                    // A missing background location permission is checked last, so its text and
                    // icon override those of the GPS and data checks.
                    if (backgroundLocationGranted) {
                        remoteViews.setViewVisibility(ViewIds.locationOnBlock, View.VISIBLE)
                        remoteViews.setViewVisibility(ViewIds.locationOffBlock, View.GONE)
                    } else {
                        iconRes = DrawableIds.locationOffIcon
                        remoteViews.setViewVisibility(ViewIds.locationOnBlock, View.GONE)
                        remoteViews.setViewVisibility(ViewIds.locationOffBlock, View.VISIBLE)
                        primaryButtonText = "开启定位权限"
                    }
                    // 2x2 shows the chosen label on primaryButton and swaps the status icon in
                    // dark mode. 2x4 uses secondaryButton plus a fixed tip button and shows the
                    // detail block instead of the mode blocks.
                    if (is2x2) {
                        setTextAndImage(
                            remoteViews,
                            primaryButtonText,
                            ViewIds.primaryButton,
                            iconRes,
                            ViewIds.primaryButtonIcon
                        )
                        if (darkModeEnabled) {
                            remoteViews.setImageViewResource(ViewIds.statusIcon, DrawableIds.darkModeIcon)
                        }
                    } else {
                        remoteViews.setViewVisibility(ViewIds.suggestionLayout, View.GONE)
                        setTextAndImage(
                            remoteViews,
                            primaryButtonText,
                            ViewIds.secondaryButton,
                            iconRes,
                            ViewIds.secondaryButtonIcon
                        )
                        setTextAndImage(
                            remoteViews,
                            "了解一下",
                            ViewIds.tipButton,
                            DrawableIds.visitIcon,
                            ViewIds.tipButtonIcon
                        )
                        remoteViews.setViewVisibility(ViewIds.secondaryBlock, View.GONE)
                        remoteViews.setViewVisibility(ViewIds.primaryBlock, View.GONE)
                        remoteViews.setViewVisibility(ViewIds.detailBlock, View.VISIBLE)
                    }
                }
            } else {
                // Introduction state: the flag is unset and a prerequisite is missing. Both
                // buttons use fixed labels, and the setup button keeps the default icon.
                primaryButtonText = "去设置"
                remoteViews.setViewVisibility(ViewIds.loadingBlock, View.GONE)
                // 2x2 shows readyBlock with separate setup and visit buttons; the prompt block
                // stays hidden until the flag is set.
                if (is2x2) {
                    remoteViews.setViewVisibility(ViewIds.promptBlock, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.readyBlock, View.VISIBLE)
                    setTextAndImage(
                        remoteViews,
                        "去设置",
                        ViewIds.setupButton,
                        iconRes,
                        ViewIds.setupButtonIcon
                    )
                    setTextAndImage(
                        remoteViews,
                        "去了解",
                        ViewIds.visitButton,
                        DrawableIds.visitIcon,
                        ViewIds.visitButtonIcon
                    )
                    if (darkModeEnabled) {
                        remoteViews.setImageViewResource(ViewIds.statusIcon, DrawableIds.darkModeIcon)
                    }
                } else {
                    // 2x4 reuses the same secondary and tip buttons as the checklist state but
                    // with fixed labels.
                    remoteViews.setViewVisibility(ViewIds.suggestionLayout, View.GONE)
                    setTextAndImage(
                        remoteViews,
                        "去设置",
                        ViewIds.secondaryButton,
                        iconRes,
                        ViewIds.secondaryButtonIcon
                    )
                    setTextAndImage(
                        remoteViews,
                        "了解一下",
                        ViewIds.tipButton,
                        DrawableIds.visitIcon,
                        ViewIds.tipButtonIcon
                    )
                    remoteViews.setViewVisibility(ViewIds.secondaryBlock, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.primaryBlock, View.GONE)
                    remoteViews.setViewVisibility(ViewIds.detailBlock, View.VISIBLE)
                }
                remoteViews.setViewVisibility(ViewIds.travelContent, View.GONE)
                remoteViews.setViewVisibility(ViewIds.travelInfoBlock, View.GONE)
            }
            // Click handlers are bound only while a prerequisite is missing and the record carries
            // at least two buttons for the size. The enabled state only gets the optional
            // background click.
            if (is2x2) {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "messageRecord.buttons22Count = " + messageRecord.buttons22Count)
                // Requires two buttons because the unflagged branch reads index 1 as well as index
                // 0.
                if (messageRecord.buttons22Count >= 2 && (!backgroundLocationGranted || !gpsEnabled || !isCompleteTravelData)) {
                    // Once the flag is set, the whole prompt block becomes the tap target for the
                    // first button. Before that, the two 2x2 buttons get the first and second
                    // record buttons with request codes 2001 and 2002.
                    if (detailShown) {
                        bindButtonClick(
                            AppCaryardsWidget2x2::class.java,
                            remoteViews,
                            ViewIds.promptBlock,
                            messageRecord.getButtons22(0),
                            2001,
                            primaryButtonText
                        )
                    } else {
                        bindButtonClick(
                            AppCaryardsWidget2x2::class.java,
                            remoteViews,
                            ViewIds.button22First,
                            messageRecord.getButtons22(0),
                            2001,
                            primaryButtonText
                        )
                        bindButtonClick(
                            AppCaryardsWidget2x2::class.java,
                            remoteViews,
                            ViewIds.button22Second,
                            messageRecord.getButtons22(1),
                            2002,
                            primaryButtonText
                        )
                    }
                }
                // A background button, when present, makes the whole widget background clickable
                // on either size, independent of state.
                if (messageRecord.backgroundButton != null) {
                    WidgetClickUtil.bindButtonClickDefault(
                        AppCaryardsWidget2x2::class.java,
                        android.R.id.background,
                        remoteViews,
                        messageRecord.backgroundButton
                    )
                }
            } else {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "messageRecord.button24Count = " + messageRecord.buttons24Count)
                // 2x4 binds both buttons whether or not the flag is set. The second button always
                // reports "了解一下" as its click content.
                if (messageRecord.buttons24Count >= 2 && (!backgroundLocationGranted || !gpsEnabled || !isCompleteTravelData)) {
                    bindButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        ViewIds.button24First,
                        messageRecord.getButtons24(0),
                        2001,
                        primaryButtonText
                    )
                    bindButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        ViewIds.button24Second,
                        messageRecord.getButtons24(1),
                        2002,
                        "了解一下"
                    )
                }
                if (messageRecord.backgroundButton != null) {
                    WidgetClickUtil.bindButtonClickDefault(
                        AppCaryardsWidget2x4::class.java,
                        android.R.id.background,
                        remoteViews,
                        messageRecord.backgroundButton
                    )
                }
            }
        }

        /**
         * Builds a broadcast click for one view. It copies the record button into an intent for
         * the widget class, adds the displayed label under the alternate-label track key, and
         * stores the request code.
         */
        fun bindButtonClick(
            widgetClass: Class<*>?,
            remoteViews: RemoteViews,
            @IdRes viewId: Int,
            button: Button,
            requestCode: Int,
            clickContent: String
        ) {
            val trackKey = TrackKeys.buttonAltLabel
            val intent = WidgetClickUtil.createIntent(widgetClass)
            WidgetClickUtil.fillButtonIntent(intent, button)
            WidgetClickUtil.putTextExtras(intent, trackKey, clickContent)
            // The request code goes both into the extras and into createBroadcastIntent; 2001 and
            // 2002 are the codes used for the first and second buttons.
            intent.putExtra(TrackKeys.requestCode, requestCode)
            remoteViews.setOnClickPendingIntent(viewId, WidgetClickUtil.createBroadcastIntent(requestCode, intent))
            Logger.info("ZalneZaEngine_IWidgetBuilder", "set button click success " + button.text)
        }

        /**
         * Sets a label and its icon together; the text view and image view ids are independent, so
         * callers pass matching pairs.
         */
        fun setTextAndImage(
            remoteViews: RemoteViews,
            text: String,
            @IdRes textViewId: Int,
            iconId: Int,
            @IdRes imageViewId: Int
        ) {
            remoteViews.setTextViewText(textViewId, text)
            remoteViews.setImageViewResource(imageViewId, iconId)
        }

        /**
         * Queried from the system on every access. Any exception, such as a missing location
         * service, is reported as GPS disabled.
         */
        private val isGpsEnabled: Boolean
            get() {
                return try {
                    val locationManager =
                        ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Checks only the "gps" provider, so network-based location alone still counts
                    // as disabled.
                    locationManager.isProviderEnabled("gps")
                } catch (_: Exception) {
                    false
                }
            }

        /**
         * Parses the completion flag from template data. Null or empty means true, exactly "true"
         * means true, and anything else means false.
         */
        private fun parseBooleanFlag(value: String?): Boolean {
            if (value == null || value.isEmpty()) {
                return true
            }
            // Case-sensitive: "TRUE" or "1" yields false.
            return value != "false" && value == "true"
        }

        /**
         * Both sizes inflate fixed travel education layouts from this app's package; binding
         * happens later in the refresh calls.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, LayoutIds.travelEducation2x2)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, LayoutIds.travelEducation2x4)
        }

        /**
         * Rebinds the cached 2x2 view from the next card message.
         */
        override fun refresh2x2(next: CardMessage) {
            bindMessageRecord(next, view2x2, true)
        }

        /**
         * Rebinds the cached 2x4 view from the next card message.
         */
        override fun refresh2x4(next: CardMessage) {
            bindMessageRecord(next, view2x4, false)
        }

        companion object {
            /**
             * Deletes the stored user actions for this card's message id and logs how many rows
             * were removed; it is posted from handleCustomIntent to keep database work off the
             * calling thread.
             */
            private fun deleteUserActions(builder: TravelEducationViewBuilder) {
                val userActionDao = AppDatabase.getInstanceLazy().messageUserActionDao
                val messageId = builder.cardMessage.id
                val deleted = userActionDao.deleteUserActionId(messageId)
                Logger.info("ZalneZaEngine_IWidgetBuilder", "deleteUserActionCount = $deleted")
            }

            /**
             * Inserts a travel user-info guide message built for the given mode, which may be
             * null, then marks this card's message as prepared.
             */
            private fun publishCompleteMessage(
                travelMode: String?,
                builder: TravelEducationViewBuilder
            ) {
                // The new guide message is wrapped as a local record before insertion into the
                // shared repository.
                MessageRecordRepository.getInstance().insert(
                    LocalMessageRecord(
                        GuideMessageFactory.createTravelUserInfoFill(travelMode).build()
                    )
                )
                // Runs after the insert, so the current card is marked prepared only once the
                // follow-up message has been added.
                MessageRecordRepository.getInstance()
                    .updatePrepared(builder.cardMessage.id)
                Logger.info("ZalneZaEngine_IWidgetBuilder", "SET COMPLETE MESSAGE")
            }
        }
    }
}
