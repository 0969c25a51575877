/*
 * Opens a URL in the app's WebViewActivity as a separate screen, passing it under "key_url". An
 * empty or null URL is logged and skipped.
 */
package com.xiaomi.zalneza.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.Logger;
import com.xiaomi.zalneza.web.WebViewActivity;

public class ZalneZaLauncherUtils {

    /**
     * 作为单独的Activity打开 H5 页面
     * @param url 打开的页面url
     */
    public static void openWebPage(Context context,String url){
        if (TextUtils.isEmpty(url)) {
            Logger.error("ZalneZaLauncherUtils", "openWebPage failed url is empty");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows the start from a non-Activity context, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }
}
