/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.request;

import android.content.Context;

import com.lorleza.geek.sdk.data.DeviceInfo2;
import com.lorleza.geek.sdk.database.DatabaseCallback;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.RemoteConfig;

import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's data download, which the tree does not hold. It asks the sync server
 * (RemoteConfig.getSyncUrl) for the data of one kind (the event code) and version and hands the
 * answer, or the failure, to the callback.
 */
public final class CacheManager {

    public static void fetchCacheData(int eventCode, DeviceInfo2 info, final DatabaseCallback callback,
                                      final boolean full, final int version) {
        try {
            Context context = GeekCore.getInstance().appContext;
            JSONObject request = ReportParams.create(context, 0.0, 0.0);
            request.put("type", eventCode);
            request.put("version", version);
            request.put("dataVersion", info == null ? 0 : info.screenHeight);
            request.put("full", full);
            RequestManager.post(eventCode, RemoteConfig.getSyncUrl(), request.toString(), new RequestSender.ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onResult(true, result, full, version);
                }

                @Override
                public void onFailure(Throwable throwable, int errorCode) {
                    callback.onResult(false, null, full, version);
                }
            });
        } catch (Exception e) {
            callback.onResult(false, null, full, version);
        }
    }
}
