/*
 * Wraps one instruction's name, result and error text as an app.onetrack2 tracking event.
 */
package app.onetrack


class OneTrackEvent : app.onetrack2.OneTrackEvent {
    var instructionName: String = ""
    var result: String = ""
    var errorContent: String = ""

    /**
     * Fields left unset are reported as empty strings under snake_case keys.
     */
    override fun getOneTrackParams(): Map<String, Any> {
        return hashMapOf(
            "instruction_name" to instructionName,
            "result" to result,
            "error_content" to errorContent
        )
    }

    override fun getOneTrackTip(): String {
        return "939.8.1.1.30457"
    }

    companion object
}
