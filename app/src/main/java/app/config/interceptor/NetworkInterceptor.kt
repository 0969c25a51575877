/*
 * Blocks a config task with 101 while the active network is mobile data and the task asks for a
 * different network type; otherwise returns 201.
 */
package app.config.interceptor

import android.os.Build
import androidx.annotation.RequiresApi
import configcore.NetworkApi
import configcore.NetworkType
import configmodel.ConfigChain
import configmodel.ConfigResult

class NetworkInterceptor(private var networkApi: NetworkApi) : ConfigInterceptor {

    @RequiresApi(Build.VERSION_CODES.M)
    override fun intercept(configChain: ConfigChain): ConfigResult {
        val requireType = configChain.configTask.networkType
        // Example: a task requiring a type other than DATA, run while the active network is DATA,
        // is refused.
        if (requireType != NetworkType.DATA && networkApi.activeNetworkType() == NetworkType.DATA) {
            return ConfigResult(101, "network dismatch required ")
        }
        return ConfigResult(201)
    }

}
