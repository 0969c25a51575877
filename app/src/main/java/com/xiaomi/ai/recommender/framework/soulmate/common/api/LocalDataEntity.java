package com.xiaomi.ai.recommender.framework.soulmate.common.api;

/**
 * One row of a host-side local data table: when it was made and its serialized value.
 */
public class LocalDataEntity {
    private final long timestamp;
    private final String value;

    public LocalDataEntity(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }
}
