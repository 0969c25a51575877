/*
 * Null-tolerant helpers for checking, sorting, building and mapping collections, where a null
 * list, collection or map counts as empty.
 */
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
     * A null or empty list returns before the comparator is ever called.
     */
    public static <T> void sortList(@Nullable List<T> list, @NonNull Comparator<T> comparator) {
        if (isEmpty(list)) {
            return;
        }

        // 排序操作会修改原集合中元素的顺序
        // 自定义排序顺序
        list.sort(comparator);
    }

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
        // Copying into an ArrayList gives a resizable list, unlike the fixed-size view that
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Mapping method for Collection
     * @param source Raw data
     * @param mapper Mapping logic
     * @param <S> Source type
     * @param <R> Target type
     * @return Mapped Collection
     */
    @NonNull
    public static <S, R> List<R> mapList(@Nullable List<S> source, @NonNull Mapper<S, R> mapper) {
        List<R> result = new ArrayList<>();
        // A null source yields an empty, non-null list.
        if (source != null) {
            for (S value : source) {
                // Null elements are still passed to the mapper, and null results are dropped, so
                // inputs mapping to "a", null and "b" yield a two-element list.
                R converted = mapper.get(value);
                if (converted != null) {
                    result.add(converted);
                }
            }
        }
        return result;
    }

    public interface Mapper<S, R> {

        @Nullable
        R get(@Nullable S t);

    }
}
