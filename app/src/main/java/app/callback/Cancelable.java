/*
 * Contract for work that can be canceled and asked whether it was.
 */
package app.callback;

public interface Cancelable {
    boolean isCanceled();

    void cancel();
}
