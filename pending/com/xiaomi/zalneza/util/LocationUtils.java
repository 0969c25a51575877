/*
 * Reports whether a named location provider, such as LocationManager.GPS_PROVIDER, is enabled,
 * using the application context from ContextUtil. A missing LocationManager or any exception, for
 * example from a null provider name, yields false.
 */
package com.xiaomi.zalneza.util;

import android.content.Context;
import android.location.LocationManager;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.Logger;

public class LocationUtils {
    public static boolean isProviderEnabled(String provider) {
        try {
            Context context = ContextUtil.getContext();
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                Logger.error("LocationUtils","isProviderEnabled false manager is null");
                return false;
            } else {
                return locationManager.isProviderEnabled(provider);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("LocationUtils","isProviderEnabled error",e);
            return false;
        }
    }
}
