/*
 * Turns the asynchronous base-station status callback of ClientProxy into a blocking call by
 * completing a CompletableFuture from the callback and waiting on it with a timeout.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import app.callback.DataCallback;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

public class CallBackUtils {
    /**
     * Blocks the caller until the callback fires or timeout milliseconds pass. No callback in time
     * throws TimeoutException. onError surfaces as ExecutionException wrapping a RuntimeException.
     */
    public static BaseStationConnectionEvent getBaseStationConnectionStatus(String rid, ClientProxy client, int timeout) throws InterruptedException, ExecutionException, TimeoutException {
        // Carries the result from the callback thread to the waiting caller; whichever of complete
        // or completeExceptionally runs first fixes the outcome, and later calls are ignored.
        CompletableFuture<BaseStationConnectionEvent> promise = new CompletableFuture<>();
        client.getBaseStationConnectionStatus(new DataCallback<BaseStationConnectionEvent>() {
            @Override
            public void onError(@NonNull ErrorResult error) {
                LogUtil.info("{} getBaseStationConnectionStatus error", rid, error.getDebugMsg());
                // The debug message goes into the exception text, so the caller finds it in the
                // cause of the ExecutionException.
                promise.completeExceptionally(new RuntimeException("getBaseStationConnectionStatus:" + error.getDebugMsg()));
            }

            @Override
            public void onSuccess(BaseStationConnectionEvent nativeConnRes) {
                LogUtil.info("{} getBaseStationConnectionStatus sucess", rid);
                promise.complete(nativeConnRes);
            }
        });
        // If the wait times out first, a late callback still completes the future, but nothing
        // reads it. Interrupting the caller here throws InterruptedException.
        return promise.get(timeout, TimeUnit.MILLISECONDS);
    }
}
