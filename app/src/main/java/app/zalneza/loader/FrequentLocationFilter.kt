/*
 * Drops messages whose category requires the user to be, or not to be, at home or at the company,
 * using frequent-location labels read from a local key-value store. Each filter call reads both
 * labels and logs them, then checks each message against four category lists. A message is
 * rejected with a reason through rejectMessage when its category is listed and the matching status
 * condition fails.
 */
package app.zalneza.loader

import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import app.util.Logger

internal class FrequentLocationFilter : MessageFilter {
    /**
     * All four lists are empty, so no branch below can match and every message passes.
     */
    private val atHomeFeatures: List<String> = listOf()
    private val notAtHomeFeatures: List<String> = listOf()
    private val inCompanyFeatures: List<String> = listOf()
    private val notInCompanyFeatures: List<String> = listOf()

    override fun filter(context: FilterContext) {
        // A new store is created and both labels are reread on every filter call.
        val provider = SoulmateLocalKVStore()
        // A null label never equals IN: need-at-home categories are rejected, not-at-home ones
        // pass.
        val atHome = FrequentLocationLabelProvider.loadAtHomeLabel(provider)
        val inCompany = FrequentLocationLabelProvider.loadInCompanyLabel(provider)
        Logger.info("ZalneZaEngine_MessageLoader", "atHome=$atHome,inCompany=$inCompany")

        // Branches are tried in order and the first match decides, so a category in both the
        // at-home and in-company lists, while away from both, is rejected only as NeedAtHome.
        context.resultList = context.resultList.filter { record ->
            val allow =
                if (atHomeFeatures.contains(record.category) &&
                    FrequentLocationLabelManager.InOutStatus.IN != atHome?.status
                ) {
                    rejectMessage(context, record, "NeedAtHome")
                    false
                } else if (notAtHomeFeatures.contains(record.category) &&
                    FrequentLocationLabelManager.InOutStatus.IN == atHome?.status
                ) {
                    rejectMessage(context, record, "NeedNotAtHome")
                    false
                } else if (inCompanyFeatures.contains(record.category) &&
                    FrequentLocationLabelManager.InOutStatus.IN != inCompany?.status
                ) {
                    // Only status IN counts as inside; a null label or any other status counts as
                    // outside.
                    rejectMessage(context, record, "NeedInCompany")
                    false
                } else if (notInCompanyFeatures.contains(record.category) &&
                    FrequentLocationLabelManager.InOutStatus.IN == inCompany?.status
                ) {
                    rejectMessage(context, record, "NeedNotInCompany")
                    false
                } else {
                    // Kept when the category is in no list, or every listed condition holds.
                    true
                }
            allow
        }
    }
}
