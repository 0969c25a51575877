/*
 * Holds the predicted home and company locations as two lists of FrequentLocationBasicInfo.
 * fromJson reads an instance from JSON and toString writes one, both through
 * GsonHolder.defaultGson.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import app.json.GsonHolder;

import java.util.List;

/**
 * 用户常住地点预测结果
 */
public class PredictedFrequentLocationAddress {

    /**
     * There is no initializer, so both lists stay null until set or filled by fromJson.
     */
    List<FrequentLocationBasicInfo> company;
    List<FrequentLocationBasicInfo> home;

    public static PredictedFrequentLocationAddress fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, PredictedFrequentLocationAddress.class);
    }

    /**
     * These getters return the stored lists themselves, which are null when nothing was set or
     * parsed.
     */
    public List<FrequentLocationBasicInfo> getCompany() {
        return company;
    }

    public List<FrequentLocationBasicInfo> getHome() {
        return home;
    }

    public void setCompany(List<FrequentLocationBasicInfo> company) {
        this.company = company;
    }

    public void setHome(List<FrequentLocationBasicInfo> home) {
        this.home = home;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
