package app.zalneza.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.config2.TrackKeys;
import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

public class AppJumpUtils {
    /**
     * 跳转到AiAssist应用商店
     */
    public static void jumpToVoiceAssistAppstore() {
        Logger.info("ZalneZaEngine_AppJumpUtils", "jumpVoiceAssistAppstore");
        // The boolean result is ignored, so a failed launch is only logged.
        startAppStore(ContextUtil.getContext(), "com.miui.voiceassist");
    }

    public static void showToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK is required because the activity starts from the application context, not from
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("value", content);
        intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.toast");
        // The component is named explicitly. ActivityNotFoundException is not caught here and
        // reaches the caller.
        intent.setClassName(ContextUtil.getContext(), "com.xiaomi.zalneza.ui.activity.UnVisibleActivity");
        ContextUtil.getContext().startActivity(intent);
    }

    /**
     * Start an intent to open the {@param packageName} application's AppStore page.
     *
     * @param context     The context for looking up resources and launching the Activity.
     * @param packageName The application package name.
     * @return {@code true} to indicate it started an AppStore page; {@code false} otherwise.
     */
    public static boolean startAppStore(Context context, String packageName) {
        Logger.info("ZalneZaEngine_AppJumpUtils", "startAppStore");
        try {
            // If device comes installed with AppStore, launch it directly.
            Intent directIntent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName));
            // Because the store activity is explicit, a device without it throws
            // ActivityNotFoundException. There is no fallback to other handlers of the market URI,
            // and the method returns false.
            directIntent.setClassName("com.xiaomi.market",
                    "com.xiaomi.market.ui.AppDetailActivity");
            directIntent.putExtra("ref", "zalneza");

            context.startActivity(directIntent);

            return true;
        } catch (ActivityNotFoundException exception) {
            Logger.error("ZalneZaEngine_AppJumpUtils", "startAppStore error = " + exception);
        }
        return false;
    }
}
