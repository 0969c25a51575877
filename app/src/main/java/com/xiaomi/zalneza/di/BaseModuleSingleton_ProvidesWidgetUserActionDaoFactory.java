/*
 * Supplies WidgetUserActionDao to Dagger by taking an AppDatabase from its provider and handing it
 * to BaseModuleSingleton.INSTANCE.providesWidgetUserActionDao. create() builds a new factory
 * around the given provider, because the factory holds that provider. Both get() and the static
 * method reject a null DAO through Preconditions.checkNotNullFromProvides.
 */
package com.xiaomi.zalneza.di;

import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.WidgetUserActionDao;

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
public final class BaseModuleSingleton_ProvidesWidgetUserActionDaoFactory implements Factory<WidgetUserActionDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public BaseModuleSingleton_ProvidesWidgetUserActionDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WidgetUserActionDao get() {
    // The database provider is queried on each call; this class stores no DAO between calls.
    return providesWidgetUserActionDao(appDatabaseProvider.get());
  }

  public static BaseModuleSingleton_ProvidesWidgetUserActionDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new BaseModuleSingleton_ProvidesWidgetUserActionDaoFactory(appDatabaseProvider);
  }

  public static WidgetUserActionDao providesWidgetUserActionDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(BaseModuleSingleton.INSTANCE.providesWidgetUserActionDao(appDatabase));
  }
}
