/*
 * Holds one calendar anniversary. fromJson builds it from a JSON string with the shared default
 * Gson, and toString turns it back into JSON with that same instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.model;

import app.json.GsonHolder;

public class CalendarAnniversaryData {
    //是否是周年纪念
    public boolean userYear;
    //是否农历日期
    public int dateType;
    //事件名称
    public String name;
    //初次生成时间
    public long firstBirthMillis;
    //公历日期（如是农历，对应练习的公历）时间戳
    public long timeMillis;
    //事件内容
    public String content;

    public static CalendarAnniversaryData fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, CalendarAnniversaryData.class);
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
