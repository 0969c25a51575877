/*
 * Chooses the app shortcut buttons and builds the message for a car-boarding reminder. The
 * stateless object picks at most two AppInfo entries from three sources: a list of apps used with
 * a connected car, an optional Navigation route, and fixed preference lists of map, music and
 * radio packages. Each button builder filters candidates by subCategory and by whether they are
 * installed, then fills any gap from getDefaultMapPkg, getDefaultMusicPkg or getDefaultRadioPkg.
 * Default buttons are labelled through getAppLabel. Other helpers read travel labels, stored
 * driving-app preferences, a navigation-scene label and calendar events, or pull a driving route
 * for two map packages.
 */
package boarding.reminder

import android.text.TextUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ListUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.recommend2.SoulmateEngine
import abilities.CalendarEventAbility
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.InstalledAppRecommendCognition
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TravelCommon
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.rule.boarding.AppInfo
import com.xiaomi.zalneza.message.rule.boarding.AppRes
import com.xiaomi.zalneza.message.rule.boarding.BoardingMessageRule
import com.xiaomi.zalneza.message.rule.boarding.RecommendApp
import com.xiaomi.zalneza.utils.AppUtils
import app.util.Logger
import org.apache.commons.lang3.StringUtils

/**
 * Keeps no state besides the log tag. Functions that check installation or resolve labels read the
 * application context through ContextUtil at call time, so their results follow the apps currently
 * installed.
 */
internal object ValreRioMessageHelper {
    private const val TAG = "ZalneZaEngine_ValreRioMessageHelper"

