// Stand-in for the push SDK's logger interface (no served package), under the name the code uses.
package pushlog;

public interface PushLogInterface {
    void info(String message);

    void error(String message, Throwable throwable);
}
