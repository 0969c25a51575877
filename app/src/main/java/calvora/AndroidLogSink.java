package calvora;

import android.util.Log;

/**
 * Default sink; each tag and message pair goes unchanged to the matching android.util.Log level.
 */
public class AndroidLogSink implements LogSink {
  @Override
  public void debug(String paramString1, String paramString2) {
    Log.d(paramString1, paramString2);
  }

  @Override
  public void error(String paramString1, String paramString2) {
    Log.e(paramString1, paramString2);
  }

  @Override
  public void info(String paramString1, String paramString2) {
    Log.i(paramString1, paramString2);
  }
}
