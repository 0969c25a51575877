/*
 * Defines a single callback, onCallback, which receives an int and a JSONObject, together with a
 * table of int constants for results and events. The constants fall into families by name prefix,
 * and each family's failure codes take their own numeric block: for example, 1001–1030 for init,
 * 3001–3015 for scene fetching and 100001–100005 for log upload. Most families alias success and
 * failure to the shared values 1 and 2. As interface fields these are implicitly public static
 * final, so an implementor can use them unqualified.
 */
package com.lorleza.geek.sdk;

import org.json.JSONObject;

public interface BaseGeekCallback {
    /**
     * Base values reused by every *_SUCCESS and *_FAILED alias below, so a 1 or 2 alone does not
     * name an operation. Apart from these two, no value here is assigned to more than one meaning.
     */
    int RESULT_SUCCESS = 1;
    int RESULT_FAILED = 2;
    int INIT_RESULT_SUCCESS = RESULT_SUCCESS;
    int INIT_RESULT_FAILED = RESULT_FAILED;
    /**
     * Declared before 1001 and 1002, yet the init block still runs from 1001 through 1030 without
     * gaps. A new init code would take 1031 to keep values unique.
     */
    int INIT_RESULT_AUTHENTICATION_FAILED = 1003;
    //认证过期
    int INIT_RESULT_REGISTER_EXPIRED = 1001;
    //未认证
    int INIT_RESULT_REQUIRE_REGISTER = 1002;
    //服务器拒绝
    int INIT_RESULT_SERVER_REFUSED = 1004;
    //网络通信失败
    int INIT_RESULT_COMMUNICATE_NETWORK_FAILED = 1005;
    //服务器超时
    int INIT_RESULT_COMMUNICATE_SERVER_TIMEOUT = 1006;
    //服务器错误
    int INIT_RESULT_COMMUNICATE_SERVER_ERROR = 1007;
    //与服务器通信时无网络
    int INIT_RESULT_COMMUNICATE_SERVER_NO_NETWORK = 1008;
    //效验失败
    int INIT_RESULT_VERIFICATION_FAILED = 1009;
    //token不匹配
    int INIT_RESULT_TOKEN_MISMATCH = 1010;
    //无有效期
    int INIT_RESULT_NO_LIFETIME = 1011;
    //参数不匹配
    int INIT_RESULT_PARAMETERS_MISMATCH = 1012;
    //重定向失败
    int INIT_RESULT_REDIRECT_FAILED = 1013;
    //本地存储失败
    int INIT_RESULT_INTERNAL_STORAGE_ERROR = 1014;
    //session过期
    int INIT_RESULT_SESSION_EXPIRED = 1015;
    //服务器返回了未定义的结果
    int INIT_RESULT_UNKNOWN_RETURN_CODE = 1016;
    //context is null
    int INIT_RESULT_CONTEXT_NULL = 1017;
    //uid is null
    int INIT_RESULT_UID_NULL = 1018;
    //token文件不存在
    int INIT_RESULT_TOKEN_NOT_FOUND = 1019;
    //请求参数json为空
    int INIT_RESULT_PARAMS_JSON_NULL = 1020;
    //已经注册
    int INIT_RESULT_REGISTERED = 1021;
    //正在注册
    int INIT_RESULT_REGISTERING = 1022;
    //初始化时发生handler异常
    int INIT_RESULT_HANDLER_INIT_EXCEPTION = 1023;

    /**
     * These init codes continue the block from 1024 to 1030.
     */
    int INIT_RESULT_IMEI_IS_NULL = 1024;

    int INIT_RESULT_URL_IS_NULL = 1025;

    int INIT_RESULT_ANDROID_ID_IS_NULL = 1026;

    int INIT_RESULT_OAID_IS_NULL = 1027;

    int INIT_RESULT_RELEASING = 1028;

    int INIT_RESULT_GEEK_CLOUD_CLIENT_IS_NULL = 1029;

    int INIT_RESULT_GEEK_SCENE_FUNCTION_STOP = 1030;

