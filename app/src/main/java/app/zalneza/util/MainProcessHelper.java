/*
 * Mirrors app state into two Settings.Global keys for other readers. updateKeepAliveSetting writes
 * the enable flag, and updateScreenWidgetNumber writes the current widget count on every call.
 */
package app.zalneza.util;

import com.xiaomi.zalneza.utils.WidgetUtils;
import android.provider.Settings;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

public class MainProcessHelper {
    private static String enableKey = "XIAOAI_ZALNEZA_ENABLE";
    private static String widgetNumberKey = "XIAOAI_ZALNEZA_WIDGET_NUMBER";

    public static void updateKeepAliveSetting() {
        boolean needCta = CtaUtil.isCtaNeeded();
        boolean isWidgetInstalled = WidgetUtils.INSTANCE.isCheckAddWidgets(ContextUtil.getContext());
        boolean isAlive = Settings.Global.getInt(ContextUtil.getContext().getContentResolver(), enableKey, 0) == 1;
        Logger.info("ZalneZaEngine_MainProcessHelper", "enableKeepAliveIfNeeded needCta = " + needCta + ", isWidgetInstalled = " + isWidgetInstalled + ", isAlive = " + isAlive);
        // Keep-alive is wanted only when CTA is not needed and a widget is installed. The key is
        // written only when its stored value differs, 1 for enabled and 0 otherwise, and a missing
        // key reads as 0.
        if (needCta || !isWidgetInstalled) {
            if (isAlive) {
                Settings.Global.putInt(ContextUtil.getContext().getContentResolver(), enableKey, 0);
            }
        } else if (!isAlive) {
            Settings.Global.putInt(ContextUtil.getContext().getContentResolver(), enableKey, 1);
        }
    }

    public static void updateScreenWidgetNumber() {
        int widgetNumber = WidgetUtils.INSTANCE.screenWidgetNumber(ContextUtil.getContext());
        Settings.Global.putInt(ContextUtil.getContext().getContentResolver(), widgetNumberKey, widgetNumber);
        Logger.info("ZalneZaEngine_MainProcessHelper", "updateScreenWidgetNumber = " + widgetNumber);
    }
}
