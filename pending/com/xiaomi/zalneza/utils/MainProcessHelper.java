/*
 * Publishes this app's state to system-wide Settings.Global entries: a keep-alive flag derived
 * from CTA status and from whether widgets are added, and the current count of screen widgets from
 * WidgetUtils.
 */
package com.xiaomi.zalneza.utils;

import app.zalneza.util.CtaUtil;
import android.provider.Settings;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

public class MainProcessHelper {

    private static String XIAOAI_ZALNEZA_ENABLE = "XIAOAI_ZALNEZA_ENABLE";
    private static String XIAOAI_ZALNEZA_WIDGET_NUMBER = "XIAOAI_ZALNEZA_WIDGET_NUMBER";

    /**
     * The flag should be 1 only when CTA is not needed and widgets are installed, and 0 otherwise.
     * The current value is read first, so the setting is written only when it has to change.
     */
    public static void updateKeepAliveIfNeeded() {
        boolean needCta = CtaUtil.isCtaNeeded();
        boolean isWidgetInstalled = WidgetUtils.INSTANCE.isCheckAddWidgets(ContextUtil.getContext());
        boolean isAlive = Settings.Global.getInt(ContextUtil.getContext().getContentResolver(),
            XIAOAI_ZALNEZA_ENABLE, 0) == 1;

        Logger.info("ZalneZaEngine_MainProcessHelper",
            "enableKeepAliveIfNeeded needCta = " + needCta + ", isWidgetInstalled = "
                + isWidgetInstalled + ", isAlive = " + isAlive);

        if (needCta || !isWidgetInstalled) {
            if (isAlive) {
                Settings.Global.putInt(ContextUtil.getContext().getContentResolver(),
                    XIAOAI_ZALNEZA_ENABLE, 0);
            }
        } else {
            if (!isAlive) {
                Settings.Global.putInt(ContextUtil.getContext().getContentResolver(),
                    XIAOAI_ZALNEZA_ENABLE, 1);
            }
        }
    }

    /**
     * Writes the count on every call, even when it is unchanged.
     */
    public static void updateScreenWidgetNumber() {
        int count = WidgetUtils.INSTANCE.screenWidgetNumber(ContextUtil.getContext());
        Settings.Global.putInt(ContextUtil.getContext().getContentResolver(),
            XIAOAI_ZALNEZA_WIDGET_NUMBER, count);
        Logger.info("ZalneZaEngine_MainProcessHelper", "updateScreenWidgetNumber = " + count);
    }

}
