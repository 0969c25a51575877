/*
 * Joins Cancelable and Callback into one type for CancelableCallback to implement.
 */
package app.callback;

public interface CancelableTarget extends Cancelable, Callback {
}
