/*
 * Maps one page row into a public-field object; the page links to a parent through parentId and
 * carries a level. The prototype is the converter given to queries.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class PageInfo implements RowConverter<PageInfo> {
    public static final PageInfo prototype = new PageInfo();
    public int id;
    public String name;
    public int level;
    public int parentId;
    /**
     * Not read by convert, so converted rows hold the empty string here.
     */
    public String parentName = "";
    public String path;
    public String creator;
    public long updateTime;

    /**
     * Reads columns by name; the query must return id, name, level, parent_id, path, creator and
     * update_time.
     */
    @Override
    public PageInfo convert(Class<PageInfo> PageInfoClass, ResultSet rs) throws SQLException {
        PageInfo info = new PageInfo();
        info.id = rs.getInt("id");
        info.name = rs.getString("name");
        info.level = rs.getInt("level");
        info.parentId = rs.getInt("parent_id");
        info.path = rs.getString("path");
        info.creator = rs.getString("creator");
        info.updateTime = rs.getLong("update_time");
        return info;
    }

    @Override
    public String toString() {
        return "PageInfo{"
                + "id=" + id
                + ",name=" + name
                + ",level=" + level
                + ",parent_id=" + parentId
                + ",parent_name=" + parentName
                + ",path=" + path
                + ",creator=" + creator
                + ",updateTime=" + updateTime;
    }
}
