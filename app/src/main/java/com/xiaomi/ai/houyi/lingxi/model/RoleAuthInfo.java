/*
 * Maps one row linking a role id to a page id with an integer auth value into an object. The
 * static prototype is the converter passed to queries, and each row yields a new instance.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class RoleAuthInfo implements RowConverter<RoleAuthInfo> {
    public static final RoleAuthInfo prototype = new RoleAuthInfo();
    public long id = 0;
    public int roleId = 0;
    public int pageId = 0;
    public int auth = 0;
    public String creator = "";
    public long updateTime = 0;

    /**
     * Reads columns by name, so the query must return id, role_id, page_id, auth, creator and
     * update_time; id is read as an int and widened to long.
     */
    @Override
    public RoleAuthInfo convert(Class<RoleAuthInfo> RoleInfoClass, ResultSet rs) throws SQLException {
        RoleAuthInfo info = new RoleAuthInfo();
        info.id = rs.getInt("id");
        info.roleId= rs.getInt("role_id");
        info.pageId = rs.getInt("page_id");
        info.auth= rs.getInt("auth");
        info.creator = rs.getString("creator");
        info.updateTime = rs.getLong("update_time");
        return info;
    }

    @Override
    public String toString() {
        return "RoleAuthInfo{"
                + "id=" + id
                + ",role_id=" + roleId
                + ",page_id=" + pageId
                + ",auth=" + auth
                + ",creator=" + creator
                + ",updateTime=" + updateTime;
    }
}
