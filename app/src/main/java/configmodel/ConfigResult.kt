package configmodel

/**
 * An interceptor's answer: 200 done, 201 go on, 101 retry, 204/205 stop with a status, else an
 * HTTP code.
 */
class ConfigResult(private val code: Int, private val message: String = "") {
    fun code(): Int = code

    fun message(): String = message
}
