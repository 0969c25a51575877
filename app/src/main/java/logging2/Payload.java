/*
 * Logging sink contract with five levels, each taking a tag and a message.
 */
package logging2;

public interface Payload {

    void verbose(String tag, String message);

    void debug(String tag, String message);

    void info(String tag, String message);

    void error(String tag, String message);

    void warn(String tag, String message);
}
