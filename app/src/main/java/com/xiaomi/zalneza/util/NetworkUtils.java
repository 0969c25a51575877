/*
 * Queries the active network through ConnectivityManager: whether it is metered, and whether it
 * has the VALIDATED capability. Both methods need a non-null Context to look up the service.
 */
package com.xiaomi.zalneza.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.core.net.ConnectivityManagerCompat;

/**
 * desc   : 关于网络相关的一些工具类
 */
public class NetworkUtils {

    public static boolean isNetWorkMetered(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The metered decision is left entirely to the androidx compat helper.
        return ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager);
    }

    public static boolean isAvailable(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // Null capabilities yield false, and a connected network that lacks the VALIDATED
        // capability also yields false.
        if (networkCapabilities != null) {
            return  networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return false;
    }
}
