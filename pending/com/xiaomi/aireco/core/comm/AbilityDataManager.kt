package com.xiaomi.aireco.core.comm

import com.xiaomi.aireco.support.log.SmartLog
import app.zalneza.util.CtaUtil

object AbilityDataManager {

    @Synchronized
    fun loadTriggers() {
        SmartLog.i("AbilityDataManager", "loadTriggers")
    }

    /**
     * The key is not consulted; every ability is enabled exactly when CTA is agreed.
     */
    fun isAbilityEnable(key: String):Boolean{
        return isAgreedCTA()
    }

    private fun isAgreedCTA():Boolean{
        return !CtaUtil.isCtaNeeded()
    }

}
