package com.xiaomi.zalneza.utils;

import android.content.res.Resources;

/**
 * 尺寸工具类
 *
 */
public class SizeUtils {

    /**
     * 将dp转为px
     * @param dpValue Dp值
     * @return px值
     */
    public static int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10dp at density
        // 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
