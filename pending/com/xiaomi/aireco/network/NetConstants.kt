package com.xiaomi.aireco.network

import com.xiaomi.aireco.utils.system.Build

object NetConstants {
    /**
     * Re-evaluated on every access. Staging wins over both preview flags when several are set.
     */
    val baseUrl: String
        get() {
            return when {
                Build.IS_STAGING -> {
                    "http://staging.api.example"
                }
                Build.IS_PREVIEW4TEST -> {
                    "https://preview4test.api.example"
                }
                Build.IS_PREVIEW -> {
                    "https://preview.api.example"
                }
                else -> {
                    "https://api.example"
                }
            }
        }
    /**
     * Computed once on first use, so later changes to the build flags are not picked up. Staging
     * uses the visitors path, all others the oauth path.
     */
    val SOULMATE_REQUEST_URL: String by lazy {
        if (Build.IS_STAGING) {
            "${baseUrl}/personal/voiceAssistant/visitors/lingxi/dispatcher/proxy"
        } else {
            "${baseUrl}/personal/voiceAssistant/oauth/lingxi/dispatcher/proxy"
        }
    }
}
