/*
 * Location listener that first marks the mock location step finished on GeekCore, on either
 * callback, and then hands a position to CellScanner.locate. A reset sends zero coordinates with
 * no coordinate system. A fix sends its longitude and latitude tagged WGS84.
 */
package com.lorleza.geek.sdk.upload;

import android.location.Location;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.listener.LocationListener2;
import com.lorleza.geek.sdk.util.AppLogger;

public final class QuerySceneTask implements LocationListener2 {
    final GeekCore geekCore;

    public QuerySceneTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void reset() {
        GeekCore.onMockLocationFinished(this.geekCore);
        AppLogger.logResource(R.string.geek_sdk_log_684);
        CellScanner.getInstance().locate(0.0d, 0.0d, null, null);
    }

    @Override
    public final void onLocation(String provider, Location location) {
        GeekCore.onMockLocationFinished(this.geekCore);
        AppLogger.logFormattedResource(R.string.geek_sdk_log_683,
                new Object[]{Double.valueOf(location.getLongitude()), Double.valueOf(location.getLatitude())});
        CellScanner.getInstance().locate(location.getLongitude(), location.getLatitude(), "WGS84", null);
    }
}
