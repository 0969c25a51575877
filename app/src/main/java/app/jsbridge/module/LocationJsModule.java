/*
 * Lets web pages under "xiaoai_location" check whether GPS or network location is enabled and
 * request the current position. getLocation checks the providers first, then subscribes to
 * LocationUtil's active location request and answers later through the callback. The answer is
 * either a JSON string of latitude, longitude, accuracy and, when the Geocoder finds them,
 * adminArea and locality, or an error code with a message. It implements BridgeModule directly
 * rather than extending JsBridgeProxy.ProxyModule.
 */
package app.jsbridge.module;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import app.annotation.ActionBinding;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.LocationUtil;
import app.jsbridge.BridgeCallback;
import app.jsbridge.BridgeModule;
import app.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocationJsModule implements BridgeModule {

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_location";
    }


    @ActionBinding
    public boolean getLocationServiceState() {
        return isLocationEnabled(ContextUtil.getContext());
    }

    @ActionBinding
    public void getLocation(BridgeCallback channel) {
        boolean isLocationEnabled = isLocationEnabled(ContextUtil.getContext());
        // With both providers off, the page gets error -100 and no location request is started.
        if (!isLocationEnabled) {
            String message = "未打开定位权限";
            channel.errorWithCode(-100, message);
            return;
        }
        int timeOut = 5;
        boolean isOnce = false;
        // The subscription is not kept. The only answer to the page comes from
        // handleLocationResult.
        LocationUtil.getActiveLocationDefault(timeOut, isOnce)
                .subscribe(locationResult -> handleLocationResult(channel, locationResult));
    }

    /**
     * A successful result with no location is sent as error -101. An unsuccessful result forwards
     * LocationResult's own code and message unchanged.
     */
    private void handleLocationResult(BridgeCallback bridgeCallback, LocationUtil.LocationResult locationResult) {
        if (locationResult.isSuccess()) {
            if (locationResult.location == null) {
                String errorMsg = "位置查询失败";
                Logger.error("LocationAcceptJsModule", errorMsg);
                bridgeCallback.errorWithCode(-101, errorMsg);
                return;
            }
            Map<String, Object> result = new HashMap<>();
            result.put("latitude", locationResult.location.getLatitude());
            result.put("longitude", locationResult.location.getLongitude());
            result.put("accuracy", locationResult.location.getAccuracy());
            fillAddress(locationResult.location, result);
            String info = new Gson().toJson(result);
            bridgeCallback.info(info);
        } else {
            Logger.error("LocationAcceptJsModule","errorCode: " + locationResult.code + ", errorMsg: " + locationResult.message);
            bridgeCallback.errorWithCode(locationResult.code, locationResult.message);
        }
    }

    /**
     * Geocoder.getFromLocation runs synchronously on the thread that delivers the location result.
     * If no address is found or an exception occurs, adminArea and locality are left out and the
     * coordinates are still sent.
     */
    private void fillAddress(Location location, Map<String, Object> result) {
        if (location != null) {
            Geocoder geocoder = new Geocoder(ContextUtil.getContext(), Locale.getDefault());
            try {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                int maxResults = 1;
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, maxResults);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    result.put("adminArea", address.getAdminArea());
                    result.put("locality", address.getLocality());
                }
            } catch (Exception e) {
                String errorMessage = "get location address error:" + e.getMessage();
                Logger.error("LocationAcceptJsModule",errorMessage);
            }
        }
    }

    /**
     * True when either the GPS or the network provider is enabled; both must be off for false.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String local_gps = LocationManager.GPS_PROVIDER;
        String local_net = LocationManager.NETWORK_PROVIDER;
        boolean isLocalGps = locationManager.isProviderEnabled(local_gps);
        boolean isLocalNet = locationManager.isProviderEnabled(local_net);
        return isLocalGps || isLocalNet;
    }
}
