/*
 * Declares the Retrofit calls for the voice-assistant privacy status: a POST that stores a consent
 * record and a GET that reads it for one device, each returned as an RxJava Observable.
 */
package app.privacy2

import com.xiaomi.zalneza.function.privacy.entity.GetPrivacyStatusResponse
import com.xiaomi.zalneza.function.privacy.entity.UpdatePrivacyStatusRequest
import com.xiaomi.zalneza.function.privacy.entity.UpdatePrivacyStatusResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PrivacyApi {

    /**
     * Both calls share one path and differ only by HTTP method. The leading slash makes Retrofit
     * resolve the path from the host root.
     */
    @Headers("Authorization:AccountAuthentication")
    @POST("/voiceassistant/privacy/status")
    fun updatePrivacyStatus(@Body request: UpdatePrivacyStatusRequest):
            Observable<UpdatePrivacyStatusResponse>


    @Headers("Authorization:AccountAuthentication")
    @GET("/voiceassistant/privacy/status")
    fun getPrivacyStatus(@Query("deviceId") deviceId: String):
            Observable<GetPrivacyStatusResponse>

}
