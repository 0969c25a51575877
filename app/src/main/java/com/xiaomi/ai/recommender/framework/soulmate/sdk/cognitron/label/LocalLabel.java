/*
 * Base class for labels that carry a name, a string-to-string debug map, an update timestamp and a
 * time-to-live in seconds. Subclasses set the name in their constructor. Setting the update
 * timestamp also writes a formatted copy of it into the debug map. toString serializes the whole
 * object to JSON through a shared Gson instance, so the debug entries appear in that output too.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label;

import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 插件内特征，通常只记录参与策略流程的相关特征
 */
public abstract class LocalLabel {
    private String name;
    private Map<String, String> debug;
    private long   updateTimestamp;
    /**
     * Kept only as a value; nothing in this class checks expiry against updateTimestamp.
     */
    private int    ttlSecond;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Lazily creates a HashMap, while putDebug creates an insertion-ordered LinkedHashMap, so
     * whichever runs first decides the map type and the order of entries.
     */
    public Map<String, String> getDebug() {
        if (this.debug == null) {
            this.debug = new HashMap<>();
        }

        return this.debug;
    }

    public void setDebug(Map<String, String> debug) {
        this.debug = debug;
    }

    /**
     * Null values are dropped rather than stored, so a key passed with null leaves any earlier
     * value for it in place.
     */
    public void putDebug(String key, String value) {
        if (this.debug == null) {
            this.debug = new LinkedHashMap<>();
        }

        if (value != null) {
            this.debug.put(key, value);
        }

    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
        // Each call overwrites the same "updateTime" debug entry.
        this.putDebug("updateTime", DateUtils.toTimestampStr(updateTimestamp));
    }

    public int getTtlSecond() {
        return ttlSecond;
    }

    public void setTtlSecond(int ttlSecond) {
        this.ttlSecond = ttlSecond;
    }

    /**
     * Treats a null label as timestamp 0, earlier than any positive timestamp.
     */
    public static long getUpdateTimestamp(LocalLabel label) {
        return (label == null) ? 0 : label.getUpdateTimestamp();
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
