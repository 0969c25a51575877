/*
 * Decides whether features may be offered by reading every stored feature row from the app
 * database and checking whether any named feature is switched on, then combining that with the
 * elderly-mode flag and a check for an added widget. Nothing is cached, so each call queries the
 * database again.
 */
package app.feature.config

import android.content.Context
import androidx.annotation.WorkerThread
import app.zalneza.util.DeviceUtils
import app.zalneza.util.WidgetUtils
import com.xiaomi.zalneza.entity.LocalFeatureDetail
import com.xiaomi.zalneza.storage.AppDatabase
import app.util.Logger

object AbilitySwitcher {
    private const val TAG = "ZalneZaEngine_AbilitySwitcherUtils"
    /**
     * Returns true at the first row whose key is in featuresNames and whose isEnable is set, for
     * example ["metro_code","iot"] when iot is on. An empty list, no matching row or any exception
     * gives false.
     */
    fun isAbilityEnabled(featuresNames: List<String>): Boolean {
        try {
            val featureDetails = featureDetails
            for (featureDetail in featureDetails) {
                Logger.info(TAG, "featureName = " + featureDetail.key)
                if (featuresNames.indexOf(featureDetail.key) != -1 && featureDetail.isEnable) {
                    Logger.info(TAG, "feature = " + featureDetail.key + " enable true")
                    return true
                }
            }
        } catch (exception: Exception) {
            Logger.errorWithThrowable(TAG, "isAbilityEnabled error", exception)
        }
        return false
    }

    // Requires an enabled feature, no elderly mode and an added widget.
    @WorkerThread
    fun isAbilityAvailable(context: Context, featuresNames: List<String>): Boolean {
        // All three checks run before they are combined, so the widget lookup happens even when no
        // feature is on.
        val abilityEnable = isAbilityEnabled(featuresNames)
        val elderlyManMode = DeviceUtils.isElderlyMode()
        val checkAddWidgets = WidgetUtils.hasAppCaryardsWidget(context)
        Logger.info(
            TAG, "abilityEnable = " + abilityEnable + " , elderlyManMode = " + !elderlyManMode
                    + " , checkAddWidgets = " + checkAddWidgets
        )
        return abilityEnable && !elderlyManMode && checkAddWidgets
    }

    val featureDetails: List<LocalFeatureDetail>
        get() {
            return AppDatabase.getInstance().featureDetailDao.queryAllFeatureDetails()
        }
}
