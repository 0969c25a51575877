/*
 * Maps a topic version row to a plain object through the shared rowMapper. It copies id, domain,
 * version, copy_version, updater, desc and the two timestamps, returning a new object for each
 * row.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class TopicVersionInfo implements RowConverter<TopicVersionInfo> {

    public long id = 0;

    public String domain = "";

    public int version = 0;

    public String updater = "";

    /**
     * Read from copy_version and kept separate from version.
     */
    public int copyVersion = 0;

    public String desc = "";

    public long createTime = 0;

    public long updateTime = 0;

    public static final TopicVersionInfo rowMapper = new TopicVersionInfo();

    @Override
    public TopicVersionInfo convert(Class<TopicVersionInfo> clazz, ResultSet rs) throws SQLException {
        TopicVersionInfo versionInfo = new TopicVersionInfo();
        versionInfo.id = rs.getLong("id");
        versionInfo.domain = rs.getString("domain");
        versionInfo.version = rs.getInt("version");
        versionInfo.copyVersion = rs.getInt("copy_version");
        versionInfo.updater = rs.getString("updater");
        versionInfo.desc = rs.getString("desc");
        versionInfo.createTime = rs.getLong("create_time");
        versionInfo.updateTime = rs.getLong("update_time");
        return versionInfo;
    }
}
