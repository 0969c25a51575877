/*
 * Records in key-value storage which feature last finished its permission step, and when.
 * markPermissionCompleted writes both values and ignores a null feature. isPermissionCompleted
 * reads them back through the private getters and needs both the feature match and the time
 * window.
 */
package app.recommend3

import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

object PermissionCompletionUtil {
    fun isPermissionCompleted(key: String): Boolean {
        // 300000 ms is five minutes: marked at t, a check at t+299999 gives true and one at
        // t+300000 gives false.
        return getCompletedFeature() == key && System.currentTimeMillis() - getCompletedTime() < 300000
    }

    fun markPermissionCompleted(feature: String?) {
        if (feature != null) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "permission_complete_time",
                System.currentTimeMillis()
            )
            KvUtils.putString(
                ContextUtil.getContext(),
                "permission_complete_feature",
                feature
            )
        }
    }

    private fun getCompletedFeature(): String {
        return KvUtils.getString3(
            ContextUtil.getContext(),
            "permission_complete_feature",
            ""
        )
    }

    private fun getCompletedTime(): Long {
        return KvUtils.getLong3(ContextUtil.getContext(), "permission_complete_time", 0L)
    }
}
