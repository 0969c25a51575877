package app.net

import app.util.KvUtils
import app.zalneza.util2.BuildEnvironment
import com.xiaomi.aireco.utils.ContextUtil

object ServerUrls {
    /**
     * Checked in order: a base URL set under SERVER_URL_KEY (points the servers at another host,
     * e.g. this machine), staging, p4t, pre; any other build uses BASE_URL.
     */
    fun getBaseUrl(): String {
        val serverUrl = getServerUrlSetting()
        return if (serverUrl != null) {
            serverUrl
        } else if (BuildEnvironment.isStaging) {
            BASE_URL_STAGING
        } else if (BuildEnvironment.isP4t) {
            BASE_URL_P4T
        } else if (BuildEnvironment.isPre) {
            BASE_URL_PRE
        } else {
            BASE_URL
        }
    }

    /**
     * The base URL set under SERVER_URL_KEY, without a trailing '/', or null when none is set. When
     * set, every server host (this one, the privacy and the resource-update hosts) is that one.
     */
    fun getServerUrlSetting(): String? =
        KvUtils.getString3(ContextUtil.getContext(), SERVER_URL_KEY, "")?.trimEnd('/')?.ifEmpty { null }

    /**
     * On a base URL set under SERVER_URL_KEY when one is set (read on each access), else fixed on
     * first access.
     */
    val dispatcherUrl: String
        get() = getServerUrlSetting()?.let { dispatcherUrlOf(it) } ?: environmentDispatcherUrl

    private val environmentDispatcherUrl by lazy { dispatcherUrlOf(getBaseUrl()) }

    /**
     * Staging uses the visitors path, every other environment uses the oauth path.
     */
    private fun dispatcherUrlOf(baseUrl: String) =
        if (BuildEnvironment.isStaging) {
            "$baseUrl/personal/voiceAssistant/visitors/lingxi/dispatcher/proxy"
        } else {
            "$baseUrl/personal/voiceAssistant/oauth/lingxi/dispatcher/proxy"
        }

    const val SERVER_URL_KEY = "persist.com.xiaomi.zalneza.server_url"
    private const val BASE_URL = "https://i.voiceapi.example"
    private const val BASE_URL_PRE = "https://i-preview.voiceapi.example"
    private const val BASE_URL_P4T = "https://i-preview4test.voiceapi.example"
    private const val BASE_URL_STAGING = "http://i-staging.voiceapi.example"
}
