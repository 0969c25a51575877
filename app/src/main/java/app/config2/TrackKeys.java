/*
 * Shared strings for analytics and launching: event codes, parameter keys, label and value strings
 * put into tracking maps, intent URIs, a deep link, and app package names or bare schemes.
 * TrackEvents uses traceId as the params key it fills in. eventFromIntent uses traceId and twelve
 * other keys as intent extra names, and OneTrackManager uses srvEnv as a common-property key.
 * Every member is a public static String that is not final. Values are therefore read at run time
 * rather than inlined, and an assignment anywhere changes what all later readers get.
 */
package app.config2;

public class TrackKeys {

    /**
     * Dotted event code whose last segment, 33174, repeats the number in the field name; every
     * eventCode field follows this naming.
     */
    public static String eventCode33174 = "939.4.1.1.33174";
    /**
     * Tip of OneTrackPageInfoEvent (the parking-location monitor). No event code for it is held in
     * the tree, so it is reported under this plain name.
     */
    public static String pageInfoTip = "page_info";

    /**
     * From here to eventCode22641, every code has 0 and 1 as its third and fourth segments. The
     * codes differ only in the second segment and the final number.
     */
    public static String eventCode25131 = "939.4.0.1.25131";
    public static String eventCode25254 = "939.1.0.1.25254";
    public static String eventCode28791 = "939.4.0.1.28791";
    public static String eventCode26239 = "939.7.0.1.26239";
    public static String eventCode25980 = "939.5.0.1.25980";
    public static String eventCode25981 = "939.5.0.1.25981";
    public static String eventCode23105 = "939.6.0.1.23105";
    public static String eventCode22666 = "939.2.0.1.22666";
    public static String eventCode22663 = "939.4.0.1.22663";
    public static String eventCode22664 = "939.3.0.1.22664";
    public static String eventCode22567 = "939.1.0.1.22567";
    public static String eventCode21712 = "939.4.0.1.21712";
    public static String eventCode21711 = "939.4.0.1.21711";
    public static String eventCode21697 = "939.2.0.1.21697";
    public static String eventCode21699 = "939.2.0.1.21699";
    public static String eventCode21698 = "939.2.0.1.21698";
    public static String eventCode21599 = "939.1.0.1.21599";
    public static String eventCode21597 = "939.1.0.1.21597";
    public static String eventCode25316 = "939.1.0.1.25316";
    public static String eventCode25132 = "939.4.0.1.25132";
    public static String eventCode22862 = "939.5.0.1.22862";
    /**
     * Holds the same string as eventCode22863, so both names give one code; reassigning either
     * leaves the other unchanged.
     */
    public static String eventCode22863Alt = "939.5.0.1.22863";
    public static String eventCode22863 = "939.5.0.1.22863";
    public static String eventCode22864 = "939.5.0.1.22864";
    public static String eventCode22641 = "939.1.0.1.22641";


    public static String eventCode29504="939.5.0.1.29504";
    public static String eventCode29505="939.5.0.1.29505";
    public static String eventCode31524="939.8.1.1.31524";

    /**
     * Intent URI in Intent.parseUri format. The https page path comes before #Intent, and
     * launchFlags 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity
     * from a non-activity context. component fixes the target, S. and B. entries become string and
     * boolean extras, and %23 encodes the colour's # so it is not read as a delimiter.
     */
    public static String userInfoIntent = "intent://app.example/h5/ai-user-info-fe/#/introduction#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end";

    /**
     * Identical to userInfoIntent except for the page path, so any change to the shared flags or
     * extras must be made in both.
     */
    public static String personalInfoIntent = "intent://app.example/h5/ai-personal-info-fe/#/home#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end";
    
    /**
     * Carries no data URI: it names only the SEARCH action and limits resolution to the calendar
     * package, again starting a new task.
     */
    public static String calendarSearchIntent = "intent:#Intent;action=android.intent.action.SEARCH;launchFlags=0x10000000;package=com.android.calendar;end";
    
    /**
     * A custom-scheme deep link, not an #Intent URI, so action and origin travel as ordinary query
     * parameters.
     */
    public static String ladyDaysUrl =  "com.mi.health://localhost/d?action=lady_days&origin=xiaoai";

