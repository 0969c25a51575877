package com.xiaomi.zalneza.core.basestation;

import android.telephony.CellLocation;
import android.telephony.TelephonyCallback;

import com.xiaomi.zalneza.util.callback.IGetDataCallback;

/**
 * Forwards every cell location change to the given callback; onError is never called from here.
 */
public class BaseLocationListener extends TelephonyCallback implements TelephonyCallback.CellLocationListener {
    private final IGetDataCallback<CellLocation> callback;

    public BaseLocationListener(IGetDataCallback<CellLocation> callback) {
        this.callback = callback;
    }

    @Override
    public void onCellLocationChanged(CellLocation cellLocation) {
        callback.onSuccess(cellLocation);
    }
}
