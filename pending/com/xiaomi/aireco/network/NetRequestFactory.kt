/*
 * Builds one shared OkHttp client and creates Retrofit services on top of it. Each request first
 * passes the authentication interceptor, which swaps placeholder Authorization values for real
 * credentials. It then passes the logging interceptor, so the logs show the substituted headers.
 * An event listener from OkHttpEventListener observes each call. createService adds RxJava3 call
 * adapting and Gson conversion for a given base URL.
 */
package com.xiaomi.aireco.network

import com.xiaomi.aireco.aivs.AuthenticationUtils
import app.util.Logger
import com.xiaomi.aireco.utils.DebugUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetRequestFactory {
    /**
     * Created once when the object initializes; FileDownloader and SoulmateRequestHelper call it
     * directly without Retrofit.
     */
    val defaultOkHttpClient = createDefaultOkHttpClient()
    fun <T> createService(
        baseUrl: String,
        service: Class<T>
    ): T {
        // A new Retrofit instance is built on every call, but all of them share
        // defaultOkHttpClient and its interceptors.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(defaultOkHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(service)
    }

    private fun createDefaultOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(getAuthenticationInterceptor())
            .addInterceptor(getHttpLoggingInterceptor())
            .eventListenerFactory(OkHttpEventListener.FACTORY)
            .build()
    }

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message ->
            Logger.debug(
                "NetRequestFactory",
                message
            )
        }.apply {
            // Full bodies are logged only when DebugUtil.isDebug() is true; otherwise this
            // interceptor logs nothing.
            level(
                if (DebugUtil.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            )
        }
    }

    private fun getAuthenticationInterceptor(): Interceptor {
        return Interceptor { chain ->
            var authHeader = chain.request().header("Authorization")
            // Only the placeholder markers are logged; real credentials are masked
            val loggedAuthHeader = if ("NoAccountAuthentication" == authHeader || "AccountAuthentication" == authHeader) {
                authHeader
            } else {
                authHeader?.let { "***" }
            }
            Logger.info("NetRequestFactory", "getAuthenticationInterceptor: authHeader = $loggedAuthHeader")
            // Only the two exact marker values are replaced, for example AccountAuthentication
            // becomes getAuth(true); any other value passes through unchanged.
            if ("NoAccountAuthentication" == authHeader) {
                authHeader = AuthenticationUtils.getAuth(false)
            } else if ("AccountAuthentication" == authHeader) {
                authHeader = AuthenticationUtils.getAuth(true)
            }
            // The incoming header is always removed and is re-added only when non-empty, so a
            // marker that resolves to null or empty leaves the request without Authorization.
            val builder = chain.request().newBuilder().removeHeader("Authorization")
            if (!authHeader.isNullOrEmpty()) {
                builder.addHeader("Authorization", authHeader)
            }
            chain.proceed(builder.build())
        }
    }
}
