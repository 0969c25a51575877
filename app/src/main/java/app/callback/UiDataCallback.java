/*
 * Wraps a DataCallback so that each result is first handed to ThreadUtil.runOnUiThread and only
 * then passed to the wrapped callback, letting that callback touch UI.
 */
package app.callback;

import androidx.annotation.NonNull;

import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.zalneza.util.callback.CancelableCallback;

public class UiDataCallback<Data> extends CancelableCallback<DataCallback<Data>> implements DataCallback<Data> {
    /**
     * Set only in the constructor; it is null here only if null was passed in.
     */
    private DataCallback<Data> callback;

    public UiDataCallback(DataCallback<Data> callback) {
        this.callback = callback;
    }

    private void notifyError(ErrorResult errorInfo) {
        if (callback != null) {
            callback.onError(errorInfo);
        } else {
            Logger.warn("UIGetDataCallback", "Callback is canceled before it is called!");
        }
    }

    /**
     * Takes Object and casts it back to Data without a check; with no callback the result is
     * logged and dropped.
     */
    private void notifySuccess(Object data) {
        if (callback != null) {
            callback.onSuccess((Data) data);
        } else {
            Logger.warn("UIGetDataCallback", "Callback is canceled before it is called!");
        }
    }

    @Override
    public void onError(@NonNull ErrorResult errorInfo) {
        ThreadUtil.runOnUiThread(() -> notifyError(errorInfo));
    }

    /**
     * Final, unlike onError, so subclasses may change how errors are delivered but not how
     * successes are.
     */
    @Override
    public final void onSuccess(Data data) {
        ThreadUtil.runOnUiThread(() -> notifySuccess(data));
    }
}
