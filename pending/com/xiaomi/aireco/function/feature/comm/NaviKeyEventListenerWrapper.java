/*
 * Forwards navigation key events to a wrapped listener, ignoring a null listener and logging any
 * exception so it never reaches the caller.
 */
package com.xiaomi.aireco.function.feature.comm;

import app.util.Logger;

public class NaviKeyEventListenerWrapper implements INaviKeyEventListener {
    private final INaviKeyEventListener listener;

    public NaviKeyEventListenerWrapper(INaviKeyEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNaviKeyEvent(String event) {
        try {
            if (listener != null) {
                listener.onNaviKeyEvent(event);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("NaviKeyEventListenerWrapper", "onNaviKeyEvent error", e);
        }

    }
}
