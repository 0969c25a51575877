/*
 * Reports a button click as a fresh map holding the fixed click type "button" and the
 * constructor's button name, under event code eventCode29505.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

/**
 * 按钮点击事件
 */
public class ButtonClickEvent implements OneTrackEvent {
    private String buttonName;

    public ButtonClickEvent(String buttonName) {
        this.buttonName = buttonName;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(TrackKeys.clickType, "button");
        // A null button name is stored as null and is not replaced by an empty string.
        params.put(TrackKeys.clickContent, buttonName);
        return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode29505;
    }
}
