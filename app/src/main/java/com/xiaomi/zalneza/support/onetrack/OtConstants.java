/*
 * Central registry of string constants for analytics event reporting and app launching. The dotted
 * TIP_ strings name events, the KEY_ strings name event parameters, and the VALUE_ strings are
 * literal parameter values. The rest are package names, message ids and Android intent URIs for
 * opening other apps or in-app web pages. The class has no methods or state logic; callers read
 * the fields directly. Every field is public static String without final, so any assignment
 * changes the value for every reader in the process.
 */
package com.xiaomi.zalneza.support.onetrack;

/**
 * Holds only static fields and declares no constructor, so the implicit public one exists, but
 * instances carry no state. Because nothing is final, none of these fields is a compile-time
 * constant, and none can appear as a switch case label.
 */
public class OtConstants {
    /**
     * Event identifiers are opaque dotted strings, and nothing here splits or interprets their
     * parts. Matching is by exact string equality, so changing any digit makes it a different
     * event.
     */
    public static String TIP_WIDGET_EXPOSURE = "939.1.0.1.21597";
    public static String TIP_WIDGET_CLICK = "939.1.0.1.21599";
    /**
     * Holds the same literal as TIP_SETTING_CLICK, so a receiver that keys on the string value
     * cannot tell these two events apart.
     */
    public static String TIP_SCENARIO_ENABLE_STATE_MSG = "939.5.0.1.22863";
    public static String TIP_ADD_OR_DELETE_WIDGET = "939.1.0.1.22641";
    public static String TIP_LOCATION_INFO = "939.2.0.1.22666";
    public static String TIP_DOWNLOAD_IMAGE = "939.4.0.1.22663";
    public static String TIP_FAST_LEARN = "939.3.0.1.22664";
    public static String TIP_MESSAGE_ENTER_QUEUE = "939.6.0.1.23104";
    public static String TIP_WIDGET_SET_MESSAGE = "939.6.0.1.23105";
    public static String TIP_SETTING_EXPOSURE = "939.5.0.1.22862";
    public static String TIP_SETTING_CLICK = "939.5.0.1.22863";
    public static String TIP_TRIGGER_EVENT = "939.1.0.1.22567";
    public static String TIP_OPEN_WIDGET_PAGE = "939.4.0.1.28791";
    public static String TIP_WIDGET_FURTHER = "939.4.0.1.25132";
    public static String TIP_SETTING_STATUS = "939.5.0.1.22864";
    public static String TIP_OPEN_RIDE_CODE = "939.2.0.1.21697";
    public static String TIP_ACCESS_FENCE = "939.2.0.1.21698";
    public static String TIP_REGISTER_FENCE = "939.2.0.1.21699";
    public static String TIP_PULL_MESSAGE = "939.4.0.1.21711";
    public static String TIP_PULL_TOPIC = "939.4.0.1.21712";
    public static String TIP_NETWORK_FLOW = "939.4.0.1.25131";
    public static String TIP_NEXT_CLICK = "939.1.0.1.25254";
    public static String TIP_WIDGET_EFFECT_EXPOSURE = "939.1.0.1.25316";
    public static String TIP_PRIVACY_UPDATE_DIALOG_EXPOSE = "939.5.0.1.25980";
    public static String TIP_PRIVACY_UPDATE_DIALOG_CLICK = "939.5.0.1.25981";
    public static String TIP_PERMISSION_STATE = "939.7.0.1.26239";

