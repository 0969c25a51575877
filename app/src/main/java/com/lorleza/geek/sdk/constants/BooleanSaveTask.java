/*
 * A Runnable that saves a boolean preference under the caller's key through PrefsUtil when it
 * runs, so any executor can do the write.
 */
package com.lorleza.geek.sdk.constants;

import android.content.Context;

import com.lorleza.geek.sdk.util.PrefsUtil;

final class BooleanSaveTask implements Runnable {
    final Context context;
    final String key;
    final boolean value;

    BooleanSaveTask(Context context, String key) {
        this.context = context;
        this.key = key;
        // With no value parameter, every task saves true.
        this.value = true;
    }

    @Override
    public final void run() {
        PrefsUtil.putBoolean(context, key, value);
    }
}