    /**
     * Scene-fetch failures take 3001–3015, each naming a reason no scene data was produced.
     */
    int GET_SCENE_RESULT_SUCCESS = RESULT_SUCCESS;
    int GET_SCENE_RESULT_FAILED = RESULT_FAILED;

    //服务器异常
    int GET_SCENE_RESULT_SERVER_ERROR = 3001;

    //没有场景数据
    int GET_SCENE_RESULT_DATA_EMPTY = 3002;

    //场景数据解析异常
    int GET_SCENE_RESULT_PARSE_EXCEPTION = 3003;

    //网络异常
    int GET_SCENE_RESULT_NETWORK_EXCEPTION = 3004;

    //Wi-Fi热点列表为空
    int GET_SCENE_RESULT_AP_LIST_EMPTY = 3005;

    //未命中缓存的场景数据
    int GET_SCENE_RESULT_FAIL_TO_MATCH_CACHE_DATA = 3006;

    //停止获得场景数据
    int GET_SCENE_RESULT_STOP_TO_START_RECOGNITION = 3007;

    //无场景数据，原因：常驻数据过滤
    int GET_SCENE_RESULT_WITHOUT_DATA_AFTER_FILTER_RESIDENT_DATA = 3008;

    //无场景数据，原因：WiFi信号等级太低
    int GET_SCENE_RESULT_AP_LEVEL_BAD = 3009;

    //无场景数据，原因：过滤错误数据
    int GET_SCENE_RESULT_WITHOUT_DATA_AFTER_FILTER_ERROR_DATA = 3010;

    //无场景数据，原因：数据不符合识别逻辑
    int GET_SCENE_RESULT_NOT_MEET_RECOGNITION_LOGIC = 3011;

    //无场景数据，原因：下载场景数据失败，类型1
    int GET_SCENE_RESULT_FAIL_TO_DOWNLOAD_DATA_TYPE_ONE = 3012;

    //无场景数据，原因：下载场景数据失败，类型2
    int GET_SCENE_RESULT_FAIL_TO_DOWNLOAD_DATA_TYPE_TWO = 3013;

    //无场景数据，原因：未发生移动
    int GET_SCENE_RESULT_FAIL_TO_NOT_MOVE = 3014;

    //无场景数据，原因：过滤非场景数据
    int GET_SCENE_RESULT_WITHOUT_DATA_AFTER_FILTER_UNNECESSARY_DATA = 3015;

    //成功
    int LEAVE_SHOP_RESULT_SUCCESS = RESULT_SUCCESS;

    //成功
    int RELEASE_RESULT_SUCCESS = RESULT_SUCCESS;

    /**
     * Event identifiers span 101–120, with no constant on 105 or 117. This range overlaps no
     * result code, so an event id cannot be mistaken for a result.
     */
    int EVENT_SDK_INIT = 101;
    //常驻场景
    int EVENT_SDK_RESIDENT_SHOP = 102;
    //离开场景
    int EVENT_SDK_LEAVE_SHOP = 103;
    //连接Wi-Fi
    int EVENT_SDK_CONNECT_WIFI = 104;

    int EVENT_SDK_QUERY_ORDER_URL = 106;
    int EVENT_SDK_QUERY_FILTER_RULE = 107;
    int EVENT_SDK_QUERY_FILTER_RULE_VERSION = 108;
    int EVENT_SDK_QUERY_NEARBY_POI_URL = 109;
    int EVENT_SDK_UPLOAD_LOG = 110;
    int EVENT_SDK_QUERY_SCENE_BY_FINGERPRINT = 111;
    int EVENT_SDK_QUERY_SCENE = 112;
    int EVENT_SDK_QUERY_NEARBY_POI = 113;
    int EVENT_SDK_CHECK_AUTHORIZATION = 114;
    int EVENT_SDK_BACKGROUND_INIT = 115;
    int EVENT_SDK_RELEASE = 116;
    int EVENT_SDK_CLEAR_UUID = 118;
    int EVENT_SDK_MULTI_QUERY_NEARBY_POI = 119;
    int EVENT_SDK_EVENT = 120;