    /**
     * Fields ending in Package hold dotted application IDs, while fields ending in App hold a
     * single bare word with no dots or colon. The two forms differ even where the names look
     * alike.
     */
    public static String baiduMapPackage = "com.baidu.BaiduMap";
    public static String alipaysApp = "alipays";
    public static String mihomeApp = "mihome";
    public static String meituanPackage = "com.sankuai.meituan";
    public static String dingtalkPackage = "com.alibaba.android.rimet";
    public static String meituanTakeoutPackage = "com.sankuai.meituan.takeoutnew";
    public static String elePackage = "me.ele";
    public static String smarthomePackage = "com.xiaomi.smarthome";
    public static String starbucksPackage = "com.starbucks.cn";
    public static String baidumapApp = "baidumap";
    public static String larkPackage = "com.ss.android.lark";
    public static String weworkPackage = "com.tencent.wework";
    public static String jingdongPackage = "com.jingdong.app.mall";
    public static String sinaweiboApp = "sinaweibo";
    public static String luckyPackage = "com.lucky.luckyclient";
    public static String weatherPackage = "com.miui.weather2";
    public static String extremeWeather22 = "extremeWeather22";
    public static String extremeWeather24 = "extremeWeather24";
    public static String qqmusicPackage = "com.tencent.qqmusic";
    public static String sinaWeiboPackage = "com.sina.weibo";
    public static String ximalayaPackage = "com.ximalaya.ting.android";
    /**
     * Most fields from here on are snake_case keys. The string, not the field name, is what events
     * carry, so renaming a field leaves the data unchanged, while editing a value changes the key.
     */
    public static String accuracy = "accuracy";
    public static String locateAccessStatus = "locate_access_status";
    public static String bubbleContent = "bubble_content";
    public static String settingName = "setting_name";
    public static String triggerStatus = "trigger_status";
    public static String duration = "duration";
    public static String isSupportFence = "is_support_fence";
    public static String fenceId = "fence_id";
    public static String isActive = "is_active";
    public static String timestamp = "timestamp";
    public static String buttonContent = "button_content";
    // 图片尺寸
    public static String imageSize = "image_size";
    public static String learnType = "learn_type";
    public static String keyValue = "key_value";
    public static String pictureUrl = "picture_url";
    public static String titleName = "title_name";
    public static String topicName = "topic_name";
    // 地理围栏
    public static String fenceInfo = "fence_info";
    public static String workAttendanceGuide = "work_attendance_guide";
    public static String userLoginGuide = "user_login_guide";
    public static String result = "result";
    public static String poiId = "poi_id";
    // 打开页面
    public static String openActivity = "open_activity";
    public static String packageName = "package_name";
    public static String providerType = "provider_type";
    // 定位方式
    public static String locationMethod = "location_method";
    public static String remainCount = "remain_count";
    public static String featureCount = "feature_count";
    // 页面名
    public static String pageName = "page_name";
    public static String score = "score";
    // 查询语句
    public static String queryKey = "query";
    public static String errorType = "error_type";
    public static String reason = "reason";
    // path_id
    public static String pathId = "path_id";
    public static String isRightFormat = "is_right_format";
    public static String instantLabel = "instant";
    public static String cardLabel = "card";
    /**
     * Chinese display texts such as this are stored as literal characters and reported in exactly
     * that form.
     */
    public static String notYetLabel = "暂不";
    public static String paramKey = "param";
    /**
     * Holds camelCase packageName, a different key from the packageName field, whose value is
     * package_name.
     */
    public static String packageNameKey = "packageName";
    public static String upgradeNowLabel = "立即升级";
    /**
     * successValue, failValue and the later open/close and true/false fields are values, not keys.
     * trueValue and falseValue are text and never equal a Boolean.
     */
    public static String successValue = "success";
    public static String failValue = "fail";






    public static String errorContent = "error_content";
    public static String isReturnMessage = "is_return_message";
    public static String locationType = "location_type";
    public static String locationTimestamp = "location_timestamp";
    public static String tag1 = "tag1";
    /**
     * Spelled messageid_list, without the underscore in messageId's message_id; eventFromIntent
     * reads both as extras, so each spelling must match exactly.
     */
    public static String messageIdList = "messageid_list";
    public static String messageId = "message_id";
    public static String tag2 = "tag2";




