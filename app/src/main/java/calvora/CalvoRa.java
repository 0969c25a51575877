/*
 * Static logging front end. Each call checks one shared numeric level, may prefix the tag with the
 * calling thread's id and name, and hands the result to a replaceable LogSink that starts as an
 * AndroidLogSink.
 */
package calvora;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CalvoRa {
  private static boolean enabled;
  
  private static int level;
  
  private static LogSink logger;
  
  static {
    // With level 2, info and error pass, but debug is dropped because it needs 3 or more.
    level = 2;
    logger = new AndroidLogSink();
  }
  
  public static void debug(String tag, String message) {
    if (level >= 3)
      logger.debug(prefixTag(tag), message); 
  }
  
  public static void error(String tag, String message) {
    if (level >= 0)
      logger.error(prefixTag(tag), message); 
  }
  
  public static String getStackTraceString(Throwable throwable) {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    throwable.printStackTrace(printWriter);
    return stringWriter.toString();
  }
  
  public static void info(String tag, String message) {
    if (level >= 2)
      logger.info(prefixTag(tag), message); 
  }
  
  /**
   * The prefix is added only while enabled is true, and enabled starts false.
   */
  private static String prefixTag(String tag) {
    if (enabled) {
      String threadName = Thread.currentThread().getName();
      // Long thread names are cut to 64 characters so the tag stays bounded.
      if (threadName != null && threadName.length() > 64)
        threadName = threadName.substring(0, 64); 
      long threadId = Thread.currentThread().getId();
      tag = "[RPCClient " + threadId + "-" + threadName + "] " + tag;
    } 
    return tag;
  }
  
  public static void setLogger(LogSink sink) {
    logger = sink;
  }
}
