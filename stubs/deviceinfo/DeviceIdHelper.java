// Stand-in for the device-id SDK (outside code, no served package): the supplier's id when it gives
// one, else an id made once for this install and kept in the app's preferences.
package deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import deviceid.IdSupplier;

public class DeviceIdHelper {
    private static final String PREFS = "device_id_helper";
    private static final String KEY_ID = "device_id";

    public static synchronized String getDeviceId(Context context, IdSupplier supplier) {
        String id = supplier == null ? null : supplier.supplyId();
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
