/*
 * Forwards an IoT button press for a device to IotButtonService and returns the service's
 * Observable unchanged. Instances come from Hilt: create() looks up the ServiceFactory entry point
 * on the singleton component using the context from ContextUtil.
 */
package app.repository

import com.xiaomi.aireco.utils.ContextUtil
import app.api.IotButtonService
import app.di2.ServiceLocator
import com.xiaomi.zalneza.network.entity.IotResult
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable

/**
 * IoT按钮数据仓库
 */
class IotButtonRepository(private val service: IotButtonService) {

    /**
     * 执行IoT按钮操作
     * @param deviceId 设备id
     * @param buttonId IoT按钮id
     * @return 执行结果
     */
    fun pressButton(deviceId: String, buttonId: String): Observable<IotResult> {
        return service.executeIotAction(deviceId, buttonId)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ServiceFactory {
        fun create3(): IotButtonRepository
    }

    companion object {
        /**
         * Each call asks the entry point for a repository; whether it is shared depends on how
         * Hilt binds it.
         */
        fun create(): IotButtonRepository {
            val context = ContextUtil.getContext()
            return ServiceLocator.getEntryPoint(
                context,
                ServiceFactory::class.java
            ).create3()
        }
    }
}
