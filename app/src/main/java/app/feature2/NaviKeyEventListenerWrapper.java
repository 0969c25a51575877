/*
 * Decorates a navigation-key listener so that a null delegate is ignored. Any exception the
 * delegate throws is logged instead of propagating to whoever calls onNaviKeyEvent.
 */
package app.feature2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.util.Logger;

public class NaviKeyEventListenerWrapper implements NaviKeyListener {
    @Nullable
    private final NaviKeyListener listener;

    public NaviKeyEventListenerWrapper(@Nullable NaviKeyListener listener) {
        this.listener = listener;
    }

    @Override
    @WorkerThread
    public void onNaviKeyEvent(@NonNull String naviKey) {
        try {
            if (this.listener != null) {
                this.listener.onNaviKeyEvent(naviKey);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("NaviKeyEventListenerWrapper", "onNaviKeyEvent error", e);
        }

    }
}
