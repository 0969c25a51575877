/*
 * Exposes a single enabled check.
 */
package app.util;

public interface CommonLib {
    boolean isEnabled();
}
