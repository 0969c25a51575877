/*
 * Hilt module for the application-wide component that builds the soulmate client proxy, its
 * key-value store and the ML model store. None of these providers has a scope annotation, so
 * Dagger runs them again for each injection.
 */
package com.xiaomi.zalneza.di

import android.content.Context
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import app.mlmodel.MlModelStore
import app.recommend2.ZalneZaClientProxy
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DebugSignatureUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppModuleSingleton {
    @Provides
    fun provideSoulmateClientProxy(): ZalneZaClientProxy {
        // getDir creates the private "soulmate" directory if absent; its absolute path goes to the
        // proxy along with the internal-build flag.
        val dir = ContextUtil.getContext().getDir("soulmate", Context.MODE_PRIVATE).absolutePath
        return ZalneZaClientProxy(dir, DebugSignatureUtils.isInternalBuild())
    }

    @Provides
    fun provideSoulmateLocalKVStore(): SoulmateLocalKVStore = SoulmateLocalKVStore()

    @Provides
    fun provideMlModelStore(
        @ApplicationContext context: Context, kvStore: LocalKvStore
    ): MlModelStore {
        // The store receives the context together with the private "ml_models" preferences file.
        val preferences = context.getSharedPreferences(
            "ml_models",
            Context.MODE_PRIVATE
        )
        return MlModelStore(context, preferences)
    }
}
