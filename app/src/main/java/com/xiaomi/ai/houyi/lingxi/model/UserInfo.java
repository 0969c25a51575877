/*
 * Maps a user row, joined with its role's name, to a UserInfo through the shared rowMapper,
 * returning a new object for each row. toString lists the fields in a single line.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class UserInfo implements RowConverter<UserInfo> {

    public long id;
    public String userName;
    /**
     * The initializer is 0; convert overwrites it with the role_id column.
     */
    public int roleId = 0;
    public String roleName;
    public int status;
    public String creator;
    public long updateTime;

    public static final UserInfo rowMapper = new UserInfo();

    @Override
    public UserInfo convert(Class<UserInfo> clazz, ResultSet rs) throws SQLException {
        UserInfo userInfo = new UserInfo();
        userInfo.id = rs.getInt("id");
        userInfo.userName = rs.getString("user_name");
        userInfo.roleId = rs.getInt("role_id");
        // The role name comes from a column labelled "name", so the query must supply the joined
        // role's name under that label.
        userInfo.roleName = rs.getString("name");
        userInfo.status = rs.getInt("status");
        userInfo.creator = rs.getString("creator");
        userInfo.updateTime = rs.getLong("update_time");
        return userInfo;
    }

    @Override
    public String toString() {
        // Concatenates each field as key=value pairs separated by commas. A null userName,
        // roleName or creator prints as the text "null".
        return "RoleInfo{id=" + id +
                ",user_name=" + userName+
                ",role_id="+ roleId +
                ",role_name=" + roleName +
                ",status=" + status +
                ",creator=" + creator +
                ",updateTime=" + updateTime;
    }
}
