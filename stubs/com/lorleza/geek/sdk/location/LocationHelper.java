/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorleza.geek.sdk.BaseMelroTra;
import com.lorleza.geek.sdk.config.SdkConfig;
import com.lorleza.geek.sdk.listener.LocationListener2;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.util.DeviceUtils;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's location helper, which the tree does not hold.
 * <ul>
 * <li>requestLocation answers on handler 1 with the freshest fix it has (one the host gave through
 * updateLocation, or the platform's last known fix with location permission) no older than
 * SdkConfig.locationRefreshInterval; without one it waits timeout ms and calls reset();
 * <li>getCityCode looks the city up in the area-code asset the init parameter cityName names (a
 * JSON object of city name to code); "" when there is none.
 * </ul>
 */
public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public volatile boolean locating;
    private Location hostLocation;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public static String getCityCode(String city) {
        Context context = GeekCore.getInstance().appContext;
        String asset = GeekCore.getInstance().params.optString(BaseMelroTra.INIT_PARAM_CITY_NAME);
        if (context == null || TextUtils.isEmpty(asset) || TextUtils.isEmpty(city)) {
            return "";
        }
        try (InputStream in = context.getAssets().open(asset)) {
            byte[] bytes = DeviceUtils.readAllBytes(in);
            return bytes == null ? "" : new JSONObject(new String(bytes, "UTF-8")).optString(city, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** A fix the host supplies (WGS84), used by the next requestLocation. */
    public synchronized void updateLocation(double latitude, double longitude, long time, boolean save, boolean notify) {
        Location location = new Location("host");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time > 0 ? time : System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        hostLocation = location;
    }

    public void requestLocation(Context context, boolean forCity, boolean forScene, long timeout, final LocationListener2 listener) {
        locating = true;
        final Location fix = freshest(context);
        Handler handler = HandlerThreadPool.getInstance().getHandler(1);
        if (fix != null) {
            handler.post(() -> {
                locating = false;
                listener.onLocation(fix.getProvider(), fix);
            });
        } else {
            handler.postDelayed(() -> {
                locating = false;
                listener.reset();
            }, timeout);
        }
    }

    private synchronized Location freshest(Context context) {
        Location best = hostLocation;
        if (context != null && DeviceUtils.hasLocationPermission(context)) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    try {
                        Location location = manager.getLastKnownLocation(provider);
                        if (location != null && (best == null || location.getTime() > best.getTime())) {
                            best = location;
                        }
                    } catch (SecurityException ignored) {
                    }
                }
            }
        }
        if (best == null || System.currentTimeMillis() - best.getTime() > SdkConfig.locationRefreshInterval) {
            return null;
        }
        return best;
    }
}
