/*
 * Sends one nearby-POI query for a single position and reports outcomes to GeekCore under event
 * 113 with the caller's callbackId. It shares the lastQueryTime interval and the querying flag on
 * the ScanDataUploader singleton with the point-list query, so a recent or running query of either
 * kind refuses this one with 11306 or 11301. A built request is posted with ScanDataUploader$8 as
 * its callback. Invalid input gives code 2 and a build failure gives 11305.
 */
package com.lorleza.geek.sdk.upload;

import android.text.TextUtils;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.request.ReportParams;
import com.lorleza.geek.sdk.request.RequestManager;
import com.lorleza.geek.sdk.util.DeviceUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QueryNearbyPoiTask implements Runnable {
    final GeekCore geekCore;
    final double longitude;
    final double latitude;
    final String coordinate;
    final double distance;
    final JSONArray categories;
    final String callbackId;

    public QueryNearbyPoiTask(GeekCore geekCore, double longitude, double latitude, String coordinate, double distance, JSONArray categories, String callbackId) {
        this.geekCore = geekCore;
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordinate = coordinate;
        this.distance = distance;
        this.categories = categories;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        ScanDataUploader uploader = ScanDataUploader.getInstance();
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // A clock set backwards would give a negative gap. Resetting the stamp makes the gap
            // zero, so this call is refused once with 11306.
            if (currentTimeMillis - uploader.lastQueryTime < 0L) {
                uploader.lastQueryTime = currentTimeMillis;
            }
            if (currentTimeMillis - uploader.lastQueryTime < ConfigStore.queryMinInterval) {
                GeekCore.getInstance().notifyQueryResult(113, 11306, this.callbackId);
                return;
            }
            // The stamp moves even when the in-flight check below refuses the call, so a refused
            // call also restarts the interval.
            uploader.lastQueryTime = currentTimeMillis;
            if (uploader.querying) {
                GeekCore.getInstance().notifyQueryResult(113, 11301, this.callbackId);
                return;
            }
            // Set before any work, so another query task that runs before this one is released
            // gets 11301.
            uploader.querying = true;
            // Zero longitude or latitude counts as missing and gives code 2; NaN passes this test.
            if (this.longitude != 0.0 && this.latitude != 0.0 && !TextUtils.isEmpty(this.coordinate)) {
                // Unlike the point-list query, the position also goes into the report params,
                // latitude before longitude.
                JSONObject request = ReportParams.create(DeviceUtils.getContext(), this.latitude, this.longitude);
                request.put("version", 100);
                JSONObject data = new JSONObject();
                // The location is sent as longitude then latitude; for example, 116.3 and 39.9
                // give "116.3,39.9".
                data.put(ObfuscatedStrings.KEY_LOCATION, this.longitude + "," + this.latitude);
                data.put("coordinate", this.coordinate);
                // An empty category array is left out rather than sent.
                if (this.categories != null && this.categories.length() > 0) {
                    data.put("categoryList", this.categories);
                }
                data.put("distance", this.distance);
                if (ConfigStore.apReportSwitch == 1) {
                    List<ApInfo> apList = ApManager.getInstance().getApList();
                    if (apList != null && !apList.isEmpty()) {
                        // Sorting first means the count cap keeps the entries the comparator ranks
                        // first. Entries under minApWeight are skipped and do not use up the cap.
                        Collections.sort(apList, new ScanDataUploader$7(uploader));
                        JSONArray aps = new JSONArray();
                        for (ApInfo ap : apList) {
                            if (aps.length() >= ConfigStore.maxApReportCount) {
                                break;
                            }
                            if (ap.weight >= ConfigStore.minApWeight) {
                                JSONObject apObject = new JSONObject();
                                ApManager.getInstance();
                                // The MAC goes through ApManager.formatMac; the other fields are
                                // copied as stored.
                                apObject.put(ObfuscatedStrings.KEY_AP_MAC, ApManager.formatMac(ap.mac));
                                apObject.put(ObfuscatedStrings.KEY_AP_SSID, ap.ssid);
                                apObject.put(ObfuscatedStrings.KEY_AP_LEVEL, ap.level);
                                apObject.put(ObfuscatedStrings.KEY_AP_WEIGHT, ap.weight);
                                apObject.put(ObfuscatedStrings.KEY_AP_FREQUENCY, ap.frequency);
                                aps.put(apObject);
                            }
                        }
                        data.put(ObfuscatedStrings.KEY_AP_LIST, aps);
                    }
                }
                request.put(ReportParams.KEY_DATA, data);
                UrlManager.getInstance();
                RequestManager.post(-1, UrlManager.getUrl(ConfigStore.queryNearbyPoiUrl), request.toString(),
                        new ScanDataUploader$8(uploader, this.categories, this.callbackId));
                return;
            }
            // Reached for a zero coordinate value or an empty coordinate string: the flag is
            // released and code 2 is reported.
            uploader.querying = false;
            GeekCore.getInstance().notifyQueryResult(113, 2, this.callbackId);
        } catch (Throwable th) {
            th.printStackTrace();
            uploader.querying = false;
            GeekCore.getInstance().notifyQueryResult(113, 11305, this.callbackId);
            CrashReporter.getInstance().reportException(th);
        }
    }
}
