/*
 * Records which feature the user last completed permission for and when, and reports whether a
 * check for the same feature comes within five minutes of that. savePermissionCompleteData must
 * run before isEducationalCloseLoopComplete can return true.
 */
package com.xiaomi.zalneza.widget

import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

/**
 * 教育闭环相关的数据缓存
 */
object WidgetEducationalCloseLoopUtil {
    /**
     * 保存完成授权的时间和特征信息
     * @param featureName 功能类型
     */
    fun savePermissionCompleteData(featureName: String?) {
        // A null feature leaves the earlier record untouched.
        if (featureName != null) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "permission_complete_time", System.currentTimeMillis()
            )
            KvUtils.putString(
                ContextUtil.getContext(),
                "permission_complete_feature", featureName
            )
        }
    }

    /**
     * 获取完成授权的时间
     */
    private fun getPermissionCompleteTime(): Long {
        return KvUtils.getLong3(ContextUtil.getContext(), "permission_complete_time", 0)
    }

    /**
     * 获取完成授权的特征信息
     */
    private fun getPermissionCompleteFeature(): String {
        return KvUtils.getString3(
            ContextUtil.getContext(),
            "permission_complete_feature", ""
        )
    }

    /**
     * 判断是否在教育闭环的时间内，且授权的功能类型相同
     * @param key 功能类型
     */
    fun isEducationalCloseLoopComplete(key: String): Boolean {
        // For example, a record saved 120000 ms ago with the same key gives true; a record 300000
        // ms old or older gives false.
        return (getPermissionCompleteFeature() == key
                && System.currentTimeMillis() - getPermissionCompleteTime() < 1000 * 60 * 5)
    }
}
