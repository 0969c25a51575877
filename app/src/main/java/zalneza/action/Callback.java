package zalneza.action;

/**
 * One result handed back to the caller (a dialog's choice, an upload's outcome).
 */
public interface Callback<T> {
    void onResult(T t);
}
