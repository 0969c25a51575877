/*
 * Checked exception that wraps a cause together with a message about a failed execution.
 */
package app.rules;

public class ExecuteExceptionInfo extends Exception {

    public ExecuteExceptionInfo(String msg, Throwable e) {
        super(msg, e);
    }
}
