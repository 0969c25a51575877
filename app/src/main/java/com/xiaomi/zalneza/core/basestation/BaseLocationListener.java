/*
 * Adapts the platform cell-location callback to a DataCallback by passing every reported
 * CellLocation straight to onSuccess; this class never calls onError.
 */
package com.xiaomi.zalneza.core.basestation;

import android.telephony.CellLocation;
import android.telephony.TelephonyCallback;

import app.callback.DataCallback;

public class BaseLocationListener extends TelephonyCallback implements TelephonyCallback.CellLocationListener {
    private final DataCallback<CellLocation> callback;

    public BaseLocationListener(DataCallback<CellLocation> callback) {
        this.callback = callback;
    }

    @Override
    public void onCellLocationChanged(CellLocation cellLocation) {
        callback.onSuccess(cellLocation);
    }
}
