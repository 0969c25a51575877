/*
 * Picks the icons, launch targets, background images and wording for meal-time takeout reminders.
 * Three lookup functions map a package name, a mete value or a mini-program name to entries parsed
 * lazily from JSON assets. They fall back to built-in defaults when the key is null, empty or
 * unmatched. The text builders check a weather string against a fixed keyword list and use the
 * topic name to choose between a usual-ordering-time sentence and a delivery-delay warning, or
 * among prompt variants. Hour and minute are written into one shared Calendar, whose fields
 * persist between calls.
 */
package app.reminder.message

import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ProcessUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.zalneza.message.service.BgUI
import com.xiaomi.zalneza.message.service.TakeoutApp
import com.xiaomi.zalneza.message.service.TakeoutMini
import java.util.Calendar

object TakeoutMessageHelper {
    /**
     * Prefix for image names; defaultTakeoutMini appends an already percent-encoded file name to
     * it.
     */
    val baseUrl = "https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"

    /**
     * Created on first use and reused by every call, so its date stays that of first access while
     * hour and minute are overwritten by buildOrderReminder.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * Only whole-string equality counts, so a weather value that merely contains a keyword matches
     * nothing. Both heavy-rain range forecasts are listed too.
     */
    private val weatherKeywords: MutableList<String> by lazy {
        mutableListOf(
            "阵雨",
            "雷阵雨",
            "冰雹",
            "雨夹雪",
            "小雨",
            "中雨",
            "大雨",
            "暴雨",
            "大暴雨",
            "特大暴雨",
            "阵雪",
            "小雪",
            "中雪",
            "大雪",
            "暴雪",
            "冻雨",
            "沙尘暴",
            "小到中雨",
            "中到大雨",
            "大到暴雨",
            "暴雨到大暴雨",
            "大暴雨到特大暴雨",
            "小到中雪",
            "中到大雪",
            "大到暴雪",
            "浮尘",
            "扬沙",
            "强沙尘暴",
            "浓雾",
            "雪",
            "强浓雾",
            "中度霾",
            "重度霾",
            "严重霾",
            "大雾",
            "特强浓雾",
            "雨"
        )
    }
    /**
     * Parsed from the asset on first access, which needs ContextUtil to supply a context. Later
     * lookups reuse the parsed list.
     */
    private val bgUiList: List<BgUI> by lazy {
        Gson().fromJson( ProcessUtils.readAssetFile(
            ContextUtil.getContext(),
            "takeout_ui.json"
        ),object : TypeToken<ArrayList<BgUI>>() {}.type)
    }

    private val takeoutAppList: List<TakeoutApp> by lazy {
        Gson().fromJson( ProcessUtils.readAssetFile(
            ContextUtil.getContext(),
            "takeout_app.json"
        ),object : TypeToken<ArrayList<TakeoutApp>>() {}.type)
    }

    private val takeoutMiniList: List<TakeoutMini> by lazy {
        Gson().fromJson( ProcessUtils.readAssetFile(
            ContextUtil.getContext(),
            "takeout_mini.json"
        ),object : TypeToken<ArrayList<TakeoutMini>>() {}.type)
    }

    /**
     * Returned by findTakeoutApp when the package is null, empty or not listed in the asset.
     */
    private val defaultTakeoutApp: TakeoutApp =
        TakeoutApp(
            "com.sankuai.meituan",
            "美团",
            "https://files.example/ai-open-file-service/ai_shortcut/meituanyuan1230.png",
            "intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10200000;package=com.sankuai.meituan;component=com.sankuai.meituan/com.meituan.android.pt.homepage.activity.MainActivity;end"
        )

    private val defaultTakeoutMini: TakeoutMini =
        TakeoutMini(
            "meituan_mini",
            "美团外卖",
            baseUrl + "Property%201%3D%E7%BE%8E%E5%9B%A2%E5%A4%96%E5%8D%96%E5%B0%8F%E7%A8%8B%E5%BA%8F.png",
            "gh_72a4eb2d4324",
            "pages/index/index"
        )

    /**
     * Fallback for findBgUi under the same null, empty or unmatched rule.
     */
    private val defaultBgUi: BgUI =
        BgUI("", "waimai0103qian.2x4.png", "waimai_white.png","waimai0103shen.2x4.png","waimai_black.png")

    /**
     * The first entry with an equal pkgName wins, so later duplicates in the asset are ignored.
     * Empty input returns early without reading the asset.
     */
    fun findTakeoutApp(pkg: String?): TakeoutApp {
        if (pkg.isNullOrEmpty()) return defaultTakeoutApp
        return takeoutAppList.firstOrNull { it.pkgName == pkg } ?: defaultTakeoutApp
    }

