package app.net

import app.zalneza.util2.BuildEnvironment

object ServerUrls {
    /**
     * Checked in order: staging, p4t, pre; any other build uses BASE_URL.
     */
    fun getBaseUrl(): String {
        return if (BuildEnvironment.isStaging) {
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
     * Fixed on first access. Staging uses the visitors path, every other environment uses the
     * oauth path.
     */
    val dispatcherUrl by lazy {
        if (BuildEnvironment.isStaging) {
            "${getBaseUrl()}/personal/voiceAssistant/visitors/lingxi/dispatcher/proxy"
        } else {
            "${getBaseUrl()}/personal/voiceAssistant/oauth/lingxi/dispatcher/proxy"
        }
    }

    private const val BASE_URL = "https://i.voiceapi.example"
    private const val BASE_URL_PRE = "https://i-preview.voiceapi.example"
    private const val BASE_URL_P4T = "https://i-preview4test.voiceapi.example"
    private const val BASE_URL_STAGING = "http://i-staging.voiceapi.example"
}
