package com.xiaomi.ai.recommender.framework.soulmate.utils;

/**
 * One server label in ServerLabelCache: its value and its lifetime in seconds.
 */
public class ServerLabel {
    private String value;
    private long ttl;

    public ServerLabel(String value, long ttl) {
        this.value = value;
        this.ttl = ttl;
    }

    public String getValue() {
        return value;
    }

    public long getTtl() {
        return ttl;
    }
}
