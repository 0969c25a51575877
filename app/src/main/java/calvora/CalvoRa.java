package calvora;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Level gates: error logs at level 0 and up, info at 2, debug at 3. The default level 2 therefore
 * drops debug output.
 */
public final class CalvoRa {
  private static boolean enabled;
  
  private static int level;
  
  private static LogSink logger;
  
  static {
    level = 2;
    logger = new AndroidLogSink();
  }
  
  public static void debug(String paramString1, String paramString2) {
    if (level >= 3)
      logger.debug(prefixTag(paramString1), paramString2); 
  }
  
  public static void error(String paramString1, String paramString2) {
    if (level >= 0)
      logger.error(prefixTag(paramString1), paramString2); 
  }
  
  public static String getStackTraceString(Throwable paramThrowable) {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    paramThrowable.printStackTrace(printWriter);
    return stringWriter.toString();
  }
  
  public static void info(String paramString1, String paramString2) {
    if (level >= 2)
      logger.info(prefixTag(paramString1), paramString2); 
  }
  
  /**
   * When enabled, prepends the thread id and a name cut to 64 chars. For example, thread 12 named
   * "main" with tag "X" gives "[RPCClient 12-main] X".
   */
  private static String prefixTag(String paramString) {
    boolean bool = enabled;
    String str = paramString;
    if (bool) {
      String str1 = Thread.currentThread().getName();
      if (str1 != null && str1.length() > 64)
        str1 = str1.substring(0, 64); 
      long l = Thread.currentThread().getId();
      str = "[RPCClient " + l + "-" + str1 + "] " + str;
    } 
    return str;
  }
  
  public static void setLogger(LogSink paramLogSink) {
    logger = paramLogSink;
  }
}
