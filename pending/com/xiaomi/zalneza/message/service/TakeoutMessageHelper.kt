/*
 * Builds the display parts of takeout meal reminders: a background UI, an app entry and a
 * mini-program entry looked up by key, plus weather-aware title and subtitle text. The three
 * lookup tables are parsed with Gson from asset JSON files the first time each is needed. A
 * built-in default is returned whenever the key is null, empty or unmatched. Titles depend on the
 * topic name, a click flag and whether the weather string is in a fixed list of rain, snow, dust,
 * fog and haze conditions. Subtitles use the same list and format a time taken from one shared
 * Calendar that each call changes in place.
 */
package com.xiaomi.zalneza.message.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.Utils
import java.util.Calendar

object TakeoutMessageHelper {

    val urlPre =
        "https://assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"

    /**
     * Fallback UI; its mete is empty, but empty keys return before the loop, so it can only come
     * back as the default.
     */
    private val defaultUI = BgUI(
        "",
        "waimai0103qian.2x4.png",
        "1228.2X2qian.png",
        "waimai0103shen.2x4.png",
        "1228.2X2shen.png"
    )

    private val defaultApp = TakeoutApp(
        "com.sankuai.meituan",
        "美团",
        "https://assets.example/ai-open-file-service/ai_shortcut/meituanyuan1230.png",
        "intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10200000;package=com.sankuai.meituan;component=com.sankuai.meituan/com.meituan.android.pt.homepage.activity.MainActivity;end"
    )

    private val defaultMini = TakeoutMini(
        "meituan_mini",
        "美团外卖",
        "https://assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/Property%201%3D%E7%BE%8E%E5%9B%A2%E5%A4%96%E5%8D%96%E5%B0%8F%E7%A8%8B%E5%BA%8F.png",
        "MINI_PROGRAM_ORIGINAL_ID",
        "pages/index/index"
    )

