/*
 * Collects the string constants used to build server requests: the key names for business,
 * parameter and task entries, and the values naming each business and task. The class declares
 * only constants, so behaviour depends on where callers place these strings.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

public class ServerInterfaceConfig {
    /**
     * The three names ending in _KEY hold entry names; the constants below hold values that go
     * with them.
     */
    public static final String BUSINESS_KEY = "business";
    public static final String PARAMETER_KEY = "parameter";
    public static final String TASK_KEY = "task";

    public static final String BUSINESS_SUGGEST = "SUGGEST_PULL_MSG";


    // 从suggest服务拉取消息
    public static final String GET_SUGGEST_MSG_PULL = "getSuggestMsgPull";
    // client端再从suggest服务拉取消息
    public static final String TASK_GET_SUGGEST_MSG_PULL_BY_TOPICS = "getSuggestMsgPullByTopics";
    // 获取client端上报挖掘出来的topic
    public static final String TASK_GET_CLIENT_TOPIC_AND_LABEL = "getClientTopicAndLabel";
    // 获取server端的label特征值
    public static final String TASK_GET_SERVER_LABEL_VALUES = "getServerLabelValues";
    /**
     * Has no comment; it differs from TASK_GET_SERVER_LABEL_VALUES only by the word Single, so the
     * two are easy to confuse.
     */
    public static final String TASK_GET_SINGLE_SERVER_LABEL_VALUES = "getSingleServerLabelValues";
    // 查询行程变更接口
    public static final String GET_TRAVEL_CHANGED_INFO = "getTravelChangedInfo";
    // server端推送学习数据上传接口
    public static final String SAVE_LEARN_DATA = "saveLearnData";

    // 保存注册信息接口
    public static final String SAVE_REG_ID = "saveRegId";
    // 匿名数据采集上传接口
    public static final String TASK_UPLOAD_ANONYMOUS_DATA = "uploadAnonymousData";
    // 用户提升计划数据
    public static final String TASK_UPLOAD_USER_IMPROVEMENT_DATA = "uploadUserImprovementPlanData";

    /**
     * Has no comment, unlike most of the task names around it.
     */
    public static final String TASK_UPLOAD_CLIENT_DEBUG = "uploadClientDebug";
    // 需要隐藏的隐私场景的接口
    public static final String TASK_HIDDEN_PRIVACY_SCENARIOS = "getHiddenPrivacyScenarios";
    // 意图列表的推送接口
    public static final String TASK_PULL_INTENTIONS = "pullIntentions";

    // 获取慢学习的配置文件
    public static final String TASK_GET_SLOW_LEARN_CONFIG = "getSlowLearnConfig";

    // 从云端获取服务信息的数据
    public static final String PULL_SERVICE_DATA = "pullServiceData";

    // 从云端拉取服务label的数据
    public static final String PULL_SERVER_LABEL = "pullServerLabel";

    /**
     * Like PULL_SERVICE_DATA and PULL_SERVER_LABEL, this name has no TASK_ prefix even though its
     * value is a task name.
     */
    public static final String PULL_DRIVING_ROUTE_DATA = "pullDrivingRouteData";


}
