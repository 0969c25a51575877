/*
 * Plain data record for one sample: trace id, label set, untyped user, item and context payloads,
 * extension map, sort id, prediction time and offset.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models;

import java.util.Map;
import java.util.Set;

import lombok.Data;

@Data
public class Sample {
    public enum Label {
        CLICK,
        NEXT,
        NO_ACTION
    }

    private String traceId;
    /**
     * A set, so one sample can carry several labels at once, each at most once.
     */
    private Set<Label> label;
    private Object user;
    private Object item;
    private Object context;
    private Map<String, Object> ext;
    private String sortId;
    private long predTime;
    private int offset;
}
