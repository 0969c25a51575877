/*
 * OkHttp interceptor that rebuilds each outgoing request with an Authorization header taken from
 * tokenGetterApi.getId(false). The builder's header() replaces any existing value of that header
 * before the request proceeds.
 */
package app.config.interceptor

import configapi.TokenGetterApi
import configcore.LogTagFactory
import okhttp3.Interceptor
import okhttp3.Response

class TokenHeaderInterceptor(private var tokenGetterApi: TokenGetterApi) : Interceptor {

    companion object TokenHeaderCompanion {
        private val TAG = LogTagFactory.createTag("TokenHeaderInterceptor")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", tokenGetterApi.getId(false))
            .build()

        return chain.proceed(request)
    }

}
