package com.xiaomi.zalneza.util;

import android.content.Context;
import android.location.LocationManager;

import com.xiaomi.zalneza.utils.ContextUtil;

public class LocationUtils {
    /**
     * Returns false instead of throwing when the service is missing or the check fails, for
     * example on an unknown provider name.
     */
    public static boolean isProviderEnabled(String provider) {
        try {
            Context context = ContextUtil.getContext();
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                LogUtil.e("LocationUtils","isProviderEnabled false manager is null");
                return false;
            } else {
                return locationManager.isProviderEnabled(provider);
            }
        } catch (Exception e) {
            LogUtil.e("LocationUtils","isProviderEnabled error",e);
            return false;
        }
    }
}
