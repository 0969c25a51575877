/*
 * Holds search filters and renders them through toString as a SQL condition string of the form "a
 * AND b". A clause is added only for each filter that is set.
 */
package com.xiaomi.ai.houyi.lingxi.model.widget;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WidgetSearchParams {
    String domain;
    String category;
    String subCategory;
    String topicNameCn;
    String topicName;
    int templateType;
    String deployStatus;
    String info;

    public WidgetSearchParams(String domain, String category, String subCategory, String topicNameCn, String topicName,
                              int templateType, String deployStatus, String info) {
        this.domain = domain;
        this.category = category;
        this.subCategory = subCategory;
        this.topicNameCn = topicNameCn;
        this.topicName = topicName;
        this.templateType = templateType;
        this.deployStatus = deployStatus;
        this.info = info;
    }

    // Escapes a value for use inside a single-quoted SQL literal
    private static String escape(String value) {
        // Doubles backslashes, then single quotes, so it's\ becomes it''s\\. toString calls it
        // only with values it has already checked as non-blank or non-empty.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public String toString() {
        // Yields "" when no filter is set. For example, domain "a" and templateType 2 give "domain
        // = 'a' AND template_type = 2".
        List criteria = new ArrayList();
        if (StringUtils.isNotBlank(this.domain)) {
            criteria.add("domain = '" + escape(this.domain) + "'");
        }

        if (StringUtils.isNotBlank(this.category)) {
            criteria.add("category = '" + escape(this.category) + "'");
        }

        if (StringUtils.isNotBlank(this.subCategory)) {
            criteria.add("sub_category = '" + escape(this.subCategory) + "'");
        }

        if (StringUtils.isNotBlank(this.topicNameCn)) {
            criteria.add("topic_name_cn like '%" + escape(this.topicNameCn) + "%'");
        }

        if (StringUtils.isNotBlank(this.topicName)) {
            criteria.add("topic_name like '%" + escape(this.topicName) + "%'");
        }

        // A templateType of 0 or below adds no filter.
        if (this.templateType > 0) {
            criteria.add("template_type = " + this.templateType);
        }

        // "0" matches only rows with status '0'. Any other non-empty status, whatever its value,
        // matches every row whose status is neither '' nor '0'. null or "" adds nothing.
        if ("0".equals(this.deployStatus)) {
            criteria.add("deploy_status = '" + this.deployStatus + "'");
        } else if (StringUtils.isNotEmpty(this.deployStatus)) {
            criteria.add("deploy_status != ''");
            criteria.add("deploy_status != '0'");
        }

        // Uses isNotEmpty rather than the isNotBlank of the text filters above, so a value made
        // only of spaces still adds a LIKE clause.
        if (StringUtils.isNotEmpty(this.info)) {
            criteria.add("info like '%" + escape(this.info) + "%'");
        }

        return StringUtils.join(criteria, " AND ");
    }
}
