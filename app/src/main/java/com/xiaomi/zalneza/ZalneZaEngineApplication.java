package com.xiaomi.zalneza;

import android.app.Application;

import com.xiaomi.aireco.utils.ContextUtil;

/**
 * The program's start: sets the context holder that the code reads, then the parts that are in the
 * build join here as they come in.
 */
public class ZalneZaEngineApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.setContext(this);
    }
}