    /**
     * Scene-query codes 12001–12011 have no success or failure alias, unlike most other families,
     * so every value here is a specific outcome.
     */
    int QUERY_SCENE_RESULT_REQUIRE_INIT = 12001;
    int QUERY_SCENE_RESULT_LOCATING = 12002;
    int QUERY_SCENE_RESULT_FAILED = 12003;
    int QUERY_SCENE_RESULT_OUTSIDE_FENCE = 12004;
    int QUERY_SCENE_RESULT_COORDINATE_ANOMALY = 12005;
    int QUERY_SCENE_RESULT_CELL_NOT_CACHE = 12006;
    int QUERY_SCENE_RESULT_CELL_RESIDENT = 12007;
    int QUERY_SCENE_RESULT_CELL_EMPTY = 12008;
    int QUERY_SCENE_RESULT_PARAMETER_WRONG = 12009;
    int QUERY_SCENE_RESULT_LOCATION_REQUESTING = 12010;
    int QUERY_SCENE_RESULT_ISINLIMITPERIOD = 12011;

    /**
     * Filter-rule codes 7001–7006 and the filter-rule-version codes 8001–8006 below list the same
     * six causes in the same order, so the last digit matches across the two blocks.
     */
    int QUERY_FILTER_RULE_RESULT_SUCCESS = RESULT_SUCCESS;
    int QUERY_FILTER_RULE_RESULT_FAILED = RESULT_FAILED;

    int QUERY_FILTER_RULE_RESULT_SERVER_ERROR = 7001;
    int QUERY_FILTER_RULE_RESULT_DATA_EMPTY = 7002;
    int QUERY_FILTER_RULE_RESULT_PARSE_EXCEPTION = 7003;
    int QUERY_FILTER_RULE_RESULT_NETWORK_EXCEPTION = 7004;
    int QUERY_FILTER_RULE_RESULT_REQUIRE_INIT = 7005;
    int QUERY_FILTER_RULE_RESULT_RUNNING = 7006;

    int QUERY_FILTER_RULE_VERSION_RESULT_SUCCESS = RESULT_SUCCESS;
    int QUERY_FILTER_RULE_VERSION_RESULT_FAILED = RESULT_FAILED;

    int QUERY_FILTER_RULE_VERSION_RESULT_SERVER_ERROR = 8001;
    int QUERY_FILTER_RULE_VERSION_RESULT_DATA_EMPTY = 8002;
    int QUERY_FILTER_RULE_VERSION_RESULT_PARSE_EXCEPTION = 8003;
    int QUERY_FILTER_RULE_VERSION_RESULT_NETWORK_EXCEPTION = 8004;
    int QUERY_FILTER_RULE_VERSION_RESULT_REQUIRE_INIT = 8005;
    int QUERY_FILTER_RULE_VERSION_RESULT_RUNNING = 8006;

    /**
     * Order-URL codes 6001–6006 follow the same order of causes as the filter-rule blocks; for
     * example, 6003, 7003 and 8003 are all parse exceptions.
     */
    int QUERY_ORDER_URL_RESULT_SUCCESS = RESULT_SUCCESS;
    int QUERY_ORDER_URL_RESULT_FAILED = RESULT_FAILED;

    int QUERY_ORDER_URL_RESULT_SERVER_ERROR = 6001;

    int QUERY_ORDER_URL_RESULT_DATA_EMPTY = 6002;

    int QUERY_ORDER_URL_RESULT_PARSE_EXCEPTION = 6003;

    int QUERY_ORDER_URL_RESULT_NETWORK_EXCEPTION = 6004;

    int QUERY_ORDER_URL_RESULT_REQUIRE_INIT = 6005;

    int QUERY_ORDER_URL_RESULT_QUERYING_ORDER_URL = 6006;

    /**
     * AES-key failures take the 30001–30006 block.
     */
    int QUERY_AES_KEY_RESULT_SUCCESS = RESULT_SUCCESS;
    int QUERY_AES_KEY_RESULT_FAILED = RESULT_FAILED;

