/*
 * Stores the manual annotation mode flag in key-value storage under a single key; it reads as
 * false until set.
 */
package com.xiaomi.aireco.utils

import app.util.KvUtils

object ManualAnnotationUtil {
    fun isEnable(): Boolean {
        return KvUtils.getBoolean3(
            ContextUtil.getContext(),
            "mode_manual_annotation", false
        )
    }

    fun setEnable(enable: Boolean) {
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            "mode_manual_annotation", enable
        )
    }
}
