package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    /**
     * Sorts the list in place, so the list must be mutable. A null or empty list is left alone.
     */
    public static <T> void sortList(@Nullable List<T> list, @NonNull Comparator<T> comparator) {
        if (isEmpty(list)) {
            return;
        }

        // 排序操作会修改原集合中元素的顺序
        // 自定义排序顺序
        list.sort(comparator);
    }

    /**
     * Null counts as empty, so callers can skip their own null check.
     */
    public static boolean isEmpty(@Nullable Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection collection) {
        return !isEmpty(collection);
    }

    public static boolean isMapEmpty(@Nullable Map map) {
        return map == null || map.isEmpty();
    }

    @SafeVarargs
    @NonNull
    public static <T> List<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
