package com.lorleza.geek.sdk.util;

/**
 * Number parsing utilities.
 */
public final class NumberUtils {

    /** Check if a string is parseable as a double. */
    public static boolean isNumeric(String value) {
        // A null input is caught and returns false. Because Double.parseDouble is used, "NaN",
        // "Infinity", " 1e3 " and "2f" all count as numeric.
        try {
            Double.parseDouble(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
