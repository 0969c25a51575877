/*
 * Gathers the data for a boarding reminder message. It reads at-home and at-company labels and app
 * preferences from a key-value store, and fetches driving-route data for two supported map
 * packages. It also finds matching calendar events, formats durations and picks the app buttons
 * shown on the message. The three button pickers share one flow: they filter the recommended
 * AppRes list, keep installed apps, and pad or replace the result through getMusicApp,
 * getRadioStationApp, getMapApp or getDefaultApp. getAppName then turns each chosen package into a
 * label. The object holds no state besides its log tag, and each installed-app check reads the
 * context from ContextUtil at call time.
 */
package com.xiaomi.zalneza.message.rule.boarding

import android.text.TextUtils

import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.InstalledAppRecommendCognition
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel.TravelCommon
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.soulmate.SoulmateSdk
import app.util.Logger
import com.xiaomi.zalneza.utils.AppUtils
import com.xiaomi.zalneza.utils.ArrayUtils
import com.xiaomi.aireco.utils.ContextUtil

import org.apache.commons.lang.StringUtils

/**
 * @description: 上车提醒消息帮助类 数据获取
 */
object ValreRioMessageHelper {
    private const val TAG = "ZalneZaEngine_ValreRioMessageHelper"

    fun getValreRioMessage(
        intentType: Int,
        driveBack: Navigation?,
        mapApp: String?,
        bluetoothName: String,
        commonAppDuringBarding: MutableList<AppRes>?
    ): List<LocalMessageRecord> {
        Logger.info(TAG, "getValreRioMessage")
        // BoardingMessageRule does the actual building; this method only wraps its nullable single
        // result.
        val r:LocalMessageRecord? = BoardingMessageRule(intentType, driveBack, mapApp, bluetoothName, commonAppDuringBarding).build()
        if (r != null) {
            return arrayListOf(r)
        }
        // Returns an empty list instead of null when the rule builds nothing, so callers can
        // iterate the result without a null check.
        return ArrayList()
    }

    fun checkIsAtCompany(kvStore: LocalKvStore): Boolean {
        val inCompanyLabelData = TravelCommon.getInCompanyLabelData(kvStore)
        // Missing company label data is treated as "not at company" rather than an error, so
        // callers get false both for absent data and for a real false label.
        if (inCompanyLabelData == null) {
            Logger.error(TAG, "needDriveHomeReminder: companyLabel is null")
            return false
        }
        return inCompanyLabelData.inCompany
    }

    fun checkIsAtHome(kvStore: LocalKvStore): Boolean {
        val atHomeLabelData = TravelCommon.getAtHomeLabelData(kvStore)
        // Absent at-home label data yields false, the same answer as a label saying the user is
        // away, so callers cannot tell the two apart.
        if (atHomeLabelData == null) {
            Logger.error(TAG, "needDriveNorviTec: atHomeLabel is null")
            return false
        }
        return atHomeLabelData.isAtHome
    }

    fun getCommutingRoadConditionInfo(intentType: Int, mapApp: String?): Navigation? {
        Logger.info(TAG, "intentType = $intentType , mapApp = $mapApp")
        var driveToWork: Navigation? = null
        // A null or empty mapApp skips the lookup entirely and returns the still-null driveToWork.
        if (!mapApp.isNullOrEmpty()) {
            // Only the two listed packages reach pullDrivingRouteData; any other non-empty package
            // returns null straight away, and intentType is passed through unchanged.
            when (mapApp) {
                "com.autonavi.minimap", "com.baidu.BaiduMap" -> {
                    driveToWork = SoulmateSdk.getInstance().pullDrivingRouteData(intentType, mapApp)
                }

                else -> return null
            }
            // pullDrivingRouteData 目前只支持 高德和百度，结构体都一样，没区分地图类型
        }

        return driveToWork
    }

    fun getRecommendMapApp(uuid: String, engine: SoulmateNativeEngine): InstalledAppRecommendCognition.AppRecommendLabel? {
        try {
            // The label is read for the given uuid under a fixed key path; an empty result skips
            // parsing and ends in null.
            val res = engine.getLabelValue(
                uuid,
                "behavior_information.lifestyle.app_usage.navigation_scene_offline"
            )
            if (!TextUtils.isEmpty(res)) {
                return InstalledAppRecommendCognition.AppRecommendLabel.fromJson(res)
            }
        } catch (e: Exception) {
            // Any exception from the label lookup or the JSON parse is logged and swallowed, so
            // the caller sees the same null as for a missing label.
            Logger.errorWithThrowable("SleepCommon", "getHabitSleepPeriod error: ", e)
        }
        return null
    }

