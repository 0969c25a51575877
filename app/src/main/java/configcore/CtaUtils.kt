package configcore

object CtaUtils {
    /** An exception's class and message, for the log. */
    @JvmStatic
    fun errorSummary(e: Throwable): String = "${e.javaClass.simpleName}: ${e.message}"
}
