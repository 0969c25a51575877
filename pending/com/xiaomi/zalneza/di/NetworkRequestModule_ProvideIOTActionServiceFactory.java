/*
 * Hands the dependency graph an IOTActionService from the NetworkRequestModule object; it carries
 * no scope metadata, and with no dependencies one shared factory serves every create() caller.
 */
package com.xiaomi.zalneza.di;

import com.xiaomi.aireco.network.service.IOTActionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkRequestModule_ProvideIOTActionServiceFactory implements Factory<IOTActionService> {
  // Keeps nothing between calls, so every get() repeats the module call.
  @Override
  public IOTActionService get() {
    return provideIOTActionService();
  }

  public static NetworkRequestModule_ProvideIOTActionServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Rejects a null service from the module so injection fails fast instead of passing null along.
  public static IOTActionService provideIOTActionService() {
    return Preconditions.checkNotNullFromProvides(NetworkRequestModule.INSTANCE.provideIOTActionService());
  }

  // Built once, on the first create() call, through class initialization.
  private static final class InstanceHolder {
    private static final NetworkRequestModule_ProvideIOTActionServiceFactory INSTANCE = new NetworkRequestModule_ProvideIOTActionServiceFactory();
  }
}
