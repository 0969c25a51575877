package util;

import java.util.Collection;

/** Argument checks that throw IllegalArgumentException with the given message. */
public class Assert {
    public static void isTrue(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notNull(Object object, String message) {
        isTrue(object != null, message);
    }

    public static void hasText(String text, String message) {
        isTrue(text != null && !text.trim().isEmpty(), message);
    }

    public static void notEmpty(String text, String message) {
        isTrue(text != null && !text.isEmpty(), message);
    }

    public static void notEmpty(Collection<?> collection, String message) {
        isTrue(collection != null && !collection.isEmpty(), message);
    }

    public static void notEmpty(Object[] array, String message) {
        isTrue(array != null && array.length > 0, message);
    }
}
