package com.xiaomi.zalneza.di;

import com.xiaomi.zalneza.utils.SpUtilImpl;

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
public final class BaseModuleSingleton_ProvideSpUtilFactory implements Factory<SpUtilImpl> {
  @Override
  public SpUtilImpl get() {
    return provideSpUtil();
  }

  public static BaseModuleSingleton_ProvideSpUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null SpUtilImpl from the module raises an error here instead of being injected.
  public static SpUtilImpl provideSpUtil() {
    return Preconditions.checkNotNullFromProvides(BaseModuleSingleton.INSTANCE.provideSpUtil());
  }

  private static final class InstanceHolder {
    private static final BaseModuleSingleton_ProvideSpUtilFactory INSTANCE = new BaseModuleSingleton_ProvideSpUtilFactory();
  }
}