    //解密失败
    int QUERY_AES_KEY_RESULT_RSA_DEC_FAIL = 30001;

    //返回的数据解析结果不正确
    int QUERY_AES_KEY_RESULT_DATA_FORMAT_ERR = 30002;

    //返回的数据，时间格式不正确
    int QUERY_AES_KEY_RESULT_DATA_TIME_FORMAT_ERR = 30003;

    //返回的数据，时间数值不正确
    int QUERY_AES_KEY_RESULT_DATA_TIME_ERR = 30004;

    //没有AES秘钥
    int QUERY_AES_KEY_RESULT_NO_AES_KEY = 30005;

    //随机数秘钥不正确
    int QUERY_AES_KEY_RESULT_DATA_RANDOM_KEY_ERR = 30006;

    /**
     * Nearby-POI failures take 11301–11307.
     */
    int QUERY_NEARBY_POI_SUCCESS = RESULT_SUCCESS;
    int QUERY_NEARBY_POI_FAILED = RESULT_FAILED;

    /**
     * 周边POI正在请求
     */
    int QUERY_NEARBY_POI_REQUESTING = 11301;

    /**
     * 周边POI数据解析异常
     */
    int QUERY_NEARBY_POI_PARSE_EXCEPTION = 11302;

    /**
     * 周边POI没有查到，或者查到的列表为空
     */
    int QUERY_NEARBY_POI_NOT_FOUND = 11303;

    /**
     * 周边POI网络异常
     */
    int QUERY_NEARBY_POI_NETWORK_EXCEPTION = 11304;

    /**
     * 获取周边POI异常
     */
    int QUERY_NEARBY_POI_EXCEPTION = 11305;

    /**
     * 请求太快
     */
    int QUERY_NEARBY_POI_REQUEST_TOO_OFTEN = 11306;

    /**
     * 未注册
     */
    int QUERY_NEARBY_POI_REQUIRE_REGISTER = 11307;

    /**
     * Only a success alias is defined for the nearby-POI URL query; no failure codes exist for it
     * here.
     */
    int QUERY_NEARBY_POI_URL_RESULT_SUCCESS = RESULT_SUCCESS;

    /**
     * Log-upload failures take 100001–100005.
     */
    int UPLOAD_LOG_RESULT_SUCCESS = RESULT_SUCCESS;
    int UPLOAD_LOG_RESULT_FAILED = RESULT_FAILED;
    int UPLOAD_LOG_RESULT_EXCEPTION = 100001;
    int UPLOAD_LOG_RESULT_OPERATING = 100002;
    int UPLOAD_LOG_RESULT_LOG_EMPTY = 100003;
    int UPLOAD_LOG_RESULT_LOG_SWITCH_DISABLE = 100004;
    int UPLOAD_LOG_RESULT_FILE_PATCH_NULL = 100005;

    /**
     * Authorization checks define success and the 11401–11406 failures but no RESULT_FAILED alias.
     */
    int CHECK_AUTHORIZATION_SUCCESS = RESULT_SUCCESS;

    int CHECK_AUTHORIZATION_CONTEXT_NULL = 11401;
    int CHECK_AUTHORIZATION_JSON_NULL = 11402;
    int CHECK_AUTHORIZATION_CHECKING = 11403;
    int CHECK_AUTHORIZATION_FILE_PATH_NULL = 11404;
    int CHECK_AUTHORIZATION_SCENE_CONFIG_NULL = 11405;
    int CHECK_AUTHORIZATION_ALREADY_SUCCESSFUL = 11406;

    /**
     * Quick-scene codes 11006–11008 stand alone, with neither a success nor a failure alias.
     */
    int QUICK_SCENE_RESULT_SERVER_ERROR = 11006;
    int QUICK_SCENE_RESULT_DATA_EMPTY = 11007;
    int QUICK_SCENE_RESULT_PARSE_EXCEPTION = 11008;

    /**
     * The interface's single abstract method, so it can be implemented with a lambda. The
     * constants above impose no check on the values passed as type.
     */
    void onCallback(int type, JSONObject jsonObject);
}
