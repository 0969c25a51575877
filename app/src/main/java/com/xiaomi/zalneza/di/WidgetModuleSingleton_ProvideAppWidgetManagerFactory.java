/*
 * Supplies an AppWidgetManager to Dagger by taking a Context from its provider and passing it to
 * WidgetModuleSingleton.INSTANCE.provideAppWidgetManager. Each get() resolves the context and
 * calls the module again, and no result is cached here. Preconditions.checkNotNullFromProvides
 * throws if the module returns null.
 */
package com.xiaomi.zalneza.di;

import android.appwidget.AppWidgetManager;
import android.content.Context;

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
public final class WidgetModuleSingleton_ProvideAppWidgetManagerFactory implements Factory<AppWidgetManager> {
  private final Provider<Context> contextProvider;

  public WidgetModuleSingleton_ProvideAppWidgetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppWidgetManager get() {
    return provideAppWidgetManager(contextProvider.get());
  }

  public static WidgetModuleSingleton_ProvideAppWidgetManagerFactory create(
      Provider<Context> contextProvider) {
    return new WidgetModuleSingleton_ProvideAppWidgetManagerFactory(contextProvider);
  }

  // Lets code that already has a Context obtain the manager with the same null check as get().
  public static AppWidgetManager provideAppWidgetManager(Context context) {
    return Preconditions.checkNotNullFromProvides(WidgetModuleSingleton.INSTANCE.provideAppWidgetManager(context));
  }
}
