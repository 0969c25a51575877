package com.xiaomi.aireco.utils

object ManualAnnotationUtil {
    /**
     * Defaults to false when the preference has never been written.
     */
    fun isEnable(): Boolean {
        return PreferenceUtils.getBooleanValue(
            ContextUtil.getContext(),
            "mode_manual_annotation", false
        )
    }

    fun setEnable(enable: Boolean) {
        PreferenceUtils.setBooleanValue(
            ContextUtil.getContext(),
            "mode_manual_annotation", enable
        )
    }
}