    /**
     * Created once and shared by every getSubtitle call; fields set there stay set, so a null hour
     * keeps the value from the previous call or from creation.
     */
    private val calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Matching against this list is exact string equality, so any label not written exactly as
     * here counts as ordinary weather.
     */
    private val extraWeatherList by lazy {
        listOf("阵雨", "雷阵雨", "冰雹", "雨夹雪", "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "冻雨", "沙尘暴", "小到中雨", "中到大雨", "大到暴雨", "暴雨到大暴雨", "大暴雨到特大暴雨", "小到中雪", "中到大雪", "大到暴雪", "浮尘", "扬沙", "强沙尘暴", "浓雾", "雪", "强浓雾", "中度霾", "重度霾", "严重霾", "大雾", "特强浓雾", "雨")
    }

    /**
     * Parsed from takeout_ui.json on the first getBgUI call with a non-empty key, then cached for
     * later calls.
     */
    private val bgUI: List<BgUI> by lazy {
        val content = Utils.readFileFromAssets(ContextUtil.getContext(), "takeout_ui.json")
        Gson().fromJson(content, object : TypeToken<ArrayList<BgUI>>() {}.type)
    }

    /**
     * Loaded lazily like bgUI, on the first getAppInfo call with a non-empty package name.
     */
    private val takeoutApp: List<TakeoutApp> by lazy {
        val content = Utils.readFileFromAssets(ContextUtil.getContext(), "takeout_app.json")
        Gson().fromJson(content, object : TypeToken<ArrayList<TakeoutApp>>() {}.type)
    }

    private val takeoutMini: List<TakeoutMini> by lazy {
        val content = Utils.readFileFromAssets(ContextUtil.getContext(), "takeout_mini.json")
        Gson().fromJson(content, object : TypeToken<ArrayList<TakeoutMini>>() {}.type)
    }

    fun getBgUI(mete: String?): BgUI {
        if (mete.isNullOrEmpty()) {
            return defaultUI
        }

        // Linear scan in file order; the first entry whose mete equals the key wins, so later
        // duplicates in the JSON are ignored.
        bgUI.forEach {
            if (mete == it.mete) {
                return it
            }
        }

        return defaultUI
    }

    /**
     * Same lookup rule as getBgUI, keyed on pkgName; getMiniInfo follows it too, keyed on
     * miniName.
     */
    fun getAppInfo(packageName: String?): TakeoutApp {
        if (packageName.isNullOrEmpty()) {
            return defaultApp
        }

        takeoutApp.forEach {
            if (packageName == it.pkgName) {
                return it
            }
        }

        return defaultApp
    }

    fun getMiniInfo(miniName: String?): TakeoutMini {
        if (miniName.isNullOrEmpty()) {
            return defaultMini
        }

        takeoutMini.forEach {
            if (miniName == it.miniName) {
                return it
            }
        }

        return defaultMini
    }

    /**
     * The click flag chooses the longer wording and a listed weather chooses the off-peak wording.
     * E.g. dinner topic, isClick false, weather 大雨 gives 错峰订晚餐; null weather gives 记得要订晚餐; an
     * unknown topic gives an empty string.
     */
    fun getTitle(weather: String?, topicName: String, isClick: Boolean): String {
        // Null unless weather is in the list, so isNullOrEmpty below means the weather is not a
        // listed condition.
        val matchedWeather = extraWeatherList.firstOrNull { it == weather }
        return when (topicName) {
            "leisurefood.takeout.dinner_order_reminder" -> {
                if (isClick) {
                    if (matchedWeather.isNullOrEmpty()) {
                        "再忙也别忘记吃晚餐"
                    } else {
                        "记得错峰订晚餐"
                    }
                } else {
                    if (matchedWeather.isNullOrEmpty()) {
                        "记得要订晚餐"
                    } else {
                        "错峰订晚餐"
                    }
                }
            }
            "leisurefood.takeout.tea_order_reminder" -> {
                if (isClick) {
                    if (matchedWeather.isNullOrEmpty()) {
                        "Hi，下午茶时间到"
                    } else {
                        "记得错峰订下午茶"
                    }
                } else {
                    if (matchedWeather.isNullOrEmpty()) {
                        "下午茶时间到"
                    } else {
                        "错峰订下午茶"
                    }
                }
            }
            "leisurefood.takeout.launch_order_reminder" -> {
                if (isClick) {
                    if (matchedWeather.isNullOrEmpty()) {
                        "再忙也别忘记吃午餐"
                    } else {
                        "记得错峰订午餐"
                    }
                } else {
                    if (matchedWeather.isNullOrEmpty()) {
                        "记得要订午餐"
                    } else {
                        "错峰订午餐"
                    }
                }
            }
            else -> {
                ""
            }
        }
    }

    fun getSubtitle(weather: String?, topicName: String, hour: String?, minute: String?): String {
        // Hour and minute are parsed separately: hour 18 with minute "x" applies the hour, leaves
        // the minute unchanged and only logs the NumberFormatException.
        try {
            hour?.let {
                calendar.set(Calendar.HOUR_OF_DAY, it.toInt())
            }
            minute?.let {
                calendar.set(Calendar.MINUTE, it.toInt())
            }
        } catch (e: Exception) {
            Logger.error(
                "TakeoutMessageHelper",
                e.message
            )
        }

        // Heaviest rainstorm ranges are shown under a single label
        val extraWeather = when (weather) {
            "暴雨到大暴雨", "大暴雨到特大暴雨" -> {
                "大暴雨"
            }
            else -> {
                weather
            }
        }

        // After the remap, 暴雨到大暴雨 becomes 大暴雨, which is itself listed, so the subtitle quotes the
        // single label.
        val matchedWeather = extraWeatherList.firstOrNull { it == extraWeather }
        // Reads the shared calendar, so the date and seconds come from its creation or from
        // earlier calls; only the hour and minute passed in are refreshed.
        val time = TimeUtils.timestamp2HourMinute(calendar.timeInMillis)

        // A listed weather replaces the usual-time sentence with a delivery-delay warning that
        // quotes the weather label.
        return when (topicName) {
            "leisurefood.takeout.dinner_order_reminder" -> {
                if (matchedWeather.isNullOrEmpty()) {
                    "你经常" + time + "左右订晚餐"
                } else {
                    "有“${matchedWeather}”可能配送延迟"
                }
            }
            "leisurefood.takeout.tea_order_reminder" -> {
                if (matchedWeather.isNullOrEmpty()) {
                    "你经常" + time + "左右订下午茶"
                } else {
                    "有“${matchedWeather}”可能配送延迟"
                }
            }
            "leisurefood.takeout.launch_order_reminder" -> {
                if (matchedWeather.isNullOrEmpty()) {
                    "你经常" + time + "左右订午餐"
                } else {
                    "有“${matchedWeather}”可能配送延迟"
                }
            }
            else -> {
                ""
            }
        }
    }
}
