package configcore

import android.content.Context
import android.os.Build
import app.zalneza.util.DeviceUtils

/**
 * The device facts sent with the version check.
 */
class DeviceApi(private val context: Context) {
    fun getDeviceId(): String = DeviceUtils.getDeviceId(context)

    fun phoneName(): String = DeviceUtils.getMarketName()

    fun osVersion(): String = Build.VERSION.RELEASE

    fun coreVersion(): Int = Build.VERSION.SDK_INT
}
