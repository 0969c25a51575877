/*
 * Plain data holder for one reported record: business type, payload, debug text, tags, task type,
 * timestamp, and two flags asking for encryption and anonymization. It is filled through setters
 * or parsed from JSON with fromJson. toString serializes it back to JSON through the same
 * GsonHolder instance, so both directions share one configuration.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api.model;

import app.json.GsonHolder;

import java.util.List;

public class UserImprovementData {

    /**
     * 使用场景
     */
    private String businessType;

    /**
     * 回流的数据
     */
    private String data;

    /**
     * 用于debug的数据，可用于排查问题
     */
    private String debugInfo;

    /**
     * data的业务自定义标签
     */
    private List<String> tags;

    /**
     * 任务类型
     */
    private String taskType;

    /**
     * 上报时间
     */
    private long timestamp;

    /**
     * 是否加密，[默认：false]
     */
    private boolean needEncryption = false;

    /**
     * 是否匿名化，[默认：false]
     */
    private boolean needAnonymous = false;

    /**
     * Fields absent from the JSON stay at their Java defaults: null for the strings and tags, 0
     * for timestamp, and false for both flags.
     */
    public static UserImprovementData fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, UserImprovementData.class);
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getData() {
        return data;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object; setTags
     * likewise keeps the caller's list without copying it.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getTaskType() {
        return taskType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isNeedAnonymous() {
        return needAnonymous;
    }

    public boolean isNeedEncryption() {
        return needEncryption;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setNeedAnonymous(boolean needAnonymous) {
        this.needAnonymous = needAnonymous;
    }

    public void setNeedEncryption(boolean needEncryption) {
        this.needEncryption = needEncryption;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
