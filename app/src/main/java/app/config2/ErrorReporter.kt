/*
 * Flattens an error into a map of strings and sends it through TrackEvents.trackExecute under one
 * fixed event code. reportThrowable first takes the type and content from a Throwable.
 */
package app.config2

object ErrorReporter {

    fun reportError(
        type: String?,
        errorContent: String?,
        tag1: String? = "",
        tag2: String? = "",
        tag3: String? = ""
    ) {
        // Each null argument becomes an empty string, so all five keys are always present.
        val params: MutableMap<String, Any> = HashMap()
        params["type"] = (if (type == null) "" else type)
        params["error_content"] = (if (errorContent == null) "" else errorContent)
        params["tag1"] = (if (tag1 == null) "" else tag1)
        params["tag2"] = (if (tag2 == null) "" else tag2)
        params["tag3"] = (if (tag3 == null) "" else tag3)
        TrackEvents.trackExecute("939.1.0.1.26292", params)
    }

    fun reportThrowable(e: Throwable?, tag1: String?, tag2: String?, tag3: String?) {
        val type = e?.javaClass?.simpleName
        val errorContent = e?.let { it.stackTraceToString() }
        reportError(type, errorContent, tag1, tag2, tag3)
    }
}
