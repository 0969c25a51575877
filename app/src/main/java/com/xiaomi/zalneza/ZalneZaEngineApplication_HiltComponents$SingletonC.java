package com.xiaomi.zalneza;

import com.xiaomi.zalneza.di.WidgetModuleSingletonEntryPoint;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component interface. Each entry-point interface it extends adds accessor methods that
 * SingletonCImpl must implement, so adding an entry point here requires a matching implementation
 * there.
 */
public abstract class ZalneZaEngineApplication_HiltComponents$SingletonC implements ZalneZaEngineApplication_GeneratedInjector,
    WidgetModuleSingletonEntryPoint,
    MessageRecordRepository.MessageRecordRepositoryEntryPoint,
    app.di.provider.WidgetComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
