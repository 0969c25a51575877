/*
 * Builds one shared OkHttp client, used both by Retrofit services and by direct calls. Each
 * request first passes an interceptor that swaps marker Authorization values for real credentials.
 * It then passes a logging interceptor that logs bodies only on internal builds, with auth headers
 * redacted. An event listener factory tracks every call. The client is created once, when the
 * object is first loaded.
 */
package app.net

import app.zalneza.util.DebugSignatureUtils
import app.calremex.AuthenticationUtils
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.util.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetRequestFactory {
    private val clientInstance = createClient()

    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder().run {
            addInterceptor(createAuthInterceptor())
            addInterceptor(createLoggingInterceptor())
            eventListenerFactory(OkHttpEventTracker.getFactory())
            build()
        }
    }

    /**
     * Each call builds a new Retrofit instance over the shared client, with RxJava2 call adapters
     * and Gson conversion.
     */
    fun <T> createService(baseUrl: String, service: Class<T>): T {
        return Retrofit.Builder().baseUrl(baseUrl).client(clientInstance)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    //授权检测
    private fun createAuthInterceptor() = Interceptor { chain ->
        authenticationInterceptor(chain)
    }

    private fun authenticationInterceptor(chain: Interceptor.Chain): Response {
        var authHeader = chain.request().header("Authorization")
        Logger.debug(TAG, "getAuthenticationInterceptor: authHeader = $authHeader")
        try {
            // A marker value asks for a credential: NoAccountAuthentication calls
            // getAuthorization(false) and AccountAuthentication calls getAuthorization(true). Any
            // other value, including a real token or no header at all, passes through unchanged.
            if (AUTH_NO_ACCOUNT == authHeader) {
                authHeader = AuthenticationUtils.getAuthorization(false)
            } else if (AUTH_HAS_ACCOUNT == authHeader) {
                authHeader = AuthenticationUtils.getAuthorization(true)
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "getAuthenticationInterceptor error $authHeader", e)
            // If fetching the credential throws, the header is dropped and the request still
            // proceeds without it.
            authHeader = null
        }
        // The header is always removed first, so a marker never reaches the server; it is added
        // back only when the resolved value is non-empty.
        val requestBuild = chain.request().newBuilder().removeHeader("Authorization")
        if (authHeader != null && authHeader.isNotEmpty()) {
            requestBuild.addHeader("Authorization", authHeader)
        }
        return chain.proceed(requestBuild.build())
    }

    //日志打印
    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message -> logMessage(message) }.apply {
            level = if (DebugSignatureUtils.isInternalBuild()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // 日志中隐藏鉴权头
            redactHeader("Authorization")
            redactHeader("AccessToken")
        }
    }

    private fun logMessage(message: String) {
        Logger.info(TAG, message)
    }

    fun getClient(): OkHttpClient {
        return clientInstance
    }

    private const val TAG = "NetRequestFactory"

    private const val AUTH_NO_ACCOUNT = "NoAccountAuthentication"
    private const val AUTH_HAS_ACCOUNT = "AccountAuthentication"
}
