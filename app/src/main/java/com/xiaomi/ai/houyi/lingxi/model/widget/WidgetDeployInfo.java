/*
 * Maps a deploy-record row (id, domain, updater, env, desc, create and update times) into a
 * public-field object through the shared rowMapper.
 */
package com.xiaomi.ai.houyi.lingxi.model.widget;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class WidgetDeployInfo implements RowConverter<WidgetDeployInfo> {
    public static final WidgetDeployInfo rowMapper = new WidgetDeployInfo();

    public long id;
    public String domain;
    public String updater;
    public String env;
    public String desc;
    public long createTime;
    public long updateTime;

    public WidgetDeployInfo() {
        this.id = 0;
        this.domain = "";
        this.updater = "";
        this.env = "";
        this.desc = "";
        this.createTime = 0;
        this.updateTime = 0;
    }

    @Override
    public WidgetDeployInfo convert(Class<WidgetDeployInfo> klass, ResultSet rs) throws SQLException {
        WidgetDeployInfo widgetDeployInfo = new WidgetDeployInfo();
        widgetDeployInfo.id = rs.getLong("id");
        widgetDeployInfo.domain = rs.getString("domain");
        widgetDeployInfo.updater = rs.getString("updater");
        widgetDeployInfo.env = rs.getString("env");
        widgetDeployInfo.desc = rs.getString("desc");
        widgetDeployInfo.createTime = rs.getLong("create_time");
        widgetDeployInfo.updateTime = rs.getLong("update_time");
        return widgetDeployInfo;
    }
}
