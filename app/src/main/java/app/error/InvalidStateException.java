/*
 * Unchecked exception for invalid state that passes its message to IllegalStateException.
 */
package app.error;

public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(String s) {
        super(s);
    }
}
