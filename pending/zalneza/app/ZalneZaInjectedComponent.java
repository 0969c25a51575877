/*
 * Member-less abstract type combining the app-create listener, entry-point and widget interfaces,
 * several repository provider and factory interfaces, a Hilt internal interface and Disposable, so
 * one implementation satisfies all of them.
 */
package zalneza.app;

import app.di.provider.ZalneZaEntryPoint;

import app.di.provider.WidgetComponent;

import app.privacy2.PrivacyStatusRepository;

import app.repository.ZalneZaDataRepository;

import app.repository.IotButtonRepository;

import com.xiaomi.zalneza.storage.MessageRecordRepository;

import disposal.Disposable;

public abstract class ZalneZaInjectedComponent implements ZalneZaAppListener, ZalneZaEntryPoint, WidgetComponent, PrivacyStatusRepository.RepositoryProvider, IotButtonRepository.ServiceFactory, ZalneZaDataRepository.RepositoryFactory, MessageRecordRepository.MessageRecordRepositoryEntryPoint, dagger.hilt.android.internal.managers.c_2.a, Disposable {}
