/*
 * Supplies the AppDatabase to Dagger by calling BaseModuleSingleton.INSTANCE.provideAppDatabase on
 * each get(). It needs no dependencies, so create() returns the one stateless instance kept in
 * InstanceHolder. A null from the module is rejected by Preconditions.checkNotNullFromProvides.
 */
package com.xiaomi.zalneza.di;

import com.xiaomi.zalneza.storage.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class BaseModuleSingleton_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  @Override
  public AppDatabase get() {
    return provideAppDatabase();
  }

  public static BaseModuleSingleton_ProvideAppDatabaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDatabase provideAppDatabase() {
    // No caching happens here. Whether repeated calls return the same database depends entirely on
    // the module method.
    return Preconditions.checkNotNullFromProvides(BaseModuleSingleton.INSTANCE.provideAppDatabase());
  }

  private static final class InstanceHolder {
    private static final BaseModuleSingleton_ProvideAppDatabaseFactory INSTANCE = new BaseModuleSingleton_ProvideAppDatabaseFactory();
  }
}
