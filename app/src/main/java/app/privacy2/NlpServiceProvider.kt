package app.privacy2

import app.zalneza.util2.BuildEnvironment
import app.net.NetRequestFactory

object NlpServiceProvider {

    /**
     * Evaluated on every access. Staging is checked first, so it wins when several flags are set.
     */
    private val baseUrl: String
        get() = when {
            BuildEnvironment.isStaging -> "http://nlp-staging.vendor.example"
            BuildEnvironment.isPre -> "https://nlp-preview.vendor.example"
            BuildEnvironment.isP4t -> "http://preview4test.nlp.vendor.example"
            else -> "https://nlp.vendor.example"
        }

    fun createApi(): PrivacyApi {
        return NetRequestFactory.createService(baseUrl, PrivacyApi::class.java)
    }
}
