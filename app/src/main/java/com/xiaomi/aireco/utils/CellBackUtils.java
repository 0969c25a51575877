/*
 * Fetches the list of base station connection events through PhoneUtils and returns it
 * synchronously to the caller. getBaseStationConnectionStatusList registers a callback that
 * completes a CompletableFuture on either success or error. It then blocks the calling thread
 * until the future completes or the timeout runs out.
 */
package com.xiaomi.aireco.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import app.util.Logger;
import app.callback.DataCallback;
import com.xiaomi.zalneza.utils.PhoneUtils;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CellBackUtils {
    private static String TAG = "ZalneZaEngine_CellBackUtils";

    /**
     * If neither callback fires within the timeout, for example 3000 ms, a TimeoutException is
     * thrown, and a later callback completes a future that nothing reads.
     */
    public static List<BaseStationConnectionEvent> getBaseStationConnectionStatusList(int timeout) throws ExecutionException, InterruptedException, TimeoutException {
        // Bridges the async callback into a blocking call; whichever completion comes first wins.
        CompletableFuture<List<BaseStationConnectionEvent>> promise = new CompletableFuture<>();
        PhoneUtils.getListBaseStationConnection(new DataCallback<List<BaseStationConnectionEvent>>() {
            @Override
            public void onSuccess(List<BaseStationConnectionEvent> phoneConnectionEvents) {
                Logger.info(TAG, "getBaseStationConnectionStatusList success");
                // A null list from the callback is returned to the caller as a null result.
                promise.complete(phoneConnectionEvents);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                Logger.info(TAG, "getBaseStationConnectionStatusList error = " + errorResult.getDebugMsg());
                // The debug message is both logged and kept in the exception, so callers can read
                // it through getCause().
                promise.completeExceptionally(new RuntimeException("getBaseStationConnectionStatus:" + errorResult.getDebugMsg()));
            }
        });
        // Timeout is in milliseconds; an error callback surfaces as ExecutionException wrapping
        // the RuntimeException.
        return promise.get(timeout, TimeUnit.MILLISECONDS);
    }
}
