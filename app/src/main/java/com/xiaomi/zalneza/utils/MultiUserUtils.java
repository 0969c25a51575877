/*
 * Tags a content Uri with a user id by calling ContentProvider's hidden maybeAddUserId through
 * reflection. A user id of -1 returns the Uri unchanged.
 */
package com.xiaomi.zalneza.utils;

import android.content.ContentProvider;
import android.net.Uri;

import com.xiaomi.aireco.utils.system.ReflectionUtils;

public class MultiUserUtils {

    public static Uri addUserIdForUri(Uri uri, int userId) {
        if (userId != -1) {
            return (Uri) ReflectionUtils.callStaticMethod(ContentProvider.class, "maybeAddUserId",
                new Class[]{Uri.class, int.class}, uri, userId);
        }
        return uri;
    }
}
