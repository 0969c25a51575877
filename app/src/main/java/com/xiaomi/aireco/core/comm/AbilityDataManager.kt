/*
 * Reports an ability as enabled only once CTA consent is no longer needed, whatever key is passed.
 */
package com.xiaomi.aireco.core.comm

import app.util.Logger
import app.zalneza.util.CtaUtil

object AbilityDataManager {

    @Synchronized
    fun loadTriggers() {
        Logger.info("AbilityDataManager", "loadTriggers")
    }

    fun isAbilityEnable(key: String):Boolean{
        return isAgreedCTA()
    }

    private fun isAgreedCTA():Boolean{
        return !CtaUtil.isCtaNeeded()
    }

}
