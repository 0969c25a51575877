/*
 * Holds the fixed catalogue of suggestion shortcut features as enum constants. Each constant pairs
 * a lookup key with a FeatureDetail assembled from builders, covering titles, image link, option
 * groups, intents and permission applies, plus a varargs array of permission strings. All of these
 * are created once when the class initialises. Callers get constants in two ways:
 * getDefaultFeatures returns a hard-coded default sequence, and fromConfigs maps stored
 * LocalFeatureDetail entities to constants by key through addMatchingFeature, keeping config order
 * and dropping unmatched keys. getBaseIntentUrl separately picks an intent host from
 * BuildEnvironment flags, and the getters hand out each constant's shared key, detail and
 * permission array.
 */
package suggestion;

import android.Manifest;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOption;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOptionGroup;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PermissionApply;

import app.util.CollectionUtils;
import app.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.zalneza.util2.BuildEnvironment;

import com.xiaomi.zalneza.entity.LocalFeatureDetail;

/**
 * 快捷方式的功能
 */
public enum ShortcutFeature {

    //日程提醒
    SCHEDULE("schedule", FeatureDetail.newBuilder()
            .setKey("schedule")
            .setOrder(0)
            .setItemTitle("日程提醒")
            .setItemSubTitle("语音记录后进行智能提醒")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126richeng.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("日历访问权限")
                            .setDesc("缺少日历访问权限，请选择“使用中允许”")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("schedule")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setIsNecessary(true)
                            ).build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("编辑日程信息")
                            .setDesc("添加需要提醒的日程")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("schedule")
                            .setEnable(false)
                            .setIntent("intent:#Intent;action=android.intent.action.SEARCH;launchFlags=0x10000000;package=com.android.calendar;end")
                            .build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("修改出行信息")
                            .setDesc("根据定位预测家和公司位置、上下班时间，提醒相关事项")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("schedule")
                            .setEnable(false)
                            .setIntent("/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end")
                            .build()).build()).build(),
            PermissionUtils.calendarPermission, Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ),

    //	用药提醒
    MEDICINE("medicine", FeatureDetail.newBuilder()
            .setKey("medicine")
            .setOrder(1)
            .setItemTitle("用药提醒")
            .setItemSubTitle("及时提醒和记录用药情况")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126richeng.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("登录账号")
                            .setDesc("未登录示例账号，登录后可开启服务")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("schedule")
                            .setEnable(true).build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("用药信息")
                            .setDesc("管理每一天的用药情况与编辑药品信息")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("medicine")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/#/medicationInfo#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end").build()).build())
            .build()),

    //地铁乘车码
    METRO_CODE("metro_code", FeatureDetail.newBuilder()
            .setKey("metro_code")
            .setOrder(0)
            .setItemTitle("地铁乘车码")
            .setItemSubTitle("靠近常用地铁站时提醒打开乘车码")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126ditiechengchema.png")
            .setPrimaryOption(FeatureDetailOption.newBuilder()
                    .setTitle("地铁乘车码建议")
                    .setDesc("智能学习你的地铁通勤习惯，靠近常用地铁站时主动提醒你打开乘车码")
                    .setType(FeatureDetailOption.Type.TRIGGER)
                    .setKey("metro_code")
                    .setEnable(false).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("地铁乘车码")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("metro_code")
                            .setEnable(false)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION")
                                    .setIsNecessary(true).build())
                            .addAbilityList("FENCE")
                            .build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("支持城市及应用")
                            .setType(FeatureDetailOption.Type.UNKNOW)
                            .setKey("metro_code")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/#/supportCity#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end").build()).build()
            ).build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ),

    //智能家居
    IOT("iot", FeatureDetail.newBuilder()
            .setKey("iot")
            .setOrder(2)
            .setItemTitle("智能家居")
            .setItemSubTitle("根据使用场景和设备状态提供智能家居操作建议")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221128aiot-1080.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("智能家居")
                            .setDesc("根据使用场景和设备状态提供智能家居操作建议")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("iot")
                            .setEnable(false)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION")
                                    .setIsNecessary(true).build())
                            .addAbilityList("RESIDENT")
                            .addAbilityList("FENCE")
                            .build())
                    .build()).build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ),

    //纪念日
    ANNIVERSARY("anniversary", FeatureDetail.newBuilder()
            .setKey("anniversary")
            .setOrder(3)
            .setItemTitle("纪念日")
            .setItemSubTitle("帮你记得每一个重要的日子")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126shengri.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("纪念日陪伴")
                            .setDesc("小爱会在纪念日前7天、前3天、当天提醒你")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("anniversary")
                            .setEnable(true)
                            .build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("编辑生日纪念日")
                            .setType(FeatureDetailOption.Type.UNKNOW)
                            .setKey("anniversary")
                            .setEnable(false)
                            .setIntent("/h5/ai-personal-info-fe/#/anniversary#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end").build()).build()
            ).build()
    ),

    //限行提醒
    RESTRICT_DRIVING("restrict_driving", FeatureDetail.newBuilder()
            .setKey("restrict_driving")
            .setOrder(3)
            .setItemTitle("限行提醒")
            .setItemSubTitle("及时告诉你限行信息，做好出行准备")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126shengri.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("填写车牌信息")
                            .setType(FeatureDetailOption.Type.UNKNOW)
                            .setKey("restrict_driving")
                            .setEnable(false)
                            .setIntent("/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end").build()).build()
            ).build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ),

    //上车提醒
    BOARDING_REMINDER("boarding_reminder", FeatureDetail.newBuilder()
            .setKey("boarding_reminder")
            .setOrder(3)
            .setItemTitle("上车提醒")
            .setItemSubTitle("上车快捷操作，备忘提醒")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126shengri.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("填写车牌信息")
                            .setType(FeatureDetailOption.Type.UNKNOW)
                            .setKey("restrict_driving")
                            .setEnable(false)
                            .setIntent("/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end").build()).build()
            ).build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_CALENDAR
    ),

    //	异常天气
    WEATHER("weather", FeatureDetail.newBuilder()
            .setKey("weather")
            .setOrder(12)
            .setItemTitle("异常天气")
            .setItemSubTitle("天气变化，及时提醒")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221128yichangtianqi-1080.png")
            .setPrimaryOption(FeatureDetailOption.newBuilder()
                    .setType(FeatureDetailOption.Type.TRIGGER)
                    .setKey("weather")
                    .setEnable(true).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("异常天气")
                            .setDesc("天气变化，及时提醒")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("weather")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION")
                                    .setIsNecessary(false).build())
                            .build()).build()
            ).build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ),

    //	通勤建议
    TRAVEL("travel", FeatureDetail.newBuilder()
            .setKey("travel")
            .setOrder(9)
            .setItemTitle("通勤建议")
            .setItemSubTitle("智能提醒上下班路况")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126chuxing.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("通勤建议")
                            .setDesc("智能建议伴你每天一路畅行")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("travel")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION")
                                    .setIsNecessary(true)
                                    .build())
                            .addAbilityList("FENCE")
                            .build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("设置出行信息")
                            .setDesc("出行方式、家、公司地址")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("travel")
                            .setEnable(false)
                            .addAbilityList("FENCE")
                            .setIntent("/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end")
                            .build()).build())
            .build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION),

    //快捷扫码
    PREDICT("predict", FeatureDetail.newBuilder()
            .setKey("predict")
            .setOrder(9)
            .setItemTitle("快捷扫码")
            .setItemSubTitle("学习使用习惯，帮你快捷扫码")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126jiejing.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("快捷扫码")
                            .setDesc("小爱学习你使用手机的操作习惯，预测并给出快捷操作")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("predict")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION")
                                    .setIsNecessary(false)
                                    .build())
                            .addAbilityList("FENCE")
                            .build())
                    .build())
            .build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ),

    //	节日节气
    SOLAR_TERMS("solar_terms", FeatureDetail.newBuilder()
            .setKey("solar_terms")
            .setOrder(0)
            .setItemTitle("节日节气")
            .setItemSubTitle("在重要的节日和节气奉上祝福")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126jieqi.png")
            .setPrimaryOption(FeatureDetailOption.newBuilder()
                    .setType(FeatureDetailOption.Type.TRIGGER)
                    .setKey("sleep")
                    .setEnable(true)
                    .build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("节日节气")
                            .setDesc("在重要的节日/节气奉上祝福")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("solar_terms")
                            .setEnable(true).build()).build())
            .build()
    ),
    //	新闻热榜
    JOURNALISM("journalism", FeatureDetail.newBuilder()
            .setKey("journalism")
            .setOrder(14)
            .setItemTitle("新闻热榜")
            .setItemSubTitle("为你提供新闻热榜内容")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126xinwen.png")
            .setPrimaryOption(FeatureDetailOption.newBuilder()
                    .setTitle("新闻热榜")
                    .setType(FeatureDetailOption.Type.TRIGGER)
                    .setKey("sleep")
                    .setEnable(true)
                    .build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("新闻热榜")
                            .setDesc("提供新闻热榜内容，小爱会为你展示最新热点")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("journalism")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setIsNecessary(false).build())
                            .build()).build())
            .build()
    ),

    //	每日陪伴，早安晚安
    DAILY_COMPANY("dailyCompany", FeatureDetail.newBuilder()
            .setKey("dailyCompany")
            .setOrder(9)
            .setItemTitle("每日陪伴")
            .setItemSubTitle("早安、晚安，贴心陪伴")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126zaojian.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("每日陪伴")
                            .setDesc("早安、晚安，贴心陪伴")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("dailyCompany")
                            .setEnable(true)
                            .build())
                    .build())
            .build()
    ),
    //	休闲一刻
    LEISURE("leisure", FeatureDetail.newBuilder()
            .setKey("leisure")
            .setOrder(9)
            .setItemTitle("休闲一刻")
            .setItemSubTitle("甄选优质内容，陪你共度休闲时光")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126xiuxian.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("休闲一刻")
                            .setDesc("甄选优质内容，陪你共度休闲时光")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("leisure")
                            .setEnable(true)
                            .build())
                    .build())
            .build()
    ),

    //	经期相关
    MENSTRUAL("menstrual", FeatureDetail.newBuilder()
            .setKey("menstrual")
            .setOrder(3)
            .setItemTitle("经期管理")
            .setItemSubTitle("经期前提醒，暖心小贴士")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126jingqi.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("授权同步示例健康经期数据")
                            .setDesc("该功能依赖授权同步示例健康经期数据")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("menstrual")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setIsNecessary(true)
                                    .build())
                            .build())
                    .build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("修改经期时间")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("menstrual")
                            .setIntent("intent://localhost/d?action=lady_days&origin=xiaoai#Intent;scheme=com.mi.health;launchFlags=0x10000000;end")
                            .setEnable(true)
                            .build())
                    .build())
            .build()
    ),

    //	考勤打卡
    ATTENDANCE("attendance", FeatureDetail.newBuilder()
            .setKey("attendance")
            .setOrder(4)
            .setItemTitle("考勤打卡提醒")
            .setItemSubTitle("基于您设置的打卡时间和公司地点，智能提醒打卡")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126jingqi.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("登录账号")
                            .setDesc("未登录示例账号，登录后可开启服务")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("attendance")
                            .setEnable(true).build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("打卡提醒设置")
                            .setDesc("根据填写的上下班打开时间、公司位置提醒上下班打卡事项")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("attendance")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/#/attendance#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end")
                            .build()).build())
            .build()),

    //	倒数日提醒
    COUNTDOWN("countdown", FeatureDetail.newBuilder()
            .setKey("countdown")
            .setOrder(4)
            .setItemTitle("倒数日提醒")
            .setItemSubTitle("定个小目标，激励你目标达成")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126jingqi.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("记录倒数日")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("countdown")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/#/countdown#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end")
                            .build()).build())
            .build()),

    //	食品保质期提醒
    FOOD("food", FeatureDetail.newBuilder()
            .setKey("food")
            .setOrder(4)
            .setItemTitle("食品保质期")
            .setItemSubTitle("食物过期前提醒，及时享用不浪费")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126jingqi.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("登录账号")
                            .setDesc("未登录示例账号，登录后可开启服务")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("attendance")
                            .setEnable(true).build()).build())
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("编辑食品保质期信息")
                            .setDesc("根据填写的食品和保存方式，自动计算过期时间并主动提醒")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("attendance")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/#/food#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end")
                            .build()).build())
            .build()),

    //	停车助手
    PARK_ASST("parking_assistant", FeatureDetail.newBuilder()
            .setKey("parking_assistant")
            .setOrder(4)
            .setItemTitle("停车助手")
            .setItemSubTitle("帮你记住停车位置，并提供下车提醒")
            .setImageUrl("https://assets.example/ai_shortcut/suggestion/20221126jingqi.png")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("记录停车位")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("parking_assistant")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/#/parkingAssistant?modal=edit&value=#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end")
                            .build()).build())
            .build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_CALENDAR
    ),

    //	订餐提醒
    TAKEOUT("takeout", FeatureDetail.newBuilder()
            .setKey("takeout")
            .setOrder(9)
            .setItemTitle("订餐提醒")
            .setItemSubTitle("学习订餐习惯，提前预定午餐、晚餐、下午茶")
            .setImageUrl("")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("订餐提醒")
                            .setDesc("学习订餐习惯，提前预定午餐、晚餐、下午茶")
                            .setKey("takeout")
                            .setEnable(true).build()).build()).build()
    ),

    //	立Flag
    FLAG("flag", FeatureDetail.newBuilder()
            .setKey("flag")
            .setOrder(9)
            .setItemTitle("立Flag")
            .setItemSubTitle("立个Flag，小爱陪你一起打卡")
            .setImageUrl("")
            .setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("立Flag")
                            .setDesc("立个Flag，小爱陪你一起打卡")
                            .setKey("flag")
                            .setEnable(true).build()).build()).build()
    );

    /**
     * Each value must equal a case label in addMatchingFeature, or fromConfigs can never produce
     * this constant. Each value also matches the key set on the constant's own FeatureDetail.
     */
    private final String key;
    /**
     * Set only by the constructor, and private, so within this enum the reference never changes
     * after class initialisation. It carries its own order value, which getDefaultFeatures and
     * fromConfigs ignore when they arrange constants.
     */
    private FeatureDetail detail;
    /**
     * Holds the trailing constructor arguments. A constant that passes none, such as MEDICINE or
     * ANNIVERSARY, gets a zero-length array, never null, so callers can loop without a null check.
     */
    private final String[] permissions;

    /**
     * Runs once per constant when the class initialises, so each FeatureDetail here is built
     * exactly once and shared for the life of the class.
     */
    ShortcutFeature(String key, FeatureDetail detail, String... permissions) {
        // Enum constants are built during static initialisation, before any static method here can
        // run, so getDefaultFeatures and fromConfigs always see every key, detail and permission
        // array already assigned.
        this.key = key;
        // Stored as passed, with no copy. The same FeatureDetail instance is what getDetail later
        // returns, so whatever one caller reads from it, every other caller reads from the same
        // object.
        this.detail = detail;
        // When trailing arguments are given, such as the three on BOARDING_REMINDER, Java packs
        // them into a new array at the declaration, so no outside code holds a reference to it at
        // the moment it is stored here.
        this.permissions = permissions;
    }

    /**
     * 获取intent的公共前缀
     */
    public static String getBaseIntentUrl() {
        // Checked before isPre, so when both flags are set the p4t host wins.
        if (BuildEnvironment.isP4t) {
            // The flag is read on every call rather than cached, so a change to
            // BuildEnvironment.isP4t takes effect on the next call.
            return "intent://preview4test.web.example";
        }

        // Reached only when isP4t is false, so this branch decides between the preview host and
        // the default host.
        if(BuildEnvironment.isPre) {
            return "intent://preview.web.example";
        }

        // Fallback when neither flag is set. Each branch returns a string literal, so the result
        // is never null and never empty.
        return "intent://web.example";
    }
    /**
     * 获取默认的快捷功能列表
     *
     * @return 按默认顺序排列的功能列表
     */
    public static ArrayList<ShortcutFeature> getDefaultFeatures() {
        // A new list on every call, so changes made by one caller never reach another.
        ArrayList<ShortcutFeature> result = new ArrayList<>();
        // This array fixes the default sequence, not the declaration order or the setOrder values
        // inside each FeatureDetail. For example, TAKEOUT is second here although it is declared
        // near the end with order 9, and MEDICINE (order 1) comes after it.
        ShortcutFeature[] featureDetails = {
            SCHEDULE, TAKEOUT, MEDICINE, ATTENDANCE, FOOD, RESTRICT_DRIVING, METRO_CODE, BOARDING_REMINDER,
            PARK_ASST, IOT, ANNIVERSARY, COUNTDOWN, WEATHER, TRAVEL, PREDICT, SOLAR_TERMS,
            JOURNALISM, DAILY_COMPANY, MENSTRUAL, FLAG
        };
        // Arrays.asList returns a fixed-size view, so copying it into a fresh ArrayList gives each
        // caller a list it can add to or remove from without affecting other calls.
        result.addAll(Arrays.asList(featureDetails));
        // The list always has 20 entries, each a distinct constant, because the array above names
        // no constant twice. Its order is the same on every call.
        return result;
    }

    /**
     * 把配置表里的数组，换成枚举值的数组
     */
    @NonNull
    public static ArrayList<ShortcutFeature> fromConfigs(@NonNull List<LocalFeatureDetail> configs) {
        // An empty input returns a new list rather than a shared constant, so callers may add to
        // the result in every case.
        if (CollectionUtils.isEmpty(configs)) {
            // An empty input gives the same kind of result as a non-empty input whose keys all
            // miss the switch: an empty, mutable ArrayList. The @NonNull annotation on configs is
            // a lint hint only and does not block a null argument at run time.
            return new ArrayList<>();
        }
        // Filled in config order by addMatchingFeature, which may add nothing for a given entity.
        // The result can therefore be shorter than configs.
        ArrayList<ShortcutFeature> result = new ArrayList<>();
        // The result keeps the order of configs, so the stored table, not the enum, decides
        // display order. A key that appears twice in configs adds the same constant twice, because
        // nothing here removes duplicates.
        configs.forEach(featureConfig -> addMatchingFeature(result, featureConfig));
        // Worked example: configs with keys "food", "unknown", "schedule", "food" give [FOOD,
        // SCHEDULE, FOOD]. The unknown key is skipped, and the repeated "food" appears twice in
        // the same positions it held in configs.
        return result;
    }

    /**
     * Appends at most one constant per call: the one whose key string equals the entity's key.
     * Lookup uses the key passed to each constructor, not name(), so "parking_assistant" yields
     * PARK_ASST.
     */
    private static void addMatchingFeature(ArrayList result, LocalFeatureDetail featureConfig) {
        // The entity's key is compared against the constant keys below. It is not checked against
        // the keys of individual options, several of which reuse another feature's key, such as
        // "attendance" inside FOOD.
        String key = featureConfig.getKey();
        // Java's switch on a String throws NullPointerException when key is null, so every entity
        // passed in must carry a non-null key. Matching is exact and case-sensitive, e.g.
        // "dailyCompany" matches but "daily_company" does not.
        switch (key) {
            // Cases are matched by string equality on the entity key. Their order here does not
            // affect the result, because Java rejects duplicate case labels and so at most one
            // label can match.
            case "schedule":
                // result is a raw ArrayList, so add accepts any object here. The element type is
                // only what fromConfigs declares for the list it passes in,
                // ArrayList<ShortcutFeature>.
                result.add(SCHEDULE);
                // Every case ends in break. Without it Java would fall through, and a "schedule"
                // entity would also append MEDICINE, METRO_CODE and every later constant down the
                // switch.
                break;

            // MEDICINE's login option carries the key "schedule", but lookup here uses only the
            // entity key, so a "medicine" entity always yields MEDICINE and a "schedule" entity
            // always yields SCHEDULE.
            case "medicine":
                result.add(MEDICINE);
                break;

            // METRO_CODE, SCHEDULE and SOLAR_TERMS all set order 0 in their details. Those values
            // play no part in this lookup, which maps one key to one constant.
            case "metro_code":
                result.add(METRO_CODE);
                break;

            case "iot":
                result.add(IOT);
                break;

            case "anniversary":
                result.add(ANNIVERSARY);
                break;

            // BOARDING_REMINDER's option also uses the key "restrict_driving", yet only an entity
            // whose own key is "restrict_driving" reaches this branch, and it adds
            // RESTRICT_DRIVING alone.
            case "restrict_driving":
                result.add(RESTRICT_DRIVING);
                break;

            // The matched constant brings its three permission strings with it, so a caller that
            // reads getPermissions on the added BOARDING_REMINDER gets background location,
            // Bluetooth connect and read calendar.
            case "boarding_reminder":
                result.add(BOARDING_REMINDER);
                break;

            // WEATHER's LOCATION apply is marked not necessary, but its constructor still lists
            // ACCESS_BACKGROUND_LOCATION. The two are separate data, and this lookup returns both
            // unchanged inside the constant.
            case "weather":
                result.add(WEATHER);
                break;

            case "travel":
                result.add(TRAVEL);
                break;

            case "predict":
                result.add(PREDICT);
                break;

            // SOLAR_TERMS' primary option uses the key "sleep". No case here matches "sleep", so
            // an entity keyed "sleep" adds nothing, while "solar_terms" adds SOLAR_TERMS.
            case "solar_terms":
                result.add(SOLAR_TERMS);
                break;

            case "journalism":
                result.add(JOURNALISM);
                break;

            // This is the only camel-case key in the switch. An entity keyed "daily_company", in
            // the snake-case style of the other keys, matches no case and is dropped.
            case "dailyCompany":
                result.add(DAILY_COMPANY);
                break;

            case "menstrual":
                result.add(MENSTRUAL);
                break;

            // TAKEOUT passes no permissions, so the constant added here returns a zero-length
            // array from getPermissions. Its detail also sets an empty image link.
            case "takeout":
                result.add(TAKEOUT);
                break;

            case "flag":
                result.add(FLAG);
                break;

            // An "attendance" entity adds ATTENDANCE only. FOOD's options reuse that key, but FOOD
            // is added solely through the "food" case below.
            case "attendance":
                result.add(ATTENDANCE);
                break;

            case "countdown":
                result.add(COUNTDOWN);
                break;

            // FOOD and ATTENDANCE both start with a login option group followed by an activity
            // group. The lookup tells them apart only by the entity's key, "food" or "attendance".
            case "food":
                result.add(FOOD);
                break;

            // There is no default branch, so a key that matches no case adds nothing and the
            // entity is dropped from the result without any signal. A new constant needs its own
            // case here, or fromConfigs never returns it.
            case "parking_assistant":
                // This is the one case whose label differs from the constant's name() in more than
                // letter case: "parking_assistant" maps to PARK_ASST. Comparing against name()
                // instead would miss it.
                result.add(PARK_ASST);
                // After the switch no value is returned. The only effect of a call is the append
                // to result, so a caller learns whether a key matched only by comparing result
                // sizes.
                break;
        }
    }

    /**
     * Returns the FeatureDetail built in the constant's declaration, so every call on the same
     * constant returns the same object.
     */
    public FeatureDetail getDetail() {
        // getDefaultFeatures and fromConfigs both return constants, not details, so callers reach
        // titles, option groups and intents through this getter on each element.
        return detail;
    }

    /**
     * Returns the lookup string matched by addMatchingFeature. It is not the constant's name(),
     * for example "dailyCompany" for DAILY_COMPANY and "parking_assistant" for PARK_ASST.
     */
    public String getKey() {
        // Round trip: for each key that has a case in addMatchingFeature, fromConfigs on an entity
        // with that key yields a constant whose getKey returns the same string. For example,
        // "food" gives FOOD, which gives "food" again.
        return key;
    }

    /**
     * Returns the array held by the constant itself, so every caller sees the same instance.
     * Writing into it would change the permissions seen by all later callers.
     */
    public String[] getPermissions() {
        // These strings come from the constructor and are separate from the PermissionApply
        // entries inside the detail, which use values such as "LOCATION". Counts: SCHEDULE has two
        // entries, the calendar permission from PermissionUtils and background location; PARK_ASST
        // has three; MEDICINE has none.
        return permissions;
    }
}
