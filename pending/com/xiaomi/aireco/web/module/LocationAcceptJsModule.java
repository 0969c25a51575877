/*
 * Gives pages the device location under "xiaoai_location". getLocation first checks that a GPS or
 * network provider is on. It then subscribes to LocationUtil and answers later through the channel
 * with a JSON string of coordinates and accuracy, plus area names when the Geocoder finds them.
 * getLocationServiceState reports only the provider check.
 */
package com.xiaomi.aireco.web.module;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.utils.LocationUtil;
import com.xiaomi.aireco.web.jsbridge.IJsBridge$Channel;
import com.xiaomi.aireco.web.jsbridge.IJsBridge$IAcceptJsModule;
import com.xiaomi.aireco.web.jsbridge.annotation.JsAcceptBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocationAcceptJsModule implements IJsBridge$IAcceptJsModule {
    private static final String TAG = "LocationAcceptJsModule";

    @JsAcceptBridge
    public void getLocation(IJsBridge$Channel ctx) {
        Context context = ContextUtil.getContext();

        // When both providers are off, the page gets error -100 at once and no location request is
        // made.
        if (!isLocServiceEnable(context)) {
            ctx.callbackError(-100, "未打开定位权限");
            return;
        }

        // The channel is answered later from the subscription callback, not through a return
        // value. It sends -101 when a successful result carries no location, and the result's own
        // code and message when the request failed.
        LocationUtil.getActiveLocation(5, false).subscribe(result -> {
            if (result.isSuccess()) {
                if (result.location == null) {
                    Logger.error(TAG, "位置查询失败");
                    ctx.callbackError(-101, "位置查询失败");
                } else {
                    /**
                     * 以下就是js业务package需要的格式
                     */
                    Map<String, Object> locationResult = new HashMap<>();
                    locationResult.put("latitude", result.location.getLatitude());
                    locationResult.put("longitude", result.location.getLongitude());
                    locationResult.put("accuracy", result.location.getAccuracy());

                    //附加字段回调
                    getAddress(result.location, locationResult);

                    ctx.callbackResult(new Gson().toJson(locationResult));
                }
            } else {
                Logger.error(TAG, "errorCode: " + result.code + ", errorMsg: " + result.err);
                ctx.callbackError(result.code, result.err);
            }
        });
    }

    @JsAcceptBridge
    public boolean getLocationServiceState() {
        Context context = ContextUtil.getContext();
        return isLocServiceEnable(context);
    }

    @Override
    public String getJsModuleInterfaceName() {
        return "xiaoai_location";
    }

    /**
     * 根据位置查询行政区和城市，写入 json
     */
    private void getAddress(Location location, Map<String, Object> json) {
        if (location != null) {
            Geocoder geoCoder = new Geocoder(ContextUtil.getContext(), Locale.getDefault());
            try {
                List<Address> addresses = geoCoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    json.put("adminArea", address.getAdminArea());
                    json.put("locality", address.getLocality());
                }
            } catch (Exception e) {
                Logger.error(TAG, "get location address error:" + e.getMessage());
            }
        }
    }

    /**
     * @return location service is enable or not.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }
}
