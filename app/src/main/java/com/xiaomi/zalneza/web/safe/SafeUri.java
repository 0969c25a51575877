/*
 * Decides whether a URL may be opened as an allowed link. Internal builds accept any URL;
 * otherwise the URL must use https, have a non-empty host, match no blocked-host suffix and end
 * with one of the allowed domain suffixes.
 */
package com.xiaomi.zalneza.web.safe;

import android.net.Uri;
import android.text.TextUtils;

import app.zalneza.util.DebugSignatureUtils;

/**
 * 安全的url
 */
public class SafeUri {
    private static final String[] MI_SAFE_HOST = {".mi.com",".miui.com",".xiaomi.com",".mi.cn",".miui.cn",".xiaomi.cn", ".mi-img.com"};
    private static final String[] BLACK_HOST = {"cnbj1.fds.api.xiaomi.com", "cdn.cnbj1.fds.api.mi-img.com"};

    public static boolean checkHostSafely(String clickUrl) {
        Uri uri = Uri.parse(clickUrl);
        if (DebugSignatureUtils.isInternalBuild()) {
            return true;
        }
        // The comparison is exact and case-sensitive, so a plain "http" URL, or one with no scheme
        // at all, is rejected here.
        if (!TextUtils.equals("https", uri.getScheme())) {
            return false;
        }
        if (TextUtils.isEmpty(uri.getHost())) {
            return false;
        }

        // Blocked hosts are checked before allowed ones because they would also match an allowed
        // suffix: "cnbj1.fds.api.xiaomi.com" ends with ".xiaomi.com" but is rejected here first.
        for (String black : BLACK_HOST) {
            if (!TextUtils.isEmpty(black) && uri.getHost().endsWith(black)) {
                return false;
            }
        }

        for (String host : MI_SAFE_HOST) {
            if (!TextUtils.isEmpty(host) && uri.getHost().endsWith(host)) {
                return true;
            }
        }

        return false;
    }

}
