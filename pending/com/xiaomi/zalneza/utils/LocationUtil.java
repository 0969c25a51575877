/*
 * Obtains device locations. getLastLocation reads cached fixes from the providers, while
 * getActiveLocation requests fresh fixes as RxJava Singles that report failures as LocationResult
 * codes rather than errors. getActiveLocation runs the shared checkPreCondition, picks the GPS
 * and/or network provider by mode, and merges one getActiveLocationByProvider stream per provider
 * under a timeout. Each provider stream registers a listener, takes the first fix, and removes the
 * listener on completion or disposal. The codes are 0 success, 1 CTA needed, 2 timeout, 3 provider
 * error, 101 no permission, 102 no provider and 104 throttled.
 */
package com.xiaomi.zalneza.utils;

import app.zalneza.util.CtaUtil;
import app.util.KvUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import app.util.Logger;
import com.xiaomi.zalneza.util.PermissionUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import com.xiaomi.aireco.utils.ContextUtil;

public final class LocationUtil {

    private static final String TAG = "ZalneZaEngine_LocationUtil";

    /**
     * Returns an empty list when both fine and coarse permissions are denied. Otherwise it returns
     * one cached fix per provider that has one, in no set order because the values come from a
     * HashMap.
     */
    public static List<Location> getLastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(
            Context.LOCATION_SERVICE);

        if (ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
            &&
            ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            return Collections.emptyList();
        }

        Collection<Location> lastLocations = locationManager.getAllProviders().stream()
            .map(locationManager::getLastKnownLocation)
            .filter(Objects::nonNull)
            .collect(Collectors.toList());

        // Keying by provider name keeps one fix per provider; if two fixes share a provider, the
        // later one in the list wins.
        Map<String, Location> locationMap = new HashMap<>();

        for (Location location : lastLocations) {
            locationMap.put(location.getProvider(), location);
        }

