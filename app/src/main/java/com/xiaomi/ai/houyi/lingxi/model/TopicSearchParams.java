/*
 * Turns optional topic filters into the text of an SQL condition. toString adds one clause for
 * each non-empty field and joins the clauses with " AND ". Domain, channel, category and
 * sub_category use exact matches, while the Chinese name, name and label use substring LIKE. Every
 * string value passes through escape first.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TopicSearchParams {

    String domain;
    String channel;
    String topicName;
    String topicNameCn;
    String label;
    String category;
    String subCategory;

    public TopicSearchParams(String domain, String channel, String topicName, String topicNameCn, String label, String category, String subCategory) {
        this.domain = domain;
        this.channel = channel;
        this.topicName = topicName;
        this.topicNameCn = topicNameCn;
        this.label = label;
        this.category = category;
        this.subCategory = subCategory;
    }

    // 转义SQL字符串字面量中的反斜杠和单引号
    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public String toString() {
        List<String> querys = new ArrayList<>();
        if(StringUtils.isNotEmpty(domain)) {
            querys.add("domain = '" + escape(domain) + "'");
        }
        if(StringUtils.isNotEmpty(channel)) {
            querys.add("channel = '" + escape(channel) + "'");
        }
        if(StringUtils.isNotEmpty(topicNameCn)) {
            querys.add("name_cn like '%" + escape(topicNameCn) + "%'");
        }
        if (StringUtils.isNotEmpty(topicName)) {
            querys.add("name like '%" + escape(topicName) + "%'");
        }
        if(StringUtils.isNotEmpty(label)) {
            querys.add("dependent_labels_str like '%" + escape(label) + "%'");
        }
        if(StringUtils.isNotEmpty(category)) {
            querys.add("category = '" + escape(category) + "'");
        }
        if(StringUtils.isNotEmpty(subCategory)) {
            querys.add("sub_category = '" + escape(subCategory) + "'");
        }
        // Domain "d" with topicName "x" gives "domain = 'd' AND name like '%x%'". With no filters
        // the result is an empty string.
        return StringUtils.join(querys, " AND ");
    }
}
