/*
 * Obtains a device location as an RxJava Single that ends in a LocationResult rather than an
 * error. checkLocationPrecondition gates each request on CTA, location permission and an enabled
 * GPS or network provider. getActiveLocation then merges one getLocationByProvider stream per
 * provider chosen by the mode and bounds the wait with a timeout. getLocationByProvider registers
 * a LocationManager listener, keeps the first fix and unregisters the listener, and can be
 * throttled through timestamps stored with KvUtils. getLastKnownLocations is a separate
 * synchronous path that reads cached fixes.
 */
package app.zalneza.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.KvUtils;
import app.util.PermissionUtils;
import app.util.Logger;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import com.xiaomi.aireco.utils.ContextUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class LocationUtil {

    /**
     * 满足定位前置条件时返回null，否则返回包含错误code和message的结果
     *
     * @see LocationResult
     */
    private static LocationResult checkLocationPrecondition() {
        //location precondition
        if (CtaUtil.isCtaNeeded()) {
            // The checks run in order and the first failure is returned, so a device that needs
            // CTA and also lacks permission reports CTA_NEEDED, not NO_PERMISSION.
            Logger.info("ZalneZaEngine_LocationUtil", "getActiveLocation but need cta");
            return new LocationResult(CODE.CTA_NEEDED, "need cta");
        }
        // Either the fine or the coarse permission is enough.
        if (!PermissionUtils.hasAnyPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Logger.info("ZalneZaEngine_LocationUtil", "getActiveLocation but no permission");
            return new LocationResult(CODE.NO_PERMISSION, "need location permission");
        }


        LocationManager locationManager =
                (LocationManager) ContextUtil.getContext()
                        .getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS及Network定位是否开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Logger.info("ZalneZaEngine_LocationUtil", "getActiveLocation but no provider");
            return new LocationResult(CODE.NO_LOCATION_PROVIDER, "no enabled location provider");
        }
        return null;
    }

    /**
     * SPEED_PRIORITY asks both GPS and network, whichever are enabled.
     */
    public static Single<LocationResult> getActiveLocationDefault(
            int timeout, boolean isSoulmate) {
        return getActiveLocation(
                timeout,
                isSoulmate,
                ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY);
    }

    public static Single<LocationResult> getActiveLocation(
            int timeout,
            boolean isSoulmate,
            ActiveLocatingResult.ActiveLocatingMode activeLocatingMode) {
        LocationResult locationPrecondition = checkLocationPrecondition();
        if (locationPrecondition != null) {
            // A failed precondition is returned at once, without touching LocationManager.
            return Single.just(locationPrecondition);
        }

        LocationManager locationManager =
                (LocationManager)
                        ContextUtil.getContext()
                                .getSystemService(Context.LOCATION_SERVICE);

        List<Observable<LocationResult>> locationSources = new ArrayList<>(2);
        // SPEED_PRIORITY adds both providers, GPS only gps and NETWORK only network. Any other
        // mode adds none and ends in NO_LOCATION_PROVIDER below.
        if (Objects.equals(
                        ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY, activeLocatingMode)
                || Objects.equals(
                        ActiveLocatingResult.ActiveLocatingMode.GPS, activeLocatingMode)) {
            // The precondition only requires one of the two providers, so each is checked again
            // here. For example, GPS mode with only network enabled yields an empty list.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Calling getLocationByProvider here already runs its precondition and, when
                // isSoulmate is set, its throttle check and timestamp write, before anything
                // subscribes. GPS and network keep separate timestamps.
                Observable<LocationResult> gps =
                        getLocationByProvider(
                                LocationManager.GPS_PROVIDER, isSoulmate)
                                .toObservable();
                locationSources.add(gps);
            }
        }

        if (Objects.equals(
                        ActiveLocatingResult.ActiveLocatingMode.SPEED_PRIORITY, activeLocatingMode)
                || Objects.equals(
                        ActiveLocatingResult.ActiveLocatingMode.NETWORK, activeLocatingMode)) {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Observable<LocationResult> network =
                        getLocationByProvider(
                                LocationManager.NETWORK_PROVIDER, isSoulmate)
                                .toObservable();
                locationSources.add(network);
            }
        }

        if (locationSources.isEmpty()) {
            Logger.info("ZalneZaEngine_LocationUtil", "getActiveLocation but no provider");
            return Single.just(new LocationResult(CODE.NO_LOCATION_PROVIDER, "no enabled location provider"));
        }

        // The wait is capped at 6 seconds: a timeout of 10 gives 6, and 3 gives 3. Zero or
        // negative values pass through unchanged. The first location from either provider wins;
        // a failure from one provider waits for the other, and without a location the last
        // failure, or TIME_OUT when nothing arrives, is the result.
        return Observable.merge(locationSources)
                .subscribeOn(Schedulers.io())
                .timeout(
                        Math.min(timeout, 6),
                        TimeUnit.SECONDS,
                        Observable.just(new LocationResult(CODE.TIME_OUT, "time out")))
                .takeUntil(LocationResult::isSuccess)
                .last(new LocationResult(CODE.TIME_OUT, "time out"));
    }

    /**
     * This API will consume the 'isSoulmate' parameter. <br>
     * Always returns a LocationResult no matter it's success/fail.
     */
    @SuppressLint("MissingPermission")
    public static Single<LocationResult> getLocationByProvider(String provider, boolean isSoulmate) {
        Logger.info("ZalneZaEngine_LocationUtil","getLocationByProvider="
                        + provider
                        + ",soulmate="
                        + isSoulmate);

        //location precondition
        LocationResult locationPrecondition = checkLocationPrecondition();
        // Repeated here so that callers going straight to this method get the same gating as
        // getActiveLocation.
        if (locationPrecondition != null) {
            return Single.just(locationPrecondition);
        }

        // Soulmate requests are throttled per provider: gps allows one start per 600000 ms and
        // network one per 300000 ms.
        if (isSoulmate) {
            boolean isGps = "gps".equals(provider);
            String keyLastStartLocation =
                    isGps
                            ? "last_start_location_gps"
                            : "last_start_location_network";
            long diffLimit = isGps ? 10 * 60 * 1000 : 5 * 60 * 1000;
            long lastStartLocation =
                    KvUtils.getLong3(
                                    ContextUtil.getContext(),
                                    keyLastStartLocation,
                                    0L);
            // For example, a network start 240000 ms ago gives 240000 < 300000, so
            // RECOMMENDER_LIMIT is returned with the provider set. With no stored value the
            // default of 0 makes the first call pass.
            if (System.currentTimeMillis() - lastStartLocation < diffLimit) {
                return Single.just(
                        new LocationResult(
                                provider,
                                CODE.RECOMMENDER_LIMIT,
                                "limit get location lastStart:"
                                        + lastStartLocation
                                        + " diff:"
                                        + diffLimit));
            }
            // The timestamp is written before the request is made, so a request that later fails
            // or times out still counts toward the window.
            KvUtils.putLong(
                    ContextUtil.getContext(),
                    keyLastStartLocation,
                    System.currentTimeMillis());
        }

        // fetch location
        LocationManager locationManager =
                (LocationManager)
                        ContextUtil.getContext()
                                .getSystemService(Context.LOCATION_SERVICE);
        // A one-element array lets the listener created inside the emitter lambda be reached by
        // the cleanup callbacks; it stays null until subscription.
        final LocationListener[] listener = new LocationListener[1];
        // The chain keeps only the first fix, wraps it in a LocationResult and turns any error
        // into an ERROR result for this provider. The listener is removed when the stream ends or
        // is disposed. If no fix ever arrives the Single never emits, so getActiveLocation's
        // timeout is what ends the wait.
        return Observable.<Location>create(
                        emitter -> {
                            listener[0] =
                                    (Location result) -> {
                                        onLocationReceived(provider, emitter, result);
                                    };
                            // Asks for updates no more often than every 5000 ms or 10 m, delivered
                            // on the main looper; observeOn moves the later steps onto the io
                            // scheduler.
                            locationManager.requestLocationUpdates(
                                    provider, 5000L, 10.0F, listener[0], Looper.getMainLooper());
                        })
                .observeOn(Schedulers.io())
                .take(1L)
                .map(LocationUtil::toLocationResult)
                .onErrorReturn(e -> toErrorResult(provider, e))
                .doFinally(() -> removeLocationUpdates(locationManager, listener))
                .doOnDispose(() -> removeLocationUpdatesOnDispose(locationManager, listener))
                .singleOrError();
    }

    private static void onLocationReceived(
            String provider, ObservableEmitter emitter, Location result) {
        Logger.info("ZalneZaEngine_LocationUtil", "on get location by " + provider + ",location" + result);
        emitter.onNext(result);
    }

    private static void removeLocationUpdatesOnDispose(
            LocationManager locationManager, LocationListener[] listener) {
        locationManager.removeUpdates(listener[0]);
    }

    private static void removeLocationUpdates(
            LocationManager locationManager, LocationListener[] listener) {
        locationManager.removeUpdates(listener[0]);
    }

    private static LocationResult toErrorResult(String provider, Throwable e) {
        // The message is whatever the throwable reports and can be null.
        return new LocationResult(provider, CODE.ERROR, e.getMessage());
    }

    private static LocationResult toLocationResult(Location location) {
        return new LocationResult(location);
    }



    /**
     * Plain result holder with public mutable fields. The no-argument constructor leaves code at
     * 0, which equals SUCCESS, so such an instance reports success with a null location.
     */
    public static class LocationResult {
        public int code;

        public String provider;
        public String message;

        /** nullable */
        public Location location;

        public LocationResult() {}

        /**
         * A failure tagged with a provider, used for throttling and provider errors.
         */
        public LocationResult(String provider, int code, String message) {
            this.code = code;
            this.message = message;
            this.provider = provider;
        }

        /**
         * A failure without a provider, used for precondition and timeout results.
         */
        public LocationResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * The location must be non-null because its provider is read from it; the result is always
         * SUCCESS.
         */
        public LocationResult(Location location) {
            this.provider = location.getProvider();
            this.location = location;
            this.code = CODE.SUCCESS;
            this.message = "success";
        }

        /**
         * getActiveLocation's takeUntil uses this to stop at the first successful provider.
         */
        public boolean isSuccess() {
            return code == CODE.SUCCESS;
        }

        @Override
        public String toString() {
            return "LocationResult{"
                    + "code="
                    + code
                    + ", err='"
                    + message
                    + '\''
                    + ", provider='"
                    + provider
                    + '\''
                    + ", location="
                    + location
                    + '}';
        }
    }

    /**
     * Get last known locations of all location providers, one per provider.
     */
    @NonNull
    public static List<Location> getLastKnownLocations(Context context) {
        // Without the fine or the coarse permission the result is an empty list, never null.
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Check permissions
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                                context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            // No Permission, return empty
            return Collections.emptyList();
        }
        // Providers that have no cached fix return null and are dropped.
        List<Location> locations =
                locationManager.getAllProviders().stream()
                        .map(provider -> getLastKnownLocation(locationManager, provider))
                        .filter(LocationUtil::isNonNull)
                        .collect(Collectors.toList());
        // Keying by the location's provider name keeps one entry per name, with a later entry
        // replacing an earlier one. The returned order follows HashMap iteration, not the provider
        // list.
        Map<String, Location> idToLocation = new HashMap<>();
        for (Location loc : locations) {
            idToLocation.put(loc.getProvider(), loc);
        }
        return new ArrayList<>(idToLocation.values());
    }

    private static boolean isNonNull(Location location) {
        return location != null;
    }

    private static Location getLastKnownLocation(
            LocationManager locationManager, String provider) {
        return locationManager.getLastKnownLocation(provider);
    }

    /**
     * Result codes: SUCCESS is 0, general failures use 1 to 3, and precondition and throttle
     * failures use 101, 102 and 104.
     */
    private static class CODE {
        static final int ERROR = 3;
        static final int TIME_OUT = 2;
        static final int CTA_NEEDED = 1;
        static final int SUCCESS = 0;
        static final int RECOMMENDER_LIMIT = 104;
        static final int NO_LOCATION_PROVIDER = 102;
        static final int NO_PERMISSION = 101;
    }
}
