/*
 * Supplies MlModelStore instances to Dagger by taking a Context and a LocalKvStore from their
 * providers and passing both to AppModuleSingleton.INSTANCE.provideMlModelStore. Each get() call
 * resolves both providers again and calls the module again, because the factory keeps no cached
 * result. The static provideMlModelStore lets callers skip the providers.
 */
package com.xiaomi.zalneza.di;

import android.content.Context;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import app.mlmodel.MlModelStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope and Named qualifier are recorded only as metadata here; nothing in this
 * class caches the store.
 */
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
public final class AppModuleSingleton_ProvideMlModelStoreFactory implements Factory<MlModelStore> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalKvStore> localKvStoreProvider;

  public AppModuleSingleton_ProvideMlModelStoreFactory(Provider<Context> contextProvider,
      Provider<LocalKvStore> localKvStoreProvider) {
    this.contextProvider = contextProvider;
    this.localKvStoreProvider = localKvStoreProvider;
  }

  @Override
  public MlModelStore get() {
    // Both dependencies are fetched on every call, context first, then the key-value store.
    return provideMlModelStore(contextProvider.get(), localKvStoreProvider.get());
  }

  public static AppModuleSingleton_ProvideMlModelStoreFactory create(
      Provider<Context> contextProvider, Provider<LocalKvStore> localKvStoreProvider) {
    return new AppModuleSingleton_ProvideMlModelStoreFactory(contextProvider, localKvStoreProvider);
  }

  public static MlModelStore provideMlModelStore(Context context, LocalKvStore localKvStore) {
    // Throws if the module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(AppModuleSingleton.INSTANCE.provideMlModelStore(context, localKvStore));
  }
}
