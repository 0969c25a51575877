/*
 * A Logger that writes each message to android.util.Log at the matching level and silently drops
 * null messages.
 */
package app.log3

import android.util.Log

class LogcatLogger : Logger {

    override fun debug(tag: String, message: String?) {
        if (message!=null) Log.d(tag, message)
    }

    override fun error(tag: String, message: String?) {
        if (message!=null) Log.e(tag, message)
    }

    override fun info(tag: String, message: String?) {
        if (message!=null) Log.i(tag, message)
    }
}
