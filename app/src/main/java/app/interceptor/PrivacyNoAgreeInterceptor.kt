/*
 * Supplies FeatureMessageInterceptor with the hidden feature names, re-read from the local store
 * on every access.
 */
package app.interceptor

import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.Logger

class PrivacyNoAgreeInterceptor : FeatureMessageInterceptor() {
    companion object {
        private const val TAG = "PrivacyNoAgreeInterceptor"
    }

    override val features: List<String>
        get() {
            val hideFeature = SoulmateLocalKVStore().get("hidden_feature")
            Logger.info(TAG, "intercept hideFeature = $hideFeature")
            // A missing or empty value yields no features; otherwise it must be a JSON string
            // array, e.g. ["a","b"] gives a and b, and malformed text makes Gson throw.
            if (hideFeature.isNullOrEmpty()) return listOf()
            return Gson().fromJson(
                hideFeature,
                object : TypeToken<List<String>>() {}.type
            )
        }
}
