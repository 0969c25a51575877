/*
 * Answers connectivity questions about the device's active network through ConnectivityManager.
 * isInternetAvailable asks whether the system has validated that the network reaches the internet,
 * while isNetworkConnected only checks that a link is up. The two metered checks report whether
 * the system flags traffic as metered.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.net.ConnectivityManagerCompat;

public class NetworkUtils2 {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        // With no active network, network is null and getNetworkCapabilities returns null, so the
        // result is false.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static boolean  isActiveNetworkMetered(@NonNull Context context) {
        return ConnectivityManagerCompat.isActiveNetworkMetered( (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public static boolean isNetworkConnected(@NonNull Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // Uses the older NetworkInfo API. Any failure, including a missing service, falls
            // through to false.
            return (networkInfo != null && networkInfo.isConnected());
        } catch (Throwable ignore) {}
        return false;
    }

    public static boolean isUnmeteredNetworkConnected(@NonNull Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // True only for a connected link that the system does not mark as metered, so
                // usually Wi-Fi but not mobile data.
                return !manager.isActiveNetworkMetered();
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
