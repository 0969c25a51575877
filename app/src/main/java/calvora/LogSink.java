package calvora;

/**
 * Output target for CalvoRa. Each method takes a tag first, then the message.
 */
public interface LogSink {
  void debug(String tag, String message);

  void error(String tag, String message);

  void info(String tag, String message);
}
