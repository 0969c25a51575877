package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An intention the engine derived for a topic (row of intention_info, keyed by intentionId, which
 * starts as a random id of its own). Text columns are NOT NULL there, so the other text fields start
 * empty; fromNet marks intentions pulled from the server.
 */
public class IntentionInfo {
    private String intentionId = UUID.randomUUID().toString();
    private String id = "";
    private String topicName = "";
    private String category = "";
    private String subCategory = "";
    private String name = "";
    private Map<String, String> slots = new HashMap<>();
    private long beginTime;
    private long endTime;
    private double confidence;
    private int initScore;
    private int defaultScore;
    private boolean fromNet;
    private String traceId = "";
    private String eventCase = "";

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getSlots() {
        return slots;
    }

    public void setSlots(Map<String, String> slots) {
        this.slots = slots;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    public int getInitScore() {
        return initScore;
    }

    public void setInitScore(int initScore) {
        this.initScore = initScore;
    }

    public int getDefaultScore() {
        return defaultScore;
    }

    public void setDefaultScore(int defaultScore) {
        this.defaultScore = defaultScore;
    }

    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getEventCase() {
        return eventCase;
    }

    public void setEventCase(String eventCase) {
        this.eventCase = eventCase;
    }
}
