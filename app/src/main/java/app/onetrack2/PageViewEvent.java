/*
 * Page-view tracking event under eventCode21698. The constructor stamps the creation time, and
 * setters fill the user, page, referrer, duration, title, source and network. getOneTrackParams
 * copies everything into a new map, replacing null strings with "". Unlike the count and list
 * events, the duration is a value supplied by the caller, not measured.
 */
package app.onetrack2;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

public class PageViewEvent implements OneTrackEvent {
    private String userId = "";
    /**
     * Fixed at construction and changed by no setter, so it records when the object was made, not
     * when it is sent.
     */
    private long timestamp = 0;
    private String pageName = "";
    private String referrer = "";
    private float duration = 0.0f;
    private String title = "";
    private String source = "";
    private String channel = "";
    private String network = "";

    public PageViewEvent() {
        this.timestamp = System.currentTimeMillis();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode21698;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> param = new HashMap<>();
        param.put(TrackKeys.typeKey, userId != null ? userId : "");
        param.put(TrackKeys.timestamp, timestamp);
        param.put(TrackKeys.traceId, pageName != null ? pageName : "");
        param.put(TrackKeys.fenceId, referrer != null ? referrer : "");
        // Put as a boxed Float exactly as given; for example, setDuration(2.5f) puts 2.5, and the
        // default is 0.0.
        param.put(TrackKeys.speed, duration);
        param.put(TrackKeys.poiId, title != null ? title : "");
        param.put(TrackKeys.isReturnMessage, source != null ? source : "");
        param.put(TrackKeys.messageInfo, channel != null ? channel : "");
        param.put(TrackKeys.isRightFormat, network != null ? network : "");
        return param;
    }

}
