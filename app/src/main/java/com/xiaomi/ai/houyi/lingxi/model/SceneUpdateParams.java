/*
 * Builds a comma-separated list of column = 'value' assignments for a scene update, one per
 * non-empty field, with each value escaped.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SceneUpdateParams {
    String name;
    String category;
    String nameCn;
    String info;
    String owner;

    /**
     * Category comes first in the argument list, before name.
     */
    public SceneUpdateParams(String category, String name, String nameCn, String info, String owner) {
        this.name = name;
        this.category = category;
        this.nameCn = nameCn;
        this.info = info;
        this.owner = owner;
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String escape(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * With only category 'a' and owner 'b' set, the result is category = 'a' , owner = 'b'. Empty
     * or null fields are left out, so this cannot set a column to the empty string, and all fields
     * empty give an empty string.
     */
    @Override
    public String toString() {
        List<String> where = new ArrayList<>();
        if (StringUtils.isNotEmpty(name)) {
            where.add("name = '" + escape(name) + "'");
        }
        if (StringUtils.isNotEmpty(category)) {
            where.add("category = '" + escape(category) + "'");
        }
        if (StringUtils.isNotEmpty(nameCn)) {
            where.add("name_cn = '" + escape(nameCn) + "'");
        }
        if (StringUtils.isNotEmpty(info)) {
            where.add("info = '" + escape(info) + "'");
        }
        if (StringUtils.isNotEmpty(owner)) {
            where.add("owner = '" + escape(owner) + "'");
        }
        return StringUtils.join(where, " , ");
    }
}