    public static String tag3 = "tag3";
    /**
     * Same string as setting.
     */
    public static String settingTypeLabel = "setting";
    // navi
    public static String navigationLabel = "navigation";
    // 卡片
    public static String cardTitleLabel = "卡片";
    // 月经
    public static String menstrualLabel = "menstrual";
    // id
    public static String idKey = "id";
    // reminder
    public static String reminderLabel = "reminder";
    // 请求码
    public static String requestCode = "request_code";
    public static String tags = "tags";
    public static String is2x2 = "is_2x2";
    public static String screenNo = "screen_no";
    public static String historyLabel = "history";
    // traceId
    public static String traceId = "trace_id";
    public static String speed = "speed";
    public static String baiduSpeedFast = "fast";
    public static String baiduSpeedSlow = "slow";
    public static String popupName = "popup_name";
    // 类型
    public static String typeKey = "type";
    // messageinfo
    public static String messageInfo = "message_info";
    public static String multipleIntentLabel = "MultipleIntent";
    public static String offset = "offset";
    // from
    public static String fromKey = "from";
    // intent
    public static String intentKey = "intent";
    public static String eventType = "event_type";


    public static String action = "action";
    /**
     * eventFromIntent reads clickType through operateValue as extras, in order becoming the
     * event's type, action, button text and icon URL.
     */
    public static String clickType = "click_type";
    public static String clickContent = "click_content";
    public static String operateType = "operate_type";
    public static String operateValue = "operate_value";
    public static String buttonLabel = "button";
    public static String buttonAltLabel = "按钮";
    public static String clientLabel = "client";
    public static String setting = "setting";
    public static String privacyManageLabel = "小爱建议隐私管理页";
    public static String suggestionHomeLabel = "小爱建议设置首页";
    public static String suggestionSettingLabel = "小爱建议设置页";
    public static String settingPageClickLabel = "设置页点击";
    /**
     * Holds the same string as cardLabel.
     */
    public static String cardLabel1 = "card";
    public static String widgetType = "widget_type";
    public static String widgetSize4x2 = "4x2";
    public static String widgetSize2x2 = "2x2";
    /**
     * Same string as widgetSize2x2.
     */
    public static String widgetSize2x2Alt = "2x2";
    /**
     * eventFromIntent stores this extra as the event's source.
     */
    public static String exposeId = "expose_id";
    public static String eventValue = "event_value";
    public static String soulmateLabel = "soulmate";
    public static String activeLocateLabel = "主动定位";
    public static String metroLabel = "metro";
    public static String busLabel = "公交";
    public static String caller = "caller";
    public static String bubbleLabel = "bubble";
    public static String musicLabel = "music";
    public static String ttsLabel = "tts";
    public static String iotLabel = "iot";
    public static String emptyLabel = "empty";
    public static String urlKey = "url";
    public static String contentKey = "content";
    public static String extraText = "extra_text";
    /**
     * OneTrackManager puts BuildEnvironment.serverEnv under this key once, when the instance is
     * created.
     */
    public static String srvEnv = "srv_env";
    public static String thirdApp = "third_app";
    public static String topicLabel = "专题";
    public static String playlistLabel = "歌单";
    public static String unqueryValue = "UNQUERY";
    public static String errorValue = "error";
    public static String exitLabel = "退出";
    public static String editLabel = "编辑";
    public static String agreeLabel = "同意";
    public static String drivingLabel = "驾车";
    public static String openValue = "open";
    public static String closeValue = "close";
    /**
     * Same string as bubbleLabel.
     */
    public static String bubbleAltLabel = "bubble";
    public static String errorCode = "error_code";
    public static String nextMessageLabel = "nextMessage";
    /**
     * eventFromIntent stores this extra as the event's tag.
     */
    public static String status = "status";
    public static String leaveValue = "leave";
    public static String enterValue = "enter";
    public static String trueValue = "true";
    public static String falseValue = "false";
}
