// Stand-in for the miuix logging facade (miuix, not served): both loggers write to the platform log.
package miuix.util;

import android.content.Context;

public class Log {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger(Context context) {
        return LOGGER;
    }

    public static Logger getFileLogger(Context context) {
        return LOGGER;
    }

    public static class Logger {
        public void debug(String tag, String message) {
            android.util.Log.d(tag, message);
        }

        public void info(String tag, String message) {
            android.util.Log.i(tag, message);
        }

        public void warn(String tag, String message, Throwable cause) {
            android.util.Log.w(tag, message, cause);
        }

        public void error(String tag, String message, Throwable cause) {
            android.util.Log.e(tag, message, cause);
        }
    }
}
