/*
 * Sends a raw byte body as an octet-stream POST to the dispatcher URL on the shared client,
 * blocking until the response arrives. Caller headers are copied, then request-id, an access token
 * and the no-account marker are set, replacing any caller values under those keys. The factory's
 * interceptor then turns the marker into a real Authorization header. The response body bytes and
 * status code are returned with an empty message.
 */
package app.net

import zalneza.app.HttpResponse
import app.calremex.AuthenticationUtils
import app.util.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object NetRequestHelper {
    fun startRequest(
        requestId: String,
        body: ByteArray,
        headers: Map<String, String>
    ): HttpResponse {
        val headerMap = headers.toMutableMap()
        headerMap["request-id"] = requestId
        val token = AuthenticationUtils.getAccessTokenBlock(false)
        headerMap["AccessToken"] = token
        headerMap["Authorization"] = "NoAccountAuthentication" // 触发鉴权动作
        val response =
            NetRequestFactory.getClient().newCall(buildRequest(ServerUrls.dispatcherUrl, body, headerMap)).execute()
        Logger.debug(
            "NetRequestHelper",
            "startRequest: requestId = $requestId, code = ${response.code}"
        )
        return HttpResponse(response.body?.bytes(), response.code, "")
    }

    private fun buildRequest(
        url: String,
        body: ByteArray,
        headers: Map<String, String>
    ): Request {
        val requestBody = body.toRequestBody(
            "application/octet-stream".toMediaTypeOrNull(),
            0,
            body.size
        )
        val builder = Request.Builder().url(url)
        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }
        builder.post(requestBody)
        return builder.build()
    }
}
