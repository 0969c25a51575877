/*
 * Maps one deployment row of a drawer (domain, drawer name, environment, updater and timestamps)
 * into a plain object with public fields.
 */
package com.xiaomi.ai.houyi.lingxi.model.drawer;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class DrawerDeployInfo implements RowConverter<DrawerDeployInfo> {
    /**
     * EMPTY is built with the field initialisers, so it holds 0 and empty strings.
     */
    public static final DrawerDeployInfo EMPTY = new DrawerDeployInfo();
    public long id = 0;
    public String domain = "";
    public String drawerName = "";
    public String updater = "";
    public String env = "";
    public long createTime = 0;
    public long updateTime = 0;

    /**
     * Builds a new instance per row, so the receiver's own fields are never touched. String
     * columns may overwrite the "" defaults with null.
     */
    @Override
    public DrawerDeployInfo convert(Class<DrawerDeployInfo> cls, ResultSet entry) throws SQLException {
        DrawerDeployInfo deployInfo = new DrawerDeployInfo();
        deployInfo.id = entry.getLong("id");
        deployInfo.domain = entry.getString("domain");
        deployInfo.drawerName = entry.getString("drawer_name");
        deployInfo.updater = entry.getString("updater");
        deployInfo.env = entry.getString("env");
        deployInfo.createTime = entry.getLong("create_time");
        deployInfo.updateTime = entry.getLong("update_time");
        return deployInfo;
    }
}
