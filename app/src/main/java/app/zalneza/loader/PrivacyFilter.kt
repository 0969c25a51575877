/*
 * Removes messages whose scene is in the privacy-hidden scene list, logging that list and
 * rejecting each match with its scene in the reason.
 */
package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.loader.MessageLoader.Companion.TAG
import app.zalneza.loader.MessageLoader.LoaderContext
import app.zalneza.loader.MessageLoader.MessageFilter
import com.xiaomi.aireco.utils.ContextUtil
import app.privacy.PrivacyHiddenSceneManager
import app.util.Logger

internal class PrivacyFilter : MessageFilter {
    override fun filter(context: LoaderContext) {
        // The hidden scenes are fetched once per run and reused for every message; a message whose
        // scene is not listed is kept.
        val hiddenList = PrivacyHiddenSceneManager.getScenes(ContextUtil.getContext())
        Logger.info(TAG, "PrivacyHiddenList = ${hiddenList.joinToString()}")
        val newList = mutableListOf<CardMessage>()
        context.resultList.forEach { msg ->
            var keep = true
            if (hiddenList.contains(msg.scene)) {
                context.reject(msg, "PrivacyHidden:${msg.scene}")
                keep = false
            }
            if (keep) {
                newList.add(msg)
            }
        }
        context.resultList = newList
    }
}
