/*
 * Two connectivity checks through ConnectivityManager. isActive uses the application context from
 * ContextUtil and only asks whether an active network is available, while isAvailable takes the
 * caller's context and also requires the active network to be validated.
 */
package com.xiaomi.zalneza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import com.xiaomi.aireco.utils.ContextUtil;

public class NetworkUtils {
    /**
     * 当前网络是否连接
     *
     * @return true:网络可连接，否则不可用
     */
    public static boolean isActive() {
        ConnectivityManager connectivity =
            (ConnectivityManager) ContextUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            return true;
        }
        return false;
    }

    public static boolean isAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities cap = connectivityManager.getNetworkCapabilities(network);
        if(cap!=null){
            // Validated means the system confirmed that this network actually reaches the
            // internet, so a connected network without working internet access returns false.
            return cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return false;
    }
}
