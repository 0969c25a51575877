package calvora;

/**
 * Output target for CalvoRa. Each method takes a tag first, then the message.
 */
public interface LogSink {
  void debug(String paramString1, String paramString2);

  void error(String paramString1, String paramString2);

  void info(String paramString1, String paramString2);
}
