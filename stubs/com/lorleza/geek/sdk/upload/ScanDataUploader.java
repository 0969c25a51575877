/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.BaseGeekCallback;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.CellInfo2;
import com.lorleza.geek.sdk.data.UploadTask;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.request.ReportParams;
import com.lorleza.geek.sdk.request.RequestManager;
import com.lorleza.geek.sdk.request.RequestSender;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's scan uploader, which the tree does not hold. It sends the current
 * Wi-Fi or cell scan, a location report or the stored cell reports to the report server
 * (RemoteConfig.getReportUrl) and reports the outcome to the host: the server's answer as "data"
 * with result 1, or the operation's network-failure code. It also holds the nearby-POI query
 * state (lastQueryTime, querying) that the query tasks share.
 */
public final class ScanDataUploader {
    private static volatile ScanDataUploader instance;

    public volatile long lastQueryTime;
    public volatile boolean querying;

    public static ScanDataUploader getInstance() {
        if (instance == null) {
            synchronized (ScanDataUploader.class) {
                if (instance == null) {
                    instance = new ScanDataUploader();
                }
            }
        }
        return instance;
    }

    /** Queries the filter rule with the current Wi-Fi scan (event 107). */
    public void uploadWifi() {
        send(BaseGeekCallback.EVENT_SDK_QUERY_FILTER_RULE, BaseGeekCallback.QUERY_FILTER_RULE_RESULT_REQUIRE_INIT,
                BaseGeekCallback.QUERY_FILTER_RULE_RESULT_NETWORK_EXCEPTION, "wifi", wifiJson());
    }

    /** Queries the filter rule version with the current cells (event 108). */
    public void uploadCell() {
        JSONArray cells = new JSONArray();
        for (CellInfo2 cell : CellScanner.getInstance().getCellList(false, false)) {
            cells.put(cell.code);
        }
        send(BaseGeekCallback.EVENT_SDK_QUERY_FILTER_RULE_VERSION, BaseGeekCallback.QUERY_FILTER_RULE_VERSION_RESULT_REQUIRE_INIT,
                BaseGeekCallback.QUERY_FILTER_RULE_VERSION_RESULT_NETWORK_EXCEPTION, "cells", cells);
    }

    /** Sends the host's location report (event 109). */
    public void reportLocation(JSONObject params) {
        send(BaseGeekCallback.EVENT_SDK_QUERY_NEARBY_POI_URL, BaseGeekCallback.RESULT_FAILED,
                BaseGeekCallback.RESULT_FAILED, "location", params);
    }

    /** Sends the stored cell reports and drops them once the server took them. */
    public void uploadPending() {
        final List<UploadTask> tasks = GeekDao.queryUploadTasks();
        if (tasks.isEmpty() || !GeekCore.getInstance().initialized) {
            return;
        }
        JSONArray reports = new JSONArray();
        for (UploadTask task : tasks) {
            reports.put(task.content);
        }
        final long last = tasks.get(tasks.size() - 1).createTime;
        post("reports", reports, new RequestSender.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                GeekDao.deleteUploadTasks(last);
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode) {
            }
        });
    }

    private static JSONArray wifiJson() {
        JSONArray aps = new JSONArray();
        for (ApInfo ap : WifiScanner.getInstance().getScanResults()) {
            try {
                aps.put(new JSONObject().put("ssid", ap.ssid).put("bssid", ApManager.formatMac(ap.bssid)).put("level", ap.level));
            } catch (Exception e) {
                CrashReporter.getInstance().reportException(e);
            }
        }
        return aps;
    }

    private void send(final int event, int requireInitCode, final int failCode, String key, Object data) {
        final GeekCore core = GeekCore.getInstance();
        if (!core.initialized) {
            core.notifyResult(false, event, requireInitCode);
            return;
        }
        post(key, data, new RequestSender.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    core.sendCallback(event, GeekCore.result(BaseGeekCallback.RESULT_SUCCESS).put("data", result));
                } catch (Exception e) {
                    core.notifyResult(false, event, failCode);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode) {
                core.notifyResult(false, event, failCode);
            }
        });
    }

    private static void post(String key, Object data, RequestSender.ResponseCallback callback) {
        try {
            JSONObject request = ReportParams.create(GeekCore.getInstance().appContext, 0.0, 0.0);
            request.put(key, data);
            RequestManager.post(-1, RemoteConfig.getReportUrl(), request.toString(), callback);
        } catch (Exception e) {
            callback.onFailure(e, 0);
        }
    }

    /** Queries the scene by a Wi-Fi fingerprint (event 111). */
    public static final class SceneFingerprintTask implements Runnable {
        final ScanDataUploader uploader;

        public SceneFingerprintTask(ScanDataUploader uploader) {
            this.uploader = uploader;
        }

        @Override
        public void run() {
            uploader.send(BaseGeekCallback.EVENT_SDK_QUERY_SCENE_BY_FINGERPRINT, BaseGeekCallback.QUERY_SCENE_RESULT_REQUIRE_INIT,
                    BaseGeekCallback.GET_SCENE_RESULT_NETWORK_EXCEPTION, "wifi", wifiJson());
        }
    }
}
