/*
 * Immutable share tracking event under eventCode25981. The type and value always become
 * parameters; the extra text is added only when it is non-empty.
 */
package app.onetrack2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

public class OneTrackShareEvent implements OneTrackEvent {

    private final String eventType;
    private final String eventValue;
    private final String eventExtra;

    /**
     * The fields are fixed here. Type and value are not checked, so a null reaches the map as
     * null.
     */
    public OneTrackShareEvent(String eventType, String eventValue, @NonNull String eventExtra) {
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.eventExtra = eventExtra;
    }

    @Override
    @NonNull
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackKeys.popupName, eventType);
        params.put(TrackKeys.clickType, eventValue);
        // Empty text leaves out clickContent entirely rather than sending "", so the map then
        // holds two entries instead of three.
        if (!TextUtils.isEmpty(eventExtra)) {
            params.put(TrackKeys.clickContent, eventExtra);
        }
        return params;
    }

    @Override
    @NonNull
    public String getOneTrackTip() {
        return TrackKeys.eventCode25981;
    }

}
