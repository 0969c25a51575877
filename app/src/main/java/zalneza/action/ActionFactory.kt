/*
 * Maps an action string to the BaseAction subclass that handles it, with DefaultAction for null or
 * unknown values.
 */
package zalneza.action

object ActionFactory {
    fun create(aiAction: String?): BaseAction {
        return when (aiAction) {
            "xiaomi.zalneza.action.tts" -> TtsAction()
            "xiaomi.zalneza.action.query" -> QueryAction()
            "xiaomi.zalneza.action.music" -> MusicAction()
            else -> DefaultAction()
        }
    }
}
