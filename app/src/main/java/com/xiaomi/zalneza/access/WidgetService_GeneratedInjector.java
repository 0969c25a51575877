package com.xiaomi.zalneza.access;

/**
 * @see WidgetService
 */
public interface WidgetService_GeneratedInjector {
  void injectWidgetService(WidgetService widgetService);
}
