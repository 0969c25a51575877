/*
 * Adapts a location callback to GeekCore start-up. Either outcome finishes initialisation: a fix
 * passes its provider name, and a reset logs a message and passes null.
 */
package com.lorleza.geek.sdk.upload;

import android.location.Location;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.listener.LocationListener2;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.SdkLogger;

final class CityLocationListener implements LocationListener2 {
    final GeekCore geekCore;

    CityLocationListener(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void reset() {
        int message = R.string.geek_sdk_log_154;
        AppLogger.logResource(message);
        SdkLogger.logResource(message);
        // Null stands for "no provider", so a reset still ends initialisation.
        this.geekCore.finishInit(null);
    }

    @Override
    public final void onLocation(String provider, Location location) {
        // Only the provider reaches finishInit and the Location is ignored. A failure there is
        // printed and reported instead of escaping the callback.
        try {
            this.geekCore.finishInit(provider);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().reportException(e);
        }
    }
}
