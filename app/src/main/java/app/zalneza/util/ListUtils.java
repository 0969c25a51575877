/*
 * Null-tolerant list helpers for joining elements into a string and testing emptiness.
 */
package app.zalneza.util;

import java.util.List;
import java.util.function.Function;

public final class ListUtils {

    /**
     * A separator follows every element, including the last: ["a","b"] with "," gives "a,b,". An
     * empty list gives "", and a null list or function gives null.
     */
    public static <T> String join(List<T> list, Function<T, String> function, String split) {
        if (list == null || function == null) {
            return null;
        }
        if (split == null) {
            split = ",";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (T t : list) {
            String apply = function.apply(t);
            stringBuilder.append(apply);
            stringBuilder.append(split);
        }
        return stringBuilder.toString();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
