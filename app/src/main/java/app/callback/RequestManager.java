package app.callback;

import java.util.ArrayList;
import java.util.List;

import com.xiaomi.zalneza.util.callback.ICancelable;

/**
 * Holds the callbacks a screen hands to requests, so that release() cancels them all when the
 * screen goes away and a late answer reaches no destroyed view.
 */
public class RequestManager {
    private final List<ICancelable> callbacks = new ArrayList<>();

    /** Keeps the callback for release() and hands it back for the request. */
    public synchronized <T extends ICancelable> T register(T callback) {
        callbacks.add(callback);
        return callback;
    }

    /** Cancels every registered callback. */
    public synchronized void release() {
        for (ICancelable callback : callbacks) {
            callback.cancel();
        }
        callbacks.clear();
    }
}
