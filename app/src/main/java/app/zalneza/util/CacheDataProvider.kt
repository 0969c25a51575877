package app.zalneza.util

import android.content.Context
import com.xiaomi.zalneza.entity.LocationInfo
import com.xiaomi.zalneza.entity.PackageInfoData
import com.xiaomi.zalneza.utils.PackageUtil

/**
 * The phone data the engine's requests carry (written from its callers): the launcher apps and
 * the providers' last known locations.
 */
object CacheDataProvider {

    fun getLauncherAppList(context: Context): List<PackageInfoData> = PackageUtil.getLauncherApps(context)

    fun getInstalledPackages(context: Context): List<PackageInfoData> = PackageUtil.getLauncherApps(context)

    fun getHistoryLocations(context: Context): List<LocationInfo> =
        LocationUtil.getLastKnownLocations(context).map {
            LocationInfo(it.latitude, it.longitude, it.provider, it.time, it.accuracy)
        }
}
