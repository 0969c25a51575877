/*
 * Reports true for both a null collection and an empty one, so callers need no separate null
 * check.
 */
package com.xiaomi.aireco.utils;

import java.util.Collection;

public class ZalneZaCollectionUtils {
    /**
     * 判空
     */
    @SuppressWarnings("rawtypes")
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
