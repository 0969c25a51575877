/*
 * Writes a string under a key through KvUtils.putString with the given Android context. The
 * annotation allows a null value.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.KvUtils;

public class SoulmateMMKVUtils {

    public static void setString(@NonNull Context context, @NonNull String key, @Nullable String value) {
        KvUtils.putString(context, key, value);
    }
}