    fun getRecommendBoardingApp(localKvStore: LocalKvStore): MutableList<AppRes>? {
        val labelKey =
            "personalInfo.interest_preference.app_preferences.common_app_during_driving"
        // The store holds the preference as a JSON string that is parsed into RecommendApp, and
        // only its apps list is returned.
        val result = localKvStore[labelKey]
        // An empty or missing value returns null before Gson is touched.
        if (TextUtils.isEmpty(result)) {
            return null
        }
        try {
            // A malformed JSON string throws inside Gson; the empty catch turns that into a null
            // return, the same as a missing value.
            val apps = Gson().fromJson(result, RecommendApp::class.java).apps

            return apps
        } catch (ignore: Exception) {
        }
        return null
    }

    fun formatDateTime(mss: Long): String {
        // Zero returns an empty string, so callers can treat "no duration" as blank text.
        if (mss == 0L) {
            Logger.info(TAG, "formatDateTime mss == 0")
            return ""
        }
        Logger.info(TAG, "formatDateTime mss = $mss")
        var result = ""
        // The input is taken as seconds: 86400 seconds per day, 3600 per hour, 60 per minute.
        val days = mss / (60 * 60 * 24) // 天
        val hours = (mss % (60 * 60 * 24) / (60 * 60)) // 小时
        // Minutes are taken from the remainder within the hour. For example, 90061 gives days 1,
        // hours 3661 / 3600 = 1 and minutes 61 / 60 = 1 before rounding.
        var minutes = (mss % (60 * 60) / 60) // 分
        // 不足一分钟的秒数向上取整
        if (mss % 60 > 0) {
            minutes++
        }
        // The largest non-zero unit picks the format, and lower units are always printed once a
        // higher one is present. For example, 86400 gives "1天0时0分钟".
        if (days > 0) {
            result = days.toString() + "天" + hours + "时" + minutes + "分钟"
        } else if (hours > 0) {
            result = hours.toString() + "时" + minutes + "分钟"
        } else {
            result = minutes.toString() + "分钟"
        }
        return result
    }

    /**
     * app 位置
     * 有导航数据时导航APP置于第一个，然后是已安装的非导航推荐APP，音乐兜底
     */
    fun getExistCommutingScheduleButton(
        localRecommendList: MutableList<AppRes>?,
        driveToWork: Navigation?
    ): MutableList<AppInfo> {
        // Builds one or two buttons. With navigation data, the first entry is the navigation
        // package from recommendSelectValue. Installed non-navigation recommended apps follow
        // until two entries exist, and a music app fills in otherwise. With navigation data
        // present, at most one recommended app is added, because the navigation entry already
        // counts toward the limit of two. Without navigation data and with no installed
        // recommended app, the result holds only the music entry.
        Logger.info(TAG, "getExistCommutingScheduleButton")
        val appInfoList = mutableListOf<AppInfo>()
        var commutingData: String? = null
        if (null != driveToWork) {
            //导航信息 , 对应的导航包名
            commutingData = driveToWork.recommendSelectValue
            //导航APP 名称
            val navRes = driveToWork.recommendSelectValue
            // The label comes from getAppName, so a package missing from both the fixed table and
            // the package manager shows an empty name.
            val naviAppName = getAppName(
                navRes
            )
            appInfoList.add(
                AppInfo(
                    commutingData,
                    naviAppName
                )
            )
        }
        if (null != localRecommendList && !ArrayUtils.isEmptyList(localRecommendList)) {
            val appResList = mutableListOf<AppRes>()
            //过滤导航
            for (appRes: AppRes in localRecommendList) {
                // Apps whose subCategory is "导航" (navigation) are dropped, so the list does not
                // repeat the navigation slot handled above.
                if ("导航" != appRes.subCategory) {
                    appResList.add(appRes)
                }
            }
            // If every recommended app was a navigation app, a music app is added without checking
            // installation of the recommended ones.
            if (appResList.isEmpty()) {
                //配置音乐app
                commutingData = getMusicApp()
                appInfoList.add(
                    AppInfo(
                        commutingData,
                        getAppName(
                            commutingData
                        )
                    )
                )
            } else {
                for (appRes: AppRes in appResList) {
                    var commonApp: String? = null
                    commonApp = appRes.pkgName
                    if (commonApp != null) {
                        // Recommended apps that are not installed are skipped silently, and the
                        // loop moves on to the next candidate.
                        if (AppUtils.isAppInstalled(ContextUtil.getContext(), commonApp)) {
                            val subCategory = appRes.appNameCn
                            appInfoList.add(
                                AppInfo(
                                    appRes.pkgName,
                                    subCategory
                                )
                            )
                        }
                        // The size check counts any navigation entry added earlier, which is how
                        // the two-entry cap spans both sources.
                        if (appInfoList.size >= 2) {
                            return appInfoList
                        }
                    }
                }
                //查看未安装则默认音乐
                commutingData = getMusicApp()
                appInfoList.add(
                    AppInfo(
                        commutingData,
                        getAppName(
                            commutingData
                        )
                    )
                )
            }
        } else {
            //配置音乐app
            commutingData = getMusicApp()
            // With no recommended list, the result is the navigation entry (if any) followed by
            // music.
            appInfoList.add(
                AppInfo(
                    commutingData,
                    getAppName(
                        commutingData
                    )
                )
            )
        }
        return appInfoList
    }

