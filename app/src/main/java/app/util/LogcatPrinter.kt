package app.util

import android.util.Log

/**
 * The printer the Application gives Logger: writes each line to Logcat under its tag.
 */
class LogcatPrinter : Logger.LogPrinter {

    override fun info(tag: String, message: String?) {
        Log.i(tag, message.toString())
    }

    override fun debug(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    override fun warn(tag: String, message: String?) {
        Log.w(tag, message.toString())
    }

    override fun error(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }

    override fun infoWithThrowable(tag: String, message: String?, throwable: Throwable?) {
        Log.i(tag, message.toString(), throwable)
    }

    override fun warnWithThrowable(tag: String, message: String?, throwable: Throwable?) {
        Log.w(tag, message.toString(), throwable)
    }

    override fun errorWithThrowable(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message.toString(), throwable)
    }
}
