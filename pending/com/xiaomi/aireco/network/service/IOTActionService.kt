package com.xiaomi.aireco.network.service

import com.xiaomi.aireco.network.entity.IotResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * IOT设备相关接口
 */
interface IOTActionService {
    /**
     * 执行IOT设备的按钮操作
     */
    @GET("/miot/xiaoai_suggest/execute_iot_action")
    @Headers("Authorization:AccountAuthentication")
    fun executeIOTAction(@Query("device_id") deviceId: String, @Query("button_id") buttonId: String): Observable<IotResult>
}
