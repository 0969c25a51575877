/*
 * Gives callers an IOTActionService wrapper through a Hilt entry point instead of constructor
 * injection. getInstance asks the singleton component, found from ContextUtil's context, for the
 * repository. executeIOTAction then forwards its ids unchanged to the Retrofit service. The
 * returned Observable is cold, so no request is sent until someone subscribes.
 */
package com.xiaomi.aireco.network.repositories

import com.xiaomi.aireco.network.entity.IotResult
import com.xiaomi.aireco.network.service.IOTActionService
import com.xiaomi.aireco.utils.ContextUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.rxjava3.core.Observable

/**
 * IOT设备操作相关的仓库
 */
class IOTActionRepository(private val service: IOTActionService) {

    /**
     * 执行IOT设备的按钮操作
     *
     * @param deviceId
     * @param buttonId
     */
    fun executeIOTAction(
        deviceId: String,
        buttonId: String
    ): Observable<IotResult> {
        // Both ids are passed through without checks; an empty id is sent as an empty query value.
        return service.executeIOTAction(
            deviceId, buttonId
        )
    }

    companion object {
        /**
         * 创建IOTActionRepository
         */
        fun getInstance(): IOTActionRepository {
            // The entry point lookup runs on every call. Callers should keep the result rather
            // than call this repeatedly in hot paths.
            return EntryPointAccessors.fromApplication(
                ContextUtil.getContext(),
                IOTActionRepositoryEntryPoint::class.java
            ).provideIotActionRepository()
        }
    }

    /**
     * 依赖注入的入口函数，并不实现具体的注入，仅仅描述注入的项。
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface IOTActionRepositoryEntryPoint {
        /**
         * Hilt implements this method on the singleton component from whatever binding it has for
         * IOTActionRepository.
         */
        fun provideIotActionRepository(): IOTActionRepository
    }

}
