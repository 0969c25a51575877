/*
 * Resolves a string resource with format arguments, giving an empty string for a null Context and
 * the literal "unknown" when the resource id is not found.
 */
package com.lorleza.geek.sdk.util;

import android.content.Context;
import android.content.res.Resources;

public final class StringResources {

    /**
     * 获取格式化字符串，资源不存在时返回"unknown"
     *
     * @param context  Context
     * @param resId    resId
     * @param formatArgs formatArgs
     * @return 字符串
     */
    public static String getFormattedString(Context context, int resId, Object... formatArgs) {
        if (context == null) {
            return "";
        }
        String result = "unknown";
        try {
            // Only NotFoundException is caught, so a format error from mismatched arguments still
            // propagates.
            result = context.getResources().getString(resId, formatArgs);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
