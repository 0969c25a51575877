package app.zalneza.util;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * 提供集合类操作都简易接口
 */
public class CollectionUtils2 {
    /**
     * 判断列表是否为空
     */
    public static boolean isEmpty(@Nullable Collection<?> collection){
        // A null collection counts as empty, so callers can skip their own null check.
        if (collection==null){
            return true;
        }
        return collection.isEmpty();
    }
}
