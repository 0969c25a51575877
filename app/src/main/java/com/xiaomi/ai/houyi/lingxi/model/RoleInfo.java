/*
 * Maps one role row (id, name, free-text info, creator, update time) into a public-field object;
 * the prototype is the converter handed to queries.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class RoleInfo implements RowConverter<RoleInfo> {
    public static final RoleInfo prototype = new RoleInfo();
    public long id;
    public String name;
    public String info;
    public String creator;
    public long updateTime;

    @Override
    public RoleInfo convert(Class<RoleInfo> RoleInfoClass, ResultSet rs) throws SQLException {
        // The local variable shares the name info with the field, so info.info is the new object's
        // field; id is read as an int.
        RoleInfo info = new RoleInfo();
        info.id = rs.getInt("id");
        info.name = rs.getString("name");
        info.info = rs.getString("info");
        info.creator = rs.getString("creator");
        info.updateTime = rs.getLong("update_time");
        return info;
    }

    @Override
    public String toString() {
        return "RoleInfo{"
                + "id=" + id
                + ",name=" + name
                + ",info=" + info
                + ",creator=" + creator
                + ",update_time=" + updateTime;
    }
}
