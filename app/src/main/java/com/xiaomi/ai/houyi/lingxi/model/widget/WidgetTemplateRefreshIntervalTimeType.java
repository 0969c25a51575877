/*
 * Pairs a refresh interval name with its integer type code; both fields are package-private.
 */
package com.xiaomi.ai.houyi.lingxi.model.widget;

public class WidgetTemplateRefreshIntervalTimeType {
    String name;
    Integer type;

    public WidgetTemplateRefreshIntervalTimeType(String name, Integer type) {
        this.name = name;
        this.type = type;
    }
}
