/*
 * Pairs a template name with its integer type code in package-private fields.
 */
package com.xiaomi.ai.houyi.lingxi.model.widget;

public class WidgetTemplateConstType {
    String name;
    Integer type;

    public WidgetTemplateConstType(String name, Integer type) {
        this.name = name;
        this.type = type;
    }
}
