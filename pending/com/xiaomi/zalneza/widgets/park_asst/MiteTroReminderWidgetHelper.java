/*
 * Builds the home-screen widget content for a parking reminder in two sizes, writing texts,
 * colours, visibility and click intents into a RemoteViews passed in by the caller.
 * getActionStatus reduces a message record to one of six status strings by combining flags in the
 * MiteTroStore singleton (park ended, photo or voice record, stored location) with the time
 * elapsed since the record's begin time. The status names match the show...View methods, each of
 * which makes one of five content panels visible and hides the rest. Titles come from elapsed
 * time, and the subtitle row shows either the stored location or a permission, location-service or
 * fetch prompt. Per-message flags and texts live in KvUtils under keys that end in the message id,
 * and every click is routed to AppCaryardsWidget2x2 or AppCaryardsWidget2x4 through
 * MiteTroHelper.setViewClickListener.
 */
package com.xiaomi.zalneza.widgets.park_asst;

import android.location.LocationManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.util.LocationUtils;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.UIHelper;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;
import com.xiaomi.zalneza.widgets.park_asst.comm.MiteTroHelper;
import com.xiaomi.zalneza.widgets.park_asst.comm.MiteTroStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields. Every result is recomputed on each call from the store
 * singleton, KvUtils, the system clock and permission state, so two calls made a moment apart can
 * disagree if that state changes in between.
 */
public class MiteTroReminderWidgetHelper {

