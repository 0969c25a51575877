/*
 * Adds a string value, and the time in epoch milliseconds when it was recorded, to a label. The
 * copy methods build instances from any LabelInfo and stamp the current time. The list helpers
 * write and parse JSON arrays through the shared Gson instance.
 */
package com.xiaomi.ai.soulmate.common.model;

import com.google.gson.reflect.TypeToken;
import app.json.GsonHolder;

import java.lang.reflect.Type;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class LabelWithValue extends LabelInfo {

    /**
     * The list type is captured once as a token because erasure would otherwise hide the element
     * type from Gson, and the elements would not be parsed as LabelWithValue.
     */
    private static final Type labelValueListToken = new TypeToken<List<LabelWithValue>>() {
    }.getType();

    @Getter
    @Setter
    private String value = null;

    @Getter
    @Setter
    private long valueUpdateTime;

    /**
     * copy(LabelInfo) already stamps the time. This method then sets the value and stamps the time
     * again, so the timestamp reflects when the value was attached.
     */
    public static LabelWithValue copy(LabelInfo info, String value) {
        LabelWithValue labelWithValue = LabelWithValue.copy(info);
        labelWithValue.setValue(value);
        labelWithValue.setValueUpdateTime(System.currentTimeMillis());
        return labelWithValue;
    }

    /**
     * Copies the nine label fields through their getters and leaves value null. Passing a
     * LabelWithValue copies only its label fields, not its value.
     */
    public static LabelWithValue copy(LabelInfo info) {
        LabelWithValue labelValue = new LabelWithValue();
        labelValue.setDomain(info.getDomain());
        labelValue.setCompleteLabel(info.getCompleteLabel());
        labelValue.setCategory(info.getCategory());
        labelValue.setSubCategory(info.getSubCategory());
        labelValue.setModule(info.getModule());
        labelValue.setName(info.getName());
        labelValue.setNameCn(info.getNameCn());
        labelValue.setSourceType(info.getSourceType());
        labelValue.setClientConfig(info.getClientConfig());

        labelValue.setValueUpdateTime(System.currentTimeMillis());

        return labelValue;
    }

    public static LabelWithValue fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, LabelWithValue.class);
    }

    public static List<LabelWithValue> listFromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, labelValueListToken);
    }

    public static String toListString(List<LabelWithValue> values) {
        return GsonHolder.defaultGson.toJson(values);
    }

    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }

}
