/*
 * Maps one category row from a JDBC ResultSet into a public-field object, where parentId points at
 * another category's id. The static prototype is the converter handed to query code. Each convert
 * call builds a fresh object, so the shared prototype is never filled with row data.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import dbproxy.RowConverter;

public class CategoryInfo implements RowConverter<CategoryInfo> {
    public static final CategoryInfo prototype = new CategoryInfo();
    public long id = 0;
    public long parentId = 0;
    public String categoryType = "";
    public String name = "";
    public String nameCn = "";
    public int status = 0;
    public String updater = "";
    public long createTime = 0;
    public long updateTime = 0;

    /**
     * The class argument is unused and columns are read by name. The query must select every
     * column listed here, or the JDBC getters throw SQLException.
     */
    @Override
    public CategoryInfo convert(Class<CategoryInfo> klass, ResultSet rs) throws SQLException {
        CategoryInfo info = new CategoryInfo();
        info.id = rs.getLong("id");
        info.parentId = rs.getLong("parent_id");
        info.categoryType = rs.getString("category_type");
        info.name = rs.getString("name");
        info.nameCn = rs.getString("name_cn");
        info.status = rs.getInt("status");
        info.updater = rs.getString("updater");
        info.createTime = rs.getLong("create_time");
        info.updateTime = rs.getLong("update_time");
        return info;
    }

    @Override
    public String toString() {
        return "CategoryInfo{"
                + "id=" + id
                + ", parent_id='" + parentId
                + "', category_type='" + categoryType
                + "', name='" + name
                + "', status='" + status
                + "', updater='" + updater
                + "', create_time=" + createTime
                + ", update_time=" + updateTime
                + "}";
    }
}
