package com.xiaomi.ai.recommender.framework.soulmate.utils;

import org.apache.commons.lang3.StringUtils;

public class StrUtils {
    /**
     * Null or empty input is returned unchanged. A len longer than the string keeps the whole
     * string.
     */
    public static String subStr(String str, int len) {
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        return str.substring(0, Math.min(len, str.length()));
    }
}
