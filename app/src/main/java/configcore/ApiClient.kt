package configcore

import app.config.interceptor.TokenHeaderInterceptor
import app.env.EnvManager
import app.helper.ConfigEnvTracker
import app.net.ServerUrls
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The config server's Retrofit: the base-URL setting when set, else the host of the chosen
 * environment; every request carries the token of the registered token getter.
 */
object ApiClient {
    private const val HOST_PRODUCTION = "https://cloudconfig.service.example"
    private const val HOST_PREVIEW = "https://cloudconfig-preview.service.example"

    private var retrofit: Retrofit? = null

    private fun baseUrl(): String =
        (ServerUrls.getServerUrlSetting()
            ?: if (ConfigEnvTracker.env == EnvManager.Env.PREVIEW) HOST_PREVIEW else HOST_PRODUCTION) + "/"

    @JvmStatic
    @Synchronized
    fun getRetrofit(): Retrofit {
        val baseUrl = baseUrl()
        val current = retrofit
        if (current != null && current.baseUrl().toString() == baseUrl) {
            return current
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenHeaderInterceptor(ConfigEnvTracker.tokenGetterApi))
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
