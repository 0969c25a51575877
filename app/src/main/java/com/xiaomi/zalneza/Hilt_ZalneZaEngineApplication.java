package com.xiaomi.zalneza;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link ZalneZaEngineApplication}: creates and holds the singleton component
 * ({@link DaggerZalneZaEngineApplication_HiltComponents_SingletonC}), which Hilt's entry points
 * reach through the application.
 */
public abstract class Hilt_ZalneZaEngineApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerZalneZaEngineApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ZalneZaEngineApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ZalneZaEngineApplication_GeneratedInjector) generatedComponent()).injectZalneZaEngineApplication(UnsafeCasts.<ZalneZaEngineApplication>unsafeCast(this));
    }
  }
}
