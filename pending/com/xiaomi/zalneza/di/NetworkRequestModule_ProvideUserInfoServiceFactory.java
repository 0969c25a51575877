/*
 * Hands the dependency graph a UserInfoService from the NetworkRequestModule object, with no scope
 * metadata; one shared, dependency-free factory instance serves every create() caller.
 */
package com.xiaomi.zalneza.di;

import com.xiaomi.aireco.network.service.UserInfoService;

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
public final class NetworkRequestModule_ProvideUserInfoServiceFactory implements Factory<UserInfoService> {
  // Each get() invokes the module anew; nothing is cached in this class.
  @Override
  public UserInfoService get() {
    return provideUserInfoService();
  }

  public static NetworkRequestModule_ProvideUserInfoServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null UserInfoService from the module is turned into an immediate error.
  public static UserInfoService provideUserInfoService() {
    return Preconditions.checkNotNullFromProvides(NetworkRequestModule.INSTANCE.provideUserInfoService());
  }

  // Class initialization creates this instance once, when create() first runs.
  private static final class InstanceHolder {
    private static final NetworkRequestModule_ProvideUserInfoServiceFactory INSTANCE = new NetworkRequestModule_ProvideUserInfoServiceFactory();
  }
}
