/*
 * Builds the body of a SQL WHERE clause from optional label filters. domain, category,
 * sub_category and module are exact matches, and name_cn and name are substring LIKE matches, all
 * joined with AND.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LabelSearchParams {
    String domain;
    String category;
    String subCategory;
    String module;
    String labelCn;
    String labelEn;

    public LabelSearchParams(String domain, String category, String subCategory, String module, String labelCn, String labelEn) {
        this.domain = domain;
        this.category = category;
        this.subCategory = subCategory;
        this.module = module;
        this.labelCn = labelCn;
        this.labelEn = labelEn;
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String escape(String value) {
        // Backslashes and single quotes are both doubled, so O'Brien becomes O''Brien and a\b
        // becomes a\\b.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Null or empty fields add nothing. With only domain 'tv' and labelEn 'vol' the result is
     * domain = 'tv' AND name like '%vol%'; with no filters it is the empty string. A % or _ inside
     * a value still acts as a LIKE wildcard.
     */
    @Override
    public String toString() {
        List<String> where = new ArrayList<>();
        if (StringUtils.isNotEmpty(domain)) {
            where.add("domain = '" + escape(domain) + "'");
        }
        if (StringUtils.isNotEmpty(category)) {
            where.add("category = '" + escape(category) + "'");
        }
        if (StringUtils.isNotEmpty(subCategory)) {
            where.add("sub_category = '" + escape(subCategory) + "'");
        }
        if (StringUtils.isNotEmpty(module)) {
            where.add("module = '" + escape(module) + "'");
        }
        if (StringUtils.isNotEmpty(labelCn)) {
            where.add("name_cn like '%" + escape(labelCn) + "%'");
        }
        if (StringUtils.isNotEmpty(labelEn)) {
            where.add("name like '%" + escape(labelEn) + "%'");
        }
        return StringUtils.join(where, " AND ");
    }
}
