/*
 * Declares the application-wide component type by combining every entry-point and factory
 * interface it must satisfy. Code holding any one of those interfaces can therefore reach objects
 * in the single graph. The class adds no members of its own, and SingletonCImpl supplies each
 * inherited method body.
 */
package com.xiaomi.zalneza;

import com.xiaomi.zalneza.di.AppModuleSingletonEntryPoint;
import com.xiaomi.zalneza.di.WidgetModuleSingletonEntryPoint;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.privacy2.PrivacyStatusRepository;
import app.repository.IotButtonRepository;
import app.repository.ZalneZaDataRepository;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ZalneZaEngineApplication_HiltComponents$SingletonC implements ZalneZaEngineApplication_GeneratedInjector,
    AppModuleSingletonEntryPoint,
    WidgetModuleSingletonEntryPoint,
    MessageRecordRepository.MessageRecordRepositoryEntryPoint,
    app.di.provider.ZalneZaComponent,
    app.di.provider.WidgetComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    PrivacyStatusRepository.RepositoryProvider,
    IotButtonRepository.ServiceFactory,
    ZalneZaDataRepository.RepositoryFactory,
    GeneratedComponent {
}
