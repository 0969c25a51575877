/*
 * Collects voice-related fields through setters and builds a OneTrack parameter map under event
 * code eventCode22666, with the time elapsed since construction as its duration. Fields enter the
 * map only when getOneTrackParams runs, so setters must be called before it.
 */
package app.onetrack2;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Voice event. Its duration runs from construction until the parameters are built.
 */
public class OneTrackVoiceEvent implements OneTrackEvent {
    private String assistantId = "";
    private String deviceName = "";
    private String sessionId = "";
    private String modelName = "";
    private String errorCode = "";
    private String resultCode = "";
    private String resultReason = "";
    private float volume;
    /**
     * Set only by the constructor, so reusing one event for several sessions reports ever-growing
     * durations.
     */
    private long startTime = 0;
    private String callerScene = "";

    public OneTrackVoiceEvent() {
        this.startTime = System.currentTimeMillis();
    }

    public void setAssistantId(String assistantId) {
        this.assistantId = assistantId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultReason(String resultReason) {
        this.resultReason = resultReason;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setCallerScene(String callerScene) {
        this.callerScene = callerScene;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22666;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // A new map per call; it carries no timestamp, only the duration.
        Map<String, Object> param = new HashMap<>();
        // Null strings are sent as "".
        param.put(TrackKeys.caller, assistantId != null ? assistantId : "");
        // deviceName goes under locationType, the key the device event uses for appVersion, so a
        // key's meaning differs between event codes.
        param.put(TrackKeys.locationType, deviceName != null ? deviceName : "");
        param.put(TrackKeys.providerType, sessionId != null ? sessionId : "");
        // A literal key rather than a TrackKeys constant; renaming it changes the reported field.
        param.put("caller_scene", callerScene != null ? callerScene : "");
        // The volume stays 0.0 when never set.
        param.put(TrackKeys.accuracy, volume);
        // resultCode and resultReason are strings here, not ints, and go under status and
        // errorContent.
        param.put(TrackKeys.status, resultCode != null ? resultCode : "");
        param.put(TrackKeys.errorContent, resultReason != null ? resultReason : "");
        // E.g. params built 2000 ms after construction report 2000.
        param.put(TrackKeys.duration, System.currentTimeMillis() - startTime);
        return param;
    }

}