        return new ArrayList<>(locationMap.values());
    }

    /**
     * Defaults to SPEED_PRIORITY, which queries both the GPS and network providers.
     */
    public static Single<LocationResult> getActiveLocation(int timeoutSecond, boolean soulmate) {
        return getActiveLocation(timeoutSecond, soulmate,
            ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY);
    }

    public static Single<LocationResult> getActiveLocation(
        int timeoutSecond, boolean soulmate, ActiveLocatingResult.ActiveLocatingMode mode) {
        LocationResult result = checkPreCondition();
        if (result != null) {
            return Single.just(result);
        }

        LocationManager locationManager = (LocationManager) ContextUtil.getContext()
            .getSystemService(Context.LOCATION_SERVICE);
        List<Observable<LocationResult>> providerObservableList = new ArrayList<>(2);

        // SPEED_PRIORITY and GPS modes use GPS when it is enabled, and SPEED_PRIORITY and NETWORK
        // modes use the network provider. Any other mode, or a mode whose provider is off, ends
        // with code 102 below.
        if ((ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY.equals(mode) || ActiveLocatingResult.ActiveLocatingMode.GPS.equals(mode))
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providerObservableList.add(
                    getActiveLocationByProvider(LocationManager.GPS_PROVIDER, soulmate)
                            .toObservable());
        }

        if ((ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY.equals(mode) || ActiveLocatingResult.ActiveLocatingMode.NETWORK.equals(mode))
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providerObservableList.add(
                    getActiveLocationByProvider(LocationManager.NETWORK_PROVIDER, soulmate)
                            .toObservable());
        }

        if (providerObservableList.isEmpty()) {
            Logger.info(TAG, "getActiveLocation but no provider");
            return Single.just(new LocationResult(102, "no enabled location provider"));
        }

        // Caps the wait at 6 seconds: a request for 10 waits 6, and a request for 3 waits 3.
        int maxTimeoutSecond = Math.min(timeoutSecond, 6);

        // The first fix from either provider wins, and the other stream is then disposed, which
        // removes its listener. A failure from one provider waits for the other; without a fix
        // the last failure, or code 2 when nothing arrives in time, is the result.
        return Observable.merge(providerObservableList)
            .subscribeOn(Schedulers.io())
            .timeout(maxTimeoutSecond, TimeUnit.SECONDS,
                Observable.just(new LocationResult(2, "time out")))
            .takeUntil(LocationResult::isSuccess)
            .last(new LocationResult(2, "time out"));
    }

    /**
     * The soulmate flag from getActiveLocation arrives here as needCheckIntervalTime and turns on
     * per-provider throttling.
     */
    @SuppressLint("MissingPermission")
    public static Single<LocationResult> getActiveLocationByProvider(String locationProvider,
        boolean needCheckIntervalTime) {
        Logger.info(TAG, "getLocationByProvider=" + locationProvider + ",soulmate="
            + needCheckIntervalTime);

        LocationResult result = checkPreCondition();
        if (result != null) {
            return Single.just(result);
        }

        // The throttle window is 10 minutes (600000 ms) for GPS and 5 minutes (300000 ms) for any
        // other provider, each stored under its own key. For example, a network call 4 minutes
        // after the last network start returns code 104.
        if (needCheckIntervalTime) {
            boolean isGpsProvider = LocationManager.GPS_PROVIDER.equals(locationProvider);
            String startTimeKey =
                isGpsProvider ? "last_start_location_gps" : "last_start_location_network";
            long timeInterval = isGpsProvider ? 10 * 60 * 1000L : 5 * 60 * 1000L;

            long lastStart = KvUtils.getLong3(ContextUtil.getContext(), startTimeKey, 0L);

            if (System.currentTimeMillis() - lastStart < timeInterval) {
                return Single.just(new LocationResult(locationProvider, 104,
                    "limit get location lastStart:" + lastStart + " diff:" + timeInterval));
            }

            // The start time is saved before the request runs, so a failed or timed-out attempt
            // still blocks the next one for the whole window.
            KvUtils.putLong(ContextUtil.getContext(), startTimeKey,
                System.currentTimeMillis());
        }

        LocationManager locationManager = (LocationManager) ContextUtil.getContext()
            .getSystemService(Context.LOCATION_SERVICE);
        // The one-slot array lets the cleanup callbacks, built outside the emitter lambda, reach
        // the listener registered inside it.
        final LocationListener[] listener = new LocationListener[1];

        // Errors from the emitter, such as requestLocationUpdates throwing, become a code 3 result
        // for this provider. Completion after the first fix and disposal by the merged stream both
        // remove the listener.
        return Observable.<Location>create(emitter -> {
            final LocationListener subListener = location -> {
                Logger.info(TAG, "on get location by " + locationProvider + ",location" + location);
                emitter.onNext(location);
            };

            listener[0] = subListener;
            // Asks for updates at least 5000 ms and 10 m apart, delivered on the main looper; only
            // the first update is used because of take(1).
            locationManager.requestLocationUpdates(locationProvider, 5000, 10, subListener,
                Looper.getMainLooper());
        }).take(1)
            .map(LocationResult::new)
            .onErrorReturn(throwable -> new LocationResult(locationProvider, 3,
                throwable.getMessage()))
            .doOnComplete(() -> locationManager.removeUpdates(listener[0]))
            .doOnDispose(() -> locationManager.removeUpdates(listener[0]))
            .singleOrError();
    }

    /**
     * Shared gate for both active methods, checked in order: CTA, then fine or coarse permission,
     * then at least one of GPS and network enabled. A null return means locating may proceed.
     */
    private static LocationResult checkPreCondition() {
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "getActiveLocation but need cta");
            return new LocationResult(1, "need cta");
        }

        if (!PermissionUtils.hasAnyOnePermission(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Logger.info(TAG, "getActiveLocation but no permission");
            return new LocationResult(101, "need location permission");
        }

        LocationManager locationManager = (LocationManager) ContextUtil.getContext()
            .getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Logger.info(TAG, "getActiveLocation but no provider");
            return new LocationResult(102, "no enabled location provider");
        }

        return null;
    }

    /**
     * Outcome of one location attempt. Code 0 means success, and location is set only by the
     * Location constructor. provider stays null for failures that happen before a provider is
     * chosen.
     */
    public static class LocationResult {
        public int code;
        public String err;
        public String provider;
        public Location location;

        public LocationResult() {
        }

        public LocationResult(String provider, int code, String err) {
            this.code = code;
            this.err = err;
            this.provider = provider;
        }

        public LocationResult(int code, String err) {
            this.code = code;
            this.err = err;
        }

        /**
         * Derives provider from the fix, so the location passed in must be non-null.
         */
        public LocationResult(Location location) {
            this.provider = location.getProvider();
            this.location = location;
            this.code = 0;
            this.err = "success";
        }

        public boolean isSuccess() {
            return code == 0;
        }

        @Override
        public String toString() {
            return "LocationResult{" +
                "code=" + code +
                ", err='" + err + '\'' +
                ", provider='" + provider + '\'' +
                ", location=" + location +
                '}';
        }
    }
}
