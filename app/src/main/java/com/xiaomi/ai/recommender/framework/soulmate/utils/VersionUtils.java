package com.xiaomi.ai.recommender.framework.soulmate.utils;

import android.content.Context;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.PackageUtil;

/**
 * Version of the engine SDK. The engine is built into the app, so its version is the app's
 * version name.
 */
public class VersionUtils {
    public static String getSdkVersion() {
        Context context = ContextUtil.getContext();
        return PackageUtil.getVersionName(context, context.getPackageName());
    }
}
