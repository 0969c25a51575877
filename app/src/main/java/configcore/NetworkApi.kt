package configcore

import android.content.Context
import android.net.ConnectivityManager

/**
 * The active network, for the task's network requirement.
 */
class NetworkApi(private val context: Context) {
    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun isNetworkAvailable(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true

    fun activeNetworkType(): NetworkType {
        val info = connectivityManager?.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return NetworkType.NONE
        }
        return if (info.type == ConnectivityManager.TYPE_MOBILE) NetworkType.DATA else NetworkType.WIFI
    }
}
