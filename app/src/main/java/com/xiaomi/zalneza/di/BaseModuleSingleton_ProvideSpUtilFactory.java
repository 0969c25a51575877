/*
 * Hands the dependency graph an MmkvPreferenceStore taken from the BaseModuleSingleton module
 * object; having no dependencies, it shares one factory instance across all create() callers.
 */
package com.xiaomi.zalneza.di;

import app.zalneza.util.MmkvPreferenceStore;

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
public final class BaseModuleSingleton_ProvideSpUtilFactory implements Factory<MmkvPreferenceStore> {
  // Each call goes back to the module; this class keeps no copy of the store it returned.
  @Override
  public MmkvPreferenceStore get() {
    return provideSpUtil();
  }

  public static BaseModuleSingleton_ProvideSpUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null MmkvPreferenceStore from the module raises an error here instead of being injected.
  public static MmkvPreferenceStore provideSpUtil() {
    return Preconditions.checkNotNullFromProvides(BaseModuleSingleton.INSTANCE.provideSpUtil());
  }

  // Class initialization builds this instance once, on the first create() call.
  private static final class InstanceHolder {
    private static final BaseModuleSingleton_ProvideSpUtilFactory INSTANCE = new BaseModuleSingleton_ProvideSpUtilFactory();
  }
}
