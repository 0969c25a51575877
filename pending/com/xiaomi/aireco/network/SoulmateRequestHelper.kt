/*
 * Sends a binary POST to the soulmate proxy URL on the calling thread and returns the raw response
 * bytes. The caller's headers are copied and extended with the request id, an access token and the
 * NoAccountAuthentication marker. The shared client's interceptor replaces that marker with real
 * credentials. A non-200 status gives an empty array, while network failures from execute
 * propagate as IOException.
 */
package com.xiaomi.aireco.network

import com.xiaomi.aireco.aivs.AuthenticationUtils
import app.util.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object SoulmateRequestHelper {
    fun startRequest(
        requestId: String,
        body: ByteArray,
        headers: Map<String, String>
    ):ByteArray {
        val requestHeaders = headers.toMutableMap().apply {
            put("request-id", requestId)
            // The token is fetched on this thread before the request is built; caller keys with
            // the same names are overwritten.
            val accessToken = AuthenticationUtils.getAccessTokenBlock(false)
            put("AccessToken", accessToken)
            put("Authorization", "NoAccountAuthentication")
        }
        val request = buildPostRequest(NetConstants.SOULMATE_REQUEST_URL, body, requestHeaders)
        val response = NetRequestFactory.defaultOkHttpClient.newCall(request).execute()
        Logger.info("NetRequestHelper","startRequest: requestId = $requestId, code = ${response.code}")
        // use closes the response on both branches; a 200 response without a body also yields an
        // empty array.
        val respBody = response.use { if(response.code == 200) {
            response.body?.bytes() ?: byteArrayOf()
        } else {
            Logger.error("NetRequestHelper","startRequest: error = ${response.code}")
            byteArrayOf()
        } }
        return respBody
    }

    private fun buildPostRequest(
        url: String,
        body: ByteArray,
        headers: Map<String, String>
    ): Request {
        // The whole array, from offset 0 to its full size, is sent as application/octet-stream.
        val requestBody = body.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, body.size)
        val requestBuilder = Request.Builder().url(url)
        for (entry in headers.entries) {
            requestBuilder.addHeader(entry.key, entry.value)
        }
        requestBuilder.post(requestBody)
        return requestBuilder.build()
    }
}
