package com.xiaomi.zalneza;

import com.xiaomi.zalneza.di.AppModuleSingletonEntryPoint;
import com.xiaomi.zalneza.di.WidgetModuleSingletonEntryPoint;
import com.xiaomi.zalneza.network.repositories.IOTActionRepository;
import com.xiaomi.zalneza.network.repositories.UserInfoRepository;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component interface. Each entry-point interface it extends adds accessor methods that
 * SingletonCImpl must implement, so adding an entry point here requires a matching implementation
 * there.
 */
public abstract class ZalneZaEngineApplication_HiltComponents$SingletonC implements ZalneZaEngineApplication_GeneratedInjector,
    AppModuleSingletonEntryPoint,
    WidgetModuleSingletonEntryPoint,
    IOTActionRepository.IOTActionRepositoryEntryPoint,
    UserInfoRepository.UserInfoRepositoryEntryPoint,
    MessageRecordRepository.MessageRecordRepositoryEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
