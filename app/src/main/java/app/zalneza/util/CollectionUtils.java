/*
 * Null-tolerant list helpers: mapNonNull transforms a list while dropping null results, and
 * isEmpty treats a null collection as empty.
 */
package app.zalneza.util;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具类
 */
public class CollectionUtils {

    public interface Mapper<S, R>  {
        R get(S value);
    }

    /**
     * Always returns a new list, which is empty when the input is null; e.g. mapping [a, b, c]
     * where b maps to null gives [a', c'].
     */
    public static <S , R> List<R> mapNonNull(List<S> value, Mapper<S, R> mapper) {
        List<R> mapped = new ArrayList<>();
        if (value != null) {
            for (S s : value) {
                R r = mapper.get(s);
                if (r != null) {
                    mapped.add(r);
                }
            }
        }
        return mapped;
    }

    /**
     * 判断列表是否为空
     */
    public static boolean isEmpty(@Nullable Collection<?> collection){
        if (collection==null){
            return true;
        }
        return collection.isEmpty();
    }
}
