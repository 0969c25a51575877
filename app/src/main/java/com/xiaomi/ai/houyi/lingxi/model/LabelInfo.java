/*
 * Maps one label row into a public-field object and derives a dotted full label from four of its
 * columns. The static prototype is the converter passed to queries. toString serializes the whole
 * object as JSON with the default Gson.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

import app.json.GsonHolder;

public class LabelInfo implements RowConverter<LabelInfo> {
    public static final LabelInfo prototype = new LabelInfo();
    public long id = 0;
    public String category = "";
    public String categoryCn = "";
    public String subCategory = "";
    public String subCategoryCn = "";
    public String module = "";
    public String moduleCn = "";
    public String domain = "";
    /**
     * No column feeds this; convert fills it from category, subCategory, module and name.
     */
    public String completeLabel = "";
    public String name = "";
    public String nameCn = "";
    public String exampleValue = "";
    public String desc = "";
    public String pm = "";
    public int status = 0;
    public String updater = "";
    /**
     * convert never sets this, so converted rows keep 0.
     */
    public int relatedTopicNum = 0;
    public String sourceType = "";
    public long createTime = 0;
    public long updateTime = 0;
    public String clientConfig = "";
    public int isPreLabel = 0;

    @Override
    public LabelInfo convert(Class<LabelInfo> labelInfoClass, ResultSet rs) throws SQLException {
        LabelInfo info = new LabelInfo();
        info.id = rs.getLong("id");
        info.category = rs.getString("category");
        info.categoryCn = rs.getString("category_cn");
        info.subCategory = rs.getString("sub_category");
        info.subCategoryCn = rs.getString("sub_category_cn");
        info.module = rs.getString("module");
        info.moduleCn = rs.getString("module_cn");
        info.name = rs.getString("name");
        info.nameCn = rs.getString("name_cn");
        // Built only after the four parts are read, with each part trimmed: category ' tv ',
        // sub_category 'a', module 'b', name 'c' give 'tv.a.b.c'. A null in any of the four
        // columns makes trim throw NullPointerException.
        info.completeLabel = info.category.trim() + "." + info.subCategory.trim() + "." + info.module.trim() + "." + info.name.trim();
        info.domain = rs.getString("domain");
        info.exampleValue = rs.getString("example_value");
        info.desc = rs.getString("desc");
        info.pm = rs.getString("pm");
        info.status = rs.getInt("status");
        info.sourceType = rs.getString("source_type");
        info.updater = rs.getString("updater");
        info.createTime = rs.getLong("create_time");
        info.updateTime = rs.getLong("update_time");
        info.clientConfig = rs.getString("client_config");
        info.isPreLabel = rs.getInt("is_pre_label");
        return info;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
