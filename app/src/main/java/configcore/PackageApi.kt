package configcore

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's package and version, sent with the version check.
 */
class PackageApi(private val context: Context) {
    fun getPackageName(): String = context.packageName

    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
}
