/*
 * Builds a list-style tracking event tagged eventCode21711. Setters, putFlag and addTag gather the
 * scene, count, category, boolean flags and string tags. getOneTrackParams flattens these into a
 * new map, encoding the flags as JSON and the tags as one comma-joined string, with the duration
 * taken at call time.
 */
package app.onetrack2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.config2.TrackKeys;

public class OneTrackListEvent implements OneTrackEvent {
    private long startTime = 0;
    private String sceneName = "";
    private int count = 0;
    private String category = "";
    /**
     * Starts as null rather than "", and is sent as "" until setSubId gives it a value.
     */
    private String subId;
    /**
     * Keyed by flag name; calling putFlag again with the same name overwrites the earlier value.
     */
    private Map<String, Boolean> flags = new HashMap<>();
    private List<String> tags = new ArrayList<>();
    private String extra = "";

    public OneTrackListEvent() {
        this.startTime = System.currentTimeMillis();
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void putFlag(String name, boolean value) {
        this.flags.put(name, value);
    }

    public void addTag(String tag) {
        this.tags.add(tag);
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode21711;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> param = new HashMap<>();
        param.put(TrackKeys.timestamp, startTime);
        param.put(TrackKeys.status, sceneName != null ? sceneName : "");
        param.put(TrackKeys.errorCode, count);
        param.put(TrackKeys.errorContent, category != null ? category : "");
        param.put(TrackKeys.traceId, subId != null ? subId : "");
        // A new Gson on each call turns a map such as {a=true} into {"a":true}; key order follows
        // HashMap iteration.
        param.put(TrackKeys.triggerStatus, new Gson().toJson(flags));
        // Tags x and y give "x,y"; no tags give "", and duplicate tags are kept.
        param.put(TrackKeys.messageIdList, tags.stream().collect(Collectors.joining(",")));
        param.put(TrackKeys.paramKey, extra != null ? extra : "");
        param.put(TrackKeys.duration, System.currentTimeMillis() - startTime);
        return param;
    }

}
