package app.callback;

import androidx.annotation.NonNull;

import com.xiaomi.zalneza.util.callback.ICancelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the cancelable callbacks a screen hands to its requests, so that release() on destroy
 * keeps a late answer from reaching a screen that is gone.
 */
public class RequestManager {
    private final List<ICancelable> callbacks = new ArrayList<>();

    /**
     * Keeps the callback until release and hands it back, to be passed on to the request.
     */
    @NonNull
    public synchronized <T extends ICancelable> T register(@NonNull T callback) {
        callbacks.add(callback);
        return callback;
    }

    /**
     * Cancels every registered callback; none of them is called afterwards.
     */
    public synchronized void release() {
        for (ICancelable callback : callbacks) {
            callback.cancel();
        }
        callbacks.clear();
    }
}
