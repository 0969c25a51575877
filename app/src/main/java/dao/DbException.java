/*
 * Checked exception carrying either no detail, a message, or a cause.
 */
package dao;

public class DbException extends Exception {
	public DbException() {
	}

	public DbException(String message) {
		super(message);
	}

	public DbException(Throwable cause) {
		super(cause);
	}
}
