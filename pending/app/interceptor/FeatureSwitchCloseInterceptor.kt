package app.interceptor

import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import app.util.Logger

/**
 * 拦截已关闭的feature下的消息
 */
class FeatureSwitchCloseInterceptor : FeatureMessageInterceptor() {
    /**
     * Recomputed on every read. A null or empty result becomes an empty list, which makes
     * intercept do nothing.
     */
    override val features: List<String>
        get() {
            val closeFeatures = ZalneZaFeatureManager.getInstance().queryListDataByEnableList(false)
            Logger.info(
                    TAG,
                    "intercept closeFeatures = $closeFeatures")
            return if (closeFeatures == null || closeFeatures.isEmpty()) {
                emptyList()
            } else closeFeatures
        }

    companion object {
        private const val TAG = "FeatureSwitchCloseInterceptor"
    }
}
