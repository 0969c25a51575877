/*
 * Checks runtime permissions, the notification and location switches and one secure setting, and
 * opens the system location settings screen. The static helpers get the app context from
 * ContextUtil.getContext() and send each single check through isPermissionGranted. The instance
 * methods, reached through getInstance, take an explicit Context instead. The all and any helpers
 * differ on empty input: hasAllPermissions returns true, while hasAnyPermission and
 * hasAnyPermissionInList return false.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.xiaomi.aireco.utils.ContextUtil;

public final class PermissionUtils {

    /**
     * Created lazily by getInstance. The class keeps no instance fields, so the one object serves
     * every caller the same way.
     */
    private static PermissionUtils instance;

    private PermissionUtils() {
    }

    public static boolean isGpsEnabled() {
        try {
            LocationManager manager = (LocationManager) ContextUtil.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);

            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignore) {
        }
        return false;
    }

    public static boolean isNotificationEnabled() {
        // From TIRAMISU on, notifications need the POST_NOTIFICATIONS runtime permission, so that
        // grant is checked. Earlier levels have no such permission and fall back to the app's
        // notification switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            return areNotificationsEnabled2(ContextUtil.getContext());
        }
    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * Includes background location, so hasAnyLocationPermission is true when any one of the three
     * is granted. The list is public and mutable, so callers can change what that check covers.
     */
    public static List<String> locationPermissionList = new ArrayList<>();
    public static String calendarPermission = Manifest.permission.READ_CALENDAR;

    static {
        locationPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        locationPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        locationPermissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * hasForegroundLocationPermissions needs both coarse and fine to be granted.
     */
    public static String[] foregroundLocationPermissions = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * hasAllLocationPermissions needs all three, so it stays false until background location is
     * granted too.
     */
    public static String[] allLocationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    };

    public static boolean hasAllLocationPermissions() {
        return hasAllPermissions(allLocationPermissions);
    }

    public static boolean hasCalendarPermission() {
        return hasAllPermissions(calendarPermission);
    }

    public static boolean hasForegroundLocationPermissions() {
        return hasAllPermissions(foregroundLocationPermissions);
    }

    @CheckResult
    public static boolean hasAllPermissions(String... permissions) {
        // An empty request counts as satisfied. allMatch stops at the first denied permission.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        return Arrays.stream(permissions).allMatch(PermissionUtils::isGrantedForAll);
    }

    private static boolean isGrantedForAll(String permission) {
        return isPermissionGranted(permission);
    }

    @CheckResult
    public static boolean hasAnyPermissionInList(List<String> permissions) {
        if (permissions == null) {
            return false;
        }
        // anyMatch returns false for an empty list and stops at the first granted permission.
        return permissions.stream().anyMatch(PermissionUtils::isGrantedForList);
    }

    @CheckResult
    public static boolean hasAnyPermission(String... permissions) {
        if (permissions == null) {
            return false;
        }
        return Arrays.stream(permissions).anyMatch(PermissionUtils::isGrantedForAny);
    }

    @CheckResult
    public static boolean hasAnyLocationPermission() {
        return hasAnyPermissionInList(locationPermissionList);
    }

    @CheckResult
    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(ContextUtil.getContext(),
                permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isGrantedForAny(String permission) {
        return isPermissionGranted(permission);
    }

    private static boolean isGrantedForList(String permission) {
        return isPermissionGranted(permission);
    }

    /**
     * Reflects the user's notification toggle for the app as NotificationManagerCompat reports it;
     * a null context gives false.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        if (context == null) {
            return false;
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        return notificationManager.areNotificationsEnabled();
    }

    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isGPSEnabled || isNetworkEnabled;
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets the settings screen start from a context that is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isInvisibleModeOn(@NonNull Context context) {
        // Reads a secure setting by name, using 0 when the key is absent. Only the exact value 1
        // counts as on.
        int status = Settings.Secure.getInt(context.getContentResolver(), "key_invisible_mode_state", 0);
        return status == 1;
    }

    /**
     * Verify whether all permissions in the collection have been granted
     */
    public boolean checkPermissions(@NonNull Context context, @NonNull String[] permissions) {
        // An empty array counts as granted, and empty or null entries are skipped. The loop
        // returns false at the first denied permission and logs its name.
        if (permissions.length == 0) {
            Logger.debug(PermissionUtils.class.getSimpleName(), "checkPermissions permissions is empty default true");
            return true;
        }

        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                continue;
            }

            if (!checkPermission(context, permission)) {
                Logger.debug(PermissionUtils.class.getSimpleName(), "checkPermissions false that " + permission + " is denied");
                return false;
            }
        }

        return true;
    }

    /**
     * Verify whether a permission has been granted
     */
    public boolean checkPermission(@NonNull Context context, @Nullable String permission) {
        // An empty or null name counts as granted.
        if (TextUtils.isEmpty(permission)) {
            Logger.debug(PermissionUtils.class.getSimpleName(), "checkSelfPermission permission is empty default true");
            return true;
        }

        // Checks against the passed context, unlike the static helpers, which use
        // ContextUtil.getContext().
        int state = context.checkSelfPermission(permission);
        return state == PackageManager.PERMISSION_GRANTED;
    }
}