    /**
     * The photo and voice lookups are keyed by the record's begin time, not its message id, so
     * records sharing a begin time see the same recording state. Either a photo flag or a
     * non-empty voice text is enough to count as recorded. A null voice text counts as empty
     * through TextUtils.isEmpty.
     */
    public static boolean isRecorded(MessageRecord messageRecord) {
        boolean isPhotoRecord = MiteTroStore.getInstance().isPhotoRecorded(messageRecord.getBeginTime());
        boolean isVoiceRecord = !TextUtils.isEmpty(MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime()));
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "isRecorded \nisPhotoRecord = " + isPhotoRecord + "\nisVoiceRecord = " + isVoiceRecord);
        return isPhotoRecord || isVoiceRecord;
    }

    /**
     * Location is the single value kept in MiteTroStore, not a per-message one. An empty or null
     * string means no position.
     */
    private static boolean hasLocation() {
        String location = MiteTroStore.getInstance().getSoulmateLocation();
        return !TextUtils.isEmpty(location);
    }

    /**
     * True only when strictly more than DateUtils.WEEK_IN_MILLIS (seven days) has passed since the
     * begin time. For example, seven days plus one millisecond gives true, and exactly seven days
     * gives false. A begin time in the future makes the difference negative, so the result is
     * false.
     */
    public static boolean isExposeCompleted(MessageRecord messageRecord) {
        if ((System.currentTimeMillis() - messageRecord.getBeginTime()) > DateUtils.WEEK_IN_MILLIS) {
            return true;
        }
        return false;
    }

    /**
     * The five-minute window is inclusive: a difference of 300000 ms (DateUtils.MINUTE_IN_MILLIS *
     * 5) or less is true. For example, 299999 and 300000 give true, and 300001 gives false. A
     * begin time in the future gives a negative difference, which also counts as inside the
     * window.
     */
    public static boolean isWaitPeriod(MessageRecord messageRecord) {
        if ((System.currentTimeMillis() - messageRecord.getBeginTime()) <= DateUtils.MINUTE_IN_MILLIS * 5) {
            return true;
        }
        return false;
    }

    /**
     * Thin wrapper that logs the status computed by actualGetActionStatus and returns it
     * unchanged. It is the public entry for choosing which panel to show.
     */
    public static String getActionStatus(MessageRecord messageRecord) {
        String actionStatus = actualGetActionStatus(messageRecord);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "getActionStatus actionStatus = " + actionStatus);
        return actionStatus;
    }

    /**
     * Evaluates all five inputs before branching, so the log line always shows the full state even
     * when the first check already decides the result.
     */
    private static String actualGetActionStatus(MessageRecord messageRecord) {
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        boolean isExposeCompleted = isExposeCompleted(messageRecord);
        boolean isRecorded = isRecorded(messageRecord);
        boolean hasLocation = hasLocation();
        boolean isWaitPeriod = isWaitPeriod(messageRecord);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "actualGetActionStatus \nisParkEnded = " + isParkEnded + "\nisExposeCompleted = " + isExposeCompleted + "\nisRecorded = " + isRecorded + "\nhasLocation = " + hasLocation + "\nisWaitPeriod = " + isWaitPeriod);
        // An explicit park end or a begin time more than a week old overrides everything else,
        // including a recording and a stored location.
        if (isParkEnded || isExposeCompleted) {
            return "PARK_END";
        } else {
            // Recording is tested before the five-minute wait period. A photo or voice note taken
            // in the first minutes therefore moves the widget straight to a record panel instead
            // of the start panel.
            if (isRecorded && hasLocation) {
                return "RECORD_AND_POSITION";
            } else if (isRecorded && !hasLocation) {
                return "RECORD_AND_NO_POSITION";
            } else if (isWaitPeriod) {
                return "PARK_START";
            } else if (hasLocation && !isRecorded) {
                return "NO_RECORD_AND_POSITION";
            } else if (!hasLocation && !isRecorded) {
                return "NO_RECORD_AND_NO_POSITION";
            }
        }
        // Fallback result when no branch above returned. It is the same string as the ended case.
        return "PARK_END";
    }

    /**
     * Chooses the 2x2 title text. It reads the same end and record flags as actualGetActionStatus,
     * but applies the week limit differently.
     */
    public static String getTitle2x2(DisplayMessageRecord src) {
        MessageRecord messageRecord = src.getMessageRecord();
        boolean isRecorded = isRecorded(messageRecord);
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        boolean isExposeCompleted = isExposeCompleted(messageRecord);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "getTitle2x2 \nisRecorded = " + isRecorded + "\nisParkEnded = " + isParkEnded + "\nisExposeCompleted = " + isExposeCompleted);
        // An explicit park end always shows the stopped text, whatever the elapsed time.
        if (isParkEnded) {
            return UIHelper.getString(R.string.park_asst_has_stop);
        }
        // The week limit ends the title only when nothing was recorded. A recorded park older than
        // a week keeps an elapsed-time title here, while getActionStatus already reports PARK_END
        // for the same record.
        if (!isRecorded && isExposeCompleted) {
            return UIHelper.getString(R.string.park_asst_has_stop);
        }
        // Elapsed milliseconds since the begin time. A begin time in the future makes this
        // negative, which falls into the under-a-minute branch.
        long diffTime = System.currentTimeMillis() - messageRecord.getBeginTime();
        // Under 60000 ms shows the parked text. For example, 45 seconds gives park_asst_parked,
        // and 90 seconds (90000 ms) is passed on to MiteTroHelper.getTitleWithTime2x2 for
        // formatting.
        if (diffTime < DateUtils.MINUTE_IN_MILLIS) {
            return UIHelper.getString(R.string.park_asst_parked);
        } else {
            return MiteTroHelper.getTitleWithTime2x2(diffTime);
        }
    }

    /**
     * Hides both subtitle rows, the location row and the fail row, leaving no subtitle at all.
     */
    public static void hideSubTitleView2x2(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
    }

    /**
     * Shows the location row and hides the fail row, so only one of the two is visible afterwards.
     * The text is dimmed to 50% white in dark mode or 50% black in light mode.
     */
    public static void showSubTitleLocation2x2(RemoteViews remoteViews, String location, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
        remoteViews.setTextViewText(R.id.park_asst_location_tv, location);
        if (isDarkMode) {
            remoteViews.setTextColor(R.id.park_asst_location_tv, UIHelper.getColor(R.color.white_50));
        } else {
            remoteViews.setTextColor(R.id.park_asst_location_tv, UIHelper.getColor(R.color.black_50));
        }
    }

    /**
     * Fills the fail row with the first problem found, in order: missing location permission, GPS
     * provider off, then empty location. Returns true when a prompt was written and false when
     * none of those cases applies.
     */
    public static boolean showSubTitleFail2x2(DisplayMessageRecord src, RemoteViews remoteViews, String location, boolean isDarkMode) {
        // Visibility is switched before any check runs. The fail row therefore stays visible and
        // the location row hidden even when the method ends up returning false.
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.VISIBLE);
        // Both the foreground and the background permission sets must be fully granted. Missing
        // either one leads to the permission prompt.
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.FRONT_LOCATION_PERMISSION);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.BACKGROUND_LOCATION_PERMISSION);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x2 \nhasFrontLocationPermission = " + hasFrontLocationPermission + "\nhasBackgroundLocationPermission = " + hasBackgroundLocationPermission + "\nhasGpsProvider = " + hasGpsProvider);
        MessageRecord messageRecord = src.getMessageRecord();
        // Permission is tested before the GPS provider. If both are missing, only the permission
        // prompt is shown, with an arrow icon.
        if (!hasFrontLocationPermission || !hasBackgroundLocationPermission) {
            remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_enable_location_permission));
            remoteViews.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x2(remoteViews, isDarkMode);
        } else if (!hasGpsProvider) {
            remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_enable_location_service));
            remoteViews.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x2(remoteViews, isDarkMode);
        } else if (TextUtils.isEmpty(location)) {
            Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x2 location is empty");
            String key = "Park_asst_fetch_position_" + messageRecord.getMessageId();
            // The flag defaults to false when the key was never written, so a first render shows
            // the retry button.
            boolean isFetchPosition = KvUtils.getBoolean3(ContextUtil.getContext(), key, false);
            // While a fetch is flagged, the icon is hidden and the fetching text is shown. No
            // click listener is attached in this branch.
            if (isFetchPosition) {
                Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x2 isFetchPosition true");
                remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_fetch_location_ing));
                remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.GONE);
            } else {
                Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x2 isFetchPosition false");
                remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_retry_fetch_location));
                remoteViews.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_refresh);
                remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
                // The retry click carries the message id under park_asst.message_id. It is bound
                // to the whole fail row, not only to the icon.
                Map<String, String> params = new HashMap<>();
                params.put("park_asst.message_id", src.getMessageRecord().getMessageId());
                MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_subtitle_fail_ll,
                    "park_asst.click_action.fetch_position", UIHelper.getString(R.string.park_asst_retry_fetch_location), params, 5008);
            }
            // Applies the fail-row background in both the fetching and the retry branch.
            setSubtitleFailBackground2x2(remoteViews, isDarkMode);
        } else {
            // Permissions, GPS and a non-empty location are all present. No prompt text is written
            // here, but the fail row was already made visible above.
            return false;
        }
        return true;
    }

    /**
     * Tints the fail row's background, 10% white in dark mode and plain white otherwise. It is
     * shared by all three prompts of the 2x2 fail row.
     */
    private static void setSubtitleFailBackground2x2(RemoteViews remoteViews, boolean isDarkMode) {
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_subtitle_fail_ll, R.color.white_10);
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_subtitle_fail_ll, R.color.white);
        }
    }

    /**
     * Shows the start-record panel and hides the other four. Then it decides whether the get-off
     * reminder variant or the plain two-button variant fills that panel.
     */
    public static void showStartRecordView2x2(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        // Each show method sets all five panel containers, so exactly one stays visible no matter
        // which panel was shown before.
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        String messageId = src.getMessageRecord().getMessageId();
        // MiteTroHelper decides whether this record gets a get-off reminder. When it does not, the
        // plain voice and photo buttons are shown.
        boolean needGetOffReminder = MiteTroHelper.needGetOffReminder(src);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showStartRecordView2x2 needGetOffReminder=" + needGetOffReminder);
        if (needGetOffReminder) {
            String getOffReminderContent = MiteTroHelper.getGetOffReminderContent(src);
            // An empty reminder content is taken to mean the reminder is done.
            boolean isGetOffReminderDone = TextUtils.isEmpty(getOffReminderContent);
            Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showStartRecordView2x2 isGetOffReminderDone=" + isGetOffReminderDone);
            // When done, the last content saved for this message is shown again from KvUtils, so
            // the row keeps its text. It falls back to an empty string if nothing was ever saved.
            if (isGetOffReminderDone) {
                getOffReminderContent = KvUtils.getString3(ContextUtil.getContext(),
                    "Park_asst_get_off_last_reminder_" + messageId, "");
            } else {
                // Each non-empty content is saved under the message's last-reminder key. This save
                // is what makes the done branch above able to show text later. For example, "take
                // the umbrella" saved now is shown again once the helper returns an empty content.
                KvUtils.putString(ContextUtil.getContext(),
                    "Park_asst_get_off_last_reminder_" + messageId, getOffReminderContent);
            }
            // The done flag is passed along so the finish button can be styled and enabled or
            // disabled to match.
            setStartRecordReminderView2x2(src, remoteViews, getOffReminderContent, isGetOffReminderDone, isDarkMode);
        } else {
            setStartRecordNotReminderView2x2(src, remoteViews, isDarkMode);
        }
    }

    /**
     * Swaps the plain start buttons for the reminder layout, writes the reminder text and styles
     * the reminder, voice and photo buttons. It then sets up the finish button and the three click
     * targets.
     */
    private static void setStartRecordReminderView2x2(DisplayMessageRecord src, RemoteViews remoteViews,
        String getOffReminderContent, boolean isGetOffReminderDone, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_start_record_and_reminder_ll, View.VISIBLE);
        remoteViews.setTextViewText(R.id.park_asst_start_get_off_reminder_tv, getOffReminderContent);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_get_off_reminder_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_and_reminder_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_and_reminder_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_and_reminder_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_and_reminder_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_get_off_reminder_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_and_reminder_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_and_reminder_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_and_reminder_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_and_reminder_tv, UIHelper.getColor(R.color.black_90));
        }
        // The finish button's state and click binding are handled separately, depending on the
        // in-progress flag and the done flag.
        setStartRecordReminderFinishView2x2(src, remoteViews, getOffReminderContent, isGetOffReminderDone, isDarkMode);
        // The reminder text itself is clickable with the get_off_reminder_content action, an empty
        // title and no params.
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_start_get_off_reminder_tv,
            "park_asst.click_action.get_off_reminder_content", "",
            5010);
        // Voice and photo recording stay available next to the reminder, using the same actions
        // and request codes as the plain start layout.
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_start_voice_record_and_reminder_ll, "park_asst.click_action.start_record.voice",
            UIHelper.getString(R.string.park_asst_voice_record_2x2), 5002);
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_start_photo_record_and_reminder_ll, "park_asst.click_action.start_record.photo",
            UIHelper.getString(R.string.park_asst_photo_record_2x2), 5003);
    }

    /**
     * Binds the finish button to the get_off_reminder_done action. It passes the message id and
     * the reminder data content from MiteTroHelper.
     */
    private static void setMiteTroStartRecordGetOffReminderFinishClickListener2x2(DisplayMessageRecord src,
        RemoteViews remoteViews) {
        MessageRecord messageRecord = src.getMessageRecord();
        Map params = new HashMap<>();
        params.put("park_asst.message_id", messageRecord.getMessageId());
        // This param's key itself embeds the message id, so the key differs for every message,
        // unlike the fixed park_asst.message_id key above.
        params.put("Park_asst_get_off_reminder_data_content_" + messageRecord.getMessageId(), MiteTroHelper.getGetOffReminderDataContent(src));
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_start_get_off_reminder_finish_rl, "park_asst.click_action.get_off_reminder_done",
            "", params, 5009);
    }

    /**
     * Sets the finish button to one of three states: loading spinner while a finish is flagged as
     * in progress, active and clickable while the reminder is pending, or dimmed and inert once it
     * is done.
     */
    private static void setStartRecordReminderFinishView2x2(DisplayMessageRecord src, RemoteViews remoteViews,
        String getOffReminderContent, boolean isGetOffReminderDone, boolean isDarkMode) {
        String key = "Park_asst_get_off_reminder_" + src.getMessageRecord().getMessageId();
        // Per-message in-progress flag read from KvUtils. It defaults to false when never written.
        boolean isGetOffReminderDoing = KvUtils.getBoolean3(ContextUtil.getContext(), key, false);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "setStartRecordReminderFinishView2x2 isGetOffReminderDoing = " + isGetOffReminderDoing);
        // While in progress, the text is replaced by the loading image and clicks are cleared with
        // setIntentClickNone, so the button cannot be pressed twice.
        if (isGetOffReminderDoing) {
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_loading_iv, View.VISIBLE);
            WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x2.class, remoteViews, R.id.park_asst_start_get_off_reminder_finish_rl);
        } else {
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_tv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_loading_iv, View.GONE);
            Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "setStartRecordReminderFinishView2x2 getOffReminder isEmpty=" + TextUtils.isEmpty(getOffReminderContent));
            // The reminder is still pending. The button shows the finish text in full colour and
            // gets the done click listener.
            if (!isGetOffReminderDone) {
                remoteViews.setTextViewText(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getString(R.string.park_asst_get_off_reminder_finish));
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.white_90));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.park_asst_blue));
                }
                setMiteTroStartRecordGetOffReminderFinishClickListener2x2(src, remoteViews);
            } else {
                remoteViews.setTextViewText(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getString(R.string.park_asst_get_off_reminder_finish));
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.white_50));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.park_asst_blue_30));
                }
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x2.class, remoteViews, R.id.park_asst_start_get_off_reminder_finish_rl);
            }
        }
    }

    /**
     * Shows the plain start layout with only the voice and photo buttons, and hides the reminder
     * layout.
     */
    private static void setStartRecordNotReminderView2x2(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_start_record_and_reminder_ll, View.GONE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_tv, UIHelper.getColor(R.color.black_90));
        }
        // Voice and photo buttons get the start_record actions, with titles taken from the 2x2
        // string resources.
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_start_voice_record_ll, "park_asst.click_action.start_record.voice",
            UIHelper.getString(R.string.park_asst_voice_record_2x2), 5002);
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_start_photo_record_ll, "park_asst.click_action.start_record.photo",
            UIHelper.getString(R.string.park_asst_photo_record_2x2), 5003);
    }

    /**
     * Shows the panel for a recorded park with a known location, with three buttons: view or edit
     * the record, find the car, and end parking.
     */
    public static void showRecordAndPositionView2x2(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        MessageRecord messageRecord = src.getMessageRecord();
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        String action;
        String title;
        int requestCode;
        // Voice text is looked up by the record's begin time, the same key that isRecorded uses.
        String voiceRecord = MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime());
        // A non-empty voice note wins over a photo. When both exist, only the voice text and the
        // edit action are shown.
        if (!TextUtils.isEmpty(voiceRecord)) {
            action = "park_asst.click_action.voice_edit";
            title = UIHelper.getString(R.string.park_asst_edit);
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_tv, voiceRecord);
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getString(R.string.park_asst_edit));
            requestCode = 5006;
        } else {
            action = "park_asst.click_action.see_photo";
            title = UIHelper.getString(R.string.park_asst_see);
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_tv, UIHelper.getString(R.string.park_asst_photo_car_space));
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getString(R.string.park_asst_see));
            requestCode = 5007;
        }
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_edit_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_find_car_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_find_car_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_end_park_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_edit_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getColor(R.color.park_asst_blue));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_find_car_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_end_park_tv, UIHelper.getColor(R.color.black_90));
        }
        // The edit or see button carries the store's position data JSON under
        // park_asst.park_position_data, whichever action was chosen above.
        Map<String, String> params = new HashMap<>();
        params.put("park_asst.park_position_data", MiteTroStore.getInstance().getPositionDataJson());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_record_and_position_edit_ll, action, title, params, requestCode);
        // The find-car button passes a fixed target package name along with both the plain and the
        // GCJ02 longitude and latitude read from the store.
        Map<String, String> paramsFindCar = new HashMap<>();
        paramsFindCar.put("park_asst.pkg_name", "com.autonavi.minimap");
        paramsFindCar.put("park_asst.longitude", MiteTroStore.getInstance().getSoulmateLongitude());
        paramsFindCar.put("park_asst.latitude", MiteTroStore.getInstance().getSoulmateLatitude());
        paramsFindCar.put("park_asst.gcj02.longitude", MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        paramsFindCar.put("park_asst.gcj02.latitude", MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());

        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_record_and_position_find_car_ll, "park_asst.click_action.find_car",
            UIHelper.getString(R.string.park_asst_navi_find_car_2x2), paramsFindCar, 5004);
        // The end-park button carries only the message id. The same end_park action and request
        // code are used by every panel that has an end-park button.
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_record_and_position_end_park_ll,
            "park_asst.click_action.end_park", UIHelper.getString(R.string.park_asst_end_park_2x2), paramsEndPark, 5005);
    }

    /**
     * Shows the panel for a park with a stored location but no recording. It offers only find-car
     * and end-park, both wired the same way as in the recorded panel.
     */
    public static void showNoRecordAndPositionView2x2(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_find_car_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, UIHelper.getColor(R.color.black_90));
        }
        // Same find-car params as the recorded panel: package name plus plain and GCJ02
        // coordinates from the store.
        Map<String, String> params = new HashMap<>();
        params.put("park_asst.pkg_name", "com.autonavi.minimap");
        params.put("park_asst.longitude", MiteTroStore.getInstance().getSoulmateLongitude());
        params.put("park_asst.latitude", MiteTroStore.getInstance().getSoulmateLatitude());
        params.put("park_asst.gcj02.longitude", MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        params.put("park_asst.gcj02.latitude", MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_no_record_and_position_find_car_ll, "park_asst.click_action.find_car",
            UIHelper.getString(R.string.park_asst_navi_find_car_2x2), params, 5004);
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_no_record_and_position_end_park_ll, "park_asst.click_action.end_park",
            UIHelper.getString(R.string.park_asst_end_park), paramsEndPark, 5005);
    }

    /**
     * Shows the shared recorded-without-location container. Callers then pick the voice or the
     * photo sub-layout inside it.
     */
    private static void showRecordAndNoPositionView2x2(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
    }

    /**
     * Voice variant of the recorded-without-location panel. The space argument is used both as the
     * displayed text and as the click title.
     */
    public static void showVoiceRecordAndNoPositionView2x2(DisplayMessageRecord src, String space, RemoteViews remoteViews, boolean isDarkMode) {
        showRecordAndNoPositionView2x2(remoteViews);
        // The voice and photo sub-layouts are toggled as a pair, so only one shows inside the
        // shared container.
        remoteViews.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.GONE);
        remoteViews.setTextViewText(R.id.park_asst_voice_record_and_no_position_space_tv, space);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, UIHelper.getColor(R.color.park_asst_blue));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, UIHelper.getColor(R.color.park_asst_blue));
        }
        // Tapping the voice text opens voice edit with the position data JSON, using request code
        // 5007, the same code as the photo view click.
        Map<String, String> paramsEdit = new HashMap<>();
        paramsEdit.put("park_asst.park_position_data", MiteTroStore.getInstance().getPositionDataJson());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_voice_record_and_no_position_space_layout, "park_asst.click_action.voice_edit", space, paramsEdit, 5007);
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_voice_record_and_no_position_end_park_ll, "park_asst.click_action.end_park",
            UIHelper.getString(R.string.park_asst_end_park), paramsEndPark, 5005);
    }

    /**
     * Photo variant of the recorded-without-location panel. It has a photo button and an end-park
     * button, and no position data.
     */
    public static void showPhotoRecordAndNoPositionView2x2(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        showRecordAndNoPositionView2x2(remoteViews);
        remoteViews.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.black_90));
        }
        // The photo button is bound without params, unlike the voice edit button.
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_photo_record_and_no_position_space_photo_ll,
            "park_asst.click_action.see_photo", UIHelper.getString(R.string.park_asst_photo_car_space), 5007);
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_photo_record_and_no_position_end_park_ll,
            "park_asst.click_action.end_park", UIHelper.getString(R.string.park_asst_end_park), paramsEndPark, 5005);
    }

    /**
     * Shows the panel for a park with neither a recording nor a location. End-park is the only
     * action offered.
     */
    public static void showNoRecordAndNoPositionView2x2(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_no_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_no_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.black_90));
        }
        Map<String, String> params = new HashMap<>();
        params.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x2.class, R.id.park_asst_no_record_and_no_position_end_park_ll, "park_asst.click_action.end_park",
            UIHelper.getString(R.string.park_asst_end_park), params, 5005);
    }

    /**
     * Hides all five panels and swaps the widget background for the stopped image. No click
     * listener is set here.
     */
    public static void showParkEndView2x2(RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        if (isDarkMode) {
            remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x2_dark);
        } else {
            remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x2);
        }
    }

    /**
     * Same decision as getTitle2x2: explicit end, then week-old with no record, then under one
     * minute. Only the elapsed-time formatter used differs.
     */
    public static String getTitle2x4(DisplayMessageRecord src) {
        MessageRecord messageRecord = src.getMessageRecord();
        boolean isRecorded = isRecorded(messageRecord);
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        boolean isExposeCompleted = isExposeCompleted(messageRecord);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "getTitle2x4 \nisRecorded = " + isRecorded + "\nisParkEnded = " + isParkEnded + "\nisExposeCompleted = " + isExposeCompleted);
        if (isParkEnded) {
            return UIHelper.getString(R.string.park_asst_has_stop);
        }
        if (!isRecorded && isExposeCompleted) {
            return UIHelper.getString(R.string.park_asst_has_stop);
        }
        // For example, 30 minutes gives 1800000 ms, which is passed to
        // MiteTroHelper.getTitleWithTime2x4.
        long diffTime = System.currentTimeMillis() - messageRecord.getBeginTime();
        if (diffTime < DateUtils.MINUTE_IN_MILLIS) {
            return UIHelper.getString(R.string.park_asst_parked);
        } else {
            return MiteTroHelper.getTitleWithTime2x4(diffTime);
        }
    }

    /**
     * Hides both subtitle rows. It uses the same view ids as the 2x2 version.
     */
    public static void hideSubTitleView2x4(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
    }

    /**
     * Shows the location row with the given text and hides the fail row. Text is dimmed to 50%
     * white or black depending on dark mode.
     */
    public static void showSubTitleLocation2x4(RemoteViews remoteViews, String location, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
        remoteViews.setTextViewText(R.id.park_asst_location_tv, location);
        if (isDarkMode) {
            remoteViews.setTextColor(R.id.park_asst_location_tv, UIHelper.getColor(R.color.white_50));
        } else {
            remoteViews.setTextColor(R.id.park_asst_location_tv, UIHelper.getColor(R.color.black_50));
        }
    }

    /**
     * Same tints as the 2x2 fail background: white_10 in dark mode, white otherwise.
     */
    private static void setSubtitleFailBackground2x4(RemoteViews remoteViews, boolean isDarkMode) {
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_subtitle_fail_ll, R.color.white_10);
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_subtitle_fail_ll, R.color.white);
        }
    }

    /**
     * Same checks, order and return value as showSubTitleFail2x2, but clicks go to
     * AppCaryardsWidget2x4. The key argument is what is tested for emptiness, in place of
     * location.
     */
    public static boolean showSubTitleFail2x4(DisplayMessageRecord src, RemoteViews remoteViews, String key, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.VISIBLE);
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.FRONT_LOCATION_PERMISSION);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.BACKGROUND_LOCATION_PERMISSION);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x4 \nhasFrontLocationPermission = " + hasFrontLocationPermission + "\nhasBackgroundLocationPermission = " + hasBackgroundLocationPermission + "\nhasGpsProvider = " + hasGpsProvider);
        MessageRecord messageRecord = src.getMessageRecord();
        if (!hasFrontLocationPermission || !hasBackgroundLocationPermission) {
            remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_enable_location_permission));
            remoteViews.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x4(remoteViews, isDarkMode);
        } else if (!hasGpsProvider) {
            remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_enable_location_service));
            remoteViews.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x4(remoteViews, isDarkMode);
        } else if (TextUtils.isEmpty(key)) {
            Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x4 location is empty");
            String fetchPosKey = "Park_asst_fetch_position_" + messageRecord.getMessageId();
            boolean isFetchPosition = KvUtils.getBoolean3(ContextUtil.getContext(), fetchPosKey, false);
            // While fetching, the icon is hidden and no click is bound.
            if (isFetchPosition) {
                Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x4 isFetchPosition true");
                remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_fetch_location_ing));
                remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.GONE);
            } else {
                Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showSubTitleFail2x4 isFetchPosition false");
                remoteViews.setTextViewText(R.id.park_asst_fail_tv, UIHelper.getString(R.string.park_asst_retry_fetch_location));
                remoteViews.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_refresh);
                remoteViews.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
                // Retry sends the message id, bound to the whole fail row.
                Map<String, String> params = new HashMap<>();
                params.put("park_asst.message_id", messageRecord.getMessageId());
                MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_subtitle_fail_ll, "park_asst.click_action.fetch_position",
                    UIHelper.getString(R.string.park_asst_retry_fetch_location), params, 5008);
            }
            setSubtitleFailBackground2x4(remoteViews, isDarkMode);
        } else {
            // Nothing to report. The fail row was already made visible at the start of the method.
            return false;
        }
        return true;
    }

    /**
     * 2x4 start panel. It also shows park_asst_holder_iv, which the 2x2 methods never touch.
     */
    public static void showStartRecordView2x4(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        String messageId = src.getMessageRecord().getMessageId();
        boolean needGetOffReminder = MiteTroHelper.needGetOffReminder(src);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showStartRecordView2x4 needGetOffReminder=" + needGetOffReminder);
        if (needGetOffReminder) {
            String getOffReminderContent = MiteTroHelper.getGetOffReminderContent(src);
            // Empty content counts as done, as in the 2x2 version.
            boolean isGetOffReminderDone = TextUtils.isEmpty(getOffReminderContent);
            Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "showStartRecordView2x2 isGetOffReminderDone=" + isGetOffReminderDone);
            // Done: show the last saved text for this message, or an empty string if none was
            // saved.
            if (isGetOffReminderDone) {
                getOffReminderContent = KvUtils.getString3(ContextUtil.getContext(),
                    "Park_asst_get_off_last_reminder_" + messageId, "");
            } else {
                // Save each fresh content so the done state can replay it later.
                KvUtils.putString(ContextUtil.getContext(),
                    "Park_asst_get_off_last_reminder_" + messageId, getOffReminderContent);
            }
            setStartRecordReminderView2x4(src, remoteViews, getOffReminderContent, isGetOffReminderDone, isDarkMode);
        } else {
            setStartRecordNotReminderView2x4(src, remoteViews, isDarkMode);
        }
    }

    /**
     * Plain 2x4 start layout. It also colours the voice example text: white_50 in dark mode,
     * black_70 in light mode.
     */
    private static void setStartRecordNotReminderView2x4(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_start_record_and_reminder_ll, View.GONE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_example_tv, UIHelper.getColor(R.color.white_50));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_example_tv, UIHelper.getColor(R.color.black_70));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_tv, UIHelper.getColor(R.color.black_90));
        }
        // Voice and photo buttons use the same actions and request codes as the 2x2 widget, with
        // 2x4 titles.
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_start_voice_record_ll, "park_asst.click_action.start_record.voice",
            UIHelper.getString(R.string.park_asst_voice_record_2x4), 5002);
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_start_photo_record_ll, "park_asst.click_action.start_record.photo",
            UIHelper.getString(R.string.park_asst_photo_record_2x4), 5003);
    }

    /**
     * Three states as in the 2x2 version. Unlike the 2x2 version, the done state shows the
     * separate park_asst_get_off_reminder_done string.
     */
    private static void setStartRecordReminderFinishView2x4(DisplayMessageRecord src, RemoteViews remoteViews,
        String getOffReminderContent, boolean isGetOffReminderDone, boolean isDarkMode) {
        String key = "Park_asst_get_off_reminder_" + src.getMessageRecord().getMessageId();
        boolean isGetOffReminderDoing = KvUtils.getBoolean3(ContextUtil.getContext(), key, false);
        Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "setStartRecordReminderFinishView2x4 isGetOffReminderDoing=" + isGetOffReminderDoing);
        // In progress: the spinner replaces the text and clicks are cleared.
        if (isGetOffReminderDoing) {
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_loading_iv, View.VISIBLE);
            WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x4.class, remoteViews, R.id.park_asst_start_get_off_reminder_finish_rl);
        } else {
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_tv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.park_asst_start_get_off_reminder_finish_loading_iv, View.GONE);
            Logger.info("ZalneZaEngine_MiteTroReminderWidgetHelper", "setStartRecordReminderFinishView2x4 getOffReminder isEmpty=" + TextUtils.isEmpty(getOffReminderContent));
            // Pending: full colour text and the done click listener.
            if (!isGetOffReminderDone) {
                remoteViews.setTextViewText(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getString(R.string.park_asst_get_off_reminder_finish));
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.white_90));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.park_asst_blue));
                }
                setMiteTroStartRecordGetOffReminderFinishClickListener2x4(src, remoteViews);
            } else {
                remoteViews.setTextViewText(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getString(R.string.park_asst_get_off_reminder_done));
                if (isDarkMode) {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.white_50));
                } else {
                    remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_finish_tv, UIHelper.getColor(R.color.park_asst_blue_30));
                }
                WidgetClickUtil.setIntentClickNone(AppCaryardsWidget2x4.class, remoteViews, R.id.park_asst_start_get_off_reminder_finish_rl);
            }
        }
    }

    /**
     * 2x4 reminder layout. The voice and photo button titles come from the reminder-specific 2x4
     * strings.
     */
    private static void setStartRecordReminderView2x4(DisplayMessageRecord src, RemoteViews remoteViews,
        String getOffReminderContent, boolean isGetOffReminderDone, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_start_record_and_reminder_ll, View.VISIBLE);
        remoteViews.setTextViewText(R.id.park_asst_start_get_off_reminder_tv, getOffReminderContent);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_get_off_reminder_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_and_reminder_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_and_reminder_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_and_reminder_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_and_reminder_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_get_off_reminder_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_voice_record_and_reminder_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_start_photo_record_and_reminder_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_start_get_off_reminder_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_start_voice_record_and_reminder_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_start_photo_record_and_reminder_tv, UIHelper.getColor(R.color.black_90));
        }
        setStartRecordReminderFinishView2x4(src, remoteViews, getOffReminderContent, isGetOffReminderDone, isDarkMode);
        // The reminder text is clickable with no title and no params, using request code 5010.
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_start_get_off_reminder_tv,
            "park_asst.click_action.get_off_reminder_content", "",
            5010);
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_start_voice_record_and_reminder_ll, "park_asst.click_action.start_record.voice",
            UIHelper.getString(R.string.park_asst_voice_record_and_reminder_2x4), 5002);
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_start_photo_record_and_reminder_ll, "park_asst.click_action.start_record.photo",
            UIHelper.getString(R.string.park_asst_photo_record_and_reminder_2x4), 5003);
    }

    /**
     * 2x4 counterpart of the finish listener. It passes the message id and the data content under
     * a key that embeds the message id.
     */
    private static void setMiteTroStartRecordGetOffReminderFinishClickListener2x4(DisplayMessageRecord src,
        RemoteViews remoteViews) {
        Map params = new HashMap<>();
        params.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        params.put("Park_asst_get_off_reminder_data_content_" + src.getMessageRecord().getMessageId(), MiteTroHelper.getGetOffReminderDataContent(src));
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_start_get_off_reminder_finish_rl,
            "park_asst.click_action.get_off_reminder_done", "", params, 5009);
    }

    /**
     * 2x4 recorded-with-location panel. It matches the 2x2 version except that it shows the holder
     * image and uses the 2x4 find-car title.
     */
    public static void showRecordAndPositionView2x4(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        MessageRecord messageRecord = src.getMessageRecord();
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        String action;
        String title;
        int requestCode;
        String voiceRecord = MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime());
        // A voice note takes priority over a photo, using request code 5006 for edit and 5007 for
        // photo view.
        if (!TextUtils.isEmpty(voiceRecord)) {
            action = "park_asst.click_action.voice_edit";
            title = UIHelper.getString(R.string.park_asst_edit);
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_tv, voiceRecord);
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getString(R.string.park_asst_edit));
            requestCode = 5006;
        } else {
            action = "park_asst.click_action.see_photo";
            title = UIHelper.getString(R.string.park_asst_see);
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_tv, UIHelper.getString(R.string.park_asst_photo_car_space));
            remoteViews.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getString(R.string.park_asst_see));
            requestCode = 5007;
        }
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_edit_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_find_car_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_find_car_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_end_park_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_edit_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_record_and_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, UIHelper.getColor(R.color.park_asst_blue));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_find_car_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_record_and_position_end_park_tv, UIHelper.getColor(R.color.black_90));
        }
        // The edit or see button gets the position data JSON, whichever action was chosen.
        Map<String, String> params = new HashMap<>();
        params.put("park_asst.park_position_data", MiteTroStore.getInstance().getPositionDataJson());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_record_and_position_edit_ll, action, title, params, requestCode);
        // Find-car params: fixed package name plus plain and GCJ02 coordinates from the store.
        Map<String, String> paramsFindCar = new HashMap<>();
        paramsFindCar.put("park_asst.pkg_name", "com.autonavi.minimap");
        paramsFindCar.put("park_asst.longitude", MiteTroStore.getInstance().getSoulmateLongitude());
        paramsFindCar.put("park_asst.latitude", MiteTroStore.getInstance().getSoulmateLatitude());
        paramsFindCar.put("park_asst.gcj02.longitude", MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        paramsFindCar.put("park_asst.gcj02.latitude", MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());

        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_record_and_position_find_car_ll, "park_asst.click_action.find_car",
            UIHelper.getString(R.string.park_asst_navi_find_car_2x4), paramsFindCar, 5004);
        // End-park carries only the message id.
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_record_and_position_end_park_ll,
            "park_asst.click_action.end_park", UIHelper.getString(R.string.park_asst_end_park), paramsEndPark, 5005);
    }

    /**
     * 2x4 panel for a stored location without a recording. It shows the holder image and offers
     * find-car and end-park.
     */
    public static void showNoRecordAndPositionView2x4(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_find_car_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, UIHelper.getColor(R.color.black_90));
        }
        // The same five find-car params as in the recorded panel.
        Map<String, String> params = new HashMap<>();
        params.put("park_asst.pkg_name", "com.autonavi.minimap");
        params.put("park_asst.longitude", MiteTroStore.getInstance().getSoulmateLongitude());
        params.put("park_asst.latitude", MiteTroStore.getInstance().getSoulmateLatitude());
        params.put("park_asst.gcj02.longitude", MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        params.put("park_asst.gcj02.latitude", MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_no_record_and_position_find_car_ll, "park_asst.click_action.find_car",
            UIHelper.getString(R.string.park_asst_navi_find_car_2x4), params, 5004);
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_no_record_and_position_end_park_ll, "park_asst.click_action.end_park",
            UIHelper.getString(R.string.park_asst_end_park), paramsEndPark, 5005);
    }

    /**
     * Shared 2x4 recorded-without-location container. It also shows the holder image, and callers
     * then pick the voice or photo sub-layout.
     */
    private static void showRecordAndNoPositionView2x4(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
    }

    /**
     * 2x4 voice variant. The space text is both displayed and used as the edit click title.
     */
    public static void showVoiceRecordAndNoPositionView2x4(DisplayMessageRecord src, String space, RemoteViews remoteViews, boolean isDarkMode) {
        showRecordAndNoPositionView2x4(remoteViews);
        remoteViews.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.GONE);
        remoteViews.setTextViewText(R.id.park_asst_voice_record_and_no_position_space_tv, space);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_voice_record_and_no_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, UIHelper.getColor(R.color.park_asst_blue));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, UIHelper.getColor(R.color.park_asst_blue));
        }
        // Voice edit carries the position data JSON with request code 5007.
        Map<String, String> paramsEdit = new HashMap<>();
        paramsEdit.put("park_asst.park_position_data", MiteTroStore.getInstance().getPositionDataJson());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_voice_record_and_no_position_space_layout, "park_asst.click_action.voice_edit", space, paramsEdit, 5007);
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_voice_record_and_no_position_end_park_ll, "park_asst.click_action.end_park",
            UIHelper.getString(R.string.park_asst_end_park), paramsEndPark, 5005);
    }

    /**
     * 2x4 photo variant with photo and end-park buttons. The photo click carries no params.
     */
    public static void showPhotoRecordAndNoPositionView2x4(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        showRecordAndNoPositionView2x4(remoteViews);
        remoteViews.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.park_asst_bg_btn);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, UIHelper.getColor(R.color.white_90));
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_photo_record_and_no_position_end_park_ll, R.color.white);
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, UIHelper.getColor(R.color.black_90));
            remoteViews.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, UIHelper.getColor(R.color.black_90));
        }
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_photo_record_and_no_position_space_photo_ll,
            "park_asst.click_action.see_photo", UIHelper.getString(R.string.park_asst_photo_car_space), 5007);
        Map<String, String> paramsEndPark = new HashMap<>();
        paramsEndPark.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_photo_record_and_no_position_end_park_ll,
            "park_asst.click_action.end_park", UIHelper.getString(R.string.park_asst_end_park), paramsEndPark, 5005);
    }

    /**
     * 2x4 panel with neither recording nor location. Instead of a text colour, it swaps the
     * end-park icon between the dark and light drawables.
     */
    public static void showNoRecordAndNoPositionView2x4(DisplayMessageRecord src, RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.park_asst_bg_btn);
            remoteViews.setImageViewResource(R.id.park_asst_no_record_and_no_position_end_park_iv, R.drawable.ic_park_dark);
        } else {
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.white);
            remoteViews.setImageViewResource(R.id.park_asst_no_record_and_no_position_end_park_iv, R.drawable.ic_park);
        }
        // The only action offered is end-park, carrying the message id.
        Map<String, String> params = new HashMap<>();
        params.put("park_asst.message_id", src.getMessageRecord().getMessageId());
        MiteTroHelper.setViewClickListener(remoteViews, AppCaryardsWidget2x4.class, R.id.park_asst_no_record_and_no_position_end_park_ll, "park_asst.click_action.end_park",
            UIHelper.getString(R.string.park_asst_end_park), params, 5005);
    }

    /**
     * Hides all five panels and the holder image, then sets the 2x4 stopped background for the
     * current mode.
     */
    public static void showParkEndView2x4(RemoteViews remoteViews, boolean isDarkMode) {
        remoteViews.setViewVisibility(R.id.park_asst_start_record_fl, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.park_asst_holder_iv, View.GONE);
        if (isDarkMode) {
            remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x4_dark);
        } else {
            remoteViews.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x4);
        }
    }
}