    /**
     * Same pattern, keyed on the mete field of each parsed entry.
     */
    fun findBgUi(mete: String?): BgUI {
        if (mete.isNullOrEmpty()) return defaultBgUi
        return bgUiList.firstOrNull { it.mete == mete } ?: defaultBgUi
    }

    /**
     * Same pattern, keyed on miniName.
     */
    fun findTakeoutMini(miniName: String?): TakeoutMini {
        if (miniName.isNullOrEmpty()) return defaultTakeoutMini
        return takeoutMiniList.firstOrNull { it.miniName == miniName } ?: defaultTakeoutMini
    }

    fun buildOrderReminder(weather: String?, topicName: String, hour: String?, minute: String?): String {
        try {
            // A null hour or minute keeps what the shared calendar already holds. A non-numeric
            // string throws, and the exception is caught below. Any field set before the failure
            // stays set.
            hour?.let {
                calendar.set(Calendar.HOUR_OF_DAY,it.toInt())
            }
            minute?.let {
                calendar.set(Calendar.MINUTE, it.toInt())
            }
        } catch (e: java.lang.Exception) {
            Logger.error("TakeoutMessageHelper", e.message)
        }
        // Range forecasts of heavy rain are shown as plain heavy rain
        val tempWeather = if (weather == "暴雨到大暴雨" || weather == "大暴雨到特大暴雨") {
            "大暴雨"
        } else {
            weather
        }
        // Every listed keyword is non-empty, so keyWord is null exactly when tempWeather is absent
        // from the list. For example, "暴雨到大暴雨" becomes "大暴雨", which is found, so the lunch topic
        // yields the delay warning quoting "大暴雨".
        val keyWord = weatherKeywords.firstOrNull { it == tempWeather }
        // Reads the calendar after the optional updates. With hour "12" and minute "05", it
        // reflects 12:05 on the calendar's date.
        val time = TimeUtils.timestamp2HourMinute(calendar.timeInMillis)
        var result = ""
        // An unrecognised topic matches no branch, and the empty string is returned.
        when (topicName) {
            "leisurefood.takeout.launch_order_reminder" -> {
                if (keyWord.isNullOrEmpty()) {
                    result =  "你经常${time}左右订午餐"
                }else{
                    result =  "有“${keyWord}”可能配送延迟"
                }
            }
            "leisurefood.takeout.tea_order_reminder" -> {
                if (keyWord.isNullOrEmpty()) {
                    result =  "你经常${time}左右订下午茶"
                }else{
                    result =  "有“${keyWord}”可能配送延迟"
                }
            }
            "leisurefood.takeout.dinner_order_reminder" -> {
                if (keyWord.isNullOrEmpty()) {
                    result =  "你经常${time}左右订晚餐"
                }else{
                    result =  "有“${keyWord}”可能配送延迟"
                }
            }
        }
        return result
    }

    /**
     * Unlike buildOrderReminder, this does not remap the weather, but both range forecasts are in
     * the list, so they still count as keywords. friendlyReminder only picks the softer wording of
     * each pair.
     */
    fun buildReminderPrompt(weather: String?, topicName: String, friendlyReminder: Boolean): String {
        val keyword = weatherKeywords.firstOrNull { it == weather }
        var result = ""
        when (topicName) {
            "leisurefood.takeout.launch_order_reminder" -> {
                if (friendlyReminder) {
                    result = if (keyword.isNullOrEmpty()) {
                        "再忙也别忘记吃午餐"
                    } else {
                        "记得错峰订午餐"
                    }
                } else {
                    result = if (keyword.isNullOrEmpty()) {
                        "记得要订午餐"
                    } else {
                        "错峰订午餐"
                    }
                }
            }
            "leisurefood.takeout.tea_order_reminder" -> {
                if (friendlyReminder) {
                    result = if (keyword.isNullOrEmpty()) {
                        "Hi，下午茶时间到"
                    } else {
                        "记得错峰订下午茶"
                    }
                } else {
                    result = if (keyword.isNullOrEmpty()) {
                        "下午茶时间到"
                    } else {
                        "错峰订下午茶"
                    }
                }
            }
            "leisurefood.takeout.dinner_order_reminder" -> {
                if (friendlyReminder) {
                    result = if (keyword.isNullOrEmpty()) {
                        "再忙也别忘记吃晚餐"
                    } else {
                        "记得错峰订晚餐"
                    }
                } else {
                    result = if (keyword.isNullOrEmpty()) {
                        "记得要订晚餐"
                    } else {
                        "错峰订晚餐"
                    }
                }
            }
        }
        return result
    }

    /**
     * True when weather equals a listed keyword. Null never matches, and range forecasts are
     * checked as given, not remapped.
     */
    fun isWeatherKeyword(weather: String?): Boolean {
        val keyword = weatherKeywords.firstOrNull { it == weather }
        return !keyword.isNullOrEmpty()
    }
}
