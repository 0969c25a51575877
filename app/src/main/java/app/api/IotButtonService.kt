/*
 * Declares one Retrofit endpoint that runs a button's action on a device: a GET with the device
 * and button ids as query parameters, returning the result as an Observable.
 */
package app.api

import com.xiaomi.zalneza.network.entity.IotResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface IotButtonService {
    /**
     * Tagged with the same AccountAuthentication marker as every ZalneZaService call.
     */
    @Headers("Authorization:AccountAuthentication")
    @GET("/miot/xiaoai_suggest/execute_iot_action")
    fun executeIotAction(
        @Query("device_id") deviceId: String,
        @Query("button_id") buttonId: String
    ): Observable<IotResult>
}
