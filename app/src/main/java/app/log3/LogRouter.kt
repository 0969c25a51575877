/*
 * Sends debug, error and info messages to a settable Logger delegate, and falls back to
 * android.util.Log when none is set. On that fallback path a null message is written as the text
 * "null".
 */
package app.log3

import android.util.Log

object LogRouter {

    private var delegate: Logger? = null

    @JvmStatic
    fun debug(tag: String, message:String?) {
        delegate?.debug(tag,message) ?: Log.d(tag,message.toString())
    }

    @JvmStatic
    fun error(tag: String, message:String?) {
        delegate?.error(tag,message) ?: Log.e(tag,message.toString())
    }

    @JvmStatic
    fun info(tag: String, message:String?) {
        delegate?.info(tag,message) ?: Log.i(tag,message.toString())
    }

    fun setDelegate(delegate: Logger?) {
        this.delegate = delegate
    }
}