    //小爱建议页面打点
    public static String KEY_TIMESTAMP = "timestamp";
    /**
     * Parameter names are mostly lower snake_case and are matched case-sensitively, so a renamed
     * key is a new, separate parameter.
     */
    public static String KEY_ID = "id";
    public static String KEY_TYPE = "type";
    public static String KEY_STATUS = "status"; //打点状态
    public static String KEY_CONTENT = "content";
    public static String KEY_SRV_ENV = "srv_env"; //数据上传服务端的环境。
    public static String KEY_EXTRA_TEXT = "extra_text"; //备注字段
    public static String KEY_ACTION = "action";
    public static String KEY_IMAGE_SIZE = "image_size";
    public static String KEY_SETTING_NAME = "setting_name"; //设置页面名称
    public static String KEY_WIDGET_TYPE = "widget_type"; //卡片类型
    public static String KEY_ACCURACY = "accuracy";
    public static String KEY_KEY_VALUE = "key_value";
    public static String KEY_SPEED = "speed";
    public static String KEY_OFFSET = "offset";
    public static String KEY_BUBBLE_CONTENT = "bubble_content"; //气泡内容
    public static String KEY_REMAIN_COUNT = "remain_count"; // 剩余次数
    public static String KEY_OPERATE_TYPE = "operate_type"; // 打开类型（音乐、指令、文案）
    public static String KEY_OPERATE_VALUE = "operate_value"; //具体打开内容
    public static String KEY_REQUEST_CODE = "request_code"; // 请求码
    public static String KEY_POI_ID = "poi_id"; // poi id
    public static String KEY_PATH_ID = "path_id";
    /**
     * These fields use the KRY_ prefix rather than KEY_, so a search for the KEY_ prefix misses
     * them, though they are ordinary parameter names.
     */
    public static String KRY_IS_RETURN_MESSAGE = "is_return_message";
    public static String KRY_IS_RIGHT_FORMAT = "is_right_format"; //是否是正确格式
    public static String KEY_TRIGGER_STATUS = "trigger_status"; // 触发状态
    public static String KEY_EXPOSE_ID = "expose_id";
    public static String KEY_LOCATION_TIMESTAMP = "location_timestamp";
    public static String KEY_FENCE_INFO = "fence_info";
    public static String KRY_FENCE_ID = "fence_id";
    public static String KEY_IS_SUPPORT_FENCE = "is_support_fence";
    public static String KEY_MESSAGE_ID = "message_id"; //消息 id
    public static String KEY_PICTURE_URL = "picture_url";
    public static String KEY_SCREEN_NO = "screen_no"; //屏号
    public static String KEY_TOPIC_NAME = "topic_name";
    public static String KEY_TITLE_NAME = "title_name";
    public static String KEY_EVENT_TYPE = "event_type";
    public static String KEY_EVENT_VALUE = "event_value";
    public static String KEY_PROVIDER_TYPE = "provider_type";
    public static String KEY_LEARN_TYPE = "learn_type";
    public static String KEY_FEATURE_COUNT = "feature_count";
    public static String KEY_IS_2X2 = "is_2x2"; //卡片是否2x2
    public static String KEY_ERROR_TYPE = "error_type";
    public static String KEY_ERROR_CODE = "error_code";
    public static String KEY_ERROR_CONTENT = "error_content";
    public static String KEY_FROM = "from";
    public static String KEY_PARAM = "param";
    public static String KEY_DURATION = "duration";
    public static String KEY_OPEN_ACTIVITY = "open_activity";
    public static String KEY_CALLER = "caller";
    /**
     * The value is "messageid_list" with no underscore between message and id, so it does not
     * share the "message_id" spelling of KEY_MESSAGE_ID.
     */
    public static String KEY_MESSAGE_ID_LIST = "messageid_list"; //消息 id 列表
    public static String KEY_CLICK_TYPE = "click_type";
    public static String KEY_CLICK_CONTENT = "click_content";
    public static String KEY_PAGE_NAME = "page_name";
    public static String KEY_POPUP_NAME = "popup_name";
    public static String KEY_BUTTON_CONTENT = "button_content";
    public static String KEY_LOCATION_TYPE = "location_type";
    public static String KEY_LOCATION_METHOD = "location_method"; //地理定位类型
    public static String KEY_LOCATE_ACCESS_STATUS = "locate_access_status";
    public static String KEY_TRACE_ID = "trace_id";
    public static String KEY_SCORE = "score";
    public static String KEY_MESSAGE_INFO = "message_info";
    public static String KEY_TAGS = "tags";
    public static String KEY_PACKAGE_NAME = "package_name";
    /**
     * Three generic parameter slots with no fixed meaning declared here; what goes in each is
     * decided wherever they are filled.
     */
    public static String KEY_TAG1 = "tag1"; //自定义参数
    public static String KEY_TAG2 = "tag2";
    public static String KEY_TAG3 = "tag3";
    /**
     * These two keys are camelCase, unlike the snake_case keys above, and must be sent exactly as
     * spelled.
     */
    public static String KEY_EXTREME_WEATHER_22 = "extremeWeather22"; //气象预警类型
    public static String KEY_EXTREME_WEATHER_24 = "extremeWeather24";
    public static String KEY_THIRD_APP = "third_app"; //第三方应用名称


