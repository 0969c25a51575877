/*
 * Works out which of six parking card states applies to a message record and fills a 2x2 or 2x4
 * widget RemoteViews to match. The status rule in actualGetActionStatus reads the park-end flag,
 * the photo and voice flags and the stored location from the MiteTroStore singleton, and compares
 * the record's begin time with the current clock. The public title, subtitle and show*View methods
 * are the pieces a caller combines for a given state. Every show*View method sets the same five
 * state containers and wires its buttons through setViewClickListener, which packs a click action
 * and string extras into one intent per button. This class keeps no state of its own, since every
 * field is a constant, so each call reflects the store and the clock at that moment.
 */
package com.xiaomi.zalneza.widgets.park_asst;

import static com.xiaomi.zalneza.utils.UIHelper.getColor;
import static com.xiaomi.zalneza.utils.UIHelper.getString;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.LocationUtils;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the RemoteViews content for the park-assistant widgets in the 2x2 and 2x4 sizes. It also
 * decides which of the six status constants applies to a message record. Every click it wires goes
 * to the widget class with PARK_ASST_ACTION, and a "click_action" extra tells the buttons apart.
 */
public class MiteTroWidgetHelper {

    /**
     * These are the six status strings that getActionStatus can return. Each value is spelled the
     * same as its constant name, so a status in the log can be matched to its constant directly.
     */
    public static final String PARK_END = "PARK_END";
    public static final String RECORD_AND_POSITION = "RECORD_AND_POSITION";
    public static final String RECORD_AND_NO_POSITION = "RECORD_AND_NO_POSITION";
    public static final String PARK_START = "PARK_START";
    public static final String NO_RECORD_AND_POSITION = "NO_RECORD_AND_POSITION";
    public static final String NO_RECORD_AND_NO_POSITION = "NO_RECORD_AND_NO_POSITION";

    // 7 days after parking the card is no longer shown
    private static final long SPACE_EXPIRED_TIME = 604800000L;
    // first 5 minutes after parking
    private static final long PARK_WAIT_PERIOD = 300000L;

    /**
     * setViewClickListener sets this action on every click intent it builds. All buttons share
     * this action and a widget class, so only the click_action extra and the request code tell
     * them apart.
     */
    private static final String PARK_ASST_ACTION = "xiaomi.zalneza.action.park_asst";
    /**
     * This is the provider name passed to LocationUtils.isProviderEnabled. Its text is the same as
     * Android's LocationManager.GPS_PROVIDER.
     */
    private static final String LOCATION_PROVIDER_GPS = "gps";
    /**
     * This is the prefix of the per-message fetching flag that both subtitle fail methods read.
     * This class only reads that flag and has no code that sets or clears it.
     */
    private static final String PREF_KEY_IS_FETCH_LOCATION = "Park_asst_fetch_position";

    /**
     * These are the extra keys for click intents. Every value sent under them is a String, and
     * setViewClickListener leaves out any key whose value is null or empty.
     */
    private static final String PARAMS_MESSAGE_ID = "park_asst.message_id";
    private static final String PARAMS_POSITION_DATA = "park_asst.park_position_data";
    private static final String PARAMS_PKG_NAME = "park_asst.pkg_name";
    private static final String PARAMS_LONGITUDE = "park_asst.longitude";
    private static final String PARAMS_LATITUDE = "park_asst.latitude";
    /**
     * These keys carry the GCJ-02 coordinate pair. Find-car buttons send it next to the plain pair
     * from the store.
     */
    private static final String PARAMS_GCJ02_LONGITUDE = "park_asst.gcj02.longitude";
    private static final String PARAMS_GCJ02_LATITUDE = "park_asst.gcj02.latitude";
    /**
     * This is the fixed package name put under PARAMS_PKG_NAME on every find-car button. No other
     * value is ever placed under that key in this class.
     */
    private static final String PKG_NAME_NAVI_SDK_AMAP = "com.autonavi.minimap";

    /**
     * These values go under the click_action extra, one per intent. The fetch-position value is
     * used only by the retry form of the fail subtitle row.
     */
    private static final String CLICK_ACTION_VOICE_RECORD = "park_asst.click_action.start_record.voice";
    private static final String CLICK_ACTION_PHOTO_RECORD = "park_asst.click_action.start_record.photo";
    private static final String CLICK_ACTION_FIND_CAR = "park_asst.click_action.find_car";
    private static final String CLICK_ACTION_END_PARK = "park_asst.click_action.end_park";
    private static final String CLICK_ACTION_VOICE_EDIT = "park_asst.click_action.voice_edit";
    private static final String CLICK_ACTION_SEE_PHOTO = "park_asst.click_action.see_photo";
    private static final String CLICK_ACTION_FETCH_POSITION = "park_asst.click_action.fetch_position";

    /**
     * Each button gets its own request code so its PendingIntent stays separate. Android matches
     * PendingIntents by request code and intent, not by extras, so two buttons sharing a code and
     * action could overwrite each other's extras.
     */
    private static final int REQUEST_CODE_VOICE_RECORD = 5002;
    private static final int REQUEST_CODE_PHOTO_RECORD = 5003;
    private static final int REQUEST_CODE_FIND_CAR = 5004;
    private static final int REQUEST_CODE_END_PARK = 5005;
    private static final int REQUEST_CODE_VOICE_EDIT = 5006;
    private static final int REQUEST_CODE_SEE_PHOTO = 5007;
    /**
     * This code is used only by the retry row of the fail subtitle, in both the 2x2 and the 2x4
     * version.
     */
    private static final int REQUEST_CODE_FETCH_POSITION = 5008;