    /**
     * Returns at most two buttons. When navigation is present, its recommended package takes the
     * first slot and counts toward the cap. For example, with navigation and two installed non-map
     * car apps A and B, the result is [map, A]. With no navigation, only A installed and B not
     * installed, the result is [A, default music].
     */
    fun getExistCommutingScheduleButton(connectedCarAppList: List<AppRes>?, navigation: Navigation?): List<AppInfo> {
        Logger.error(TAG, "getExistCommutingScheduleButton")
        val buttons = ArrayList<AppInfo>()
        // The map button is added before any car app, so it always stays first when present.
        if (navigation != null) {
            val mapAppPkg = navigation.recommendSelectValue
            val mapAppLabel = getAppLabel(navigation.recommendSelectValue)
            buttons.add(AppInfo(mapAppPkg, mapAppLabel))
        }
        // With no car apps, the answer is the map button (if any) plus default music, giving one
        // or two buttons.
        if (connectedCarAppList == null || ListUtils.isEmpty(connectedCarAppList)) {
            val musicAppPkg: String = getDefaultMusicPkg()
            val musicAppLabel: String = getAppLabel(musicAppPkg)
            buttons.add(AppInfo(musicAppPkg, musicAppLabel))
            return buttons
        }
        // Car apps whose subCategory is the navigation or map value are dropped, so car apps only
        // fill non-map slots.
        val filterAppResList =
            connectedCarAppList.filter { ("导航" != it.subCategory) && ("地图" != it.subCategory) }
        val connectedCarFilterAppList: MutableList<AppRes> = ArrayList<AppRes>(filterAppResList)
        if (connectedCarFilterAppList.isNotEmpty()) {
            for (appRes in connectedCarFilterAppList) {
                if (appRes.pkgName == null) {
                    continue
                }
                if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                    buttons.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                }
                // Checked after every entry, including skipped uninstalled ones, so the loop
                // returns as soon as two buttons exist, counting the map button.
                if (buttons.size >= 2) {
                    return buttons
                }
            }
            // Reached when the loop ended with fewer than two buttons; default music is appended
            // even if that leaves only one button in total.
            val musicAppPkg: String = getDefaultMusicPkg()
            val musicAppLabel: String = getAppLabel(musicAppPkg)
            buttons.add(AppInfo(musicAppPkg, musicAppLabel))
            return buttons
        }
        // Reached when every car app was a navigation or map entry.
        val musicAppPkg: String = getDefaultMusicPkg()
        val musicAppLabel: String = getAppLabel(musicAppPkg)
        buttons.add(AppInfo(musicAppPkg, musicAppLabel))
        return buttons
    }

    /**
     * Treats a missing in-company label as not needing the reminder rather than failing.
     */
    fun needDriveHomeReminder(kvStore: LocalKvStore): Boolean {
        val companyLabel = TravelCommon.getInCompanyLabelData(kvStore)
        if (companyLabel == null) {
            Logger.debug(TAG, "needDriveHomeReminder: companyLabel is null")
            return false
        }
        return companyLabel.inCompany
    }

    /**
     * Same rule as needDriveHomeReminder, applied to the at-home label: a missing label yields
     * false.
     */
    fun needDriveNorviTec(kvStore: LocalKvStore): Boolean {
        val isAtHomeLabel = TravelCommon.getAtHomeLabelData(kvStore)
        if (isAtHomeLabel == null) {
            Logger.debug(TAG, "needDriveNorviTec: atHomeLabel is null")
            return false
        }
        return isAtHomeLabel.isAtHome
    }

    /**
     * Treats the input as seconds and formats it with a day, hour or minute suffix. For example,
     * 3725 gives days 0, hours 1 and minutes 125/60 = 2. The leftover 5 seconds bump the minutes
     * to 3, so the result is the hour-and-minute form of 1 and 3. Zero returns an empty string.
     */
    fun formatDateTime(mss: Long): String {
        if (mss == 0L) {
            Logger.error(TAG, "formatDateTime mss == 0")
            return ""
        }
        Logger.error(TAG, "formatDateTime mss = $mss")
        val days = mss / (60L * 60L * 24L)
        val hours = mss % (60L * 60L * 24L) / (60L * 60L)
        var minutes: Long = (mss % (60L * 60L)) / 60L
        // Any partial minute is rounded up, so 61 seconds reports 2 minutes, not 1.
        if ((mss % 60L) > 0L) {
            minutes += 1L
        }
        val dateTime: String
        // The days form always includes hours and minutes; when days are 0, it drops to
        // hours-and-minutes, or to minutes only when hours are also 0.
        dateTime = if (days > 0L) {
            days.toString() + "天" + hours + "时" + minutes + "分"
        } else {
            if (hours > 0L) {
                "${hours}时${minutes}分"
            } else {
                "${minutes}分钟"
            }
        }
        return dateTime
    }

    /**
     * Checks the fixed getKnownAppName table first, so known packages get a name without a
     * PackageManager lookup, even when the package is not installed. Otherwise it asks
     * PackageManager for the application label.
     */
    fun getAppLabel(pkgName: String): String {
        var result = ""
        try {
            val pkg = getKnownAppName(pkgName)
            if (pkg != null && pkg.isNotEmpty()) {
                return pkg
            }
            val pm = ContextUtil.getContext().packageManager
            val info = pm.getApplicationInfo(pkgName, 0)
            // A missing package or any other exception in the lookup is caught and leaves the
            // result as the empty string.
            result = pm.getApplicationLabel(info) as String
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    /**
     * Wraps the single record built by BoardingMessageRule in a one-element list; a null build
     * result becomes an empty list, so callers never receive null.
     */
    fun getValreRioMessage(intentType: Int, navigation: Navigation?, mapApp: String?, bluetoothName: String, connectedCarAppList: List<AppRes>?): List<LocalMessageRecord> {
        Logger.error(TAG, "getValreRioMessage")
        val builder = BoardingMessageRule(
            intentType,
            navigation,
            mapApp,
            bluetoothName,
            connectedCarAppList
        )
        val result = builder.build()
        if (result != null) {
            return listOf(result)
        }
        return java.util.ArrayList()
    }

    /**
     * A route is pulled from SoulmateEngine only for the two map packages compared below; a null,
     * empty or other map package yields null without calling the engine.
     */
    fun getMapNavigation(intentType: Int, mapApp: String?): Navigation? {
        Logger.error(TAG, "intentType = $intentType , mapApp = $mapApp")
        var navigation: Navigation? = null
        if (mapApp != null && mapApp.isNotEmpty()) {
            if ("com.autonavi.minimap" == mapApp || "com.baidu.BaiduMap" == mapApp) {
                navigation =
                    SoulmateEngine.getInstance().pullDrivingRoute(intentType, mapApp)
            }
        }
        return navigation
    }

    /**
     * Always returns exactly two buttons. Without a route, it gives default map then default
     * music. With a route, radio replaces the map as the first button, and music stays second.
     */
    fun getCommutingButtons(navigation: Navigation?): List<AppInfo> {
        val commutingButtons: MutableList<AppInfo> = java.util.ArrayList()
        if (navigation == null) {
            val mapApp: String = getDefaultMapPkg()
            val mapLabel: String = getAppLabel(mapApp)
            commutingButtons.add(AppInfo(mapApp, mapLabel))
            val musicApp: String = getDefaultMusicPkg()
            val musicLabel: String = getAppLabel(musicApp)
            commutingButtons.add(AppInfo(musicApp, musicLabel))
            Logger.error(TAG, "commutingData == NULL")
        } else {
            val radioApp: String = getDefaultRadioPkg()
            val radioLabel: String = getAppLabel(radioApp)
            commutingButtons.add(AppInfo(radioApp, radioLabel))
            val musicApp: String = getDefaultMusicPkg()
            val musicLabel: String = getAppLabel(musicApp)
            commutingButtons.add(AppInfo(musicApp, musicLabel))
            Logger.error(TAG, "commutingData != NULL")
        }
        return commutingButtons
    }

    /**
     * Unlike getExistCommutingButton, this keeps navigation and map car apps. The companion for a
     * lone installed app depends on its subCategory: a navigation or map app gets default music,
     * anything else gets the default map.
     */
    fun getDefaultButton(connectedCarAppList: List<AppRes>?, navigation: Navigation?): List<AppInfo> {
        Logger.error(TAG, "getDefaultButton")
        val buttons: MutableList<AppInfo> = java.util.ArrayList<AppInfo>()
        if (connectedCarAppList == null || ListUtils.isEmpty(connectedCarAppList)) {
            return getCommutingButtons(navigation)
        }
        if (connectedCarAppList.size >= 2) {
            Logger.error(TAG, "getDefaultButton return size > 2")
            // Holds the subCategory of the last installed app added. When exactly one was
            // installed, that is the one the companion choice below is based on.
            var subCategory: String? = ""
            var appRes: AppRes
            for (tempRes in connectedCarAppList) {
                appRes = tempRes
                if (appRes.pkgName == null) {
                    continue
                }
                if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                    subCategory = appRes.subCategory
                    buttons.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                }
                // Returns as soon as two installed apps are found; later entries are not checked.
                if (buttons.size >= 2) {
                    return buttons
                }
            }
            // Exactly one installed app among two or more candidates. Example: [map app installed,
            // video app not installed] gives [map app, default music].
            if (buttons.size == 1) {
                if ("导航" == subCategory || "地图" == subCategory) {
                    val musicApp: String = getDefaultMusicPkg()
                    val musicLabel: String = getAppLabel(musicApp)
                    buttons.add(AppInfo(musicApp, musicLabel))
                } else {
                    val mapApp: String = getDefaultMapPkg()
                    val mapLabel: String = getAppLabel(mapApp)
                    buttons.add(AppInfo(mapApp, mapLabel))
                }
                Logger.error(TAG, "getDefaultButton return size == 1 推荐地图和音乐")
                return buttons
            }
            // None of the candidates is installed or has a package name, so the commuting defaults
            // are used.
            return getCommutingButtons(navigation)
        } else if (connectedCarAppList.size == 1) {
            Logger.error(TAG, "getDefaultButton return size == 1")
            val appRes: AppRes = connectedCarAppList[0]
            if (appRes.pkgName != null) {
                if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                    buttons.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                } else {
                    Logger.error(TAG, " no install")
                }
            }
            if (buttons.size == 1) {
                val subCategory: String? = appRes.subCategory
                Logger.error(TAG, "appRes.subCategory = $subCategory")
                if ("导航" == subCategory || "地图" == subCategory) {
                    val musicApp: String = getDefaultMusicPkg()
                    val musicLabel: String = getAppLabel(musicApp)
                    buttons.add(AppInfo(musicApp, musicLabel))
                } else {
                    val mapApp: String = getDefaultMapPkg()
                    val mapLabel: String = getAppLabel(mapApp)
                    buttons.add(AppInfo(mapApp, mapLabel))
                }
                return buttons
            } else {
                return getCommutingButtons(navigation)
            }
        }
        return getCommutingButtons(navigation)
    }

    fun getExistCommutingButton(connectedCarAppList: List<AppRes>?, navigation: Navigation?): List<AppInfo> {
        Logger.error(TAG, "getExistCommutingButton")
        val buttons: MutableList<AppInfo> = java.util.ArrayList()
        if (connectedCarAppList == null || ListUtils.isEmpty(connectedCarAppList)) {
            return getCommutingButtons(navigation)
        }
        // Navigation and map subCategories are removed before counting, so a list holding only map
        // apps falls through to getCommutingButtons.
        val connectedCarFilterAppList: MutableList<AppRes> =
            connectedCarAppList.filter { ("导航" != it.subCategory) && ("地图" != it.subCategory) }
                .toMutableList()
        if (connectedCarFilterAppList.size >= 2) {
            Logger.error(TAG, "getExistCommutingButton return size > 2")
            var subCategory: String? = ""
            var appRes: AppRes
            for (tempRes in connectedCarFilterAppList) {
                appRes = tempRes
                if (appRes.pkgName == null) {
                    continue
                }
                if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                    subCategory = appRes.subCategory
                    buttons.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                }
                // Uses break instead of returning, so the empty-result check below still runs on
                // the way out.
                if (buttons.size >= 2) {
                    break
                }
            }
            // With one installed app, music is paired with radio and anything else with music.
            // With none installed, the commuting defaults are used.
            if (buttons.size == 1) {
                if ("音乐" == subCategory) {
                    val musicApp: String = getDefaultRadioPkg()
                    val musicLabel: String = getAppLabel(musicApp)
                    buttons.add(AppInfo(musicApp, musicLabel))
                } else {
                    val musicApp: String = getDefaultMusicPkg()
                    val musicLabel: String = getAppLabel(musicApp)
                    buttons.add(AppInfo(musicApp, musicLabel))
                }
            }
            // Zero installed apps falls back to getCommutingButtons. Two installed apps, or one
            // plus its companion, are returned as is.
            return if (buttons.isEmpty()) getCommutingButtons(navigation) else buttons
        } else if (connectedCarFilterAppList.size == 1) {
            Logger.error(TAG, "getExistCommutingButton return size == 1")
            val appRes: AppRes = connectedCarFilterAppList[0]
            if (appRes.pkgName != null) {
                if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                    buttons.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                } else {
                    Logger.error(TAG, " no install")
                }
            }
            // As in the two-or-more branch, a lone app that is missing or not installed falls
            // back to getCommutingButtons.
            if (buttons.size == 1) {
                if ("音乐" == appRes.subCategory) {
                    val musicApp: String = getDefaultRadioPkg()
                    val musicLabel: String = getAppLabel(musicApp)
                    buttons.add(AppInfo(musicApp, musicLabel))
                } else {
                    val musicApp: String = getDefaultMusicPkg()
                    val musicLabel: String = getAppLabel(musicApp)
                    buttons.add(AppInfo(musicApp, musicLabel))
                }
                return buttons
            } else {
                return getCommutingButtons(navigation)
            }
        }
        return getCommutingButtons(navigation)
    }

    /**
     * Returns the first installed package in a fixed preference order. If none is installed, it
     * returns the first candidate anyway, so callers may get a package that is not on the device.
     * getAppLabel can still name that fallback through getKnownAppName.
     */
    fun getDefaultMapPkg(): String {
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.autonavi.minimap")) {
            return "com.autonavi.minimap"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.baidu.BaiduMap")) {
            return "com.baidu.BaiduMap"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.tencent.map")) {
            return "com.tencent.map"
        }
        return "com.autonavi.minimap"
    }

    /**
     * Same first-installed rule as getDefaultMapPkg, over four music packages, with the first
     * candidate as the fallback whether or not it is installed.
     */
    fun getDefaultMusicPkg(): String {
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.tencent.qqmusic")) {
            return "com.tencent.qqmusic"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.netease.cloudmusic")) {
            return "com.netease.cloudmusic"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.miui.player")) {
            return "com.miui.player"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "cn.kuwo.player")) {
            return "cn.kuwo.player"
        }
        return "com.tencent.qqmusic"
    }

    /**
     * Same first-installed rule, over four radio packages, again falling back to the first
     * candidate.
     */
    fun getDefaultRadioPkg(): String {
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.ximalaya.ting.android")) {
            return "com.ximalaya.ting.android"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.miui.fm")) {
            return "com.miui.fm"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.tencent.radio")) {
            return "com.tencent.radio"
        }
        if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.shinyv.cnr")) {
            return "com.shinyv.cnr"
        }
        return "com.ximalaya.ting.android"
    }

    /**
     * Returns null both when the stored value is empty and when the JSON cannot be parsed into
     * RecommendApp, so callers cannot tell the two apart.
     */
    fun getCommonAppsDuringDriving(localKvStore: LocalKvStore): List<AppRes>? {
        val commonAppsString = localKvStore.get("personalInfo.interest_preference.app_preferences.common_app_during_driving")
        if (TextUtils.isEmpty(commonAppsString)) {
            return null
        }
        return try {
            // The list comes from the apps field of RecommendApp, so a parsed object without that
            // field passes its value straight through.
            Gson().fromJson<RecommendApp>(commonAppsString, RecommendApp::class.java).apps
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the navigation-scene label for the given uuid from the native engine and parses it. An
     * empty value, or any exception from reading or parsing, yields null; exceptions are logged
     * first.
     */
    fun getAppRecommendLabel(uuid: String, engine: SoulmateNativeEngine): InstalledAppRecommendCognition.AppRecommendLabel? {
        try {
            val habitSleepPeriodRawValue =
                engine.getLabelValue(uuid, "behavior_information.lifestyle.app_usage.navigation_scene_offline")
            if (!TextUtils.isEmpty(habitSleepPeriodRawValue)) {
                return InstalledAppRecommendCognition.AppRecommendLabel.fromJson(habitSleepPeriodRawValue)
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable("SleepCommon", "getHabitSleepPeriod error: ", e)
        }
        return null
    }

    fun getBoardingScheduleJson(): String? {
        // Fetches calendar events through CalendarEventAbility and keeps only those whose title
        // marks a boarding schedule.
        val eventsBean = CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 0)
        val scheduleList = eventsBean.itemList
        val newScheduleList: MutableList<ScheduleReminderEvent> = java.util.ArrayList()
        for (scheduleEvent in scheduleList) {
            // The title must contain the two-character keyword and be longer than it, so a title
            // that is exactly the keyword is excluded.
            if (StringUtils.contains(scheduleEvent.title, "上车")
                && scheduleEvent.title.length > 2
            ) {
                newScheduleList.add(scheduleEvent)
            }
        }
        // Returns null instead of an empty JSON array when no event matches.
        if (newScheduleList.isEmpty()) {
            return null
        }
        val gson = Gson()
        return gson.toJson(newScheduleList)
    }

    /**
     * Returns at most one button. Which branch runs depends on whether a route exists without a
     * given package name.
     */
    fun getCommutingButtonsForPkg(connectedCarAppList: List<AppRes>?, navigation: Navigation?, pkgName: String?): List<AppInfo> {
        val commutingButtons: MutableList<AppInfo> = java.util.ArrayList()

        // route data without a map app: recommend a non-map app, else music
        if (navigation != null && (pkgName == null || pkgName.isEmpty())) {
            if (connectedCarAppList == null || ListUtils.isEmpty(connectedCarAppList)) {
                val musicApp: String = getDefaultMusicPkg()
                val musicLabel: String = getAppLabel(musicApp)
                commutingButtons.add(AppInfo(musicApp, musicLabel))
                return commutingButtons
            }
            val connectedCarFilterAppList: MutableList<AppRes> =
                connectedCarAppList.filter { ("导航" != it.subCategory) && ("地图" != it.subCategory) }
                    .toMutableList()
            if (connectedCarFilterAppList.isNotEmpty()) {
                Logger.error(TAG, "getExistCommutingButton return size > 1")
                for (appRes in connectedCarFilterAppList) {
                    if (appRes.pkgName == null) {
                        continue
                    }
                    if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                        val subCategory: String? = appRes.subCategory
                        commutingButtons.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                    }
                    // Stops after the first installed app. If none is installed, the loop ends
                    // with the list still empty and that empty list is returned.
                    if (commutingButtons.size >= 1) {
                        break
                    }
                }
                return commutingButtons
            } else {
                val musicApp: String = getDefaultMusicPkg()
                val musicLabel: String = getAppLabel(musicApp)
                commutingButtons.add(AppInfo(musicApp, musicLabel))
                return commutingButtons
            }
        } else { // otherwise: recommend an installed app, else a map
            if (connectedCarAppList == null || ListUtils.isEmpty(connectedCarAppList)) {
                val mapApp: String = getDefaultMapPkg()
                val mapLabel: String = getAppLabel(mapApp)
                commutingButtons.add(AppInfo(mapApp, mapLabel))
                return commutingButtons
            }

            if (connectedCarAppList.isNotEmpty()) {
                Logger.error(TAG, "getExistCommutingButton return size > 1")
                for (appRes in connectedCarAppList) {
                    if (appRes.pkgName == null) {
                        continue
                    }
                    if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                        commutingButtons.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                    }
                    // Checked even after skipping an uninstalled entry, so the first installed app
                    // in list order wins.
                    if (commutingButtons.size >= 1) {
                        return commutingButtons
                    }
                }
                // Reached only when no car app was installed, giving a single default map button.
                val mapApp: String = getDefaultMapPkg()
                val mapLabel: String = getAppLabel(mapApp)
                commutingButtons.add(AppInfo(mapApp, mapLabel))
            } else {
                val musicApp: String = getDefaultMusicPkg()
                val musicLabel: String = getAppLabel(musicApp)
                commutingButtons.add(AppInfo(musicApp, musicLabel))
            }
            return commutingButtons
        }
    }

    /**
     * Maps the default-package candidates to fixed display names so getAppLabel can label them
     * without PackageManager. Packages outside the table return null, which sends getAppLabel to
     * the PackageManager lookup.
     */
    fun getKnownAppName(pkgName: String): String? {
        when (pkgName) {
            "com.miui.fm" -> return "蜻蜓FM"
            "com.tencent.qqmusic" -> return "QQ音乐"
            "com.tencent.radio" -> return "企鹅FM"
            "com.miui.player" -> return "小米音乐"
            "com.shinyv.cnr" -> return "云听"
            "com.ximalaya.ting.android" -> return "喜马拉雅"
            "com.baidu.BaiduMap" -> return "百度地图"
            "com.autonavi.minimap" -> return "高德地图"
            "cn.kuwo.player" -> return "酷我"
            "com.netease.cloudmusic" -> return "网易云"
            else -> return null
        }
    }
}
