/*
 * Checks and parses numeric strings, turning null, empty or unparsable input into a
 * caller-supplied default instead of an exception.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class NumberUtils {

    public static boolean isNumeric(@Nullable String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A sign is allowed only at index 0, and every other character must be an ASCII digit.
            // So "-42" passes, "4-2" and "1.5" fail, and a lone "+" passes. There is no length
            // limit: "99999999999" passes here but makes parseIntOr fall back to its default.
            if (!((c == '+' || c == '-') && i == 0) && (c < '0' || c > '9')) {
                return false;
            }
        }
        return true;
    }

    public static double parseDoubleOr(@Nullable String value, double defaultValue) {
        if (value == null || TextUtils.isEmpty(value)) {
            return defaultValue;
        }

        try {
            // Accepts forms that the integer parsers reject, such as "1.5e3" (1500.0) and "NaN".
            return Double.parseDouble(value);
        } catch (Exception e) {
            Logger.debug(NumberUtils.class.getSimpleName(), "parseDouble failed: " + e.getMessage());
            return defaultValue;
        }
    }

    public static int parseIntOr(@Nullable String value, int defaultValue) {
        if (value == null || TextUtils.isEmpty(value)) {
            return defaultValue;
        }

        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            Logger.debug(NumberUtils.class.getSimpleName(), "parseInt failed: " + e.getMessage());
            return defaultValue;
        }
    }

    public static long parseLongOr(@Nullable String value, long defaultValue) {
        if (value == null || TextUtils.isEmpty(value)) {
            return defaultValue;
        }

        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            Logger.debug(NumberUtils.class.getSimpleName(), "parseLong failed: " + e.getMessage());
            return defaultValue;
        }
    }
}
