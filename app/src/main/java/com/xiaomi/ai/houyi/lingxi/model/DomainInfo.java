/*
 * Maps one domain row into a public-field object through RowConverter. The static prototype serves
 * as the converter, and each convert call returns a new instance.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class DomainInfo implements RowConverter<DomainInfo> {
    public static final DomainInfo prototype = new DomainInfo();
    public long id = 0;
    public String name = "";
    public String nameCn = "";
    public int status = 0;
    public String updater = "";
    public long createTime = 0;
    public long updateTime = 0;
    /**
     * convert never reads this field, so every object it builds carries 0 here.
     */
    public long topicNum = 0;
    public int debugStatus = 0;

    /**
     * Columns are read by name, so the query must select id, name, name_cn, status, updater,
     * create_time, update_time and debug_status.
     */
    @Override
    public DomainInfo convert(Class<DomainInfo> domainInfoClass, ResultSet rs) throws SQLException {
        DomainInfo info = new DomainInfo();
        info.id = rs.getLong("id");
        info.name = rs.getString("name");
        info.nameCn = rs.getString("name_cn");
        info.status = rs.getInt("status");
        info.updater = rs.getString("updater");
        info.createTime = rs.getLong("create_time");
        info.updateTime = rs.getLong("update_time");
        info.debugStatus = rs.getInt("debug_status");
        return info;
    }

    @Override
    public String toString() {
        return "DomainInfo{"
                + "id=" + id
                + ", name='" + name
                + "', status='" + status
                + "', updater='" + updater
                + "', create_time=" + createTime
                + ", update_time=" + updateTime
                + ", debug_status=" + debugStatus
                + "}";
    }
}
