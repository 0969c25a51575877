/*
 * Builds the RemoteViews content of a parking-assistant card in two layouts, 2x2 and 2x4. Nearly
 * every view state is a pair of static methods that differ only in colors, strings and the widget
 * class their taps are bound to. Each show method sets a fixed group of sibling layouts so that
 * one state is visible, tints buttons for day or night, and binds taps through TordeLinHelper.
 * Each tap gets an action string, a request code and an extras map such as the message id or
 * stored coordinates. State comes from the MiteTroStore singleton, from KvUtils flags keyed by a
 * prefix plus the message id, and from the record's begin time compared with the current clock. A
 * false result from a subtitle failure check leaves the failure row visible, and showSubTitleText
 * is what restores the normal subtitle.
 */
package app.mitetro.widget;

import android.location.LocationManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;

import zalneza.card.CardMessage;
import app.util.KvUtils;
import app.util.LocationUtils;
import app.util.PermissionUtils;
import app.util.Logger;
import park.widget.TordeLinHelper;
import com.xiaomi.zalneza.widgets.park_asst.MiteTroStore;
import app.recommend3.ColorIds;
import app.recommend3.DrawableIds;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ResourceUtils;
import zalneza.widgetclick.WidgetClickUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and the class holds no instance state. Each method writes into the
 * RemoteViews it is given instead of creating one, so several of these calls can be applied in
 * turn to one RemoteViews.
 */
public class MiteTroReminderWidgetHelper {

    /**
     * One log tag for every Logger.info call below, so all the state decisions of this class can
     * be filtered together.
     */
    private static final String TAG = "ZalneZaEngine_MiteTroReminderWidgetHelper";

    /**
     * Extras key for the record's message id. It is sent with the end-park, fetch-position and
     * get-off-done taps, tying each of them to the MessageRecord the card was built from.
     */
    private static final String KEY_MESSAGE_ID = "park_asst.message_id";
    /**
     * Extras key for the JSON string from MiteTroStore.getPositionDataJson. It is attached to the
     * record-content tap and the voice-edit tap.
     */
    private static final String KEY_PARK_POSITION_DATA = "park_asst.park_position_data";
    /**
     * Find-car extras: the package name below, plus the stored position as plain and GCJ-02
     * longitude/latitude strings. The coordinates are read from MiteTroStore each time a find-car
     * view is built.
     */
    private static final String KEY_PKG_NAME = "park_asst.pkg_name";
    private static final String KEY_LONGITUDE = "park_asst.longitude";
    private static final String KEY_LATITUDE = "park_asst.latitude";
    private static final String KEY_GCJ02_LONGITUDE = "park_asst.gcj02.longitude";
    private static final String KEY_GCJ02_LATITUDE = "park_asst.gcj02.latitude";
    /**
     * Fixed package name sent under KEY_PKG_NAME with every find-car tap. It is a constant and
     * does not depend on the stored position.
     */
    private static final String PKG_GAODE = "com.autonavi.minimap";

    /**
     * Several actions are shared across states. ACTION_END_PARK is bound in the photo, record,
     * voice-edit, end-park and find-car states alike, and each of those bindings attaches the
     * message id.
     */
    private static final String ACTION_SEE_PHOTO = "park_asst.click_action.see_photo";
    private static final String ACTION_END_PARK = "park_asst.click_action.end_park";
    private static final String ACTION_VOICE_EDIT = "park_asst.click_action.voice_edit";
    private static final String ACTION_FIND_CAR = "park_asst.click_action.find_car";
    private static final String ACTION_FETCH_POSITION = "park_asst.click_action.fetch_position";
    /**
     * The 2x2 done tap has its own action string, while 2x4 uses ACTION_GET_OFF_REMINDER_DONE. The
     * two sizes also bind the done tap to different views, reminderDoneIcon versus
     * reminderDoneButton.
     */
    private static final String ACTION_GET_OFF_REMINDER_DONE_2x2 = "park_asst.click_action.get_off_reminder_done_2x2";
    private static final String ACTION_GET_OFF_REMINDER_DONE = "park_asst.click_action.get_off_reminder_done";
    private static final String ACTION_GET_OFF_REMINDER_CONTENT = "park_asst.click_action.get_off_reminder_content";
    private static final String ACTION_START_RECORD_VOICE = "park_asst.click_action.start_record.voice";
    private static final String ACTION_START_RECORD_PHOTO = "park_asst.click_action.start_record.photo";

    /**
     * Each prefix is completed by appending a message id, so every parking record gets its own
     * entries; for example, id "m1" gives "Park_asst_get_off_last_reminder_m1". This one holds the
     * last non-empty reminder text.
     */
    private static final String KEY_PARK_ASST_GET_OFF_LAST_REMINDER = "Park_asst_get_off_last_reminder_";
    /**
     * Boolean read by the subtitle failure checks to choose between the passive fetching text and
     * the tappable fetch action.
     */
    private static final String KEY_PARK_ASST_FETCH_POSITION = "Park_asst_fetch_position_";
    /**
     * Boolean "doing" flag read by both reminder finisher methods. When set, it overrides the done
     * and undone display.
     */
    private static final String KEY_PARK_ASST_GET_OFF_REMINDER = "Park_asst_get_off_reminder_";
    /**
     * In this class the prefix plus the id is used only as a key inside click extras, not as a
     * KvUtils key.
     */
    private static final String KEY_PARK_ASST_GET_OFF_REMINDER_DATA_CONTENT = "Park_asst_get_off_reminder_data_content_";

    /**
     * Request codes passed to each click binding next to its action. The named constants hold
     * distinct values from 5002 to 5010.
     */
    private static final int REQUEST_CODE_START_RECORD_VOICE = 5002;
    private static final int REQUEST_CODE_START_RECORD_PHOTO = 5003;
    private static final int REQUEST_CODE_FIND_CAR = 5004;
    private static final int REQUEST_CODE_END_PARK = 5005;
    private static final int REQUEST_CODE_VOICE_EDIT = 5006;
    private static final int REQUEST_CODE_SEE_PHOTO = 5007;
    private static final int REQUEST_CODE_FETCH_POSITION = 5008;
    private static final int REQUEST_CODE_GET_OFF_REMINDER_DONE = 5009;
    private static final int REQUEST_CODE_GET_OFF_REMINDER_CONTENT = 5010;

    /**
     * Shows the photo-record edit state in 2x2. hideBaseViews2x2 leaves recordEditLayout as the
     * only visible state layout, then the photo sub-layout takes the place of the voice-edit one
     * inside it.
     */
    public static void showRecordingPhotoView2x2(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        // Runs first, so the sub-layout toggles below sit inside a visible recordEditLayout. It
        // also hides the start, record, find-car and end-park layouts from any earlier state.
        hideBaseViews2x2(remoteViews);

        remoteViews.setViewVisibility(ViewIds.voiceEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.photoRecordLayout, View.VISIBLE);

        // Only the see-photo button tint depends on the mode here. The end-park tint and both text
        // colors use the same 2x2 values in either branch.
        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.seePhotoButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.photoEndParkButton, ColorIds.buttonBg2x2);
            remoteViews.setTextColor(ViewIds.seePhotoText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.photoEndParkText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.seePhotoButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.photoEndParkButton, ColorIds.buttonBg2x2);
            remoteViews.setTextColor(ViewIds.seePhotoText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.photoEndParkText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
        }

        // 停车存照功能
        TordeLinHelper.bindClickIntentSimple(remoteViews, AppCaryardsWidget2x2.class
                , ViewIds.seePhotoButton
                , ACTION_SEE_PHOTO
                , ResourceUtils.getStringById(StringIds.seePhoto)
                , REQUEST_CODE_SEE_PHOTO
        );

