/*
 * Cuts text to at most its first len characters. Null or empty text comes back unchanged, and len
 * must not be negative.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import org.apache.commons.lang3.StringUtils;

public class StrUtils {
    public static String subStr(String text, int len) {
        if (StringUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, Math.min(len, text.length()));
    }
}
