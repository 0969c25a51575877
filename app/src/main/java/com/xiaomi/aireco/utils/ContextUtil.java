/*
 * Static Context holder; getContext returns null until setContext runs, and AccountUtil and
 * CTAUtil read it.
 */
package com.xiaomi.aireco.utils;

import android.content.Context;

public final class ContextUtil {
    private static Context context;


    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