    public static String VALUE_FROM = "client";
    public static String VALUE_HISTORY = "history";
    public static String VALUE_INSTANT = "instant";
    /**
     * "card" here equals VALUE_SETTING_TYPE_CARD, while VALUE_CLICK_TYPE_CARD below is a
     * different, non-ASCII literal. String equality treats the two click-type card values as
     * distinct.
     */
    public static String VALUE_CLICK_TYPE_CARD_NEW = "card";
    public static String VALUE_CLICK_TYPE_BUBBLE = "bubble";
    public static String VALUE_CLICK_TYPE_CARD = "卡片";
    public static String VALUE_CLICK_TYPE_BUTTON = "按钮";
    public static String VALUE_CLICK_TYPE_TOPIC = "专题";
    public static String VALUE_OPERATE_TYPE_URL = "url"; // 打开链接
    public static String VALUE_OPERATE_TYPE_IOT = "iot"; // 打开iot
    public static String VALUE_OPERATE_TYPE_INTENT = "intent"; // 打开intent
    public static String VALUE_OPERATE_TYPE_MULTIPLE_INTENT = "MultipleIntent";
    public static String VALUE_OPERATE_TYPE_QUERY = "query";
    public static String VALUE_OPERATE_TYPE_NAVIGATION = "navigation";
    public static String VALUE_OPERATE_TYPE_REMINDER = "reminder";
    public static String VALUE_OPERATE_TYPE_MUSIC = "music"; // 打开音乐
    public static String VALUE_OPERATE_TYPE_TTS = "tts"; // 打开文案
    public static String VALUE_OPERATE_TYPE_EMPTY = "empty"; //空建议
    public static String VALUE_OPERATE_TYPE_MENSTRUAL = "menstrual"; //打开经期日历
    public static String VALUE_OPERATE_TYPE_NEXT_MESSAGE = "nextMessage";
    public static String VALUE_OPERATE_TYPE_PACKAGE_NAME = "packageName";

    /**
     * Holds the same literal as VALUE_SETTING_TYPE_SETTING, so the two constants compare equal.
     */
    public static String VALUE_OPERATE_TYPE_SETTING = "setting";
    /**
     * Status flags are strings rather than booleans. "true" and "false" parse with
     * Boolean.parseBoolean, but "UNQUERY" is uppercase and parses to false. Comparisons against
     * these values are case-sensitive.
     */
    public static String VALUE_STATUS_FALSE = "false";
    public static String VALUE_STATUS_TRUE = "true";
    public static String VALUE_STATUS_OPEN = "open";
    public static String VALUE_STATUS_CLOSE = "close";
    public static String VALUE_STATUS_SUCCESS = "success";
    public static String VALUE_STATUS_ERROR = "error";
    public static String VALUE_STATUS_UNQUERY = "UNQUERY";

    // 地点状态
    public static String VALUE_STATUS_ACTIVE_POSITIONING = "主动定位";
    /**
     * Lower-case values that pair in this block with the non-ASCII
     * VALUE_STATUS_ACTIVE_POSITIONING.
     */
    public static String VALUE_STATUS_ENTER = "enter";
    public static String VALUE_STATUS_LEAVE = "leave";
    /**
     * A parameter name declared among the values; despite its position it follows the KEY_ naming.
     */
    public static String KEY_IS_ACTIVE = "is_active";
    public static String VALUE_BUTTON_EDIT = "编辑";

    //设置相关
    public static String VALUE_SETTING_NAME = "小爱建议设置页";

    /**
     * Single-word lower-case values with no matching key declared beside them.
     */
    public static String VALUE_SOULMATE = "soulmate";
    public static String VALUE_METRO = "metro";
    //设置页相关常量
    public static String VALUE_SETTING_TYPE_CARD = "card"; //卡片
    /**
     * The four setting-page type values; "card" and "setting" repeat literals used by the
     * click-type and operate-type constants above.
     */
    public static String VALUE_SETTING_TYPE_BUTTON = "button"; //按钮
    public static String VALUE_SETTING_TYPE_SETTING = "setting"; //设置
    public static String VALUE_SETTING_TYPE_POPUP = "popup"; //弹窗

