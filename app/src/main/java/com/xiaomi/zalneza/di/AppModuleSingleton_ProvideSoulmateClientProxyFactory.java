/*
 * Hands the dependency graph a ZalneZaClientProxy taken from the AppModuleSingleton module object;
 * with no dependencies, one shared factory serves every create() caller.
 */
package com.xiaomi.zalneza.di;

import app.recommend2.ZalneZaClientProxy;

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
public final class AppModuleSingleton_ProvideSoulmateClientProxyFactory implements Factory<ZalneZaClientProxy> {
  // Holds no cache: each get() calls the module again, so reuse of a single proxy depends on the
  // module or on what wraps this factory.
  @Override
  public ZalneZaClientProxy get() {
    return provideSoulmateClientProxy();
  }

  public static AppModuleSingleton_ProvideSoulmateClientProxyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Fails fast if the module returns null instead of injecting a null ZalneZaClientProxy.
  public static ZalneZaClientProxy provideSoulmateClientProxy() {
    return Preconditions.checkNotNullFromProvides(AppModuleSingleton.INSTANCE.provideSoulmateClientProxy());
  }

  // Built once, on the first create() call, by class initialization.
  private static final class InstanceHolder {
    private static final AppModuleSingleton_ProvideSoulmateClientProxyFactory INSTANCE = new AppModuleSingleton_ProvideSoulmateClientProxyFactory();
  }
}
