/*
 * Maps an action name to a new Action instance, falling back to DefaultAction for null or unknown
 * names.
 */
package com.xiaomi.aireco.action

object ActionFactory {
    fun getAction(actionName: String?): Action {
        return when (actionName) {
            "xiaomi.aireco.action.tts" -> TtsAction()
            "xiaomi.aireco.action.query" -> QueryAction()
            "xiaomi.aireco.action.music" -> MusicAction()
            else -> DefaultAction()
        }

    }
}
