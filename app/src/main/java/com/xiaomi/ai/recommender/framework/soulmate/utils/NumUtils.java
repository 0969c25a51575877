/*
 * Parses text as a double, logging and returning the caller's default when it is not a valid
 * number.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

public class NumUtils {
    public static double  parseDouble(String num, double defaultValue) {
        try {
            return Double.parseDouble(num);
        } catch (NumberFormatException e) {
            LogUtil.error("str:{} parse to double error", num, e);
        }
        return defaultValue;
    }
}