    /**
     * A photo or a non-empty voice note both count as recorded. Both are looked up by the record's
     * begin time, not by its message id.
     */
    public static boolean isRecorded(MessageRecord messageRecord) {
        // The store is asked with the begin time, so this answer depends only on that timestamp
        // and not on the message id.
        boolean isPhotoRecord = MiteTroStore.getInstance().isPhotoRecorded(messageRecord.getBeginTime());
        // TextUtils.isEmpty treats null and the zero-length string alike, so a missing voice note
        // and a blank one both count as no voice.
        boolean isVoiceRecord = !TextUtils.isEmpty(MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime()));
        Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "isRecorded \n" +
                "isPhotoRecord = " + isPhotoRecord + "\n" +
                "isVoiceRecord = " + isVoiceRecord);
        // Either kind of record is enough. A record with a photo and no voice text returns true,
        // just as one with voice text and no photo does.
        return isPhotoRecord || isVoiceRecord;
    }

    /**
     * The location is read from the store as a single value, not per message record. Any stored
     * non-empty location counts for whichever record is being shown.
     */
    private static boolean hasLocation() {
        // A store that returns null for the location also gives false here, because
        // TextUtils.isEmpty is true for null.
        return !TextUtils.isEmpty(MiteTroStore.getInstance().getSoulmateLocation());
    }

    /**
     * The comparison is strict. A record that is exactly 604,800,000 ms old is not yet expired;
     * one more millisecond and it is.
     */
    public static boolean isExposeCompleted(MessageRecord messageRecord) {
        // Example: a begin time 8 days ago gives 691,200,000 ms, which is above 604,800,000, so
        // the result is true. A begin time in the future gives a negative difference and false.
        return System.currentTimeMillis() - messageRecord.getBeginTime() > SPACE_EXPIRED_TIME;
    }

    /**
     * The comparison is inclusive. At exactly 300,000 ms the record is still in the wait period. A
     * begin time later than now gives a negative difference, which also counts as waiting.
     */
    public static boolean isWaitPeriod(MessageRecord messageRecord) {
        // Example: a begin time 4 minutes ago gives 240,000 ms, which is within 300,000, so the
        // result is true. At 6 minutes the difference is 360,000 ms and the result is false.
        return System.currentTimeMillis() - messageRecord.getBeginTime() <= PARK_WAIT_PERIOD;
    }

    /**
     * This public entry point only adds a log line around actualGetActionStatus. Every path there
     * returns one of the six constants, so the result is not null.
     */
    public static String getActionStatus(MessageRecord messageRecord) {
        String actionStatus = actualGetActionStatus(messageRecord);
        Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "getActionStatus actionStatus = " + actionStatus);
        return actionStatus;
    }

    /**
     * The order of the checks decides the result, so reordering changes which card shows. An ended
     * or expired record wins over everything. A record with a voice note or photo wins over the
     * wait period. The wait period wins over having a location.
     */
    private static String actualGetActionStatus(MessageRecord messageRecord) {
        // Park end is the only flag here that is looked up by message id. The recorded flags and
        // both time checks work from the begin time.
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        // All five flags are read before any branch, so the log line shows them together even when
        // the branch taken uses only some of them. Two calls a few minutes apart can give
        // different states, because the time flags follow the clock.
        boolean isExposeCompleted = isExposeCompleted(messageRecord);
        boolean isRecorded = isRecorded(messageRecord);
        boolean hasLocation = hasLocation();
        boolean isWaitPeriod = isWaitPeriod(messageRecord);
        Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "actualGetActionStatus \n" +
                "isParkEnded = " + isParkEnded + "\n" +
                "isExposeCompleted = " + isExposeCompleted + "\n" +
                "isRecorded = " + isRecorded + "\n" +
                "hasLocation = " + hasLocation + "\n" +
                "isWaitPeriod = " + isWaitPeriod);
        // Expiry ends the card even when a record exists. The titles treat that case differently:
        // a recorded, expired record still gets a time-based title.
        if (isParkEnded || isExposeCompleted) {
            // Example: a record the user ended one minute after parking returns this, even though
            // it is still in the wait period and may have a voice note.
            return PARK_END;
        }
        if (isRecorded && hasLocation) {
            // Example: a saved voice note and a stored location at any age under seven days give
            // this state, whether or not the wait period is over.
            return RECORD_AND_POSITION;
        }
        // This is the recorded case with no stored location. The 2x2 and 2x4 callers pick the
        // voice or photo variant.
        if (isRecorded) {
            return RECORD_AND_NO_POSITION;
        }
        // Only reached when nothing is recorded. During the first five minutes the start-record
        // view is offered even if a location is already stored.
        if (isWaitPeriod) {
            // Example: parked 2 minutes ago with nothing recorded gives this state, whether or not
            // a location is stored.
            return PARK_START;
        }
        if (hasLocation) {
            // This is reached only after the first five minutes with nothing recorded. Example:
            // parked 20 minutes ago, with no photo or voice note and a location stored.
            return NO_RECORD_AND_POSITION;
        }
        // This is the fallback: the wait period is over, nothing is recorded and no location is
        // stored.
        return NO_RECORD_AND_NO_POSITION;
    }

    /**
     * Convenience overload for buttons that carry no extras beyond the click action.
     */
    private static void setViewClickListener(RemoteViews rv, Class mAppWidget, int resId, String clickAction,
                                             String clickTitle, int requestCode) {
        // The empty map makes the extras loop in the full overload do nothing. Only the click
        // action and the fields that WidgetClickUtil adds reach the intent.
        setViewClickListener(rv, mAppWidget, resId, clickAction, clickTitle, new HashMap<>(), requestCode);
    }

    /**
     * The intent carries the action, the "click_action" key and the given extras, plus the click
     * type and title set by WidgetClickUtil. The PendingIntent is keyed by requestCode.
     */
    private static void setViewClickListener(RemoteViews rv, Class mAppWidget, int resId, String clickAction,
                                             String clickTitle, Map<String, String> extras, int requestCode) {
        // WidgetClickUtil builds the intent for the given widget class. setAction then replaces
        // whatever action it had, so all buttons built here share PARK_ASST_ACTION.
        Intent intentClick = WidgetClickUtil.newClickIntentOfWidget(mAppWidget);
        intentClick.setAction(PARK_ASST_ACTION);
        // The key is a string literal here rather than a constant, so any code that reads the
        // click must use exactly this spelling.
        intentClick.putExtra("click_action", clickAction);
        // Null or empty keys and values are skipped. A store getter that returns an empty
        // coordinate or JSON string therefore puts no extra at all, and the receiver sees that key
        // as absent rather than empty.
        if (!CollectionUtils.isEmpty(extras)) {
            // HashMap iteration order is not specified. Each key appears once in the map, so the
            // order does not change the extras that result.
            for (String key : extras.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = extras.get(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                // Values go in as String extras. Coordinates stay as the text the store returned
                // and are not parsed here.
                intentClick.putExtra(key, value);
            }
        }
        // Callers pass a display string as clickTitle. It is usually the button label, but for the
        // voice-edit area without a position it is the shown space text. It travels with the card
        // click type.
        WidgetClickUtil.setIntentClickType(intentClick, OtConstants.VALUE_CLICK_TYPE_CARD, clickTitle);
        // Within this RemoteViews, a later call for the same resId takes effect over an earlier
        // one. Re-running a show method therefore replaces its buttons' listeners.
        rv.setOnClickPendingIntent(resId, WidgetClickUtil.getPendingIntent(requestCode, intentClick));
    }

    /**
     * A manually ended park always shows the stopped title. Expiry shows it only when nothing was
     * recorded. Otherwise the title carries the elapsed time.
     */
    public static String getTitle2x2(DisplayMessageRecord displayMessageRecord) {
        MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
        boolean isRecorded = isRecorded(messageRecord);
        // This uses the same store flag and expiry test as actualGetActionStatus. The title and
        // the status agree on ended records but can differ on expired ones.
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        boolean isExposeCompleted = isExposeCompleted(messageRecord);
        Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "getTitle2x2 \n" +
                "isRecorded = " + isRecorded + "\n" +
                "isParkEnded = " + isParkEnded + "\n" +
                "isExposeCompleted = " + isExposeCompleted);
        // The ended check comes first, so a user-ended record shows the stopped title even when it
        // has a photo or a voice note.
        if (isParkEnded) {
            return getString(R.string.park_asst_has_stop);
        }
        // Example: a photo taken eight days ago counts as recorded and expired, so it falls
        // through to a day-based title while its status is still PARK_END.
        if (!isRecorded && isExposeCompleted) {
            return getString(R.string.park_asst_has_stop);
        }
        // elapsed is measured from the current clock. A begin time in the future gives a negative
        // value, which lands in the under-a-minute branch.
        long elapsed = System.currentTimeMillis() - messageRecord.getBeginTime();
        // Under 60,000 ms the plain "parked" title is shown without a number.
        if (elapsed < 1 * 60 * 1000) {
            return getString(R.string.park_asst_parked);
        }
        return getTitleWithTime2x2(elapsed);
    }

    /**
     * Minutes up to and including one hour: 3,600,000 ms gives 60, not "1 hour". After that, hours
     * plus leftover minutes: 5,430,000 ms is 1 h 30 min. Under a minute of leftover shows the
     * hours alone: 3,630,000 ms gives 1. Past 24 h it shows days plus leftover hours: 183,600,000
     * ms is 2 days 3 h. Under an hour of leftover shows the days alone.
     */
    private static String getTitleWithTime2x2(long elapsed) {
        // Example: 2,700,000 ms gives 45 minutes. Exactly 3,600,000 ms still falls in this branch
        // and shows 60.
        if (elapsed <= 60 * 60 * 1000) {
            // Integer division drops the remainder, so 119,999 ms gives 1 and not 2.
            long minutesAfterParked = elapsed / (60 * 1000);
            return String.format(getString(R.string.park_asst_parked_time_minute_example_2x2), minutesAfterParked);
        }
        // The hour branch includes exactly 86,400,000 ms, so that moment reads 24 hours, not 1
        // day.
        if (elapsed <= 24 * 60 * 60 * 1000) {
            // Example: 7,500,000 ms gives 2 hours with 300,000 ms left over, which is 5 minutes,
            // so the hour-and-minute text shows 2 and 5.
            long hoursAfterParked = elapsed / (60 * 60 * 1000);
            long elapsedInHour = elapsed - hoursAfterParked * 60 * 60 * 1000;
            // Example: 2 hours and 30 seconds leaves 30,000 ms, which is under a minute, so only
            // the hours-only text with 2 is shown.
            if (elapsedInHour < 60 * 1000) {
                return String.format(getString(R.string.park_asst_parked_time_hour_example_2x2), hoursAfterParked);
            }
            long minutesAfterParked = elapsedInHour / (60 * 1000);
            return String.format(getString(R.string.park_asst_parked_time_hour_minute_example_2x2), hoursAfterParked, minutesAfterParked);
        }
        // daysAfterParked is a long, so the multiplication below runs in long arithmetic. The
        // constant 24 * 60 * 60 * 1000 = 86,400,000 still fits in an int.
        long daysAfterParked = elapsed / (24 * 60 * 60 * 1000);
        // Example: 88,000,000 ms is 1 day with 1,600,000 ms left over. That is under an hour, so
        // the days-only text shows 1.
        long elapsedInDays = elapsed - daysAfterParked * 24 * 60 * 60 * 1000;
        if (elapsedInDays < 60 * 60 * 1000) {
            return String.format(getString(R.string.park_asst_parked_time_day_example_2x2), daysAfterParked);
        }
        // Example: 90,000,000 ms is 1 day with 3,600,000 ms left over. That is exactly an hour, so
        // the day-and-hour text shows 1 and 1.
        long hoursAfterParked = elapsedInDays / (60 * 60 * 1000);
        // String.format uses the default locale. The day-hour resource needs two integer
        // placeholders, with the day first and the hour second.
        return String.format(getString(R.string.park_asst_parked_time_day_hour_example_2x2), daysAfterParked, hoursAfterParked);
    }

    /**
     * Hides both subtitle rows, the location row and the fail row.
     */
    public static void hideSubTitleView2x2(RemoteViews rv) {
        // Only visibility changes here. Whatever text and listener each row held stay in place, to
        // show again when a row is next made visible.
        rv.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
    }

    /**
     * Shows the location row and hides the fail row. Calling this also undoes the fail row that
     * showSubTitleFail2x2 makes visible up front.
     */
    public static void showSubTitleLocation2x2(RemoteViews rv, String subTitle, boolean isDarkMode) {
        rv.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
        rv.setTextViewText(R.id.park_asst_location_tv, subTitle);
        // In dark mode the location text uses white_50, and in light mode black_50. Only the text
        // color changes, not the row background.
        if (isDarkMode) {
            rv.setTextColor(R.id.park_asst_location_tv, getColor(R.color.white_50));
        } else {
            rv.setTextColor(R.id.park_asst_location_tv, getColor(R.color.black_50));
        }
    }

    /**
     * The checks run in priority order: missing foreground or background permission first, then
     * the disabled GPS provider, then an empty subtitle. True means the fail row now holds a
     * message. False leaves the fail row visible as set above, with old text, until the location
     * row is shown instead.
     */
    public static boolean showSubTitleFail2x2(DisplayMessageRecord displayMessageRecord, RemoteViews rv, String subTitle,
                                              boolean isDarkMode) {
        // The fail row is made visible before any check runs, so every return below leaves it
        // shown. The paths differ only in text, icon, tint and listener.
        rv.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.VISIBLE);
        // Both permission sets and the GPS provider are read before subTitle is looked at. So a
        // non-empty location still gives true with a prompt whenever a permission is missing.
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.FRONT_LOCATION_PERMISSION);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.BACKGROUND_LOCATION_PERMISSION);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LOCATION_PROVIDER_GPS);
        MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
        Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x2 \n" +
                "hasFrontLocationPermission = " + hasFrontLocationPermission + "\n" +
                "hasBackgroundLocationPermission = " + hasBackgroundLocationPermission + "\n" +
                "hasGpsProvider = " + hasGpsProvider);
        // Both permission sets are required. Lacking either one gives the permission message, even
        // if GPS is off too.
        if (!hasFrontLocationPermission || !hasBackgroundLocationPermission) {
            // The arrow icon goes with the permission prompt. No click listener is set in this
            // branch, so any listener already set on the row stays.
            rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_enable_location_permission_2x2));
            rv.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            rv.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x2(rv, isDarkMode);
            return true;
        }
        // This is reached only with both permission sets granted. A disabled GPS provider gives
        // the location-service text with the same arrow icon and tint.
        if (!hasGpsProvider) {
            rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_enable_location_service_2x2));
            rv.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            rv.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x2(rv, isDarkMode);
            return true;
        }
        // A null subtitle counts as empty here.
        if (TextUtils.isEmpty(subTitle)) {
            Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x2 location is empty");
            // The flag is kept per message, under a key like "Park_asst_fetch_position_" plus the
            // message id. A fetch started for one record doesn't mark another as fetching.
            String key = PREF_KEY_IS_FETCH_LOCATION + "_" + messageRecord.getMessageId();
            // A missing key reads as false, so a record that has not flagged a fetch shows the
            // tappable retry form.
            boolean isFetchPosition = KvUtils.getBoolean3(ContextUtil.getContext(), key, false);
            // While a fetch is flagged, the icon is hidden and no click listener is set here. Any
            // listener set earlier on this view may remain.
            if (isFetchPosition) {
                Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x2 isFetchPosition true");
                rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_fetch_location_ing));
                // The icon is hidden only here. The retry, permission and GPS branches make it
                // visible again on a later call.
                rv.setViewVisibility(R.id.park_asst_fail_iv, View.GONE);
            } else {
                Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x2 isFetchPosition false");
                rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_retry_fetch_location_2x2));
                rv.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_refresh);
                rv.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
                // Only the not-fetching branch makes the row tappable to retry, passing the
                // message id so the receiver can tell which record to fetch for.
                int resId = R.id.park_asst_subtitle_fail_ll;
                Map<String, String> params = new HashMap<>();
                // This is the same message id that formed the flag key above, so the receiver gets
                // the id whose flag governs this row.
                params.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
                setViewClickListener(rv, AppCaryardsWidget2x2.class, resId, CLICK_ACTION_FETCH_POSITION,
                        getString(R.string.park_asst_retry_fetch_location_2x2), params, REQUEST_CODE_FETCH_POSITION);
            }
            // The tint is applied after either branch, so both the fetching form and the retry
            // form get the theme background.
            setSubtitleFailBackground2x2(rv, isDarkMode);
            return true;
        }
        // False comes back only when both permission sets are granted, GPS is enabled and subTitle
        // is non-empty. The fail row is still visible at that point.
        return false;
    }

    /**
     * Dark mode uses the translucent white_10 tint. Light mode uses solid white.
     */
    private static void setSubtitleFailBackground2x2(RemoteViews rv, boolean isDarkMode) {
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_subtitle_fail_ll, R.color.white_10);
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_subtitle_fail_ll, R.color.white);
        }
    }

    /**
     * Every show*View method sets all five state containers. RemoteViews applied to an existing
     * widget keep earlier visibility, so leaving one out would show two states at once.
     */
    public static void showStartRecordView2x2(DisplayMessageRecord displayMessageRecord, RemoteViews rv, boolean isDarkMode) {
        // Only the start-record container becomes visible, and the other four are set to GONE.
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        // In dark mode both buttons get a white_10 tint and white_90 text. In light mode they get
        // a white background and black_90 text.
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_voice_record_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_photo_record_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_start_voice_record_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_start_photo_record_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_voice_record_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_photo_record_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_start_voice_record_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_start_photo_record_tv, getColor(R.color.black_90));
        }
        int voiceRecordResId = R.id.park_asst_start_voice_record_ll;
        // The voice and photo buttons use different request codes. Their PendingIntents stay apart
        // even though both intents share an action and a target.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, voiceRecordResId, CLICK_ACTION_VOICE_RECORD,
                getString(R.string.park_asst_voice_record_2x2), REQUEST_CODE_VOICE_RECORD);
        int photoRecordResId = R.id.park_asst_start_photo_record_ll;
        // The photo button carries only its click action, so it has no message id or position
        // data, the same as the voice button above.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, photoRecordResId, CLICK_ACTION_PHOTO_RECORD,
                getString(R.string.park_asst_photo_record_2x2), REQUEST_CODE_PHOTO_RECORD);
    }

    /**
     * Record plus position: one edit-or-see button, a find-car button and an end-park button.
     */
    public static void showRecordAndPositionView2x2(DisplayMessageRecord displayMessageRecord, RemoteViews rv,
                                                    boolean isDarkMode) {
        // The record is used only to look up the voice note by begin time, the same lookup
        // isRecorded makes.
        MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        String clickAction;
        String editText;
        int requestCode;
        // A voice note takes precedence. The photo path is used only when there is no voice text,
        // since the record state guarantees one of the two exists.
        String voiceRecord = MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime());
        if (!TextUtils.isEmpty(voiceRecord)) {
            clickAction = CLICK_ACTION_VOICE_EDIT;
            editText = getString(R.string.park_asst_edit);
            requestCode = REQUEST_CODE_VOICE_EDIT;
            // The voice note text itself becomes the card content, with no trimming or length
            // limit applied here.
            rv.setTextViewText(R.id.park_asst_record_and_position_content_tv, voiceRecord);
            rv.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, getString(R.string.park_asst_edit));
        } else {
            clickAction = CLICK_ACTION_SEE_PHOTO;
            editText = getString(R.string.park_asst_see);
            requestCode = REQUEST_CODE_SEE_PHOTO;
            // In the photo case the card shows a fixed label instead of the image, and the action
            // label reads as see.
            rv.setTextViewText(R.id.park_asst_record_and_position_content_tv, getString(R.string.park_asst_photo_car_space));
            rv.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, getString(R.string.park_asst_see));
        }
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_edit_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_find_car_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_end_park_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_record_and_position_content_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_record_and_position_find_car_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_record_and_position_end_park_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_edit_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_record_and_position_content_tv, getColor(R.color.black_90));
            // In light mode the edit or see label is tinted park_asst_blue, while dark mode gives
            // it white_90 like the other texts.
            rv.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, getColor(R.color.park_asst_blue));
            rv.setTextColor(R.id.park_asst_record_and_position_find_car_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_record_and_position_end_park_tv, getColor(R.color.black_90));
        }
        int editResId = R.id.park_asst_record_and_position_edit_ll;
        Map<String, String> editParams = new HashMap<>();
        // The position data JSON goes with either action. It is dropped if empty, per
        // setViewClickListener.
        editParams.put(PARAMS_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        // clickAction, editText and requestCode come from the branch above. A voice note gives the
        // voice-edit action with its own code, and otherwise the see-photo action and code.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, editResId, clickAction, editText, editParams, requestCode);

        int findCarResId = R.id.park_asst_record_and_position_find_car_ll;
        Map<String, String> findCarParams = new HashMap<>();
        // Both the raw coordinates and the GCJ-02 coordinates are passed. Any pair the store
        // returns empty is left out of the intent.
        findCarParams.put(PARAMS_PKG_NAME, PKG_NAME_NAVI_SDK_AMAP);
        findCarParams.put(PARAMS_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findCarParams.put(PARAMS_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findCarParams.put(PARAMS_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findCarParams.put(PARAMS_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        // The click title here is the 2x2 find-car string.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, findCarResId, CLICK_ACTION_FIND_CAR,
                getString(R.string.park_asst_navi_find_car_2x2), findCarParams, REQUEST_CODE_FIND_CAR);

        int endParkResId = R.id.park_asst_record_and_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        // End-park carries the message id, because the park-end state is stored per message id.
        endParkParams.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
        // Only this 2x2 view uses the 2x2-specific end-park title. The other 2x2 states pass the
        // general end-park string.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park_2x2), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * Location without a record: this state offers find-car and end-park buttons only, with no
     * edit button and no position data JSON.
     */
    public static void showNoRecordAndPositionView2x2(DisplayMessageRecord displayMessageRecord, RemoteViews rv,
                                                      boolean isDarkMode) {
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_find_car_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_end_park_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, getColor(R.color.black_90));
        }
        int findCarResId = R.id.park_asst_no_record_and_position_find_car_ll;
        Map<String, String> findCarParams = new HashMap<>();
        // These are the same five extras as on the find-car button in the record-and-position
        // view.
        findCarParams.put(PARAMS_PKG_NAME, PKG_NAME_NAVI_SDK_AMAP);
        findCarParams.put(PARAMS_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findCarParams.put(PARAMS_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findCarParams.put(PARAMS_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findCarParams.put(PARAMS_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        // This shares REQUEST_CODE_FIND_CAR with the other 2x2 find-car button, and only one of
        // the two containers is visible in a given state.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, findCarResId, CLICK_ACTION_FIND_CAR,
                getString(R.string.park_asst_navi_find_car_2x2), findCarParams, REQUEST_CODE_FIND_CAR);

        // Every end-park button in this class sends the message id under PARAMS_MESSAGE_ID with
        // REQUEST_CODE_END_PARK. This view repeats that same setup.
        int endParkResId = R.id.park_asst_no_record_and_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        endParkParams.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
        setViewClickListener(rv, AppCaryardsWidget2x2.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * Shared visibility for both record-without-position variants. Callers then choose the voice
     * or photo sub-layout.
     */
    private static void showRecordAndNoPositionView2x2(RemoteViews rv) {
        // Only visibility is set here. The voice or photo sub-layout, its texts, colors and
        // listeners come from the method that calls this helper.
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
    }

    /**
     * spaceText is both the shown text and the click title of the edit area.
     */
    public static void showVoiceRecordAndNoPositionView2x2(DisplayMessageRecord displayMessageRecord, String spaceText,
                                                           RemoteViews rv, boolean isDarkMode) {
        // This must run first, because it sets the outer container. The two lines after it pick
        // the voice sub-layout inside that container.
        showRecordAndNoPositionView2x2(rv);
        rv.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.GONE);
        // The shown text comes from the caller and not from the store. The same string is also the
        // click title of the edit area.
        rv.setTextViewText(R.id.park_asst_voice_record_and_no_position_space_tv, spaceText);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_end_park_ll,
                    R.color.white_10);
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, getColor(R.color.black_90));
            // In light mode both action labels use park_asst_blue and the main texts black_90. In
            // dark mode all four texts use white_90.
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, getColor(R.color.park_asst_blue));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, getColor(R.color.park_asst_blue));
        }
        int editResId = R.id.park_asst_voice_record_and_no_position_space_layout;
        Map<String, String> editParams = new HashMap<>();
        // This state has no stored location, but the position data JSON is still read and sent
        // whenever it is non-empty.
        editParams.put(PARAMS_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        // The voice-edit action here uses the see-photo request code, the same as the photo
        // variant's button.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, editResId, CLICK_ACTION_VOICE_EDIT, spaceText, editParams,
                REQUEST_CODE_SEE_PHOTO);

        // This end-park button uses the general end-park title and sends the record's message id.
        int endParkResId = R.id.park_asst_voice_record_and_no_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        endParkParams.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
        setViewClickListener(rv, AppCaryardsWidget2x2.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * The see-photo button here sends no extras besides the click action.
     */
    public static void showPhotoRecordAndNoPositionView2x2(DisplayMessageRecord displayMessageRecord, RemoteViews rv,
                                                           boolean isDarkMode) {
        // As in the voice variant, the shared helper runs first. Then the photo sub-layout is
        // shown and the voice one hidden.
        showRecordAndNoPositionView2x2(rv);
        rv.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_end_park_ll,
                    R.color.white_10);
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, getColor(R.color.black_90));
        }
        // The see-photo button uses the short overload, so its intent carries neither the message
        // id nor any position data.
        int editResId = R.id.park_asst_photo_record_and_no_position_space_photo_ll;
        setViewClickListener(rv, AppCaryardsWidget2x2.class, editResId, CLICK_ACTION_SEE_PHOTO,
                getString(R.string.park_asst_photo_car_space), REQUEST_CODE_SEE_PHOTO);

        int endParkResId = R.id.park_asst_photo_record_and_no_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        endParkParams.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
        // This end-park setup matches the voice variant, with the message id and the general
        // end-park title.
        setViewClickListener(rv, AppCaryardsWidget2x2.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * Nothing recorded and no location: only an end-park button is offered.
     */
    public static void showNoRecordAndNoPositionView2x2(DisplayMessageRecord displayMessageRecord, RemoteViews rv,
                                                        boolean isDarkMode) {
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_no_record_and_no_position_end_park_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_no_record_and_no_position_end_park_tv, getColor(R.color.black_90));
        }
        // The end-park button is the only click target this view sets.
        int endParkResId = R.id.park_asst_no_record_and_no_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        endParkParams.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
        setViewClickListener(rv, AppCaryardsWidget2x2.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * Only hides the state containers and swaps the background image. Titles and subtitles are set
     * elsewhere.
     */
    public static void showParkEndView2x2(RemoteViews rv, boolean isDarkMode) {
        // The same five containers are hidden as in the state methods, so switching to park end
        // leaves none of their buttons visible.
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        // This is the only 2x2 method here that sets bg_img. The other 2x2 state methods leave the
        // background image as it already is in the widget.
        if (isDarkMode) {
            rv.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x2_dark);
        } else {
            rv.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x2);
        }
    }

    /**
     * Same rules as getTitle2x2; only the time formatting differs.
     */
    public static String getTitle2x4(DisplayMessageRecord displayMessageRecord) {
        MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
        boolean isRecorded = isRecorded(messageRecord);
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        boolean isExposeCompleted = isExposeCompleted(messageRecord);
        Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "getTitle2x4 \n" +
                "isRecorded = " + isRecorded + "\n" +
                "isParkEnded = " + isParkEnded + "\n" +
                "isExposeCompleted = " + isExposeCompleted);
        if (isParkEnded) {
            return getString(R.string.park_asst_has_stop);
        }
        if (!isRecorded && isExposeCompleted) {
            return getString(R.string.park_asst_has_stop);
        }
        // The same under-a-minute rule applies as in 2x2: below 60,000 ms the plain parked title,
        // otherwise the 2x4 time format.
        long elapsed = System.currentTimeMillis() - messageRecord.getBeginTime();
        if (elapsed < 1 * 60 * 1000) {
            return getString(R.string.park_asst_parked);
        }
        return getTitleWithTime2x4(elapsed);

    }

    /**
     * Same breakpoints as getTitleWithTime2x2, including 60 minutes at exactly one hour and 24
     * hours at exactly one day. Minute and hour texts are built from literal strings here. Day
     * texts come from the 2x4 string resources.
     */
    private static String getTitleWithTime2x4(long elapsed) {
        // Example: 1,800,000 ms gives the literal prefix, then 30, then the minute suffix, with no
        // string resource involved.
        if (elapsed <= 60 * 60 * 1000) {
            long minutesAfterParked = elapsed / (60 * 1000);
            return "已停车" + minutesAfterParked + "分钟";
        }
        // Example: 5,430,000 ms joins 1, the hour suffix, 30 and the minute suffix from literals.
        // 3,630,000 ms gives the hours-only form with 1.
        if (elapsed <= 24 * 60 * 60 * 1000) {
            long hoursAfterParked = elapsed / (60 * 60 * 1000);
            long elapsedInHour = elapsed - hoursAfterParked * 60 * 60 * 1000;
            if (elapsedInHour < 60 * 1000) {
                return "已停车" + hoursAfterParked + "小时";
            }
            long minutesAfterParked = elapsedInHour / (60 * 1000);
            return "已停车" + hoursAfterParked + "小时" + minutesAfterParked + "分钟";
        }

        // From here on the text comes from the 2x4 resources. Changing those resources changes the
        // day texts but not the minute and hour texts above.
        long daysAfterParked = elapsed / (24 * 60 * 60 * 1000);
        long elapsedInDays = elapsed - daysAfterParked * 24 * 60 * 60 * 1000;
        if (elapsedInDays < 60 * 60 * 1000) {
            // Example: 88,000,000 ms leaves 1,600,000 ms after one day, so the days-only resource
            // is formatted with 1.
            return String.format(getString(R.string.park_asst_parked_time_day_example_2x4), daysAfterParked);
        }
        long hoursAfterParked = elapsedInDays / (60 * 60 * 1000);
        return String.format(getString(R.string.park_asst_parked_time_day_hour_example_2x4), daysAfterParked, hoursAfterParked);

    }

    /**
     * Same view ids as the 2x2 variant. The two layouts share these ids.
     */
    public static void hideSubTitleView2x4(RemoteViews rv) {
        rv.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
    }

    /**
     * The location row is handled the same way as in the 2x2 version, down to the white_50 and
     * black_50 colors.
     */
    public static void showSubTitleLocation2x4(RemoteViews rv, String subTitle, boolean isDarkMode) {
        rv.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.GONE);
        rv.setTextViewText(R.id.park_asst_location_tv, subTitle);
        if (isDarkMode) {
            rv.setTextColor(R.id.park_asst_location_tv, getColor(R.color.white_50));
        } else {
            rv.setTextColor(R.id.park_asst_location_tv, getColor(R.color.black_50));
        }
    }

    /**
     * These are the same tints as in the 2x2 version: white_10 in dark mode and solid white in
     * light mode.
     */
    private static void setSubtitleFailBackground2x4(RemoteViews rv, boolean isDarkMode) {
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_subtitle_fail_ll, R.color.white_10);
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_subtitle_fail_ll, R.color.white);
        }
    }

    /**
     * Same order and return meaning as showSubTitleFail2x2. The retry click targets
     * AppCaryardsWidget2x4 and uses the 2x4 strings.
     */
    public static boolean showSubTitleFail2x4(DisplayMessageRecord displayMessageRecord, RemoteViews rv, String subTitle,
                                              boolean isDarkMode) {
        // As in the 2x2 version, the fail row is shown first and stays visible on every return
        // path.
        rv.setViewVisibility(R.id.park_asst_subtitle_location_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_subtitle_fail_ll, View.VISIBLE);
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.FRONT_LOCATION_PERMISSION);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.BACKGROUND_LOCATION_PERMISSION);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LOCATION_PROVIDER_GPS);
        Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x4 \n" +
                "hasFrontLocationPermission = " + hasFrontLocationPermission + "\n" +
                "hasBackgroundLocationPermission = " + hasBackgroundLocationPermission + "\n" +
                "hasGpsProvider = " + hasGpsProvider);

        // The record is used only for the flag key and the retry extras below.
        MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
        // Missing either permission set takes priority over GPS, with the 2x4 permission text.
        if (!hasFrontLocationPermission || !hasBackgroundLocationPermission) {
            rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_enable_location_permission_2x4));
            rv.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            rv.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x4(rv, isDarkMode);
            return true;
        }
        // With permissions granted, a disabled GPS provider gives the 2x4 location-service text.
        if (!hasGpsProvider) {
            rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_enable_location_service_2x4));
            rv.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_arrow);
            rv.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
            setSubtitleFailBackground2x4(rv, isDarkMode);
            return true;
        }
        if (TextUtils.isEmpty(subTitle)) {
            Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x4 location is empty");
            // This is the same per-message key as in the 2x2 version, so one message's fetch flag
            // affects both widget sizes.
            String key = PREF_KEY_IS_FETCH_LOCATION + "_" + messageRecord.getMessageId();
            boolean isFetchPosition = KvUtils.getBoolean3(ContextUtil.getContext(), key, false);
            if (isFetchPosition) {
                Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x4 isFetchPosition true");
                rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_fetch_location_ing));
                // While fetching, the icon is hidden and no retry listener is set, as in the 2x2
                // version.
                rv.setViewVisibility(R.id.park_asst_fail_iv, View.GONE);
            } else {
                Logger.info("ZalneZaEngine_ParkAssistantWidgetHelper", "showSubTitleFail2x4 isFetchPosition false");
                rv.setTextViewText(R.id.park_asst_fail_tv, getString(R.string.park_asst_retry_fetch_location_2x4));
                rv.setImageViewResource(R.id.park_asst_fail_iv, R.drawable.ic_refresh);
                rv.setViewVisibility(R.id.park_asst_fail_iv, View.VISIBLE);
                int resId = R.id.park_asst_subtitle_fail_ll;
                Map<String, String> params = new HashMap<>();
                params.put(PARAMS_MESSAGE_ID, messageRecord.getMessageId());
                // The retry click targets the 2x4 widget class, with the fetch-position code and
                // the 2x4 retry text as its title.
                setViewClickListener(rv, AppCaryardsWidget2x4.class, resId, CLICK_ACTION_FETCH_POSITION,
                        getString(R.string.park_asst_retry_fetch_location_2x4), params, REQUEST_CODE_FETCH_POSITION);
            }
            setSubtitleFailBackground2x4(rv, isDarkMode);
            return true;
        }
        // False has the same meaning as in the 2x2 version: nothing is wrong, and subTitle holds a
        // location to show.
        return false;
    }

    /**
     * The 2x4 layout also has park_asst_holder_iv. Every state except park end makes it visible,
     * and showParkEndView2x4 hides it, so each method must set it.
     */
    public static void showStartRecordView2x4(DisplayMessageRecord displayMessageRecord, RemoteViews rv, boolean isDarkMode) {
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        // The holder image is made visible here because showParkEndView2x4 hides it and this
        // method may follow that one.
        rv.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_voice_record_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_photo_record_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_start_voice_record_tv, getColor(R.color.white_90));
            // Only the 2x4 start view has the example text, tinted lighter than the label.
            rv.setTextColor(R.id.park_asst_start_voice_record_example_tv, getColor(R.color.white_50));
            rv.setTextColor(R.id.park_asst_start_photo_record_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_voice_record_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_start_photo_record_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_start_voice_record_tv, getColor(R.color.black_90));
            // In light mode the example text uses black_70, while the labels use black_90.
            rv.setTextColor(R.id.park_asst_start_voice_record_example_tv, getColor(R.color.black_70));
            rv.setTextColor(R.id.park_asst_start_photo_record_tv, getColor(R.color.black_90));
        }
        int voiceRecordResId = R.id.park_asst_start_voice_record_ll;
        // Voice and photo keep their separate request codes in the 2x4 size as well.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, voiceRecordResId, CLICK_ACTION_VOICE_RECORD,
                getString(R.string.park_asst_voice_record_2x4), REQUEST_CODE_VOICE_RECORD);
        int photoRecordResId = R.id.park_asst_start_photo_record_ll;
        setViewClickListener(rv, AppCaryardsWidget2x4.class, photoRecordResId, CLICK_ACTION_PHOTO_RECORD,
                getString(R.string.park_asst_photo_record_2x4), REQUEST_CODE_PHOTO_RECORD);
    }

    public static void showRecordAndPositionView2x4(DisplayMessageRecord displayMessageRecord, RemoteViews rv,
                                                    boolean isDarkMode) {
        // The container setup matches the 2x2 view, plus the holder image shown for this state.
        MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        String clickAction;
        String editText;
        int requestCode;
        // A voice note takes precedence over the photo, as in the 2x2 view.
        String voiceRecord = MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime());
        if (!TextUtils.isEmpty(voiceRecord)) {
            clickAction = CLICK_ACTION_VOICE_EDIT;
            editText = getString(R.string.park_asst_edit);
            requestCode = REQUEST_CODE_VOICE_EDIT;
            // The voice note text fills the content row, and the action reads as edit.
            rv.setTextViewText(R.id.park_asst_record_and_position_content_tv, voiceRecord);
            rv.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, getString(R.string.park_asst_edit));
        } else {
            clickAction = CLICK_ACTION_SEE_PHOTO;
            editText = getString(R.string.park_asst_see);
            requestCode = REQUEST_CODE_SEE_PHOTO;
            // Without voice text, a fixed photo label is shown and the action reads as see.
            rv.setTextViewText(R.id.park_asst_record_and_position_content_tv, getString(R.string.park_asst_photo_car_space));
            rv.setTextViewText(R.id.park_asst_record_and_position_content_edit_tv, getString(R.string.park_asst_see));
        }
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_edit_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_find_car_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_end_park_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_record_and_position_content_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_record_and_position_find_car_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_record_and_position_end_park_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_edit_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_record_and_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_record_and_position_content_tv, getColor(R.color.black_90));
            // In light mode the edit or see label is park_asst_blue. In dark mode it uses white_90
            // like the other texts.
            rv.setTextColor(R.id.park_asst_record_and_position_content_edit_tv, getColor(R.color.park_asst_blue));
            rv.setTextColor(R.id.park_asst_record_and_position_find_car_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_record_and_position_end_park_tv, getColor(R.color.black_90));
        }
        int editResId = R.id.park_asst_record_and_position_edit_ll;
        Map<String, String> editParams = new HashMap<>();
        editParams.put(PARAMS_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        // The action and request code chosen above go with the position data JSON when it is
        // non-empty.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, editResId, clickAction, editText, editParams, requestCode);

        int findCarResId = R.id.park_asst_record_and_position_find_car_ll;
        Map<String, String> findCarParams = new HashMap<>();
        // These are the same package and four coordinate extras as on the 2x2 find-car buttons.
        findCarParams.put(PARAMS_PKG_NAME, PKG_NAME_NAVI_SDK_AMAP);
        findCarParams.put(PARAMS_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findCarParams.put(PARAMS_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findCarParams.put(PARAMS_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findCarParams.put(PARAMS_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        // The click title here is the 2x4 find-car string.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, findCarResId, CLICK_ACTION_FIND_CAR,
                getString(R.string.park_asst_navi_find_car_2x4), findCarParams, REQUEST_CODE_FIND_CAR);

        int endParkResId = R.id.park_asst_record_and_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        endParkParams.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
        // Unlike the 2x2 record-and-position view, this end-park title uses the general string.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * This matches the 2x2 no-record-with-location view, except for the 2x4 find-car title and the
     * holder image.
     */
    public static void showNoRecordAndPositionView2x4(DisplayMessageRecord record, RemoteViews rv, boolean isDarkMode) {
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        // Setting the holder image here keeps it visible after a park-end view has hidden it.
        rv.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_find_car_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_end_park_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_find_car_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_no_record_and_position_find_car_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_no_record_and_position_end_park_tv, getColor(R.color.black_90));
        }
        int findCarResId = R.id.park_asst_no_record_and_position_find_car_ll;
        Map<String, String> findCarParams = new HashMap<>();
        findCarParams.put(PARAMS_PKG_NAME, PKG_NAME_NAVI_SDK_AMAP);
        findCarParams.put(PARAMS_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findCarParams.put(PARAMS_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findCarParams.put(PARAMS_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findCarParams.put(PARAMS_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        // Find car targets the 2x4 widget class, with the shared find-car request code.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, findCarResId, CLICK_ACTION_FIND_CAR,
                getString(R.string.park_asst_navi_find_car_2x4), findCarParams, REQUEST_CODE_FIND_CAR);

        int endParkResId = R.id.park_asst_no_record_and_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        // The record parameter supplies the message id that every end-park button carries.
        endParkParams.put(PARAMS_MESSAGE_ID, record.getMessageRecord().getMessageId());
        setViewClickListener(rv, AppCaryardsWidget2x4.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * Also restores the holder image, which showParkEndView2x4 may have hidden.
     */
    private static void showRecordAndNoPositionView2x4(RemoteViews rv) {
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
    }

    public static void showVoiceRecordAndNoPositionView2x4(DisplayMessageRecord record, String spaceText,
                                                           RemoteViews rv, boolean isDarkMode) {
        // The shared helper runs first, and it restores the holder image before the voice
        // sub-layout is chosen.
        showRecordAndNoPositionView2x4(rv);
        rv.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.VISIBLE);
        rv.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.GONE);
        rv.setTextViewText(R.id.park_asst_voice_record_and_no_position_space_tv, spaceText);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_end_park_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_space_layout, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_voice_record_and_no_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_space_edit_tv, getColor(R.color.park_asst_blue));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_voice_record_and_no_position_end_park_action_tv, getColor(R.color.park_asst_blue));
        }
        int editResId = R.id.park_asst_voice_record_and_no_position_space_layout;
        Map<String, String> editParams = new HashMap<>();
        // The position data JSON is read even though no location is stored in this state. It is
        // dropped if empty.
        editParams.put(PARAMS_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        // The same request code as the photo see button, as in the 2x2 variant.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, editResId, CLICK_ACTION_VOICE_EDIT, spaceText, editParams,
                REQUEST_CODE_SEE_PHOTO);

        int endParkResId = R.id.park_asst_voice_record_and_no_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        // End park here uses the general title and the message id, as in the other 2x4 states.
        endParkParams.put(PARAMS_MESSAGE_ID, record.getMessageRecord().getMessageId());
        setViewClickListener(rv, AppCaryardsWidget2x4.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    public static void showPhotoRecordAndNoPositionView2x4(DisplayMessageRecord record, RemoteViews rv,
                                                           boolean isDarkMode) {
        // The helper runs first. Then only the photo sub-layout is left visible inside the shared
        // container.
        showRecordAndNoPositionView2x4(rv);
        rv.setViewVisibility(R.id.park_asst_voice_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_photo_record_and_no_position_ll, View.VISIBLE);
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.white_10);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_end_park_ll, R.color.white_10);
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, getColor(R.color.white_90));
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, getColor(R.color.white_90));
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_space_photo_ll, R.color.white);
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_photo_record_and_no_position_end_park_ll, R.color.white);
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_space_photo_tv, getColor(R.color.black_90));
            rv.setTextColor(R.id.park_asst_photo_record_and_no_position_end_park_tv, getColor(R.color.black_90));
        }
        // The see-photo area uses the short overload, so no extras go with it besides the click
        // action.
        int resId = R.id.park_asst_photo_record_and_no_position_space_photo_ll;
        setViewClickListener(rv, AppCaryardsWidget2x4.class, resId, CLICK_ACTION_SEE_PHOTO,
                getString(R.string.park_asst_photo_car_space), REQUEST_CODE_SEE_PHOTO);

        int endParkResId = R.id.park_asst_photo_record_and_no_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        endParkParams.put(PARAMS_MESSAGE_ID, record.getMessageRecord().getMessageId());
        // End park sends the message id with the general end-park title.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * Nothing recorded and no location: only the end-park button and the holder image are shown.
     */
    public static void showNoRecordAndNoPositionView2x4(DisplayMessageRecord displayMessageRecord, RemoteViews rv,
                                                        boolean isDarkMode) {
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.VISIBLE);
        // The holder image is shown here too, so a switch from park end back to this state brings
        // it back.
        rv.setViewVisibility(R.id.park_asst_holder_iv, View.VISIBLE);
        // The 2x4 no-record view swaps an icon drawable by theme instead of tinting a text color.
        if (isDarkMode) {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.white_10);
            rv.setImageViewResource(R.id.park_asst_no_record_and_no_position_end_park_iv, R.drawable.ic_park_dark);
        } else {
            WidgetClickUtil.setViewBackgroundTint(rv, R.id.park_asst_no_record_and_no_position_end_park_ll, R.color.white);
            rv.setImageViewResource(R.id.park_asst_no_record_and_no_position_end_park_iv, R.drawable.ic_park);
        }
        int endParkResId = R.id.park_asst_no_record_and_no_position_end_park_ll;
        Map<String, String> endParkParams = new HashMap<>();
        endParkParams.put(PARAMS_MESSAGE_ID, displayMessageRecord.getMessageRecord().getMessageId());
        // This view has no other click target, so a tap elsewhere on the card starts nothing from
        // this method.
        setViewClickListener(rv, AppCaryardsWidget2x4.class, endParkResId, CLICK_ACTION_END_PARK,
                getString(R.string.park_asst_end_park), endParkParams, REQUEST_CODE_END_PARK);
    }

    /**
     * Hides the holder image as well as all state containers, then sets the stopped background for
     * the theme.
     */
    public static void showParkEndView2x4(RemoteViews rv, boolean isDarkMode) {
        // This hides all five state containers, and then the holder image below, which the 2x2
        // park-end view does not touch.
        rv.setViewVisibility(R.id.park_asst_start_record_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_no_record_and_no_position_ll, View.GONE);
        rv.setViewVisibility(R.id.park_asst_holder_iv, View.GONE);
        // Only this 2x4 method sets bg_img, choosing the 2x4 stopped background that fits the
        // theme.
        if (isDarkMode) {
            rv.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x4_dark);
        } else {
            rv.setImageViewResource(R.id.bg_img, R.drawable.bg_park_asst_stop_2x4);
        }
    }
}
