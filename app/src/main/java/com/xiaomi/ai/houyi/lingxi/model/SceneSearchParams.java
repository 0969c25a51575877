/*
 * Builds a WHERE body for scenes: substring LIKE on name and name_cn, exact match on category,
 * joined with AND. Unset fields are skipped, and no filters give an empty string.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SceneSearchParams {
    String name;
    String category;
    String nameCn;

    /**
     * Argument order is name, nameCn, category, unlike the field order.
     */
    public SceneSearchParams(String name, String nameCn, String category) {
        this.name = name;
        this.category = category;
        this.nameCn = nameCn;
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String escape(String value) {
        // Doubles backslashes and single quotes so a value stays inside its quoted literal.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public String toString() {
        List<String> where = new ArrayList<>();
        if (StringUtils.isNotEmpty(name)) {
            where.add("name LIKE '%" + escape(name) + "%'");
        }
        if (StringUtils.isNotEmpty(category)) {
            where.add("category = '" + escape(category) + "'");
        }
        if (StringUtils.isNotEmpty(nameCn)) {
            where.add("name_cn LIKE '%" + escape(nameCn) + "%'");
        }
        return StringUtils.join(where, " AND ");
    }
}
