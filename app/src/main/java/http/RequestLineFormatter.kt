/*
 * Builds an HTTP/1.1 request line from a request's method and URL, choosing the form of the target
 * by whether the request goes through an HTTP proxy.
 */
package http

import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * 負責建立 HTTP request line。
 */
internal object RequestLineFormatter {
    fun buildRequestLine(request: Request, proxyType: Proxy.Type): String =
        buildString {
            append(request.method)
            append(' ')
            // Plain-HTTP requests through an HTTP proxy send the absolute URL; all others send the
            // path plus the query, for example /a?b=1.
            if (isProxyRequest(request, proxyType)) {
                append(request.url)
            } else {
                append(requestTarget(request.url))
            }
            append(" HTTP/1.1")
        }

    fun requestTarget(url: HttpUrl): String {
        val path = url.encodedPath
        val query = url.encodedQuery
        return if (query != null) "$path?$query" else path
    }

    private fun isProxyRequest(request: Request, proxyType: Proxy.Type): Boolean =
        !request.isHttps && proxyType == Proxy.Type.HTTP
}
