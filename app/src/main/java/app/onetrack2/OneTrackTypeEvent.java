/*
 * Immutable tracking event under eventCode25980. Its only parameter is the type given at
 * construction, put under popupName; a null type is put as null.
 */
package app.onetrack2;

import androidx.annotation.NonNull;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

public class OneTrackTypeEvent implements OneTrackEvent {

    private final String type;

    public OneTrackTypeEvent(String type) {
        this.type = type;
    }


    @Override
    @NonNull
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackKeys.popupName, type);
        return params;
    }

    @Override
    @NonNull
    public String getOneTrackTip() {
        return TrackKeys.eventCode25980;
    }

}
