/*
 * Wraps an IGetDataCallback so that success and error results reach it on the main thread: each
 * result runs at once when already there, and is otherwise posted to the main queue. Cancelling
 * drops the wrapped callback. Because the field is read only when the task runs, a cancel between
 * posting and running suppresses delivery.
 */
package com.xiaomi.zalneza.util.callback;

import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;

/**
 * Delivers results to the wrapped callback on the UI thread.
 */
public class UIGetDataCallback<Data> extends CancelableCallback<IGetDataCallback<Data>> implements IGetDataCallback<Data> {

    public UIGetDataCallback(IGetDataCallback<Data> callback) {
        this.callback = callback;
    }

    /**
     * Callback function upon success
     * parameter: data - the data read out
     */
    @Override
    public final void onSuccess(final Data data) {

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reading the field at run time, not at post time, is what lets cancel() stop a
                // result already queued.
                IGetDataCallback<Data> callback = UIGetDataCallback.this.callback;
                if (callback != null) {
                    callback.onSuccess(data);
                } else {
                    Logger.info("UIGetDataCallback", "Callback is canceled before it is called!");
                }
            }
        });

    }

    // error information acquired
    @Override
    public void onError(final ErrorResult errorResult) {

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IGetDataCallback<Data> callback = UIGetDataCallback.this.callback;
                if (callback != null) {
                    callback.onError(errorResult);
                } else {
                    Logger.info("UIGetDataCallback", "Callback is canceled before it is called!");
                }
            }
        });

    }

}
