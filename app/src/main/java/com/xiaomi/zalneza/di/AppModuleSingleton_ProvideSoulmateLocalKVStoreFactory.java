/*
 * Supplies SoulmateLocalKVStore instances to Dagger by calling
 * AppModuleSingleton.INSTANCE.provideSoulmateLocalKVStore, which takes no dependencies. Because
 * the factory has no state, create() always hands out the one instance held by InstanceHolder.
 * Every get() calls the module again, and Preconditions.checkNotNullFromProvides turns a null
 * result into an exception.
 */
package com.xiaomi.zalneza.di;

import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;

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
public final class AppModuleSingleton_ProvideSoulmateLocalKVStoreFactory implements Factory<SoulmateLocalKVStore> {
  @Override
  public SoulmateLocalKVStore get() {
    return provideSoulmateLocalKVStore();
  }

  public static AppModuleSingleton_ProvideSoulmateLocalKVStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoulmateLocalKVStore provideSoulmateLocalKVStore() {
    return Preconditions.checkNotNullFromProvides(AppModuleSingleton.INSTANCE.provideSoulmateLocalKVStore());
  }

  // The holder is initialised on the first create() call, which gives one shared factory without
  // locking.
  private static final class InstanceHolder {
    private static final AppModuleSingleton_ProvideSoulmateLocalKVStoreFactory INSTANCE = new AppModuleSingleton_ProvideSoulmateLocalKVStoreFactory();
  }
}
