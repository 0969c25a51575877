/*
 * Drops loaded messages whose topic carries a location rule that the user's current home or
 * company status breaks. handle reads both location labels once, checks each message against the
 * four topic lists, and reports every dropped message through onFilterMessage with a reason. Kept
 * messages stay in their original order, and the new list replaces context.resultList.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger

private const val TAG = "ZalneZaEngine_MessageLoader"

/**
 * 地址状态过滤
 */
class LocationStatusMessageLoaderPostHandler : MessageLoader.PostHandler {

    /**
     * 这些topic在家时才可以触发
     */
    private val needAtHomeTopics = listOf<String>()

    /**
     * 这些topic在家时不触发
     */
    private val needNotAtHomeTopics = listOf<String>()

    /**
     * 这些topic在公司时才可以触发
     */
    private val needInCompanyTopics = listOf<String>()

    /**
     * 这些topic在公司时不触发
     */
    private val needNotInCompanyTopics = listOf<String>()

    override fun handle(context: MessageLoader.LoaderContext) {
        // Both labels are loaded from a store created on each call to handle, not cached on the
        // handler.
        val sdKStore = SoulmateLocalKVStore()
        // 判断用户当前是否在家里或者是在公司
        val atHomeLabel = FrequentLocationLabelProvider.loadAtHomeLabel(sdKStore)
        val inCompanyLabel = FrequentLocationLabelProvider.loadInCompanyLabel(sdKStore)
        Logger.info(TAG, "atHome=$atHomeLabel,inCompany=$inCompanyLabel")
        val filtered = mutableListOf<DisplayMessageRecord>()
        // Example: a topic in both needAtHomeTopics and needInCompanyTopics, with the user at home
        // but not at the company, fails the first check, then matches the third and is filtered as
        // "NeedInCompany".
        for (m in context.resultList) {
            // With a null label the status counts as not IN: "need at home" topics are dropped and
            // "not at home" topics are kept.
            val ifFiltered = (needAtHomeTopics.contains(m.topicName)
                    && FrequentLocationLabelManager.InOutStatus.IN != atHomeLabel?.status).also {
                // The `||` chain stops at the first true check, so each message logs at most one
                // location reason.
                if (it) {
                    onFilterMessage(context, m, "NeedAtHome")
                }
            } || (needNotAtHomeTopics.contains(m.topicName)
                    && FrequentLocationLabelManager.InOutStatus.IN == atHomeLabel?.status).also {
                if (it) {
                    onFilterMessage(context, m, "NeedNotAtHome")
                }
            } || (needInCompanyTopics.contains(m.topicName)
                    && FrequentLocationLabelManager.InOutStatus.IN != inCompanyLabel?.status).also {
                if (it) {
                    onFilterMessage(context, m, "NeedInCompany")
                }
            } || (needNotInCompanyTopics.contains(m.topicName)
                    && FrequentLocationLabelManager.InOutStatus.IN == inCompanyLabel?.status).also {
                if (it) {
                    onFilterMessage(context, m, "NeedNotInCompany")
                }
            }
            // A topic in none of the four lists makes every check false, so that message is always
            // kept.
            if (!ifFiltered) {
                filtered.add(m)
            }
        }
        context.resultList = filtered
    }
}
