package com.xiaomi.zalneza.access;

/**
 * Callback that receives the widget service
 */
public interface WidgetServiceCallback {
    /**
     * Handle the widget service
     * @param service ZalneZa Widget Service
     */
    void onServiceReady(WidgetService service);
}
