/*
 * Builds the application-wide object graph. Builder takes an ApplicationContextModule and creates
 * SingletonCImpl, whose initialize wires the providers that its entry-point methods then use.
 * Providers wrapped in DoubleCheck create their object on the first get and return that same
 * object afterwards; everything else is built fresh on each call. SwitchingProvider maps an
 * integer id to the factory call for one type. ServiceCBuilder creates a ServiceCImpl for each
 * service, which injects WidgetService from the shared singleton providers.
 */
package com.xiaomi.zalneza;

import android.app.Service;
import android.appwidget.AppWidgetManager;

import com.xiaomi.zalneza.access.WidgetService;
import com.xiaomi.zalneza.access.WidgetService_MembersInjector;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.zalneza.di.AppModuleSingleton_ProvideMlModelStoreFactory;
import com.xiaomi.zalneza.di.AppModuleSingleton_ProvideSoulmateClientProxyFactory;
import com.xiaomi.zalneza.di.AppModuleSingleton_ProvideSoulmateLocalKVStoreFactory;
import com.xiaomi.zalneza.di.BaseModuleSingleton_ProvideAppDatabaseFactory;
import com.xiaomi.zalneza.di.BaseModuleSingleton_ProvideMessageRecordDaoFactory;
import com.xiaomi.zalneza.di.BaseModuleSingleton_ProvideSpUtilFactory;
import com.xiaomi.zalneza.di.BaseModuleSingleton_ProvidesMessageUserActionDaoFactory;
import com.xiaomi.zalneza.di.BaseModuleSingleton_ProvidesWidgetUserActionDaoFactory;
import com.xiaomi.zalneza.di.WidgetModuleSingleton_ProvideAppWidgetManagerFactory;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager;
import app.displaywidget.MessageDisplayer;
import app.displaywidget.MessagePreparer;
import app.zalneza.loader.MessageLoader;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.storage.MessageUserActionDao;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import com.xiaomi.zalneza.storage.WidgetUserActionDao;
import app.zalneza.util.MmkvPreferenceStore;
import app.di.provider.ModelLookupProvider;
import app.message.MessageSorter;
import app.mlmodel.MlModelStore;
import app.mlmodel.MlModelUpdateManager;
import app.net.FileDownloader;
import app.privacy2.PrivacyStatusRepository;
import app.privacy2.ServiceFactory;
import app.recommend2.ZalneZaClientProxy;
import app.repository.IotButtonRepository;
import app.repository.ZalneZaDataRepository;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerZalneZaEngineApplication_HiltComponents_SingletonC {
  /**
   * Returns a new Builder on each call, and no component instance is cached at this level.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected when the module is set, not later at build time.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ZalneZaEngineApplication_HiltComponents$SingletonC build() {
      // Throws if applicationContextModule was never set, because every Context-based factory
      // below reads it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // The service is required by build but is not retained by ServiceCImpl.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ZalneZaEngineApplication_HiltComponents$ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ServiceCImpl extends ZalneZaEngineApplication_HiltComponents$ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Only the singleton graph is kept, since every injection below draws its dependencies from
     * it.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectWidgetService(WidgetService widgetService) {
      injectWidgetService2(widgetService);
    }

    /**
     * Uses the DoubleCheck-wrapped provider, so every WidgetService injected by any ServiceCImpl
     * of this graph receives the same WidgetDisplayManager instance.
     */
    private WidgetService injectWidgetService2(WidgetService instance) {
      WidgetService_MembersInjector.injectWidgetDisplayManager(instance, singletonCImpl.widgetDisplayManagerProvider.get());
      return instance;
    }
  }

  private static final class SingletonCImpl extends ZalneZaEngineApplication_HiltComponents$SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<ZalneZaClientProxy> provideSoulmateClientProxyProvider;

    private Provider<SoulmateLocalKVStore> provideSoulmateLocalKVStoreProvider;

    /**
     * Wraps the same id-1 SwitchingProvider in DoubleCheck, so the LocalKvStore binding yields one
     * shared SoulmateLocalKVStore. The unwrapped field at 166 would create a new one on each get.
     */
    private Provider<LocalKvStore> bindLocalKVStoreProvider;

    private Provider<MmkvPreferenceStore> provideSpUtilProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<WidgetDisplayManager> widgetDisplayManagerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize must run before any entry-point method, because those methods dereference the
      // provider fields it assigns.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order here is free, since SwitchingProvider reads sibling fields only inside
      // get. For example, the first getWidgetDisplayManager call runs id 2, which then pulls ids 3
      // and 4 once each, and later calls return the cached manager.
      this.provideSoulmateClientProxyProvider = DoubleCheck.provider(new SwitchingProvider<ZalneZaClientProxy>(singletonCImpl, 0));
      this.provideSoulmateLocalKVStoreProvider = new SwitchingProvider<SoulmateLocalKVStore>(singletonCImpl, 1);
      this.bindLocalKVStoreProvider = DoubleCheck.provider((Provider) provideSoulmateLocalKVStoreProvider);
      this.provideSpUtilProvider = DoubleCheck.provider(new SwitchingProvider<MmkvPreferenceStore>(singletonCImpl, 3));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 4));
      this.widgetDisplayManagerProvider = DoubleCheck.provider(new SwitchingProvider<WidgetDisplayManager>(singletonCImpl, 2));
    }

    @Override
    public void injectZalneZaEngineApplication(ZalneZaEngineApplication zalneZaEngineApplication) {
    }

    @Override
    public MessageSorter provideSoulmateMessageSorterProxy() {
      // Builds a new MessageSorter and MessageRecordRepository on every call, but shares the
      // cached client proxy and KV store.
      return new MessageSorter(messageRecordRepository(), provideSoulmateClientProxyProvider.get(), bindLocalKVStoreProvider.get());
    }

    @Override
    public MlModelStore provideMlModelStore() {
      // Not cached, so each call creates a separate MlModelStore over the shared KV store.
      return AppModuleSingleton_ProvideMlModelStoreFactory.provideMlModelStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), bindLocalKVStoreProvider.get());
    }

    @Override
    public MlModelUpdateManager provideMlModelUpdateManager() {
      // Calls provideMlModelStore again and creates a new FileDownloader, so this manager's store
      // is a different instance from the one getModelStore returns.
      return new MlModelUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMlModelStore(), new FileDownloader(), bindLocalKVStoreProvider.get());
    }

    @Override
    public MessageSorter getStore() {
      // getStore, getModelStore and getModelManager only delegate, so they have the same per-call
      // creation behaviour as the methods they call.
      return provideSoulmateMessageSorterProxy();
    }

    @Override
    public MlModelStore getModelStore() {
      return provideMlModelStore();
    }

    @Override
    public MlModelUpdateManager getModelManager() {
      return provideMlModelUpdateManager();
    }

    @Override
    public PrivacyStatusRepository getRepository2() {
      // Opens a new session through ServiceFactory.buildSession each time a repository is
      // requested.
      return new PrivacyStatusRepository(ServiceFactory.buildSession());
    }

    @Override
    public IotButtonRepository create3() {
      // Uses the primary model from ModelLookupProvider.INSTANCE, while create() below uses the
      // secondary one.
      return new IotButtonRepository(ModelLookupProvider.INSTANCE.getPrimaryModel());
    }

    @Override
    public ZalneZaDataRepository create() {
      return new ZalneZaDataRepository(ModelLookupProvider.INSTANCE.getSecondaryModel());
    }

    @Override
    public WidgetDisplayManager provideWidgetDisplayManager() {
      // Returns the same cached instance as getWidgetDisplayManager.
      return widgetDisplayManagerProvider.get();
    }

    @Override
    public MessageRecordRepository messageRecordRepository() {
      // The DAO factory here takes no database argument, unlike the user-action DAOs, which are
      // built from the cached AppDatabase.
      return new MessageRecordRepository(BaseModuleSingleton_ProvideMessageRecordDaoFactory.provideMessageRecordDao());
    }

    @Override
    public WidgetDisplayManager getWidgetDisplayManager() {
      return widgetDisplayManagerProvider.get();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder each time means each service gets its own ServiceCImpl over this one
      // singleton graph.
      return new ServiceCBuilder(singletonCImpl);
    }

    private AppWidgetManager appWidgetManager() {
      // Looks up AppWidgetManager from the application Context on each call rather than caching
      // it.
      return WidgetModuleSingleton_ProvideAppWidgetManagerFactory.provideAppWidgetManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private MessageDisplayer messageDisplayer() {
      return new MessageDisplayer(appWidgetManager());
    }

    private MessageUserActionDao messageUserActionDao() {
      // Both user-action DAOs come from the single DoubleCheck-cached AppDatabase.
      return BaseModuleSingleton_ProvidesMessageUserActionDaoFactory.providesMessageUserActionDao(provideAppDatabaseProvider.get());
    }

    private WidgetUserActionDao widgetUserActionDao() {
      return BaseModuleSingleton_ProvidesWidgetUserActionDaoFactory.providesWidgetUserActionDao(provideAppDatabaseProvider.get());
    }

    /**
     * Gives each provider an integer id, and get() dispatches on that id to the matching factory
     * call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.recommend2.ZalneZaClientProxy
          return (T) AppModuleSingleton_ProvideSoulmateClientProxyFactory.provideSoulmateClientProxy();

          case 1: // com.xiaomi.zalneza.storage.SoulmateLocalKVStore
          return (T) AppModuleSingleton_ProvideSoulmateLocalKVStoreFactory.provideSoulmateLocalKVStore();

          case 2: // com.xiaomi.aireco.widgets.comm.WidgetDisplayManager
          // Runs once per graph, because the id-2 provider is wrapped in DoubleCheck. It combines
          // the shared preference store and database with a new MessageLoader, MessagePreparer,
          // displayer and DAOs.
          return (T) new WidgetDisplayManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSpUtilProvider.get(), singletonCImpl.provideAppDatabaseProvider.get(), new MessageLoader(), singletonCImpl.appWidgetManager(), new MessagePreparer(), singletonCImpl.messageDisplayer(), singletonCImpl.messageUserActionDao(), singletonCImpl.widgetUserActionDao());

          case 3: // app.zalneza.util.MmkvPreferenceStore 
          return (T) BaseModuleSingleton_ProvideSpUtilFactory.provideSpUtil();

          case 4: // com.xiaomi.zalneza.storage.AppDatabase 
          return (T) BaseModuleSingleton_ProvideAppDatabaseFactory.provideAppDatabase();

          // Any id outside 0–4 means initialize and this switch disagree, so it fails fast.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
