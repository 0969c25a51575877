package com.xiaomi.zalneza.access;

import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager;

/**
 * Sets the manager on the service directly. service must be non-null; a null manager is stored as
 * is.
 */
public final class WidgetDisplayBinder {
    /**
     * Bind WidgetDisplayManager
     *
     * @param service ZalneZa Widget Service
     * @param widgetDisplayManager manager to set on the service
     */
    public static void bindDisplayManager(WidgetService service, WidgetDisplayManager widgetDisplayManager) {
        service.widgetDisplayManager = widgetDisplayManager;
    }
}
