package com.xiaomi.zalneza.access;

import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WidgetService_MembersInjector implements MembersInjector<WidgetService> {
  private final Provider<WidgetDisplayManager> widgetDisplayManagerProvider;

  public WidgetService_MembersInjector(Provider<WidgetDisplayManager> widgetDisplayManagerProvider) {
    this.widgetDisplayManagerProvider = widgetDisplayManagerProvider;
  }

  public static MembersInjector<WidgetService> create(
      Provider<WidgetDisplayManager> widgetDisplayManagerProvider) {
    return new WidgetService_MembersInjector(widgetDisplayManagerProvider);
  }

  @Override
  public void injectMembers(WidgetService instance) {
    injectWidgetDisplayManager(instance, widgetDisplayManagerProvider.get());
  }

  @InjectedFieldSignature("com.xiaomi.zalneza.access.WidgetService.widgetDisplayManager")
  public static void injectWidgetDisplayManager(WidgetService instance,
      WidgetDisplayManager widgetDisplayManager) {
    instance.widgetDisplayManager = widgetDisplayManager;
  }
}
