/*
 * Defines the per-service component type, which injects WidgetService and is built by
 * ServiceCBuilder from the singleton component.
 */
package com.xiaomi.zalneza;

import com.xiaomi.zalneza.access.WidgetService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ZalneZaEngineApplication_HiltComponents$ServiceC implements WidgetService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
}