    //设置项开启状态
    public static String SETTING_ITEM_STATE_FROM_INIT = "过CTA";
    /**
     * These two literals are non-ASCII and are compared as written, so any change in spelling or
     * encoding breaks equality with stored or reported values.
     */
    public static String SETTING_ITEM_STATE_FROM_SETTING = "设置页点击";
    public static String VALUE_PRIVACY_MANAGER_PAGE = "小爱建议隐私管理页";

    //是否是同意按钮
    public static String VALUE_AGREE = "同意";
    public static String VALUE_EXIT = "退出";

    public static String VALUE_CLICK_VALUE_TOPIC_MUSIC = "歌单";
    public static String VALUE_TRAVEL_MODE = "驾车";
    public static String VALUE_TRAVEL_MODE_PUBLIC = "公交";

    /**
     * WIDGET_TYPE and VALUE_TYPE_2X2 hold the same literal, so either one matches a "2x2" value.
     */
    public static String WIDGET_TYPE = "2x2";
    public static String VALUE_TYPE_2X2 = "2x2";
    public static String VALUE_TYPE_4X2 = "4x2";
    public static String VALUE_LEARN_TYPE_FAST = "fast";
    public static String VALUE_LEARN_TYPE_SLOW = "slow";

    /**
     * An Android intent URI in the form read by Intent.parseUri with URI_INTENT_SCHEME.
     * launchFlags=0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity
     * context requires. The package entry limits resolution to that one app.
     */
    public static String MI_CALENDER_INTENT = "intent:#Intent;action=android.intent.action.SEARCH;" +
            "launchFlags=0x10000000;" +
            "package=com.android.calendar;end";

    //经期日历的跳转
    public static String MI_HEALTH_INTENT = "com.mi.health://localhost/d?action=lady_days&origin=xiaoai";
    /**
     * Exact Android package names, compared as whole strings. INTENT_BAIDUMAP and INTENT_ALIPAYS
     * hold bare scheme names with no colon or slashes.
     */
    public static String BaiduMap = "com.baidu.BaiduMap";
    public static String INTENT_BAIDUMAP = "baidumap";
    public static String INTENT_ALIPAYS = "alipays";
    public static String PKG_STARBUCKS = "com.starbucks.cn";
    public static String PKG_XIMALAYA = "com.ximalaya.ting.android";
    public static String PKG_QQ_MUSIC = "com.tencent.qqmusic";
    public static String PKG_MEITUAN_TAKEOUT = "com.sankuai.meituan.takeoutnew";
    public static String PKG_DING = "com.alibaba.android.rimet";
    public static String PKG_LARK = "com.ss.android.lark";
    public static String PKG_WEWORK = "com.tencent.wework";
    public static String PKG_ELE = "me.ele";
    public static String PKG_LUCKY = "com.lucky.luckyclient";
    public static String PKG_SMARTHOME = "com.xiaomi.smarthome";
    public static String PKG_MEITUAN = "com.sankuai.meituan";
    public static String PKG_WEATHER = "com.miui.weather2";

    /**
     * Fixed message ids used as plain string keys. The WOEK_ prefix is the field's actual name,
     * and its value is spelled with "work".
     */
    public static String LOGIN_MESSAGE_ID = "user_login_guide";
    public static String WOEK_ATTENDANCE_GUIDE_MESSAGE_ID = "work_attendance_guide";

    /*用户信息前端页面地址*/
    public static String USER_LOGIN_INTRODUCTION = "intent://pages.example/h5/ai-user-info-fe/#/introduction#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end";
    /**
     * Like the constant above, this intent URI uses scheme=https to turn its host and path into an
     * https data URI. Its own '#/home' route fragment precedes the '#Intent;' section. The
     * component entry names an explicit activity, so no other app can handle it. S. entries become
     * String extras and B. entries boolean extras. %23FFFFFF is percent-encoded, so the
     * navigationBarColor extra decodes to "#FFFFFF".
     */
    public static String USER_LOGIN_INFO = "intent://pages.example/h5/ai-personal-info-fe/#/home#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end";

}
