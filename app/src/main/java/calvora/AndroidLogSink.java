/*
 * Implements LogSink by passing each tag and message unchanged to android.util.Log at the matching
 * priority.
 */
package calvora;

import android.util.Log;

public class AndroidLogSink implements LogSink {
  @Override
  public void debug(String tag, String message) {
    Log.d(tag, message);
  }

  @Override
  public void error(String tag, String message) {
    Log.e(tag, message);
  }

  @Override
  public void info(String tag, String message) {
    Log.i(tag, message);
  }
}