        // The end-park tap carries the record's message id. The see-photo tap above is bound
        // through bindClickIntentSimple with no extras.
        Map<String, String> extras = new HashMap<>();
        extras.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        // 结束停车
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.photoEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , extras
                , REQUEST_CODE_END_PARK
        );
    }


    /**
     * 2x4 counterpart of showRecordingPhotoView2x2. hideBaseViews2x4 also shows actionLayout, and
     * every button and text, photoHintText included, follows the night or day palette.
     */
    public static void showRecordingPhotoView2x4(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        hideBaseViews2x4(remoteViews);

        remoteViews.setViewVisibility(ViewIds.voiceEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.photoRecordLayout, View.VISIBLE);

        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.seePhotoButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.photoEndParkButton, ColorIds.buttonBgNight);

            remoteViews.setTextColor(ViewIds.seePhotoText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.photoHintText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.photoEndParkText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.seePhotoButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.photoEndParkButton, ColorIds.buttonBgDay);

            remoteViews.setTextColor(ViewIds.seePhotoText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.photoHintText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.photoEndParkText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
        }

        // 停车存照功能
        TordeLinHelper.bindClickIntentSimple(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.seePhotoButton
                , ACTION_SEE_PHOTO
                , ResourceUtils.getStringById(StringIds.seePhoto)
                , REQUEST_CODE_SEE_PHOTO
        );

        Map<String, String> extras = new HashMap<>();
        extras.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        // 结束停车
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.photoEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , extras
                , REQUEST_CODE_END_PARK
        );
    }

    /**
     * Shared first step for both 2x2 edit states. It hides four state layouts and shows
     * recordEditLayout, leaving the caller to choose voiceEditLayout or photoRecordLayout inside
     * it.
     */
    private static void hideBaseViews2x2(@NonNull RemoteViews remoteViews) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);
    }

    /**
     * Same as hideBaseViews2x2 plus actionLayout made visible. Only the 2x4 methods touch
     * actionLayout, and setBannerImage2x4 sets it to GONE, so the edit state has to show it again.
     */
    private static void hideBaseViews2x4(@NonNull RemoteViews remoteViews) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.actionLayout, View.VISIBLE);
    }

    /**
     * Shows the saved-record state in 2x2. The content button reflects a voice note when one
     * exists and a photo hint otherwise, with the find-car and end-park buttons bound beside it.
     */
    public static void showParkRecordView2x2(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        MessageRecord messageRecord = cardMessage.getRecordMessage();

        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.VISIBLE);

        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);

        // 停车记录内容刷新
        String action;
        String actionText;
        int reqCode;

        // Voice notes are looked up by the record's begin time, not by its message id. isRecorded
        // uses the same key.
        String voiceRecord = MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime());

        // This branch sets the action, label and request code that the content tap uses, so all
        // three always agree. With a note such as "level 2, pillar B", the text shows the note and
        // a tap sends ACTION_VOICE_EDIT. With null or "", the tap sends ACTION_SEE_PHOTO.
        if (!TextUtils.isEmpty(voiceRecord)) {
            action = ACTION_VOICE_EDIT;
            actionText = ResourceUtils.getStringById(StringIds.voiceEdit);
            reqCode = REQUEST_CODE_VOICE_EDIT;

            remoteViews.setTextViewText(ViewIds.recordContentText, voiceRecord);
        } else {
            // In 2x2, the photo hint string is both the visible content text and the click label.
            action = ACTION_SEE_PHOTO;
            actionText = ResourceUtils.getStringById(StringIds.photoRecordHint2x2);
            reqCode = REQUEST_CODE_SEE_PHOTO;

            remoteViews.setTextViewText(ViewIds.recordContentText, ResourceUtils.getStringById(StringIds.photoRecordHint2x2));
        }

        // Night and day differ only in the content-button tint, the voice icon and the colors of
        // the content, title and action texts. The find-car and end-park buttons use the 2x2
        // values in both modes.
        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordContentButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordFindCarButton, ColorIds.buttonBg2x2);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordEndParkButton, ColorIds.buttonBg2x2);

            // 设置语音图标
            remoteViews.setImageViewResource(ViewIds.recordIcon, DrawableIds.icVoiceNight);
            // 设置文案颜色
            remoteViews.setTextColor(ViewIds.recordContentText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.recordTitleText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.recordActionText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.recordFindCarText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.recordEndParkText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordContentButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordFindCarButton, ColorIds.buttonBg2x2);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordEndParkButton, ColorIds.buttonBg2x2);

            // 设置语音图标
            remoteViews.setImageViewResource(ViewIds.recordIcon, DrawableIds.icVoiceDay);
            // 设置文案颜色
            remoteViews.setTextColor(ViewIds.recordContentText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.recordTitleText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.recordActionText, ResourceUtils.getColorById(ColorIds.textSecondaryDay));
            remoteViews.setTextColor(ViewIds.recordFindCarText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.recordEndParkText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
        }


        // 点击文案
        Map<String, String> extras = new HashMap<>();
        // Position JSON is attached whichever action the content button got, so both the
        // voice-edit tap and the see-photo tap carry it.
        extras.put(KEY_PARK_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.recordContentButton
                , action
                , actionText
                , extras
                , reqCode
        );

        // 找车
        Map<String, String> findCarMap = new HashMap<>();
        // The package name and all four coordinates are read once, when this method runs, and
        // placed in the map for the find-car tap.
        findCarMap.put(KEY_PKG_NAME, PKG_GAODE);
        findCarMap.put(KEY_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findCarMap.put(KEY_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findCarMap.put(KEY_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findCarMap.put(KEY_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.recordFindCarButton
                , ACTION_FIND_CAR
                , ResourceUtils.getStringById(StringIds.findCar2x2)
                , findCarMap
                , REQUEST_CODE_FIND_CAR
        );

        // 结束停车
        Map<String, String> endParkMap = new HashMap<>();
        // This end-park binding uses the label endPark2x2. The other 2x2 end-park bindings in this
        // class use endPark.
        endParkMap.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.recordEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark2x2)
                , endParkMap
                , REQUEST_CODE_END_PARK
        );

    }

    /**
     * 2x4 version of the saved-record state. Beyond the palette, it also writes the
     * recordActionText string, which the 2x2 version leaves unset, and it does not color
     * recordTitleText.
     */
    public static void showParkRecordView2x4(CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        MessageRecord messageRecord = cardMessage.getRecordMessage();

        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.VISIBLE);

        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);
        // actionLayout is set visible because setBannerImage2x4 sets it to GONE.
        remoteViews.setViewVisibility(ViewIds.actionLayout, View.VISIBLE);

        // 停车记录内容刷新
        String action;
        String actionText;
        int reqCode;
        String voiceRecord = MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime());
        // In the voice case, the content shows the note and the action line shows the voiceEdit
        // label. In the photo case, the content reads seePhoto and the action line reads the 2x4
        // photo hint, which is also the click label.
        if (!TextUtils.isEmpty(voiceRecord)) {
            action = ACTION_VOICE_EDIT;
            actionText = ResourceUtils.getStringById(StringIds.voiceEdit);
            reqCode = REQUEST_CODE_VOICE_EDIT;

            remoteViews.setTextViewText(ViewIds.recordContentText, voiceRecord);
            remoteViews.setTextViewText(ViewIds.recordActionText, ResourceUtils.getStringById(StringIds.voiceEdit));
        } else {
            action = ACTION_SEE_PHOTO;
            actionText = ResourceUtils.getStringById(StringIds.photoRecordHint2x4);
            reqCode = REQUEST_CODE_SEE_PHOTO;

            remoteViews.setTextViewText(ViewIds.recordContentText, ResourceUtils.getStringById(StringIds.seePhoto));
            remoteViews.setTextViewText(ViewIds.recordActionText, ResourceUtils.getStringById(StringIds.photoRecordHint2x4));
        }

        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordContentButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordFindCarButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordEndParkButton, ColorIds.buttonBgNight);

            // 设置语音图标
            remoteViews.setImageViewResource(ViewIds.recordIcon, DrawableIds.icVoiceNight);
            // 设置文案颜色
            remoteViews.setTextColor(ViewIds.recordContentText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.recordActionText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.recordFindCarText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.recordEndParkText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordContentButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordFindCarButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.recordEndParkButton, ColorIds.buttonBgDay);

            // 设置语音图标
            remoteViews.setImageViewResource(ViewIds.recordIcon, DrawableIds.icVoiceDay);
            // 设置文案颜色
            remoteViews.setTextColor(ViewIds.recordContentText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.recordActionText, ResourceUtils.getColorById(ColorIds.textSecondaryDay));
            remoteViews.setTextColor(ViewIds.recordFindCarText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.recordEndParkText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
        }

        // 点击文案
        Map<String, String> extras = new HashMap<>();
        // Same position JSON attachment as in 2x2, bound against the 2x4 widget class.
        extras.put(KEY_PARK_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.recordContentButton
                , action
                , actionText
                , extras
                , reqCode
        );

        // 找车
        Map<String, String> findCarMap = new HashMap<>();
        findCarMap.put(KEY_PKG_NAME, PKG_GAODE);
        findCarMap.put(KEY_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findCarMap.put(KEY_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findCarMap.put(KEY_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findCarMap.put(KEY_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.recordFindCarButton
                , ACTION_FIND_CAR
                , ResourceUtils.getStringById(StringIds.findCar2x4)
                , findCarMap
                , REQUEST_CODE_FIND_CAR
        );

        // 结束停车
        Map<String, String> endParkMap = new HashMap<>();
        endParkMap.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        // Unlike the 2x2 record view, this end-park binding uses the generic endPark label.
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.recordEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , endParkMap
                , REQUEST_CODE_END_PARK
        );

    }

    /**
     * Shows the 2x2 start state. It offers either the two record buttons or, when
     * TordeLinHelper.needGetOffReminder returns true, the get-off reminder panel with its text and
     * completion mark.
     */
    public static void showStartRecordView2x2(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);

        // The message id completes the per-record KvUtils key that holds the last reminder text.
        String cardMessageId = cardMessage.getRecordMessage().getMessageId();

        boolean needGetOffReminder = TordeLinHelper.needGetOffReminder(cardMessage);
        Logger.info(TAG, "showStartRecordView2x2 needGetOffReminder=" + needGetOffReminder);

        if (!needGetOffReminder) {
            showStartRecordButtons2x2(cardMessage, remoteViews, nightMode);
        } else {
            // The shown text is the unchecked get-off events' titles; when none is left, the
            // reminder has been carried out.
            String dataContent = TordeLinHelper.buildGetOffReminderContent(cardMessage);
            //dataContent为空风格代表执行完成
            boolean isGetOffReminderDone = TextUtils.isEmpty(dataContent);
            Logger.info(TAG, "showStartRecordView2x2 isGetOffReminderDone=" + isGetOffReminderDone);

            // Once the built content is empty, the reminder counts as done and the text saved on
            // the last non-empty build is shown instead. Example: "Umbrella" is saved on one
            // refresh; on a later refresh the content is "", isGetOffReminderDone is true, and
            // "Umbrella" is read back. If nothing was ever saved, the default "" is passed on.
            if (isGetOffReminderDone) {
                dataContent = KvUtils.getString3(
                        ContextUtil.getContext(),
                        KEY_PARK_ASST_GET_OFF_LAST_REMINDER + cardMessageId, "");
            } else {
                // Writes on every non-empty build, so the stored value tracks the most recent
                // non-empty content.
                KvUtils.putString(
                        ContextUtil.getContext(),
                        KEY_PARK_ASST_GET_OFF_LAST_REMINDER + cardMessageId, dataContent);
            }

            // The done flag goes along with the text, so the panel can show the done state while
            // the text is the restored earlier one.
            showGetOffReminderView2x2(
                    cardMessage,
                    remoteViews,
                    dataContent,
                    isGetOffReminderDone,
                    nightMode
            );
        }
    }

    /**
     * 2x4 start state. It follows the same decision as the 2x2 version and also shows
     * actionLayout.
     */
    public static void showStartRecordView2x4(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.actionLayout, View.VISIBLE);

        String cardMessageId = cardMessage.getRecordMessage().getMessageId();

        boolean needGetOffReminder = TordeLinHelper.needGetOffReminder(cardMessage);
        Logger.info(TAG, "showStartRecordView2x4 needGetOffReminder=" + needGetOffReminder);

        if (!needGetOffReminder) {
            showStartRecordButtons2x4(cardMessage, remoteViews, nightMode);
        } else {
            // Same emptiness rule and last-text fallback as showStartRecordView2x2. Both sizes
            // read and write the same per-message key, so text saved while building one size is
            // the fallback for the other.
            String dataContent = TordeLinHelper.buildGetOffReminderContent(cardMessage);
            //dataContent为空风格代表执行完成
            boolean isGetOffReminderDone = TextUtils.isEmpty(dataContent);
            Logger.info(TAG, "showStartRecordView2x2 isGetOffReminderDone=" + isGetOffReminderDone);

            if (isGetOffReminderDone) {
                dataContent = KvUtils.getString3(
                        ContextUtil.getContext(),
                        KEY_PARK_ASST_GET_OFF_LAST_REMINDER + cardMessageId, "");
            } else {
                KvUtils.putString(
                        ContextUtil.getContext(),
                        KEY_PARK_ASST_GET_OFF_LAST_REMINDER + cardMessageId, dataContent);
            }

            showGetOffReminderView2x4(
                    cardMessage,
                    remoteViews,
                    dataContent,
                    isGetOffReminderDone,
                    nightMode
            );
        }
    }

    /**
     * Decides whether the 2x2 subtitle row shows a problem instead of normal text, and returns
     * true when it does. The checks run in a fixed order, and only the first failing one is
     * displayed.
     */
    public static boolean showSubTitleFail2x2(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, @Nullable String parkPositionData, boolean nightMode) {
        // The rows are swapped before any check runs. A false return therefore leaves
        // subTitleFailLayout visible with whatever text it last held; showSubTitleText2x2 or
        // hideSubTitle2x2 resets it.
        remoteViews.setViewVisibility(ViewIds.subTitleLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.subTitleFailLayout, View.VISIBLE);

        // A false result from either hasAllPermissions call selects the permission-denied message.
        // Both permission sets must pass before GPS is examined.
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);
        MessageRecord messageRecord = cardMessage.getRecordMessage();

        Logger.info(TAG, "showSubTitleFail2x2 "
                + "\nhasFrontLocationPermission = " + hasFrontLocationPermission
                + "\nhasBackgroundLocationPermission = " + hasBackgroundLocationPermission
                + "\nhasGpsProvider = " + hasGpsProvider
        );

        //定位权限关闭
        if (!hasFrontLocationPermission || !hasBackgroundLocationPermission) {
            // Permission comes before GPS and position: with permission denied and GPS off, only
            // the permission text and the arrow icon appear.
            remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.locationPermissionDenied));
            remoteViews.setImageViewResource(ViewIds.subTitleFailIcon, DrawableIds.icArrow);
            remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.VISIBLE);
            setSubTitleBackground(remoteViews, nightMode);

            return true;
        }

        //GPS关闭
        if (!hasGpsProvider) {
            // Reached only when both permission checks passed. Position data is not examined while
            // the GPS provider is disabled.
            remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.gpsDisabled));
            // 设置权限箭头图标
            remoteViews.setImageViewResource(ViewIds.subTitleFailIcon, DrawableIds.icArrow);
            remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.VISIBLE);
            setSubTitleBackground(remoteViews, nightMode);

            return true;
        }

        //定位失败
        if (TextUtils.isEmpty(parkPositionData)) {
            // Null or empty position data with location available means no position has arrived
            // yet. The per-message flag chooses between a passive fetching text and a tappable
            // fetch action.
            Logger.info(TAG, "showSubTitleFail2x2 location is empty");

            // An unset flag reads as false, which selects the tappable fetch action.
            String keyIsFetchPosition = KEY_PARK_ASST_FETCH_POSITION + messageRecord.getMessageId();
            boolean isFetchPosition = KvUtils.getBoolean3(ContextUtil.getContext(), keyIsFetchPosition, false);

            // While fetching, the icon is hidden and no new click is bound in this branch.
            if (isFetchPosition) {
                Logger.info(TAG, "showSubTitleFail2x2 isFetchPosition true");
                remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.fetchingPosition));
                remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.GONE);
            } else {
                Logger.info(TAG, "showSubTitleFail2x2 isFetchPosition false");
                remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.fetchPosition));
                remoteViews.setImageViewResource(ViewIds.subTitleFailIcon, DrawableIds.icFetchPosition);
                remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.VISIBLE);

                // The tap target is the whole failure row, not just the icon, and the tap carries
                // the message id of this record.
                Map<String, String> extras = new HashMap<>();
                extras.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
                // 重新获取停车位置
                TordeLinHelper.bindClickIntent(remoteViews
                        , AppCaryardsWidget2x2.class
                        , ViewIds.subTitleFailLayout
                        , ACTION_FETCH_POSITION
                        , ResourceUtils.getStringById(StringIds.fetchPosition)
                        , extras
                        , REQUEST_CODE_FETCH_POSITION
                );
            }
            // The background is applied in each of the three failure branches, after the text. In
            // 2x2 it comes from setSubTitleBackground.
            setSubTitleBackground(remoteViews, nightMode);

            return true;
        }

        // False means permissions and GPS are fine and position data exists, so the normal
        // subtitle is what should be shown.
        return false;
    }

    /**
     * Same decision order as showSubTitleFail2x2. It differs in the background helper,
     * setSubTitleBackgroundState, which picks a night or day tint, and in the widget class bound
     * for the fetch tap.
     */
    public static boolean showSubTitleFail2x4(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, @Nullable String parkPositionData, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.subTitleLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.subTitleFailLayout, View.VISIBLE);

        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);

        Logger.info(TAG, "showSubTitleFail2x4 "
                + "\nhasFrontLocationPermission = " + hasFrontLocationPermission
                + "\nhasBackgroundLocationPermission = " + hasBackgroundLocationPermission
                + "\nhasGpsProvider = " + hasGpsProvider
        );

        MessageRecord messageRecord = cardMessage.getRecordMessage();

        //定位权限关闭
        if (!hasFrontLocationPermission || !hasBackgroundLocationPermission) {
            remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.locationPermissionDenied));
            remoteViews.setImageViewResource(ViewIds.subTitleFailIcon, DrawableIds.icArrow);
            remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.VISIBLE);
            setSubTitleBackgroundState(remoteViews, nightMode);

            return true;
        }


        if (!hasGpsProvider) {
            remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.gpsDisabled));
            // 设置权限箭头图标
            remoteViews.setImageViewResource(ViewIds.subTitleFailIcon, DrawableIds.icArrow);
            remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.VISIBLE);
            setSubTitleBackgroundState(remoteViews, nightMode);

            return true;
        }

        if (TextUtils.isEmpty(parkPositionData)) {
            Logger.info(TAG, "showSubTitleFail2x4 location is empty");
            //定位失败

            String keyIsFetchPosition = KEY_PARK_ASST_FETCH_POSITION + messageRecord.getMessageId();
            // Same per-message fetching flag as in 2x2; an unset value reads as false.
            boolean isFetchPosition = KvUtils.getBoolean3(ContextUtil.getContext(), keyIsFetchPosition, false);

            if (isFetchPosition) {
                Logger.info(TAG, "showSubTitleFail2x4 isFetchPosition true");
                remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.fetchingPosition));
                remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.GONE);
            } else {
                Logger.info(TAG, "showSubTitleFail2x4 isFetchPosition false");
                remoteViews.setTextViewText(ViewIds.subTitleFailText, ResourceUtils.getStringById(StringIds.fetchPosition));
                remoteViews.setImageViewResource(ViewIds.subTitleFailIcon, DrawableIds.icFetchPosition);
                remoteViews.setViewVisibility(ViewIds.subTitleFailIcon, View.VISIBLE);

                Map<String, String> extras = new HashMap<>();
                extras.put(KEY_MESSAGE_ID, messageRecord.getMessageId());
                // 重新获取停车位置
                TordeLinHelper.bindClickIntent(remoteViews
                        , AppCaryardsWidget2x4.class
                        , ViewIds.subTitleFailLayout
                        , ACTION_FETCH_POSITION
                        , ResourceUtils.getStringById(StringIds.fetchPosition)
                        , extras
                        , REQUEST_CODE_FETCH_POSITION
                );
            }
            setSubTitleBackgroundState(remoteViews, nightMode);

            return true;
        }

        return false;
    }

    /**
     * Shows the normal subtitle row and hides the failure row, replacing the visibility a previous
     * showSubTitleFail2x2 call left on this RemoteViews.
     */
    public static void showSubTitleText2x2(@NonNull RemoteViews remoteViews, @NonNull String title, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.subTitleLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.subTitleFailLayout, View.GONE);

        remoteViews.setTextViewText(ViewIds.subTitleText, title);
        if (nightMode) {
            remoteViews.setTextColor(ViewIds.subTitleText, ResourceUtils.getColorById(ColorIds.textSecondaryNight));
        } else {
            remoteViews.setTextColor(ViewIds.subTitleText, ResourceUtils.getColorById(ColorIds.subTitleTextDay));
        }
    }

    /**
     * Same body as the 2x2 version, so both sizes use the same subtitle colors.
     */
    public static void showSubTitleText2x4(@NonNull RemoteViews remoteViews, @NonNull String title, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.subTitleLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.subTitleFailLayout, View.GONE);

        remoteViews.setTextViewText(ViewIds.subTitleText, title);
        if (nightMode) {
            remoteViews.setTextColor(ViewIds.subTitleText, ResourceUtils.getColorById(ColorIds.textSecondaryNight));
        } else {
            remoteViews.setTextColor(ViewIds.subTitleText, ResourceUtils.getColorById(ColorIds.subTitleTextDay));
        }
    }

    /**
     * Shows the voice-note edit state in 2x2. The content is the note text, written to editText
     * and also used as the edit button's click label.
     */
    public static void showVoiceEditView2x2(@NonNull CardMessage cardMessage, @NonNull String content, @NonNull RemoteViews remoteViews, boolean nightMode) {
        hideBaseViews2x2(remoteViews);

        // Inside recordEditLayout, the voice and photo sub-layouts are mutually exclusive; this
        // state shows the voice one.
        remoteViews.setViewVisibility(ViewIds.voiceEditLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.photoRecordLayout, View.GONE);

        remoteViews.setTextViewText(ViewIds.editText, content);
        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editEndParkButton, ColorIds.buttonBg2x2);
            remoteViews.setTextColor(ViewIds.editText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.editHintText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.editDoneText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            // The end-park text and tint stay at the 2x2 button values in both modes, while the
            // remaining texts follow the palette.
            remoteViews.setTextColor(ViewIds.editEndParkText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.editCancelText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editEndParkButton, ColorIds.buttonBg2x2);
            remoteViews.setTextColor(ViewIds.editText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.editHintText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.editDoneText, ResourceUtils.getColorById(ColorIds.textSecondaryDay));
            remoteViews.setTextColor(ViewIds.editEndParkText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.editCancelText, ResourceUtils.getColorById(ColorIds.textSecondaryDay));
        }

        // 编辑文本
        Map<String, String> extras = new HashMap<>();
        extras.put(KEY_PARK_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        // The edit tap carries the position JSON, like the record-content tap in
        // showParkRecordView2x2.
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.editButton
                , ACTION_VOICE_EDIT
                , content
                , extras
                , 5007
        );

        //结束停车
        Map<String, String> endParkMap = new HashMap<>();
        endParkMap.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.editEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , endParkMap
                , REQUEST_CODE_END_PARK
        );
    }

    /**
     * 2x4 edit state with the same bindings as 2x2. Here the end-park button follows the palette,
     * and editHintText gets no color.
     */
    public static void showVoiceEditView2x4(@NonNull CardMessage cardMessage, @NonNull String content, @NonNull RemoteViews remoteViews, boolean nightMode) {
        hideBaseViews2x4(remoteViews);

        remoteViews.setViewVisibility(ViewIds.voiceEditLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.photoRecordLayout, View.GONE);

        remoteViews.setTextViewText(ViewIds.editText, content);
        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editEndParkButton, ColorIds.buttonBgNight);
            remoteViews.setTextColor(ViewIds.editText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.editDoneText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.editEndParkText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.editCancelText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.editEndParkButton, ColorIds.buttonBgDay);
            remoteViews.setTextColor(ViewIds.editText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.editDoneText, ResourceUtils.getColorById(ColorIds.textSecondaryDay));
            remoteViews.setTextColor(ViewIds.editEndParkText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.editCancelText, ResourceUtils.getColorById(ColorIds.textSecondaryDay));
        }

        // 编辑文本
        Map<String, String> extras = new HashMap<>();
        extras.put(KEY_PARK_POSITION_DATA, MiteTroStore.getInstance().getPositionDataJson());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.editButton
                , ACTION_VOICE_EDIT
                , content
                , extras
                , 5007
        );


        //结束停车
        Map<String, String> endParkMap = new HashMap<>();
        endParkMap.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        TordeLinHelper.bindClickIntent(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.editEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , endParkMap
                , REQUEST_CODE_END_PARK
        );

    }

    /**
     * Classifies a record into one of six status strings. Rules are checked in priority order, so
     * an earlier match hides every later state.
     */
    @NonNull
    private static String computeActionStatus(@NonNull MessageRecord messageRecord) {
        // All five inputs are computed up front and logged together, even though the first
        // matching rule alone decides the result.
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        boolean isExposeEndTime = isExposeCompleted(messageRecord);
        boolean isRecord = isRecorded(messageRecord);
        boolean isHasPosition = hasParkPosition();
        boolean isWaitTime = isWaitPeriod(messageRecord);

        Logger.info(TAG,
                "actualGetActionStatus "
                        + "\nisParkEnded = " + isParkEnded
                        + "\nExposeCompleted = " + isExposeEndTime
                        + "\nisRecorded = " + isRecord
                        + "\nhasLocation = " + isHasPosition
                        + "\nisWaitPeriod = " + isWaitTime
        );


        //结束停车、已曝光，这两种状况都是停车结束状态
        if (isParkEnded || isExposeEndTime) {
            // Ended by the user or older than seven days: either condition outranks every record
            // or position state.
            return "PARK_END";
        }

        //已存照，已获取到定位信息
        if (isRecord && isHasPosition) {
            // A saved record outranks the wait period, so a photo taken two minutes after parking
            // already yields a RECORD_* status rather than PARK_START.
            return "RECORD_AND_POSITION";
        }

        //已存照，但是定位信息仍然没回来
        if (isRecord) {
            return "RECORD_AND_NO_POSITION";
        }

        //等待5分钟状态
        if (isWaitTime) {
            // Reached only when there is no record. Within the first five minutes the status is
            // PARK_START whether or not a position exists. Example: begin 4 minutes ago, position
            // present, no record gives PARK_START; at 6 minutes the same data gives
            // NO_RECORD_AND_POSITION.
            return "PARK_START";
        }

        //未存照，已获取到定位信息
        if (isHasPosition) {
            // No record and past the wait period: the stored location alone separates this case
            // from the final fallback.
            return "NO_RECORD_AND_POSITION";
        }

        //未存照，定位信息依然没回来
        return "NO_RECORD_AND_NO_POSITION";
    }

    /**
     * Public entry point that logs and returns the string computeActionStatus produced; it is
     * never null.
     */
    @NonNull
    public static String getActionStatus(@NonNull MessageRecord messageRecord) {

        String actionStatus = computeActionStatus(messageRecord);
        Logger.info(TAG, "getActionStatus actionStatus = " + actionStatus);
        return actionStatus;
    }

    /**
     * Title for the 2x2 card. It shows the ended text when parking was ended or an unrecorded card
     * is over seven days old, a just-started text in the first minute, and otherwise the elapsed
     * time in short form.
     */
    @NonNull
    public static String getTitle2x2(@NonNull CardMessage cardMessage) {
        MessageRecord messageRecord = cardMessage.getRecordMessage();

        boolean isRecord = isRecorded(messageRecord);
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        // Unlike computeActionStatus, age past seven days ends the title only for records with no
        // photo and no voice note. A recorded card keeps showing elapsed time.
        boolean isExpose = isExposeCompleted(messageRecord);


        Logger.info(TAG, "getTitle2x2 "
                + "\nisRecorded = " + isRecord
                + "\nisParkEnded = " + isParkEnded
                + "\nExposeCompleted = " + isExpose
        );

        //已经结束停车，
        if (isParkEnded) {
            return ResourceUtils.getStringById(StringIds.parkEnded);
        }

        //未存照，看看是否已经曝光
        if (!isRecord && isExpose) {
            return ResourceUtils.getStringById(StringIds.parkEnded);
        }

        //等待状态
        long now = System.currentTimeMillis();
        // Elapsed milliseconds since parking began. A begin time in the future gives a negative
        // value, which falls into the just-started case.
        long diff = now - messageRecord.getBeginTime();
        // One minute is 60,000 ms. A record that began 45 s ago shows the just-started text; one
        // that began 90 s ago goes to formatRemainingTimeShort(90000).
        if (diff < 1 * 60 * 1000L) {
            return ResourceUtils.getStringById(StringIds.parkJustStarted);
        }

        //停车进行时状态
        return TordeLinHelper.formatRemainingTimeShort(diff);
    }

    /**
     * 2x4 title with the same rules and thresholds; it formats the elapsed time with
     * formatRemainingTimeLong instead.
     */
    @NonNull
    public static String getTitle2x4(@NonNull CardMessage cardMessage) {
        MessageRecord messageRecord = cardMessage.getRecordMessage();

        boolean isRecord = isRecorded(messageRecord);
        boolean isParkEnded = MiteTroStore.getInstance().isParkEnd(messageRecord.getMessageId());
        boolean isExpose = isExposeCompleted(messageRecord);


        Logger.info(TAG, "getTitle2x4 "
                + "\nisRecorded = " + isRecord
                + "\nisParkEnded = " + isParkEnded
                + "\nExposeCompleted = " + isExpose
        );


        //已经结束停车，
        if (isParkEnded) {
            return ResourceUtils.getStringById(StringIds.parkEnded);
        }

        //未存照，看看是否已经曝光
        if (!isRecord && isExpose) {
            return ResourceUtils.getStringById(StringIds.parkEnded);
        }

        //等待状态
        long now = System.currentTimeMillis();
        long diff = now - messageRecord.getBeginTime();
        // Same one-minute threshold as getTitle2x2.
        if (diff < 1 * 60 * 1000L) {
            return ResourceUtils.getStringById(StringIds.parkJustStarted);
        }

        //停车进行时状态
        return TordeLinHelper.formatRemainingTimeLong(diff);
    }

    /**
     * Hides both subtitle rows, normal and failure, leaving neither visible.
     */
    public static void hideSubTitle2x2(@NonNull RemoteViews remoteViews) {
        remoteViews.setViewVisibility(ViewIds.subTitleLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.subTitleFailLayout, View.GONE);
    }

    public static void hideSubTitle2x4(@NonNull RemoteViews remoteViews) {
        remoteViews.setViewVisibility(ViewIds.subTitleLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.subTitleFailLayout, View.GONE);
    }

    /**
     * True once more than seven days have passed since the begin time: 7 × 24 × 60 × 60 × 1000 =
     * 604,800,000 ms. An age of exactly that value still counts as not exposed.
     */
    public static boolean isExposeCompleted(@NonNull MessageRecord messageRecord) {
        long now = System.currentTimeMillis();
        // 停车开始超过7天视为已曝光
        return now - messageRecord.getBeginTime() > 7 * 24 * 60 * 60 * 1000L;
    }

    /**
     * A record counts as saved when the store holds a photo for its begin time or a non-empty
     * voice note for it. Both lookups use the begin time, not the message id.
     */
    public static boolean isRecorded(@NonNull MessageRecord messageRecord) {
        boolean isPhotoRecord = MiteTroStore.getInstance().isPhotoRecorded(messageRecord.getBeginTime());
        boolean isVoiceRecord = !TextUtils.isEmpty(MiteTroStore.getInstance().getVoiceRecord(messageRecord.getBeginTime()));

        Logger.info(TAG, "isRecorded "
                + "\nisPhotoRecord = " + isPhotoRecord
                + "\nisVoiceRecord = " + isVoiceRecord
        );
        //已经存照
        return isPhotoRecord || isVoiceRecord;
    }

    /**
     * True for the first five minutes, inclusive: 5 × 60 × 1000 = 300,000 ms. A diff of exactly
     * 300,000 is still waiting and 300,001 is not; a future begin time also counts as waiting.
     */
    public static boolean isWaitPeriod(@NonNull MessageRecord messageRecord) {
        long now = System.currentTimeMillis();
        long diff = now - messageRecord.getBeginTime();

        return diff <= 5 * 60 * 1000L;
    }

    /**
     * Binds the 2x2 reminder's done tap. It sends the message id and the current reminder data
     * from TordeLinHelper.getDataContent.
     */
    private static void bindGetOffDoneButton2x2(@NonNull CardMessage cardMessage, @NonNull RemoteViews views) {
        MessageRecord messageRecord = cardMessage.getRecordMessage();
        Map extras = new HashMap<>();
        extras.put(KEY_MESSAGE_ID, messageRecord.getMessageId());
        // The data travels under a key that itself contains the message id, so reading it back
        // needs the same prefix plus the id.
        String keyExecuteDone = KEY_PARK_ASST_GET_OFF_REMINDER_DATA_CONTENT + messageRecord.getMessageId();
        extras.put(keyExecuteDone, TordeLinHelper.getDataContent(cardMessage));

        // Empty label. The tap target is reminderDoneIcon, which
        // setStartRecordReminderFinishView2x2 sets to the undone image just before calling this
        // method.
        TordeLinHelper.bindClickIntent(views
                , AppCaryardsWidget2x2.class
                , ViewIds.reminderDoneIcon
                , ACTION_GET_OFF_REMINDER_DONE_2x2
                , ""
                , extras
                , REQUEST_CODE_GET_OFF_REMINDER_DONE
        );
    }

    /**
     * 2x4 version: it binds reminderDoneButton with ACTION_GET_OFF_REMINDER_DONE and builds the
     * extras the same way.
     */
    private static void bindGetOffDoneButton2x4(@NonNull CardMessage cardMessage, @NonNull RemoteViews views) {
        Map extras = new HashMap<>();
        extras.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        String keyExecuteDone = KEY_PARK_ASST_GET_OFF_REMINDER_DATA_CONTENT + cardMessage.getRecordMessage().getMessageId();
        extras.put(keyExecuteDone, TordeLinHelper.getDataContent(cardMessage));

        TordeLinHelper.bindClickIntent(views
                , AppCaryardsWidget2x4.class
                , ViewIds.reminderDoneButton
                , ACTION_GET_OFF_REMINDER_DONE
                , ""
                , extras
                , REQUEST_CODE_GET_OFF_REMINDER_DONE
        );
    }

    /**
     * Shows the plain record buttons in the 2x2 start state and hides the reminder panel. Tints
     * and text colors here are the same in both modes.
     */
    private static void showStartRecordButtons2x2(@NonNull CardMessage cardMessage, @NonNull RemoteViews views, boolean nightMode) {
        views.setViewVisibility(ViewIds.startRecordButtonsLayout, View.VISIBLE);
        views.setViewVisibility(ViewIds.getOffReminderLayout, View.GONE);

        WidgetClickUtil.setBackgroundTintRes(views, ViewIds.voiceRecordButton, ColorIds.buttonBg2x2);
        WidgetClickUtil.setBackgroundTintRes(views, ViewIds.photoRecordButton, ColorIds.buttonBg2x2);
        views.setTextColor(ViewIds.voiceRecordText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
        views.setTextColor(ViewIds.photoRecordText, ResourceUtils.getColorById(ColorIds.buttonText2x2));

        //语音存照
        TordeLinHelper.bindClickIntentSimple(views
                , AppCaryardsWidget2x2.class
                , ViewIds.voiceRecordButton
                , ACTION_START_RECORD_VOICE
                , ResourceUtils.getStringById(StringIds.startVoiceRecord2x2)
                , REQUEST_CODE_START_RECORD_VOICE
        );

        //拍照存照
        TordeLinHelper.bindClickIntentSimple(views
                , AppCaryardsWidget2x2.class
                , ViewIds.photoRecordButton
                , ACTION_START_RECORD_PHOTO
                , ResourceUtils.getStringById(StringIds.startPhotoRecord2x2)
                , REQUEST_CODE_START_RECORD_PHOTO
        );
    }

    /**
     * 2x4 record buttons with a palette per mode. The palette also colors startRecordHintText, and
     * the labels come from the 2x4 strings.
     */
    private static void showStartRecordButtons2x4(@NonNull CardMessage cardMessage, @NonNull RemoteViews views, boolean nightMode) {
        views.setViewVisibility(ViewIds.startRecordButtonsLayout, View.VISIBLE);
        views.setViewVisibility(ViewIds.getOffReminderLayout, View.GONE);

        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(views, ViewIds.voiceRecordButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(views, ViewIds.photoRecordButton, ColorIds.buttonBgNight);
            views.setTextColor(ViewIds.voiceRecordText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            views.setTextColor(ViewIds.startRecordHintText, ResourceUtils.getColorById(ColorIds.textSecondaryNight));
            views.setTextColor(ViewIds.photoRecordText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
        } else {
            WidgetClickUtil.setBackgroundTintRes(views, ViewIds.voiceRecordButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(views, ViewIds.photoRecordButton, ColorIds.buttonBgDay);
            views.setTextColor(ViewIds.voiceRecordText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            views.setTextColor(ViewIds.startRecordHintText, ResourceUtils.getColorById(ColorIds.hintTextDay));
            views.setTextColor(ViewIds.photoRecordText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
        }

        //语音存照
        TordeLinHelper.bindClickIntentSimple(views
                , AppCaryardsWidget2x4.class
                , ViewIds.voiceRecordButton
                , ACTION_START_RECORD_VOICE
                , ResourceUtils.getStringById(StringIds.startVoiceRecord2x4)
                , REQUEST_CODE_START_RECORD_VOICE
        );

        //拍照存照
        TordeLinHelper.bindClickIntentSimple(views
                , AppCaryardsWidget2x4.class
                , ViewIds.photoRecordButton
                , ACTION_START_RECORD_PHOTO
                , ResourceUtils.getStringById(StringIds.startPhotoRecord2x4)
                , REQUEST_CODE_START_RECORD_PHOTO
        );
    }

    /**
     * Finishes the 2x2 reminder panel after its text has been set. The per-message doing flag is
     * checked before the done flag, so it decides first.
     */
    private static void setStartRecordReminderFinishView2x2(
            @NonNull CardMessage cardMessage,
            @NonNull RemoteViews remoteViews,
            @NonNull String dataContent,
            boolean isGetOffReminderDone,
            boolean nightMode) {
        String keyDoing = KEY_PARK_ASST_GET_OFF_REMINDER + cardMessage.getRecordMessage().getMessageId();
        // An unset doing flag reads as false.
        boolean isGetOffReminderDoing = KvUtils.getBoolean3(ContextUtil.getContext(), keyDoing, false);

        Logger.info(TAG, "setStartRecordReminderFinishView2x2 isGetOffReminderDoing = " + isGetOffReminderDoing);

        // Doing state: the whole content is struck through and the done image is shown, while the
        // icon's tap is replaced through WidgetClickUtil.setEmptyClick.
        if (isGetOffReminderDoing) {
            //加删除线
            SpannableString spannableString = new SpannableString(dataContent);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The span runs from 0 to the full length, so every character is struck through. With
            // an empty dataContent the span has zero length.
            spannableString.setSpan(strikethroughSpan, 0, dataContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            remoteViews.setTextViewText(ViewIds.reminderContentText, spannableString);
            remoteViews.setImageViewResource(ViewIds.reminderDoneIcon, DrawableIds.icReminderDone);//完成图标
            remoteViews.setViewVisibility(ViewIds.reminderDoneIcon, View.VISIBLE);
            WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x2.class, remoteViews, ViewIds.reminderDoneIcon);
        } else {
            // Not doing: the state text is shown and the doing layout hidden before choosing
            // between undone and done.
            remoteViews.setViewVisibility(ViewIds.reminderStateText, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.reminderDoingLayout, View.GONE);
            Logger.info(TAG, "setStartRecordReminderFinishView2x2 getOffReminder isEmpty=" + TextUtils.isEmpty(dataContent));

            // Undone: the undone image plus a live done tap. Done: the content text becomes the
            // done string, which replaces the dataContent written earlier by
            // showGetOffReminderView2x2 because it is set later on the same view.
            if (!isGetOffReminderDone) {
                remoteViews.setImageViewResource(ViewIds.reminderDoneIcon, DrawableIds.icReminderUndone);//未完成图标
                remoteViews.setViewVisibility(ViewIds.reminderDoneIcon, View.VISIBLE);

                bindGetOffDoneButton2x2(cardMessage, remoteViews);
            } else {
                remoteViews.setTextViewText(ViewIds.reminderContentText, ResourceUtils.getStringById(StringIds.getOffReminderDone2x2));
                remoteViews.setViewVisibility(ViewIds.reminderDoneIcon, View.GONE);

                if (nightMode) {
                    remoteViews.setTextColor(ViewIds.reminderContentText, ResourceUtils.getColorById(ColorIds.textSecondaryNight));
                } else {
                    remoteViews.setTextColor(ViewIds.reminderContentText, ResourceUtils.getColorById(ColorIds.reminderDoneTextDay));
                }
                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x2.class, remoteViews, ViewIds.reminderDoneIcon);
            }
        }
    }

    /**
     * The 2x4 finisher marks the state through reminderStateText and reminderDoingLayout, with no
     * strikethrough. The doing flag again takes precedence over the done flag.
     */
    private static void setStartRecordReminderFinishView2x4(
            @NonNull CardMessage cardMessage,
            @NonNull RemoteViews remoteViews,
            @NonNull String dataContent,
            boolean isGetOffReminderDone,
            boolean nightMode) {
        String keyDoing = KEY_PARK_ASST_GET_OFF_REMINDER + cardMessage.getRecordMessage().getMessageId();
        boolean isGetOffReminderDoing = KvUtils.getBoolean3(ContextUtil.getContext(), keyDoing, false);

        Logger.info(TAG, "setStartRecordReminderFinishView2x4 isGetOffReminderDoing=" + isGetOffReminderDoing);

        // Doing: the doing layout takes the place of the state text, and the done button's tap is
        // replaced with an empty click.
        if (isGetOffReminderDoing) {
            remoteViews.setViewVisibility(ViewIds.reminderStateText, View.GONE);
            remoteViews.setViewVisibility(ViewIds.reminderDoingLayout, View.VISIBLE);
            WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x4.class, remoteViews, ViewIds.reminderDoneButton);

        } else {
            remoteViews.setViewVisibility(ViewIds.reminderStateText, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.reminderDoingLayout, View.GONE);
            Logger.info(TAG, "setStartRecordReminderFinishView2x4 getOffReminder isEmpty=" + TextUtils.isEmpty(dataContent));

            if (!isGetOffReminderDone) {
                // Undone: the state text reads the 2x4 undone string, and the done button is bound
                // with a live tap.
                remoteViews.setTextViewText(ViewIds.reminderStateText, ResourceUtils.getStringById(StringIds.getOffReminderUndone2x4));
                if (nightMode) {
                    remoteViews.setTextColor(ViewIds.reminderStateText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
                } else {
                    remoteViews.setTextColor(ViewIds.reminderStateText, ResourceUtils.getColorById(ColorIds.textSecondaryDay));
                }

                //结束提醒按钮
                bindGetOffDoneButton2x4(cardMessage, remoteViews);
            } else {
                // Done: the state text reads the done string in the night or day done color, and
                // the button's tap is replaced with an empty click.
                remoteViews.setTextViewText(ViewIds.reminderStateText, ResourceUtils.getStringById(StringIds.getOffReminderDone2x4));
                if (nightMode) {
                    remoteViews.setTextColor(ViewIds.reminderStateText, ResourceUtils.getColorById(ColorIds.textSecondaryNight));
                } else {
                    remoteViews.setTextColor(ViewIds.reminderStateText, ResourceUtils.getColorById(ColorIds.reminderStateTextDay));
                }

                WidgetClickUtil.setEmptyClick(AppCaryardsWidget2x4.class, remoteViews, ViewIds.reminderDoneButton);
            }
        }
    }

    /**
     * Builds the 2x2 reminder panel in a fixed order. It swaps the layouts, writes dataContent and
     * colors, lets setStartRecordReminderFinishView2x2 adjust the text, icon and colors, then
     * binds three taps. The finisher has to come after setTextViewText and setTextColor, because
     * its strikethrough or done text on reminderContentText only wins when set later.
     */
    private static void showGetOffReminderView2x2(
            @NonNull CardMessage cardMessage,
            @NonNull RemoteViews remoteViews,
            @NonNull String dataContent,
            boolean isGetOffReminderDone,
            boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordButtonsLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.getOffReminderLayout, View.VISIBLE);

        remoteViews.setTextViewText(ViewIds.reminderContentText, dataContent);
        if (nightMode) {
            // Button tints and button text colors match in both modes; only reminderContentText
            // changes color.
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderVoiceButton, ColorIds.buttonBg2x2);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderPhotoButton, ColorIds.buttonBg2x2);

            remoteViews.setTextColor(ViewIds.reminderContentText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));

            remoteViews.setTextColor(ViewIds.reminderVoiceText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.reminderPhotoText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderVoiceButton, ColorIds.buttonBg2x2);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderPhotoButton, ColorIds.buttonBg2x2);

            remoteViews.setTextColor(ViewIds.reminderContentText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));

            remoteViews.setTextColor(ViewIds.reminderVoiceText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
            remoteViews.setTextColor(ViewIds.reminderPhotoText, ResourceUtils.getColorById(ColorIds.buttonText2x2));
        }

        setStartRecordReminderFinishView2x2(
                cardMessage
                , remoteViews
                , dataContent
                , isGetOffReminderDone
                , nightMode
        );


        // The content tap has no extras and an empty label. The voice and photo buttons below
        // reuse the actions, labels and request codes of showStartRecordButtons2x2, so they are
        // bound exactly like the plain start buttons.
        TordeLinHelper.bindClickIntentSimple(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.reminderContentButton
                , ACTION_GET_OFF_REMINDER_CONTENT
                , ""
                , REQUEST_CODE_GET_OFF_REMINDER_CONTENT
        );

        //语音存照
        TordeLinHelper.bindClickIntentSimple(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.reminderVoiceButton
                , ACTION_START_RECORD_VOICE
                , ResourceUtils.getStringById(StringIds.startVoiceRecord2x2)
                , REQUEST_CODE_START_RECORD_VOICE
        );

        //拍照存照
        TordeLinHelper.bindClickIntentSimple(remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.reminderPhotoButton
                , ACTION_START_RECORD_PHOTO
                , ResourceUtils.getStringById(StringIds.startPhotoRecord2x2)
                , REQUEST_CODE_START_RECORD_PHOTO
        );

    }

    /**
     * 2x4 reminder panel, built in the same order. The content, voice and photo buttons follow the
     * palette, and the voice and photo labels come from reminder-specific 2x4 strings.
     */
    private static void showGetOffReminderView2x4(
            @NonNull CardMessage cardMessage,
            @NonNull RemoteViews remoteViews,
            @NonNull String dataContent,
            boolean isGetOffReminderDone,
            boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordButtonsLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.getOffReminderLayout, View.VISIBLE);

        remoteViews.setTextViewText(ViewIds.reminderContentText, dataContent);
        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderContentButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderVoiceButton, ColorIds.buttonBgNight);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderPhotoButton, ColorIds.buttonBgNight);

            remoteViews.setTextColor(ViewIds.reminderContentText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));

            remoteViews.setTextColor(ViewIds.reminderVoiceText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
            remoteViews.setTextColor(ViewIds.reminderPhotoText, ResourceUtils.getColorById(ColorIds.textPrimaryNight));
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderContentButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderVoiceButton, ColorIds.buttonBgDay);
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.reminderPhotoButton, ColorIds.buttonBgDay);

            remoteViews.setTextColor(ViewIds.reminderContentText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));

            remoteViews.setTextColor(ViewIds.reminderVoiceText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
            remoteViews.setTextColor(ViewIds.reminderPhotoText, ResourceUtils.getColorById(ColorIds.textPrimaryDay));
        }

        // The 2x4 finisher never writes reminderContentText, so the dataContent set above stays
        // visible in every reminder state.
        setStartRecordReminderFinishView2x4(
                cardMessage
                , remoteViews
                , dataContent
                , isGetOffReminderDone
                , nightMode
        );

        TordeLinHelper.bindClickIntentSimple(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.reminderContentButton
                , ACTION_GET_OFF_REMINDER_CONTENT
                , ""
                , REQUEST_CODE_GET_OFF_REMINDER_CONTENT
        );

        //语音存照
        TordeLinHelper.bindClickIntentSimple(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.reminderVoiceButton
                , ACTION_START_RECORD_VOICE
                , ResourceUtils.getStringById(StringIds.reminderVoiceRecord2x4)
                , REQUEST_CODE_START_RECORD_VOICE
        );

        //拍照存照
        TordeLinHelper.bindClickIntentSimple(remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.reminderPhotoButton
                , ACTION_START_RECORD_PHOTO
                , ResourceUtils.getStringById(StringIds.reminderPhotoRecord2x4)
                , REQUEST_CODE_START_RECORD_PHOTO
        );

    }

    /**
     * Failure-row tint for 2x4, chosen separately for night and day.
     */
    private static void setSubTitleBackgroundState(@NonNull RemoteViews remoteViews, boolean nightMode) {
        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.subTitleFailLayout, ColorIds.subTitleBgNight);
        } else {
            WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.subTitleFailLayout, ColorIds.buttonBgDay);
        }
    }

    /**
     * End-park state for 2x2. Only endParkLayout is visible, with one button bound to
     * ACTION_END_PARK and the message id; its look is the same in both modes.
     */
    public static void showEndParkView2x2(CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.VISIBLE);

        WidgetClickUtil.setBackgroundTintRes(
                remoteViews
                , ViewIds.endParkButton
                , ColorIds.buttonBg2x2
        );
        remoteViews.setTextColor(
                ViewIds.endParkText
                , ResourceUtils.getColorById(ColorIds.buttonText2x2)
        );

        Map<String, String> extras = new HashMap<>();
        extras.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        TordeLinHelper.bindClickIntent(
                remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.endParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , extras
                , REQUEST_CODE_END_PARK
        );
    }

    /**
     * 2x4 end-park state. The tint and the end-park icon follow the mode, and actionLayout is
     * shown.
     */
    public static void showEndParkView2x4(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.actionLayout, View.VISIBLE);

        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(
                    remoteViews
                    , ViewIds.endParkButton
                    , ColorIds.buttonBgNight
            );
            remoteViews.setImageViewResource(ViewIds.endParkIcon, DrawableIds.icEndParkNight);
        } else {
            WidgetClickUtil.setBackgroundTintRes(
                    remoteViews
                    , ViewIds.endParkButton
                    , ColorIds.buttonBgDay
            );
            remoteViews.setImageViewResource(ViewIds.endParkIcon, DrawableIds.icEndParkDay);
        }

        Map<String, String> extras = new HashMap<>();
        extras.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        TordeLinHelper.bindClickIntent(
                remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.endParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , extras
                , REQUEST_CODE_END_PARK
        );
    }

    /**
     * Find-car state for 2x2. The find-car button sends the package name and both coordinate
     * pairs, and the second button ends parking with the message id. Colors are the same in both
     * modes.
     */
    public static void showFindCarView2x2(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);

        WidgetClickUtil.setBackgroundTintRes(
                remoteViews
                , ViewIds.findCarButton
                , ColorIds.buttonBg2x2
        );
        WidgetClickUtil.setBackgroundTintRes(
                remoteViews
                , ViewIds.findCarEndParkButton
                , ColorIds.buttonBg2x2
        );

        remoteViews.setTextColor(
                ViewIds.findCarText
                , ResourceUtils.getColorById(ColorIds.buttonText2x2)
        );
        remoteViews.setTextColor(
                ViewIds.findCarEndParkText
                , ResourceUtils.getColorById(ColorIds.buttonText2x2)
        );

        // Same extras as the find-car tap in showParkRecordView2x2, read again from MiteTroStore
        // when this method runs.
        Map<String, String> findMap = new HashMap<>();
        findMap.put(KEY_PKG_NAME, PKG_GAODE);
        findMap.put(KEY_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findMap.put(KEY_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findMap.put(KEY_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findMap.put(KEY_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        TordeLinHelper.bindClickIntent(
                remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.findCarButton
                , ACTION_FIND_CAR
                , ResourceUtils.getStringById(StringIds.findCar2x2)
                , findMap
                , REQUEST_CODE_FIND_CAR
        );

        Map<String, String> endParkMap = new HashMap<>();
        endParkMap.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        TordeLinHelper.bindClickIntent(
                remoteViews
                , AppCaryardsWidget2x2.class
                , ViewIds.findCarEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , endParkMap
                , REQUEST_CODE_END_PARK
        );
    }

    /**
     * 2x4 find-car state: both buttons and their texts follow the night or day palette, and
     * actionLayout is shown.
     */
    public static void showFindCarView2x4(@NonNull CardMessage cardMessage, @NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.actionLayout, View.VISIBLE);

        if (nightMode) {
            WidgetClickUtil.setBackgroundTintRes(
                    remoteViews
                    , ViewIds.findCarButton
                    , ColorIds.buttonBgNight
            );
            WidgetClickUtil.setBackgroundTintRes(
                    remoteViews
                    , ViewIds.findCarEndParkButton
                    , ColorIds.buttonBgNight
            );

            remoteViews.setTextColor(
                    ViewIds.findCarText
                    , ResourceUtils.getColorById(ColorIds.textPrimaryNight)
            );
            remoteViews.setTextColor(
                    ViewIds.findCarEndParkText
                    , ResourceUtils.getColorById(ColorIds.textPrimaryNight)
            );
        } else {
            WidgetClickUtil.setBackgroundTintRes(
                    remoteViews
                    , ViewIds.findCarButton
                    , ColorIds.buttonBgDay
            );
            WidgetClickUtil.setBackgroundTintRes(
                    remoteViews
                    , ViewIds.findCarEndParkButton
                    , ColorIds.buttonBgDay
            );

            remoteViews.setTextColor(
                    ViewIds.findCarText
                    , ResourceUtils.getColorById(ColorIds.textPrimaryDay)
            );
            remoteViews.setTextColor(
                    ViewIds.findCarEndParkText
                    , ResourceUtils.getColorById(ColorIds.textPrimaryDay)
            );
        }

        // Same package name and coordinate extras as the 2x2 find-car view, bound against the 2x4
        // widget class.
        Map<String, String> findMap = new HashMap<>();
        findMap.put(KEY_PKG_NAME, PKG_GAODE);
        findMap.put(KEY_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitude());
        findMap.put(KEY_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitude());
        findMap.put(KEY_GCJ02_LONGITUDE, MiteTroStore.getInstance().getSoulmateLongitudeInGCJ02());
        findMap.put(KEY_GCJ02_LATITUDE, MiteTroStore.getInstance().getSoulmateLatitudeInGCJ02());
        TordeLinHelper.bindClickIntent(
                remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.findCarButton
                , ACTION_FIND_CAR
                , ResourceUtils.getStringById(StringIds.findCar2x4)
                , findMap
                , REQUEST_CODE_FIND_CAR
        );

        Map<String, String> endParkMap = new HashMap<>();
        endParkMap.put(KEY_MESSAGE_ID, cardMessage.getRecordMessage().getMessageId());
        TordeLinHelper.bindClickIntent(
                remoteViews
                , AppCaryardsWidget2x4.class
                , ViewIds.findCarEndParkButton
                , ACTION_END_PARK
                , ResourceUtils.getStringById(StringIds.endPark)
                , endParkMap
                , REQUEST_CODE_END_PARK
        );
    }

    /**
     * Banner state for 2x2. It hides all five state layouts and sets a night or day drawable;
     * bannerImage visibility itself is not set here.
     */
    public static void setBannerImage2x2(@NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);

        if (nightMode) {
            remoteViews.setImageViewResource(ViewIds.bannerImage, DrawableIds.bannerNight2x2);
        } else {
            remoteViews.setImageViewResource(ViewIds.bannerImage, DrawableIds.bannerDay2x2);
        }
    }

    /**
     * The 2x4 banner also hides actionLayout, which every other 2x4 state method in this class
     * sets visible again.
     */
    public static void setBannerImage2x4(@NonNull RemoteViews remoteViews, boolean nightMode) {
        remoteViews.setViewVisibility(ViewIds.startRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.parkRecordLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.findCarLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.recordEditLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.endParkLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.actionLayout, View.GONE);

        if (nightMode) {
            remoteViews.setImageViewResource(ViewIds.bannerImage, DrawableIds.bannerNight2x4);
        } else {
            remoteViews.setImageViewResource(ViewIds.bannerImage, DrawableIds.bannerDay2x4);
        }
    }

    /**
     * A position counts as present when MiteTroStore holds a non-empty location. That stored value
     * is not keyed by message, so every record gets the same answer.
     */
    private static boolean hasParkPosition() {
        boolean hasLocation = !TextUtils.isEmpty(MiteTroStore.getInstance().getSoulmateLocation());
        return hasLocation;
    }

    /**
     * 2x2 failure-row tint: the same tint is applied in both modes.
     */
    private static void setSubTitleBackground(@NonNull RemoteViews remoteViews, boolean nightMode) {
        WidgetClickUtil.setBackgroundTintRes(remoteViews, ViewIds.subTitleFailLayout, ColorIds.buttonBg2x2);
    }

}
