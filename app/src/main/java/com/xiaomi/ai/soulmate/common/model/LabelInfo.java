/*
 * Describes a label with nine public string fields, all empty by default. Static helpers build new
 * instances field by field, either from the same-named model class in another package or from
 * another instance of this class, singly or across a list. fromJson and toString convert through
 * the shared Gson instance. Fields can be read directly or through plain getters and setters, and
 * LabelWithValue uses those accessors when it copies.
 */
package com.xiaomi.ai.soulmate.common.model;

import app.json.GsonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class LabelInfo {

    /**
     * The empty-string defaults mean an instance made with new has no null fields, but a copy
     * method or JSON parse can still set a field to null when the source holds null.
     */
    public String domain = "";
    public String completeLabel = "";
    public String category = "";
    public String subCategory = "";
    public String module = "";
    public String name = "";
    public String nameCn = "";
    public String sourceType = "";
    public String clientConfig = "";

    /**
     * Reads the other model's public fields directly and carries each string reference over. A
     * null argument throws NullPointerException on the first read.
     */
    public static LabelInfo copy(com.xiaomi.ai.houyi.lingxi.model.LabelInfo info) {
        LabelInfo l = new LabelInfo();
        l.setDomain(info.domain);
        l.setCompleteLabel(info.completeLabel);
        l.setCategory(info.category);
        l.setSubCategory(info.subCategory);
        l.setModule(info.module);
        l.setName(info.name);
        l.setNameCn(info.nameCn);
        l.setSourceType(info.sourceType);
        l.setClientConfig(info.clientConfig);

        return l;
    }

    /**
     * Builds a new instance from the nine fields of info. Because every field is an immutable
     * String, later setter calls on either object do not affect the other.
     */
    public static LabelInfo deepCopy(LabelInfo info) {
        LabelInfo l = new LabelInfo();
        l.setDomain(info.domain);
        l.setCompleteLabel(info.completeLabel);
        l.setCategory(info.category);
        l.setSubCategory(info.subCategory);
        l.setModule(info.module);
        l.setName(info.name);
        l.setNameCn(info.nameCn);
        l.setSourceType(info.sourceType);
        l.setClientConfig(info.clientConfig);

        return l;
    }

    /**
     * A null list gives a new empty ArrayList rather than null, so callers can iterate without
     * checking. Each element goes through copy, so a null element throws.
     */
    public static List<LabelInfo> copy(List<com.xiaomi.ai.houyi.lingxi.model.LabelInfo> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        return list.stream().map(new Function<com.xiaomi.ai.houyi.lingxi.model.LabelInfo, LabelInfo>() {
            @Override
            public LabelInfo apply(com.xiaomi.ai.houyi.lingxi.model.LabelInfo t) {
                return LabelInfo.copy(t);
            }
        }).collect(Collectors.toList());
    }

    /**
     * Follows the same null rule as the list copy. Each element is rebuilt through deepCopy, so
     * two entries in give two new objects out.
     */
    public static List<LabelInfo> deepCopy(List<LabelInfo> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        return list.stream().map(LabelInfo::deepCopy).collect(Collectors.toList());
    }

    /**
     * Gson calls the no-argument constructor, so fields absent from the JSON keep their
     * empty-string defaults, while an explicit JSON null sets the field to null.
     */
    public static LabelInfo fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, LabelInfo.class);
    }

    public String getCategory() {
        return category;
    }

    public String getClientConfig() {
        return clientConfig;
    }

    public String getCompleteLabel() {
        return completeLabel;
    }

    public String getDomain() {
        return domain;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClientConfig(String clientConfig) {
        this.clientConfig = clientConfig;
    }

    public void setCompleteLabel(String completeLabel) {
        this.completeLabel = completeLabel;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
