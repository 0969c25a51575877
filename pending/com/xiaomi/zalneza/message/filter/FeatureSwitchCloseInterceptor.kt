/*
 * Supplies the list of features currently marked disabled, so the feature-based interceptor
 * removes their stored and incoming messages.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import app.util.Logger

/**
 * 拦截已经关闭的feature的消息
 */
class FeatureSwitchCloseInterceptor : MessageInterceptorByFeatures() {
    override fun getFeatures(): List<String> {
        val closeFeatures =
            ZalneZaFeatureManager.getInstance().queryListDataByEnableList(false)
        Logger.info(TAG, "intercept closeFeatures = $closeFeatures")
        // A null or empty result becomes an empty list, which makes the parent intercept return
        // without doing anything.
        if (closeFeatures == null || closeFeatures.isEmpty()) {
            return emptyList()
        } else {
            return closeFeatures
        }
    }

    companion object {
        private const val TAG = "FeatureSwitchCloseInterceptor"
    }
}
