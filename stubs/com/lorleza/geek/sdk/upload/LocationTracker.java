/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import android.location.Location;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.CosineMotionDetector;
import com.lorleza.geek.sdk.data.GeoPoint;

import java.util.List;

import org.json.JSONArray;

/**
 * Stand-in for the geek SDK's location tracker, which the tree does not hold. It keeps the last
 * passive fix with the Wi-Fi scan seen then, sends coordinate queries to SceneQueryManager, and
 * holds the fence weight the fence checks set.
 */
public final class LocationTracker {
    private static volatile LocationTracker instance;

    public volatile float defaultWeight;
    public volatile float accuracy;
    private Location lastLocation;
    private List<ApInfo> scanAtLastLocation;

    public static LocationTracker getInstance() {
        if (instance == null) {
            synchronized (LocationTracker.class) {
                if (instance == null) {
                    instance = new LocationTracker();
                }
            }
        }
        return instance;
    }

    static synchronized void release() {
        instance = null;
    }

    /** Distance to the polygon edge, in the argument order GeoFenceManager2's fence checks use. */
    public static float minDistanceToPolygon(double first, double second, List<GeoPoint> polygon, List<Integer> categories) {
        return GeoFenceManager2.minDistanceToPolygon(first, second, polygon);
    }

    public void addAccuracy(float value) {
        accuracy = value;
    }

    public void onCoordinate(double longitude, double latitude, String coordinate, JSONArray categories) {
        SceneQueryManager.getInstance().queryScene(longitude, latitude, coordinate, categories);
    }

    public synchronized void handleLocation(Location location) {
        lastLocation = location;
        scanAtLastLocation = WifiScanner.getInstance().getScanResults();
    }

    /** True when a fix is held and the Wi-Fi around has not changed since it (no motion). */
    public synchronized boolean canSkipLocating(List<ApInfo> scanResults) {
        if (lastLocation == null) {
            return false;
        }
        CosineMotionDetector detector = new CosineMotionDetector();
        detector.configure(ConfigStore.wifiSimilarityThreshold, ConfigStore.wifiSimilarityLimit, scanAtLastLocation, scanResults);
        return !detector.detectMotion();
    }
}
