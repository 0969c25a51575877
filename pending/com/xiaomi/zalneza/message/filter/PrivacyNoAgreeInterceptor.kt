/*
 * Supplies the features to hide by reading the "hidden_feature" KV entry, parsed as a JSON array
 * of strings. A null or empty entry gives an empty list.
 */
package com.xiaomi.zalneza.message.filter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger

/**
 * 隐私未同意时剔除被隐藏功能的拦截器
 */
class PrivacyNoAgreeInterceptor : MessageInterceptorByFeatures() {

    companion object {
        private const val TAG = "PrivacyNoAgreeInterceptor"
    }

    override fun getFeatures(): List<String> {
        val hideFeature = SoulmateLocalKVStore().get("hidden_feature")
        Logger.info(TAG, "intercept hideFeature = $hideFeature")
        return if (hideFeature.isNullOrEmpty()){
            listOf()
        }else {
            val type = object : TypeToken<List<String>>() {}.type
            // Gson throws JsonSyntaxException on malformed JSON instead of returning a list.
            Gson().fromJson(hideFeature, type)
        }
    }
}
