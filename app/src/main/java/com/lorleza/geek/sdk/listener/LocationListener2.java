/*
 * Callback contract for a location tagged with its provider name, plus a reset hook.
 */
package com.lorleza.geek.sdk.listener;

import android.location.Location;

public interface LocationListener2 {
    void onLocation(String provider, Location location);

    void reset();
}
