package com.xiaomi.ai.houyi.lingxi.model.widget;

import java.util.ArrayList;
import java.util.List;

import vi.b_2;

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
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public String toString() {
        List criteria = new ArrayList();
        if (b_2.n(this.domain)) {
            criteria.add("domain = '" + escape(this.domain) + "'");
        }

        if (b_2.n(this.category)) {
            criteria.add("category = '" + escape(this.category) + "'");
        }

        if (b_2.n(this.subCategory)) {
            criteria.add("sub_category = '" + escape(this.subCategory) + "'");
        }

        if (b_2.n(this.topicNameCn)) {
            criteria.add("topic_name_cn like '%" + escape(this.topicNameCn) + "%'");
        }

        if (b_2.n(this.topicName)) {
            criteria.add("topic_name like '%" + escape(this.topicName) + "%'");
        }

        if (this.templateType > 0) {
            criteria.add("template_type = " + this.templateType);
        }

        if ("0".equals(this.deployStatus)) {
            criteria.add("deploy_status = '" + this.deployStatus + "'");
        } else if (b_2.o(this.deployStatus)) {
            criteria.add("deploy_status != ''");
            criteria.add("deploy_status != '0'");
        }

        if (b_2.o(this.info)) {
            criteria.add("info like '%" + escape(this.info) + "%'");
        }

        return b_2.p(criteria, " AND ");
    }
}
