package basestation;

import android.telephony.CellLocation;
import android.telephony.TelephonyCallback;

import androidx.annotation.NonNull;

import app.callback.DataCallback;

// 当基站发生变化的时候，系统会回调此方法提供当前手机连接的基站地址等相关信息

// When connected base station changed, the system would call back this method and tell the base station info of mobile phone
public class CellLocationCallback extends TelephonyCallback implements TelephonyCallback.CellLocationListener {

    /**
     * Receives every reported change.
     */
    @NonNull
    private final DataCallback<CellLocation> callback;

    public CellLocationCallback(@NonNull DataCallback<CellLocation> callback) {
        this.callback = callback;
    }

    @Override
    public void onCellLocationChanged(@NonNull CellLocation location) {
        // Forwards each change unfiltered; this class never calls onError, so no error ever
        // reaches the callback.
        callback.onSuccess(location);
    }
}
