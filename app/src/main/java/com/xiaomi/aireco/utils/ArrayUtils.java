package com.xiaomi.aireco.utils;

import java.util.List;
import java.util.function.Function;

public final class ArrayUtils {

    /**
     * Return true if specified list has no elements
     */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * List to string
     *
     * @param list      the list to be convert
     * @param converter the method that convert item to string
     * @param separator separator, will use , as default
     */
    public static <T> String toString(List<T> list,
                                      Function<T, String> converter,
                                      String separator) {
        // Null input yields null, not an empty string.
        if (list == null || converter == null) {
            return null;
        }

        if (separator == null) {
            separator = ",";
        }

        // A separator is appended after every item, including the last, e.g. [a,b] with "," gives
        // "a,b,".
        StringBuilder builder = new StringBuilder();
        for (T location : list) {
            builder.append(converter.apply(location))
                    .append(separator);
        }
        return builder.toString();
    }
}
