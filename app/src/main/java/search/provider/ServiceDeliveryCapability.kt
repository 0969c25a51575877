/*
 * Decides whether this app's own search terms should appear by asking three other components
 * whether they already offer service delivery. One check calls a content provider method and reads
 * a boolean from the returned Bundle. The other two read a boolean meta-data flag from an
 * installed package. Each check logs its outcome and turns a null reply or any exception into
 * false, so an absent provider or package counts as not supporting delivery.
 */
package search.provider

import android.content.ContentResolver
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.xiaomi.aireco.utils.ContextUtil
import app.util.Logger

object ServiceDeliveryCapability {
    private fun checkMiaiSupport(): Boolean {
        return try {
            val resolver: ContentResolver = ContextUtil.getContext().applicationContext.contentResolver
            // The provider call passes no argument and no extras. The answer is the boolean under
            // data, which defaults to false when the key is absent.
            val result: Bundle? = resolver.call("com.xiaomi.zalneza.intention.AssistantContentProvider", "supportIntention", null, null)
            if (result == null) {
                Logger.info("ZalneZaEngine_ServiceDeliveryCapability", "result null")
                return false
            }
            // code and message are only logged; the result depends on data alone.
            val code: Int = result.getInt("code")
            val msg: String = result.getString("message") ?: ""
            val isMiaiSupport: Boolean = result.getBoolean("data", false)
            Logger.info(
                "ZalneZaEngine_ServiceDeliveryCapability",
                "code:" + code + " message:" + msg + " isMIAISupport:" + isMiaiSupport
            )
            isMiaiSupport
        } catch (e: java.lang.Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_ServiceDeliveryCapability", "checkMIAISupportServiceDelivery", e)
            false
        }
    }

    private fun checkPackageSupport(packageName: String): Boolean {
        return try {
            // A package that is not installed throws NameNotFoundException, and one with no
            // meta-data Bundle fails the non-null assignment below. Both cases end in the catch
            // and return false, and an absent key reads as false.
            val appInfo: ApplicationInfo = ContextUtil.getContext().packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metaData: Bundle = appInfo.metaData
            val isSupportServiceDelivery: Boolean = metaData.getBoolean(SettingsSearchConstants.metaDataKey)
            Logger.info(
                "ZalneZaEngine_ServiceDeliveryCapability",
                "checkServiceDeliveryCapability isSupportServiceDelivery:$isSupportServiceDelivery"
            )
            isSupportServiceDelivery
        } catch (e: java.lang.Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_ServiceDeliveryCapability", "checkServiceDeliveryCapability", e)
            false
        }
    }

    /**
     * explain: This function determines whether to display Zalneza search terms based on several criteria.
     * Zalneza search terms are displayed only when all of the following hold:
     *
     * condition 1. MIAI does not support service delivery
     * condition 2. PersonalAssistant does not support service delivery
     * condition 3. Home does not support service delivery
     * Result: return true means display Zalneza search terms
     */
    fun shouldShowSearchTerms(): Boolean {
        // All three checks run every time, each a separate lookup in another process, even when
        // the first already settles the result. Example: provider false, personal assistant false
        // and home true give false, so the terms stay hidden.
        val isMiaiSupportResult: Boolean = checkMiaiSupport()
        val isPersonalAssistantSupportResult: Boolean = checkPersonalAssistant()
        val isHomeSupportResult: Boolean = checkHomeCapability()
        Logger.info(
            "ZalneZaEngine_ServiceDeliveryCapability",
            ("isShowZalneZaSearchTerms checkMIAISupportServiceDelivery = " + isMiaiSupportResult
                    + " , checkPersonalAssistantCapability = " + isPersonalAssistantSupportResult + " , checkHomeCapability = " + isHomeSupportResult)
        )
        return !isMiaiSupportResult && !isPersonalAssistantSupportResult && !isHomeSupportResult
    }

    private fun checkHomeCapability(): Boolean {
        val packageName = "com.miui.home"
        return checkPackageSupport(packageName)
    }

    private fun checkPersonalAssistant(): Boolean {
        val packageName = "com.miui.personalassistant"
        return checkPackageSupport(packageName)
    }
}
