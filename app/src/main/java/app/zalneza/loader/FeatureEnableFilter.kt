/*
 * Keeps only messages whose scene is among the feature keys enabled when the filter is built, and
 * rejects the rest with their scene as the reason.
 */
package app.zalneza.loader

import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import app.util.Logger

internal class FeatureEnableFilter : MessageFilter {
    /**
     * Read once at construction, so features toggled later are not seen by this instance.
     */
    private val enabledFeatures: List<String> = loadEnabledFeatures()

    init {
        Logger.info("ZalneZaEngine_MessageLoader", "FeatureEnableList = ${enabledFeatures.joinToString()}")
    }

    override fun filter(context: FilterContext) {
        context.resultList = context.resultList.filter { record ->
            val isFeatureEnabled = enabledFeatures.contains(record.scene)
            if (!isFeatureEnabled) {
                rejectMessage(context, record, "FeatureEnable:" + record.scene)
            }
            isFeatureEnabled
        }
    }

    private fun loadEnabledFeatures(): List<String> {
        return ZalneZaFeatureManager.getInstance().queryEnableFeaturesKeys()
    }
}
