/*
 * Reports event code eventCode29504 with no parameters; each call to getOneTrackParams returns a
 * new, empty, mutable map.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

/**
 * 空事件
 * 用于表示无需参数的事件
 */
public class EmptyEvent implements OneTrackEvent {

    @Override
    public Map<String, Object> getOneTrackParams() {
        return new HashMap<>();
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode29504;
    }
}
