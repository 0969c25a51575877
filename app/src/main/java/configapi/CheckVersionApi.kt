package configapi

import configmodel.ConfigItem
import configmodel.ConfigResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The config server's version check: the files asked for, with their latest version, md5 and url.
 */
interface CheckVersionApi {
    @POST("config/checkVersion")
    fun request(@Body body: RequestBody): Call<ConfigResponse<ConfigItem>>
}
