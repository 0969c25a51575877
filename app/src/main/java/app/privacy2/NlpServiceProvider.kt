package app.privacy2

import app.zalneza.util2.BuildEnvironment
import app.net.NetRequestFactory
import app.net.ServerUrls

object NlpServiceProvider {

    /**
     * Evaluated on every access. The base-URL setting comes first; then staging wins when several flags are set.
     */
    private val baseUrl: String
        get() = ServerUrls.getServerUrlSetting() ?: when {
            BuildEnvironment.isStaging -> "http://nlp-staging.vendor.example"
            BuildEnvironment.isPre -> "https://nlp-preview.vendor.example"
            BuildEnvironment.isP4t -> "http://preview4test.nlp.vendor.example"
            else -> "https://nlp.vendor.example"
        }

    fun createApi(): PrivacyApi {
        return NetRequestFactory.createService(baseUrl, PrivacyApi::class.java)
    }
}
