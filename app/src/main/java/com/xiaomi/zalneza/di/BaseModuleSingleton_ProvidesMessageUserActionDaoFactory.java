/*
 * Supplies MessageUserActionDao to Dagger. get() first resolves an AppDatabase from its provider,
 * then asks BaseModuleSingleton.INSTANCE.providesMessageUserActionDao to build the DAO from it.
 * Unlike the no-argument factories, this one holds a provider, so create() builds a new factory
 * each time. A null DAO from the module causes Preconditions.checkNotNullFromProvides to throw.
 */
package com.xiaomi.zalneza.di;

import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageUserActionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseModuleSingleton_ProvidesMessageUserActionDaoFactory implements Factory<MessageUserActionDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public BaseModuleSingleton_ProvidesMessageUserActionDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MessageUserActionDao get() {
    // The database is resolved on every call, so what the provider does on repeated get() decides
    // whether DAOs share one database.
    return providesMessageUserActionDao(appDatabaseProvider.get());
  }

  public static BaseModuleSingleton_ProvidesMessageUserActionDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new BaseModuleSingleton_ProvidesMessageUserActionDaoFactory(appDatabaseProvider);
  }

  // Static entry point for callers that already have a database and want to bypass the provider.
  public static MessageUserActionDao providesMessageUserActionDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(BaseModuleSingleton.INSTANCE.providesMessageUserActionDao(appDatabase));
  }
}
