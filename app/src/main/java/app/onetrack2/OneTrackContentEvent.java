/*
 * Collects content fields through setters and builds from them a OneTrack parameter map under
 * event code eventCode22663. A caller creates the event, which stamps startTime, sets the fields
 * it knows, and then reads getOneTrackTip and getOneTrackParams. Fields left unset go out as "" or
 * 0.0.
 */
package app.onetrack2;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Content event. Its duration runs from construction until the parameters are built.
 */
public class OneTrackContentEvent implements OneTrackEvent {
    private String accountId = "";
    private float progress = 0.0f;
    private String scene = "";

    private String sourceType = "";
    private String cardId = "";

    private String playId = "";
    private String contentId = "";

    private String extra = "";
    /**
     * Set only in the constructor, with no setter to move it, so the duration is always measured
     * from creation.
     */
    private long startTime = 0;

    public OneTrackContentEvent() {
        this.startTime = System.currentTimeMillis();
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22663;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // Each call builds a new map, so a setter called afterwards changes only later maps.
        Map<String, Object> param = new HashMap<>();
        // Null strings are sent as "".
        param.put(TrackKeys.pictureUrl, accountId != null ? accountId : "");
        // Keys don't follow field names: progress goes under imageSize, accountId under pictureUrl
        // and scene under status, so a rename must be matched wherever that key is read.
        param.put(TrackKeys.imageSize, progress);
        param.put(TrackKeys.status, scene != null ? scene : "");
        param.put(TrackKeys.errorContent, sourceType != null ? sourceType : "");
        param.put(TrackKeys.messageId, cardId != null ? cardId : "");
        param.put(TrackKeys.traceId, playId != null ? playId : "");
        param.put(TrackKeys.topicName, contentId != null ? contentId : "");
        param.put(TrackKeys.tags, extra != null ? extra : "");
        // Elapsed milliseconds at call time, so two calls give two values; e.g. params built 1500
        // ms after construction report 1500.
        param.put(TrackKeys.duration, System.currentTimeMillis() - startTime);
        return param;
    }

}
