/*
 * Drops from the loader's results every record whose feature is in the privacy-hidden scene list.
 * Each drop is reported through onFilterMessage, and the remaining records keep their original
 * order.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.privacy.PrivacyHiddenSceneManager

class PrivacyHiddenMessageLoaderPostHandler: MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        // The scene list is read and logged once per handle call, so every record is checked
        // against the same snapshot. An empty list keeps all records.
        val list = PrivacyHiddenSceneManager.getScenes(ContextUtil.getContext())
        Logger.info("ZalneZaEngine_MessageLoader", "PrivacyHiddenList = ${list.joinToString()}")

        val newList = mutableListOf<DisplayMessageRecord>()
        context.resultList.forEach { any->
            var isAdd = true

            val displayMessageRecord = any as DisplayMessageRecord
            if(list.contains(displayMessageRecord.feature)) {
                isAdd = false
                onFilterMessage(context, displayMessageRecord, "PrivacyHidden:${displayMessageRecord.feature}")
            }

            if(isAdd) {
                newList.add(any)
            }
        }
        context.resultList = newList
    }
}