    /**
     * app 位置
     * 过滤导航后取已安装的推荐APP，只有一个时以音乐或电台补位，否则使用默认APP
     */
    fun getExistCommutingButton(
        localRecommendList: MutableList<AppRes>?,
        driveToWork: Navigation?
    ): MutableList<AppInfo> {
        // Unlike the schedule variant, navigation data is not shown as a button here. It only
        // decides which defaults getDefaultApp returns when no recommended app can be used.
        Logger.info(TAG, "getExistCommutingButton")
        var commutingData: String? = null
        val appInfoList = mutableListOf<AppInfo>()
        // A null or empty recommendation list goes straight to getDefaultApp.
        if (null != localRecommendList && !ArrayUtils.isEmptyList(localRecommendList)) {
            val appResList = mutableListOf<AppRes>()
            //过滤导航
            for (appRes: AppRes in localRecommendList) {
                // Navigation-category apps are removed before counting, so the size branches below
                // apply to non-navigation candidates only.
                if ("导航" != appRes.subCategory) {
                    appResList.add(appRes)
                }
            }
            if (appResList.size >= 2) {
                //返回2个APP
                Logger.info(TAG, "getExistCommutingButton return size > 2")
                var subCategory = ""
                for (appRes: AppRes in appResList) {
                    var commonApp: String? = null
                    commonApp = appRes.pkgName
                    if (commonApp != null) {
                        if (AppUtils.isAppInstalled(ContextUtil.getContext(), commonApp)) {
                            // Holds the category of the last installed app added. Because the loop
                            // returns at two entries, this is the single app's category whenever
                            // exactly one was found.
                            subCategory = appRes.subCategory
                            appInfoList.add(
                                AppInfo(
                                    appRes.pkgName,
                                    appRes.appNameCn
                                )
                            )
                        }
                        // Returns as soon as two installed apps are collected, keeping the
                        // recommendation order.
                        if (appInfoList.size >= 2) {
                            return appInfoList
                        }
                    }
                }

                //查看未安装则默认
                if (appInfoList.size == 1) {
                    // For example, if the single installed app is in "音乐" (music), the padding is
                    // a radio app; any other category gets a music app, so two music buttons never
                    // appear from this path.
                    if ("音乐" != subCategory) {
                        commutingData = getMusicApp()
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(commutingData)
                            )
                        )
                    } else {
                        commutingData = getRadioStationApp()
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(
                                    commutingData
                                )
                            )
                        )
                    }
                    return appInfoList
                }
                //没查看到
                return getDefaultApp(driveToWork)
            } else if (appResList.size == 1) {
                //返回1个APP
                Logger.info(TAG, "getExistCommutingButton return size == 1")
                //查看返回结果
                val appRes: AppRes = appResList.get(0) as AppRes
                // A single candidate is checked for installation; if it is missing, the list stays
                // empty and the defaults below are used.
                if (appRes.pkgName != null) {
                    if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                        appInfoList.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                    } else {
                        Logger.info(TAG, " no install")
                    }
                }
                //查看未安装则默认
                if (appInfoList.size == 1) {
                    // Same padding rule as above, keyed on the only candidate's category.
                    if ("音乐" != appRes.subCategory) {
                        commutingData = getMusicApp()
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(commutingData)
                            )
                        )
                    } else {
                        commutingData = getRadioStationApp()
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(
                                    commutingData
                                )
                            )
                        )
                    }
                    return appInfoList
                }
                //没查看到
                else {
                    return getDefaultApp(driveToWork)
                }
            } else {//size == 0
                // An empty list after filtering means every recommended app was navigation, so the
                // defaults are used.
                return getDefaultApp(driveToWork)
            }
        } else {
            return getDefaultApp(driveToWork)
        }
        return appInfoList
    }

    fun getDefaultButton(
        localRecommendList: MutableList<AppRes>?,
        driveToWork: Navigation?
    ): MutableList<AppInfo> {
        // Same shape as getExistCommutingButton, but navigation apps are kept. Padding therefore
        // pairs a non-navigation app with a map app, and a navigation app with music.
        Logger.info(TAG, "getDefaultButton")
        var commutingData: String? = null
        val appInfoList = mutableListOf<AppInfo>()
        if (null != localRecommendList && !ArrayUtils.isEmptyList(localRecommendList)) {
            //不筛选
            if (localRecommendList.size >= 2) {
                //返回2个APP
                Logger.info(TAG, "getDefaultButton return size > 2")
                var subCategory = ""
                for (appRes: AppRes in localRecommendList) {
                    var commonApp: String? = null
                    commonApp = appRes.pkgName
                    if (commonApp != null) {
                        if (AppUtils.isAppInstalled(ContextUtil.getContext(), commonApp)) {
                            // As in the filtered variant, this ends up holding the category of the
                            // only installed app whenever the loop finishes with one entry.
                            subCategory = appRes.subCategory
                            appInfoList.add(
                                AppInfo(
                                    appRes.pkgName,
                                    appRes.appNameCn
                                )
                            )
                        }
                        if (appInfoList.size >= 2) {
                            return appInfoList
                        }
                    }
                }

                //查看未安装则默认
                if (appInfoList.size == 1) {
                    // For example, a single installed music app gets a map app as its partner,
                    // while a single installed navigation app gets music instead of a second map.
                    if ("导航" != subCategory) {
                        commutingData = getMapApp()  //导航
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(commutingData)
                            )
                        )
                    } else {
                        //subCategory.equals("导航")
                        commutingData = getMusicApp()
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(
                                    commutingData
                                )
                            )
                        )
                    }
                    // This branch does not return early; it falls through to the final return of
                    // the two-entry list.
                    Logger.info(TAG, "getDefaultButton return size == 1 " + "推荐地图和音乐")
                }
                //没查看到
                else {
                    // Zero installed apps among the candidates falls back to the defaults.
                    return getDefaultApp(driveToWork)
                }
            } else if (localRecommendList.size == 1) {  //返回1个APP
                Logger.info(TAG, "getDefaultButton return size == 1")
                //查看返回结果
                val appRes: AppRes = localRecommendList.get(0) as AppRes
                if (appRes.pkgName != null) {
                    if (AppUtils.isAppInstalled(ContextUtil.getContext(), appRes.pkgName)) {
                        appInfoList.add(AppInfo(appRes.pkgName, appRes.appNameCn))
                    } else {
                        Logger.info(TAG, " no install")
                    }
                }
                //查看未安装则默认
                if (appInfoList.size == 1) {
                    // Same category-based padding as the multi-app branch, applied to the only
                    // recommended app.
                    if ("导航" != appRes.subCategory) {
                        commutingData = getMapApp()  // 地图
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(commutingData)
                            )
                        )
                    } else {
                        //subCategory.equals("导航")
                        commutingData = getMusicApp()
                        appInfoList.add(
                            AppInfo(
                                commutingData,
                                getAppName(
                                    commutingData
                                )
                            )
                        )
                    }
                    return appInfoList
                }
                //没查看到
                else {
                    return getDefaultApp(driveToWork)
                }
            } else {//size == 0
                return getDefaultApp(driveToWork)
            }
        } else {
            return getDefaultApp(driveToWork)
        }
        return appInfoList
    }

    /**
     * 默认按钮：无导航数据时为地图和音乐，有导航数据时为电台和音乐
     */
    fun getDefaultApp(navData: Navigation?): MutableList<AppInfo> {
        // Always returns exactly two entries, and only the nullness of navData is checked, not its
        // content.
        var commutingData: String? = null
        val appInfoList = mutableListOf<AppInfo>()
        // Without navigation data, the first slot is a map app; with it, a radio app takes that
        // slot, and music is always second.
        if (null == navData) {
            commutingData = getMapApp()  // 地图
            appInfoList.add(AppInfo(commutingData, getAppName(commutingData)))
            commutingData = getMusicApp()  // 音乐
            appInfoList.add(AppInfo(commutingData, getAppName(commutingData)))
            Logger.info(TAG, "commutingData == NULL")
        } else {
            commutingData = getRadioStationApp()   // 电台
            appInfoList.add(AppInfo(commutingData, getAppName(commutingData)))
            commutingData = getMusicApp()  // 音乐
            appInfoList.add(AppInfo(commutingData, getAppName(commutingData)))
            Logger.info(TAG, "commutingData != NULL")
        }
        return appInfoList
    }

    /**
     * 获取日程
     */
    fun getScheduleReminderData(): String? {
        // Loads the local calendar items through CalendarEventAbility with both numeric arguments
        // set to 0.
        val localScheduleEvent =
            CalendarEventAbility.load(ContextUtil.getContext(), 0, 0).itemList
        val reminderEvents = ArrayList<Any>()
        for (event in localScheduleEvent) {
            // A null title fails the commons-lang startsWith check, so its length is never read.
            if (StringUtils.startsWith(
                    event.title,
                    "上车"
                ) && event.title.length > 2
            ) {
                reminderEvents.add(event)
            }
        }
        // Null, not an empty JSON array, signals that no boarding events exist.
        if (reminderEvents.isEmpty()) {
            return null
        }
        // The matching event objects are serialized as a whole into one JSON array string.
        val commonOfferEvent: String = Gson().toJson(reminderEvents)
        return commonOfferEvent
    }

    /**
     * 通过包名获取应用名称
     */
    fun getAppName(pkgName: String): String {
        try {
            // The fixed table is consulted first, so its names win over whatever label the package
            // manager reports.
            val appName = switchPackNameAppName(pkgName)
            if (appName != null && appName.length > 0) {
                return appName
            }
            // Packages outside the table fall back to the installed application's label.
            val packageManager = ContextUtil.getContext().getPackageManager()
            val info = packageManager.getApplicationInfo(pkgName, 0)
            val appLabel = packageManager.getApplicationLabel(info) as String // 获得应用名称
            return appLabel
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun switchPackNameAppName(pkgName: String): String? {
        // Maps ten known music, map and radio package names to display names, and returns null for
        // all other packages so getAppName falls back to the package manager.
        return when (pkgName) {
            "com.miui.player" -> {
                "小米音乐"
            }

            "com.tencent.qqmusic" -> {
                "QQ音乐"
            }

            "com.netease.cloudmusic" -> {
                "网易云"
            }

            "cn.kuwo.player" ->
                "酷我"

            "com.baidu.BaiduMap" ->
                "百度地图"

            "com.autonavi.minimap" ->
                "高德地图"

            "com.miui.fm" ->
                "蜻蜓FM"

            "com.ximalaya.ting.android" ->
                "喜马拉雅"

            "com.tencent.radio" ->
                "企鹅FM"

            "com.shinyv.cnr" ->
                "云听"

            else -> {
                null
            }
        }
    }
    //电台
    /**
     * 面板电台拾取
     */
    fun getRadioStationApp(): String {
        // Checks four radio packages in order and returns the first installed one. When none is
        // installed, the first package is returned anyway, so the result is not guaranteed to be
        // installed.
        return if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.ximalaya.ting.android")) {
            "com.ximalaya.ting.android"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.miui.fm")) {
            "com.miui.fm"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.tencent.radio")) {
            "com.tencent.radio"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.shinyv.cnr")) {
            "com.shinyv.cnr"
        } else {
            "com.ximalaya.ting.android"
        }

    }

    /**
     * 面板音乐拾取
     */
    fun getMusicApp(): String {
        // Returns the first installed of four music packages in fixed order, falling back to the
        // first listed package even if it is missing.
        return if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.tencent.qqmusic")) {
            "com.tencent.qqmusic"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.netease.cloudmusic")) {
            "com.netease.cloudmusic"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.miui.player")) {
            "com.miui.player"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "cn.kuwo.player")) {
            "cn.kuwo.player"
        } else {
            "com.tencent.qqmusic"
        }
    }

    /**
     * 面板导航拾取
     */
    fun getMapApp(): String {
        // Returns the first installed of three map packages in fixed order. If none is installed,
        // it falls back to the first package, which is one of the two that
        // getCommutingRoadConditionInfo accepts.
        return if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.autonavi.minimap")) {
            "com.autonavi.minimap"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.baidu.BaiduMap")) {
            "com.baidu.BaiduMap"
        } else if (AppUtils.isAppInstalled(ContextUtil.getContext(), "com.tencent.map")) {
            "com.tencent.map"
        } else {
            "com.autonavi.minimap"
        }
    }
}
