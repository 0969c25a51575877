/*
 * Removes every record whose feature is absent from the enabled-feature keys, recording
 * FeatureEnable:<feature> as the reason. The keys are read and logged once, when the handler is
 * constructed.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger

private const val TAG = "ZalneZaEngine_MessageLoader"

/**
 * 根据开关状态过滤卡片
 */
class FeatureEnableMessageLoaderPostHandler : MessageLoader.PostHandler {

    /**
     * The list is fixed for this instance's life, but MessageLoader builds fresh handlers on each
     * queryBest, so every query sees the current switches.
     */
    private val featureList : List<String> = queryEnableKeys()

    private fun queryEnableKeys(): List<String> {
        return ZalneZaFeatureManager.getInstance().queryEnableFeaturesKeys().also { list ->
            Logger.info(TAG, "FeatureEnableList = ${list.joinToString()}")
        }
    }

    override fun handle(context: MessageLoader.LoaderContext) {
        val filtered = mutableListOf<DisplayMessageRecord>()
        for (m in context.resultList) {
            val contains = featureList.contains(m.feature)
            if (!contains) {
                onFilterMessage(context, m, "FeatureEnable:${m.feature}")
            } else {
                filtered.add(m)
            }
        }
        context.resultList = filtered
    }
}
