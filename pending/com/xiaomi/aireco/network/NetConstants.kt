/*
 * Picks server addresses from build-environment flags. The proxy URL is derived from whichever
 * base URL applies.
 */
package com.xiaomi.aireco.network

import app.zalneza.util2.BuildEnvironment

object NetConstants {
    /**
     * Re-evaluated on every read, and the first matching flag wins, so staging takes precedence
     * over p4t and pre.
     */
    val baseUrl: String
        get() {
            return when {
                BuildEnvironment.isStaging -> {
                    "http://staging.api.example"
                }
                BuildEnvironment.isP4t -> {
                    "https://preview4test.api.example"
                }
                BuildEnvironment.isPre -> {
                    "https://preview.api.example"
                }
                else -> {
                    "https://api.example"
                }
            }
        }
    /**
     * Computed once, on first access, from baseUrl at that moment; staging uses the visitors path
     * and every other environment uses the oauth path.
     */
    val SOULMATE_REQUEST_URL: String by lazy {
        if (BuildEnvironment.isStaging) {
            "${baseUrl}/personal/voiceAssistant/visitors/lingxi/dispatcher/proxy"
        } else {
            "${baseUrl}/personal/voiceAssistant/oauth/lingxi/dispatcher/proxy"
        }
    }
}
