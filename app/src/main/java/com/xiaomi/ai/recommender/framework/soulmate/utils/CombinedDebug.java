/*
 * Keeps two Debug logs side by side and sends each entry to one or both of them: bothAdd methods
 * write to both, debug methods write only to the getDebug log, and track methods write only to the
 * getOneTrackDebug log. Every adder returns this, so calls can be chained.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import java.util.Map;

public class CombinedDebug {
    private Debug dbgLog = Debug.newLog();
    private Debug k3Log = Debug.newLog();

    public static CombinedDebug newLog() {
        return new CombinedDebug();
    }

    public CombinedDebug bothAdd(String msg, Object data) {
        dbgLog.add(msg, data);
        k3Log.add(msg, data);
        return this;
    }

    public CombinedDebug bothAddAll(Map<String, ? extends Object> all) {
        dbgLog.addAll(all);
        k3Log.addAll(all);
        return this;
    }

    public CombinedDebug debug(String msg, Object data) {
        dbgLog.add(msg, data);
        return this;
    }

    public CombinedDebug debugAll(Map<String, ? extends Object> all) {
        dbgLog.addAll(all);
        return this;
    }

    /**
     * Returns the field itself, so entries added later also appear in the returned log.
     */
    public Debug getDebug() {
        return dbgLog;
    }

    public Debug getOneTrackDebug() {
        return k3Log;
    }

    public CombinedDebug track(String msg, Object data) {
        k3Log.add(msg, data);
        return this;
    }

    public CombinedDebug trackAll(Map<String, ? extends Object> all) {
        k3Log.addAll(all);
        return this;
    }
}
