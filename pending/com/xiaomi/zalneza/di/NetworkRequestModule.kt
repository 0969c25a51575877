/*
 * Supplies Hilt with the user-info and IoT-action network services. NetRequestFactory builds each
 * one from its interface class, and each is scoped as a singleton, so every injection shares one
 * instance.
 */
package com.xiaomi.zalneza.di

import com.xiaomi.aireco.network.NetConstants
import com.xiaomi.aireco.network.NetRequestFactory
import com.xiaomi.aireco.network.service.IOTActionService
import com.xiaomi.aireco.network.service.UserInfoService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkRequestModule {

    @Provides
    @Singleton
    fun provideUserInfoService(): UserInfoService {
        // Both services share NetConstants.baseUrl.
        return NetRequestFactory.createService(NetConstants.baseUrl, UserInfoService::class.java)
    }

    @Provides
    @Singleton
    fun provideIOTActionService(): IOTActionService {
        return NetRequestFactory.createService(NetConstants.baseUrl, IOTActionService::class.java)
    }
}
