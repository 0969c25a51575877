/*
 * Sends one nearby-POI query built from a list of points and reports outcomes to GeekCore under
 * event 119 with the caller's callbackId. Two fields on the shared ScanDataUploader gate requests:
 * lastQueryTime enforces ConfigStore.queryMinInterval between attempts, and querying refuses
 * overlap while a request is in flight. A built request is posted with ScanDataUploader$10 as its
 * callback. Otherwise querying is cleared here and a code is notified.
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

public final class QueryNearbyPoiCategoryTask implements Runnable {
    final GeekCore geekCore;
    final JSONArray locations;
    final String coordinate;
    final double distance;
    final JSONArray categories;
    final String callbackId;

    public QueryNearbyPoiCategoryTask(GeekCore geekCore, JSONArray locations, String coordinate, double distance, JSONArray categories, String callbackId) {
        this.geekCore = geekCore;
        this.locations = locations;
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
            // zero. For example, last 5000 and now 4000 set last to 4000, and this call is refused
            // with 11306.
            if (currentTimeMillis - uploader.lastQueryTime < 0L) {
                uploader.lastQueryTime = currentTimeMillis;
            }
            if (currentTimeMillis - uploader.lastQueryTime < ConfigStore.queryMinInterval) {
                GeekCore.getInstance().notifyQueryResult(119, 11306, this.callbackId);
                return;
            }
            // The stamp moves even when the in-flight check below refuses the call, so a refused
            // call also restarts the interval.
            uploader.lastQueryTime = currentTimeMillis;
            if (uploader.querying) {
                GeekCore.getInstance().notifyQueryResult(119, 11301, this.callbackId);
                return;
            }
            // Set before any work, so another query task that runs before this one is released
            // gets 11301.
            uploader.querying = true;
            if (this.locations != null && this.locations.length() != 0 && !TextUtils.isEmpty(this.coordinate)) {
                // Only the first 10 locations are sent
                while (this.locations.length() > 10) {
                    // Trims from the end of the caller's own array; for example, 12 points keep
                    // the first 10.
                    this.locations.remove(this.locations.length() - 1);
                }
                // The report params get zero coordinates here; the points travel in the data body
                // instead.
                JSONObject request = ReportParams.create(DeviceUtils.getContext(), 0.0, 0.0);
                request.put("version", 100);
                JSONObject data = new JSONObject();
                JSONArray points = new JSONArray();
                for (int i = 0; i < this.locations.length(); i++) {
                    JSONArray point = this.locations.getJSONArray(i);
                    // Entries without exactly two numbers are skipped silently; for example,
                    // [116.3, 39.9] becomes "116.3,39.9".
                    if (point.length() == 2) {
                        points.put(point.getDouble(0) + "," + point.getDouble(1));
                    }
                }
                data.put(ObfuscatedStrings.KEY_LOCATION_LIST, points);
                data.put("coordinate", this.coordinate);
                if (this.categories != null && this.categories.length() > 0) {
                    data.put("categoryList", this.categories);
                }
                data.put("distance", this.distance);
                // Access points are attached only when the AP report switch is 1.
                if (ConfigStore.apReportSwitch == 1) {
                    List<ApInfo> apList = ApManager.getInstance().getApList();
                    if (apList != null && !apList.isEmpty()) {
                        // Sorting first means the count cap keeps the entries the comparator ranks
                        // first. Entries under minApWeight are skipped and do not use up the cap.
                        Collections.sort(apList, new ScanDataUploader$9(uploader));
                        JSONArray aps = new JSONArray();
                        for (ApInfo ap : apList) {
                            if (aps.length() >= ConfigStore.maxApReportCount) {
                                break;
                            }
                            if (ap.weight >= ConfigStore.minApWeight) {
                                JSONObject apObject = new JSONObject();
                                ApManager.getInstance();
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
                // The callback keeps categories and callbackId so the response can be reported to
                // the right caller.
                RequestManager.post(-1, UrlManager.getUrl(ConfigStore.queryNearbyPoiByLocationsUrl), request.toString(),
                        new ScanDataUploader$10(uploader, this.categories, this.callbackId));
                return;
            }
            // Reached for a null or empty point list or an empty coordinate: the flag is released
            // and code 2 is reported.
            uploader.querying = false;
            GeekCore.getInstance().notifyQueryResult(119, 2, this.callbackId);
        } catch (Throwable th) {
            th.printStackTrace();
            uploader.querying = false;
            GeekCore.getInstance().notifyQueryResult(119, 11305, this.callbackId);
            CrashReporter.getInstance().reportException(th);
        }
    }
}
