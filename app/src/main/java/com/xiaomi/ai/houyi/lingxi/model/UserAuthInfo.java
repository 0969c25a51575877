/*
 * Maps a page permission row (page id, auth value, page name and path) to an object through the
 * shared rowMapper. toString renders it as one readable line.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class UserAuthInfo implements RowConverter<UserAuthInfo> {
    public  int     pageId;
    public  int     auth;
    public  String  pageName;
    public  String  path;

    public static final UserAuthInfo rowMapper = new UserAuthInfo();

    @Override
    public UserAuthInfo convert(Class<UserAuthInfo> clazz, ResultSet rs) throws SQLException {
        UserAuthInfo userAuthInfo = new UserAuthInfo();
        userAuthInfo.pageId = rs.getInt("page_id");
        userAuthInfo.auth = rs.getInt("auth");

        // The page name comes from the column labelled "name", so the query must return the page
        // name under that label.
        userAuthInfo.pageName = rs.getString("name");
        userAuthInfo.path = rs.getString("path");

        return userAuthInfo;
    }

    @Override
    public String toString() {
        // For example, pageId 3, auth 1, pageName "home" and path "/h" give
        // RoleAuthInfo{page_id=3,auth=1,page_name=home,path=/h}.
        return "RoleAuthInfo{page_id=" + pageId +
                ",auth=" + auth +
                ",page_name=" + pageName +
                ",path=" + path +"}";
    }
}
