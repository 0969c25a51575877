/*
 * Maps one deploy row (domain, integer version, env, desc, updater, times) into a public-field
 * object. The static prototype is the converter given to queries, and each convert call returns a
 * new instance.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class TopicDeployInfo implements RowConverter<TopicDeployInfo> {
    public static final TopicDeployInfo prototype = new TopicDeployInfo();
    public long id = 0;
    public String domain = "";
    public int version = 0;
    public String updater = "";
    public String env = "";
    public String desc = "";
    public long createTime = 0;
    public long updateTime = 0;

    /**
     * Columns are read by name, desc included. With no toString override, printing shows Object's
     * default form.
     */
    @Override
    public TopicDeployInfo convert(Class<TopicDeployInfo> topicDeployInfoClass, ResultSet rs) throws SQLException {
        TopicDeployInfo info = new TopicDeployInfo();
        info.id = rs.getLong("id");
        info.domain = rs.getString("domain");
        info.version = rs.getInt("version");
        info.updater = rs.getString("updater");
        info.env = rs.getString("env");
        info.desc = rs.getString("desc");
        info.createTime = rs.getLong("create_time");
        info.updateTime = rs.getLong("update_time");
        return info;
    }
}
