/*
 * Maps one topic row to a flat record of raw column values, without the label lookups and JSON
 * parsing that TopicInfo performs. convert is reached through the shared rowMapper instance and
 * builds a new object for every row. toString renders the record as Gson JSON.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

import app.json.GsonHolder;

public class TopicStatisticInfo implements RowConverter<TopicStatisticInfo> {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopicStatisticInfo.class);

    public long id = 0;

    public String domain = "";

    public String name = "";

    /**
     * Set equal to name in convert rather than combined with category and subCategory.
     */
    public String completeName = "";

    public String nameCn = "";

    public String desc = "";

    public String channel = "";

    /**
     * Read from the dependent_labels_str column. It has no default, so it is null before convert
     * runs.
     */
    public String dependentLabelStr;

    /**
     * Read from the option_dependent_labels column, so it holds that column's raw value rather
     * than a string of names.
     */
    public String optionDependentLabelStr;

    public String conditionCode = "";

    public String beforeTopicConditionCode = "";

    public String updater = "";

    public String topicType = "";

    public String category = "";

    public String subCategory = "";

    /**
     * Raw freq_control text, kept unparsed.
     */
    public String freqControl = "";

    public String pm = "";

    public String resultRule = "";

    public String clientConfig = "";

    public String postConditionCode = "";

    public String classify = "";

    public int version = 0;

    public int status = 0;

    public long createTime = 0;

    public long updateTime = 0;

    /**
     * Raw int from the row. No boolean flag is derived from it here.
     */
    public int platformResults = 0;

    public String scene = "";

    public String feature = "";

    public int isPreGenerateMsg = 0;

    /**
     * Serves only as the converter. convert ignores this instance's fields and returns a new
     * object.
     */
    public static final TopicStatisticInfo rowMapper = new TopicStatisticInfo();

    @Override
    public TopicStatisticInfo convert(Class<TopicStatisticInfo> clazz, ResultSet rs) throws SQLException {
        TopicStatisticInfo topicInfo = new TopicStatisticInfo();
        topicInfo.id = rs.getLong("id");
        topicInfo.domain = rs.getString("domain");
        topicInfo.name = rs.getString("name");
        topicInfo.completeName = topicInfo.name;
        topicInfo.nameCn = rs.getString("name_cn");
        topicInfo.desc = rs.getString("desc");
        topicInfo.channel = rs.getString("channel");
        topicInfo.dependentLabelStr = rs.getString("dependent_labels_str");
        topicInfo.optionDependentLabelStr = rs.getString("option_dependent_labels");
        topicInfo.conditionCode = rs.getString("condition_code");
        topicInfo.beforeTopicConditionCode = rs.getString("before_topic_condition_code");
        topicInfo.pm = rs.getString("pm");
        topicInfo.status = rs.getInt("status");
        topicInfo.updater = rs.getString("updater");
        topicInfo.version = rs.getInt("version");
        topicInfo.freqControl = rs.getString("freq_control");
        topicInfo.createTime = rs.getLong("create_time");
        topicInfo.updateTime = rs.getLong("update_time");
        topicInfo.topicType = rs.getString("topic_type");
        topicInfo.subCategory = rs.getString("sub_category");
        topicInfo.category = rs.getString("category");
        topicInfo.resultRule = rs.getString("result_rule");
        topicInfo.clientConfig = rs.getString("client_config");
        topicInfo.classify = rs.getString("classify");
        topicInfo.postConditionCode = rs.getString("post_condition_code");
        topicInfo.platformResults = rs.getInt("platform_results");
        topicInfo.scene = rs.getString("scene");
        topicInfo.feature = rs.getString("feature");
        topicInfo.isPreGenerateMsg = rs.getInt("is_pre_generate_msg");
        return topicInfo;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
