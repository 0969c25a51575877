/*
 * Holds constant strings for the search provider code: the meta-data key read by
 * ServiceDeliveryCapability, the names of a search item's fields, and this app's package and
 * display name.
 */
package search.provider

/**
 * @description: This class holds many constants used in search
 */
object SettingsSearchConstants {
    private const val searchAction = "miui.intent.action.SETTINGS_SEARCH_PROVIDER"
    /**
     * Read as a boolean from other packages' meta-data in checkPackageSupport.
     */
    val metaDataKey = "supportServiceDelivery"

    /**
     * Any code that reads these names by position depends on this order.
     */
    val searchItemKeys = arrayOf(
        "title",  // 标题
        "summaryOn",  // 开启描述
        "summaryOff",  // 关闭描述
        "keywords",  // 关键词
        "iconResId",  // 图标资源
        "intentAction",  // 搜索条目点击，Action
        "intentTargetPackage",  // 搜索条目点击，Package
        "intentTargetClass",  // 搜索条目点击，Class
        "uriString",  // 开关类built-in条目点击，URI
        "extras",  // 条目点击，extra参数
        "other"
    )

    val appName = "小爱建议"
    val packageName: String = "com.xiaomi.zalneza"
    val fromExternalKey: String = "fromExternal"
    val systemSettingType: String = "system_setting"
    private const val valueOne = 1
    private const val valueTwo = 2
    private const val valueThree = 3
    private const val valueFour = 4
    private const val valueFive = 5
    private const val valueSix = 6
    private const val valueSeven = 7
    private const val valueEight = 8
    private const val valueNine = 9
    private const val valueTen = 10
}
