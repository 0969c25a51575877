/*
 * Defines a fixed catalogue of suggestion scenarios. Each constant holds a string key, a prebuilt
 * FeatureDetail template, and a list of Android permission names. The template carries titles, an
 * image URL, an order, and option groups whose options either trigger a feature or open an
 * activity through an intent string. Callers turn stored LocalFeatureDetail records into constants
 * with getScenarioList(List), read the current template by key with getLocalFeatureDetail, and
 * pick a header drawable with getTopDrawableId. getScenarioList() returns a default list instead.
 * The template is the only field that can be reassigned: setFeatureDetail replaces it for the
 * whole process, and both template readers see the change. getBaseUrl and getBaseHttp choose a
 * host from two build flags.
 */
package com.xiaomi.aireco.ui.activity;

import android.Manifest;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOption;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOptionGroup;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PermissionApply;
import com.xiaomi.aireco.entity.LocalFeatureDetail;
import com.xiaomi.aireco.main.R;
import com.xiaomi.aireco.util.PermissionUtils;
import app.zalneza.util2.BuildEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant pairs a scenario key with a FeatureDetail template and the Android permissions
 * that the scenario asks for. The key string is the join point for getScenarioList(List),
 * getLocalFeatureDetail and getTopDrawableId. A new constant needs matching cases in each of them,
 * or it is silently skipped or yields null or -1.
 */
public enum ScenarioEnumData {

    /**
     * SCHEDULE also needs the calendar permissions defined in PermissionUtils, in addition to
     * background location.
     */
    SCHEDULE("schedule", FeatureDetail.newBuilder()
            .setKey("schedule").setOrder(0).setItemTitle("日程提醒")
            .setItemSubTitle("语音记录后进行智能提醒")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221126richeng.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("日历访问权限")
                            .setDesc("缺少日历访问权限，请选择“使用中允许”")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("schedule").setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder().setIsNecessary(true)))).addOptionGroups(
                    FeatureDetailOptionGroup.newBuilder().addOptions(FeatureDetailOption.newBuilder().setTitle("编辑日程信息")
                            .setDesc("添加需要提醒的日程")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("schedule")
                            .setEnable(false)
                            .setIntent("intent:#Intent;action=android.intent.action.SEARCH;launchFlags=0x10000000;"
                                    + "package=com.android.calendar;end")))
                                    .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("修改出行信息")
                            .setDesc("根据定位预测家和公司位置、上下班时间，提醒相关事项")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("schedule")
                            .setEnable(false)
                            .setIntent("/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;"
                                    + "launchFlags=0x10000000;component=com.xiaomi.aireco/"
                                    + "com.xiaomi.aireco.web.AiWebActivity;"
                                    + "S.statusBarTextBlack=true;B.nativeLoading=true;"
                                    + "S.navigationBarColor=%23FFFFFF;B.fromActivity=true;"
                                    + "B.innerApp=true;S.webFullScreen=true;end"))).build(),
            PermissionUtils.SCHEDULE_PERMISSION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    /**
     * MEDICINE passes no permissions, so getPermission returns an empty array.
     */
    MEDICINE("medicine", FeatureDetail.newBuilder()
            .setKey("medicine").setOrder(1).setItemTitle("用药提醒")
            .setItemSubTitle("及时提醒和记录用药情况")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221126richeng.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("登录账号")
                            .setDesc("未登录小米账号，登录后可开启服务")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("schedule").setEnable(true))).
                    addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                            .addOptions(FeatureDetailOption.newBuilder().setTitle("用药信息")
                                    .setDesc("管理每一天的用药情况与编辑药品信息")
                                    .setType(FeatureDetailOption.Type.ACTIVITY)
                                    .setKey("medicine")
                                    .setEnable(false)
                                    .setIntent("/h5/ai-user-info-fe/"
                                            + "#/medicationInfo#Intent;scheme=https;"
                                            + "launchFlags=0x10000000;component=com.xiaomi."
                                            + "zalneza/com.xiaomi.aireco.web.AiWebActivity;"
                                            + "S.statusBarTextBlack=true;B.nativeLoading=true;"
                                            + "S.navigationBarColor=%23FFFFFF;B.fromActivity="
                                            + "true;B.innerApp=true;S.webFullScreen=true;end")))
            .build()),
    METRO_CODE("metro_code",
            FeatureDetail.newBuilder().setKey("metro_code").setOrder(0)
                    .setItemTitle("地铁乘车码").setItemSubTitle("靠近常用地铁站时提醒打开乘车码")
                    .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                            + "20221126ditiechengchema.png")
                    .setPrimaryOption(FeatureDetailOption.newBuilder().setTitle("地铁乘车码建议")
                            .setDesc("智能学习你的地铁通勤习惯，靠近常用地铁站时主动提醒你打开乘车码")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("metro_code")
                            .setEnable(false))
                    .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                            .addOptions(FeatureDetailOption.newBuilder().setTitle("地铁乘车码")
                                    .setType(FeatureDetailOption.Type.TRIGGER)
                                    .setKey("metro_code")
                                    .setEnable(false)
                                    .addPermissionApplies(PermissionApply.newBuilder()
                                            .setPermission("LOCATION").setIsNecessary(true))
                                    .addAbilityList("FENCE")))
                    .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                            .addOptions(FeatureDetailOption.newBuilder().setTitle("支持城市")
                                    .setType(FeatureDetailOption.Type.UNKNOW)
                                    .setKey("metro_code")
                                    .setEnable(false)
                                    .setIntent("intent://web.example/h5/"
                                            + "ai-user-info-fe/#/"
                                            + "supportCity#Intent;scheme="
                                            + "https;launchFlags=0x"
                                            + "10000000;component=com.xiaomi.aireco"
                                            + "/com.xiaomi.aireco.web.AiWebActivity;"
                                            + "S.statusBarTextBlack=true;B.nativeLoading="
                                            + "true;S.navigationBarColor=%23FFFFFF;"
                                            + "B.fromActivity=true;B.innerApp=true;"
                                            + "S.webFullScreen=true;end")))
                    .build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    /**
     * IOT has a single option group holding one trigger option that starts disabled. That option
     * is the only one in this enum that lists two abilities, RESIDENT and FENCE, together with a
     * necessary LOCATION apply. Background location is its only Android permission, so
     * getPermission returns an array of length one.
     */
    IOT("iot", FeatureDetail.newBuilder().setKey("iot")
            .setOrder(2).setItemTitle("智能家居").setItemSubTitle("根据使用场景和设备状态提供智能家居操作建议")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221128"
                    + "aiot-1080.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("智能家居")
                            .setDesc("根据使用场景和设备状态提供智能家居操作建议")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("iot")
                            .setEnable(false)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION").setIsNecessary(true))
                            .addAbilityList("RESIDENT")
                            .addAbilityList("FENCE")))
            .build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    /**
     * ANNIVERSARY passes no permissions after the template, so getPermission returns a zero-length
     * array. Its first option is an enabled trigger. Its second option has type UNKNOW, starts
     * disabled and carries a web intent. The second title is written as two literals joined with
     * +, which Java folds into one constant string at compile time, so the split has no runtime
     * effect.
     */
    ANNIVERSARY("anniversary", FeatureDetail.newBuilder().setKey("anniversary")
            .setOrder(3).setItemTitle("纪念日").setItemSubTitle("帮你记得每一个重要的日子")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221126"
                    + "shengri.png")
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder().addOptions(
                            FeatureDetailOption.newBuilder().setTitle("纪念日陪伴")
                                    .setDesc("小爱会在纪念日前7天、前3天、当天提醒你")
                                    .setType(FeatureDetailOption.Type.TRIGGER)
                                    .setKey("anniversary")
                                    .setEnable(true)))
                    .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                            .addOptions(FeatureDetailOption.newBuilder().setTitle("编辑生日"
                                            + "纪念日")
                                    .setType(FeatureDetailOption.Type.UNKNOW)
                                    .setKey("anniversary")
                                    .setEnable(false)
                                    .setIntent("/h5/ai-personal-info-fe/"
                                            + "#/anniversary#"
                                            + "Intent;scheme=https;launchFlags=0x1"
                                            + "0000000;component=com.xiaomi.aireco/"
                                            + "com.xiaomi.aireco.web.AiWebActivity;"
                                            + "S.statusBarTextBlack=true;B.nativeLoading="
                                            + "true;S.navigationBarColor=%23FFFFFF;"
                                            + "B.fromActivity=true;B.innerApp=true;"
                                            + "S.webFullScreen=true;end")))
                    .build()),
    /**
     * RESTRICT_DRIVING shares order 3 with ANNIVERSARY, BOARDING_REMINDER and MENSTRUAL. The image
     * URL and intent are concatenations of literals, some of them empty. Java joins constant
     * expressions at compile time, so the pieces act as one string. The single option has type
     * UNKNOW, starts disabled and opens the same /h5/ travel path as SCHEDULE's third option.
     */
    RESTRICT_DRIVING("restrict_driving", FeatureDetail.newBuilder()
            .setKey("restrict_driving").setOrder(3)
            .setItemTitle("限行提醒").setItemSubTitle("及时告诉你限行信息，做好出行准备")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221126shengri" +
                    "" + ".png").addOptionGroups(FeatureDetailOptionGroup.newBuilder().addOptions(
                            FeatureDetailOption.newBuilder().setTitle("填写车牌信息")
                                    .setType(FeatureDetailOption.Type.UNKNOW)
                                    .setKey("restrict_driving")
                                    .setEnable(false).setIntent("/h5/ai-personal-info-fe/#/travel" +
                                            "#Intent;scheme=https;launchFlags=0x10000000;component=com" +
                                            ".xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
                                            "S.statusBarTextBlack=true;B.nativeLoading=true;" + "" +
                                            "S" + ".navigationBarColor=%23FFFFFF;B.fromActivity=true;B" + ".innerApp=true;S.webFullScreen=true;end"))).build(),
            Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    /**
     * BOARDING_REMINDER asks for background location, Bluetooth connect and calendar read.
     * BLUETOOTH_CONNECT exists only from Android 12 onward.
     */
    BOARDING_REMINDER("boarding_reminder", FeatureDetail.newBuilder()
            .setKey("boarding_reminder").setOrder(3)
            .setItemTitle("上车提醒").setItemSubTitle("上车快捷操作，备忘提醒")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221126shengri" +
                    "" + ".png").addOptionGroups(FeatureDetailOptionGroup.newBuilder().addOptions(
                            FeatureDetailOption.newBuilder().setTitle("填写车牌信息")
                                    .setType(FeatureDetailOption.Type.UNKNOW)
                                    .setKey("restrict_driving")
                                    .setEnable(false).setIntent("/h5/ai-personal-info-fe/#/travel" +
                                            "#Intent;scheme=https;launchFlags=0x10000000;component=com" +
                                            ".xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
                                            "S.statusBarTextBlack=true;B.nativeLoading=true;" + "" +
                                            "S" + ".navigationBarColor=%23FFFFFF;B.fromActivity=true;B" + ".innerApp=true;S.webFullScreen=true;end"))).build(),
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_CALENDAR),
    /**
     * WEATHER has a primary option with no title, enabled from the start. Its group option sets a
     * LOCATION apply with isNecessary false. METRO_CODE, IOT and TRAVEL mark the same permission
     * as necessary, so the flag, not the permission name, is what distinguishes them. WEATHER uses
     * order 12, the second highest after JOURNALISM's 14.
     */
    WEATHER("weather", FeatureDetail.newBuilder().setKey("weather")
            .setOrder(12).setItemTitle("异常天气").setItemSubTitle("天气变化，及时提醒")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/"
                    + "XIAOAISUGGESTION/20221128yichangtianqi-1080.png")
            .setPrimaryOption(FeatureDetailOption.newBuilder()
                    .setType(FeatureDetailOption.Type.TRIGGER)
                    .setKey("weather").setEnable(true))
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder().addOptions(
                            FeatureDetailOption.newBuilder().setTitle("异常天气")
                                    .setDesc("天气变化，及时提醒")
                                    .setType(FeatureDetailOption.Type.TRIGGER)
                                    .setKey("weather")
                                    .setEnable(true)
                                    .addPermissionApplies(PermissionApply.newBuilder()
                                            .setPermission("LOCATION").setIsNecessary(false))))
            .build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    /**
     * TRAVEL is the first constant in declaration order that calls setBuildNo, with 11L. Most
     * constants declared after it also set 11L. Both of its options list FENCE. The trigger option
     * is enabled and needs LOCATION. The activity option starts disabled and opens a web page
     * through its intent string.
     */
    TRAVEL("travel", FeatureDetail.newBuilder().setKey("travel")
            .setOrder(9).setItemTitle("通勤建议").setItemSubTitle("智能提醒上下班路况")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126chuxing.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("通勤建议")
                            .setDesc("智能建议伴你每天一路畅行")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("travel")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION").setIsNecessary(true))
                            .addAbilityList("FENCE")))
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("设置出行信息")
                            .setDesc("出行方式、家、公司地址")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("travel")
                            .setEnable(false)
                            .setIntent("/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;"
                                    + "launchFlags=0x10000000;component=com.xiaomi."
                                    + "zalneza/com.xiaomi.aireco.web.AiWebActivity;"
                                    + "S.statusBarTextBlack=true;B.nativeLoading=true;"
                                    + "S.navigationBarColor=%23FFFFFF;B.fromActivity=true;"
                                    + "B.innerApp=true;S.webFullScreen=true;end")
                            .addAbilityList("FENCE"))).build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    /**
     * PREDICT has one enabled trigger option that marks LOCATION as not necessary and lists FENCE.
     * Order 9 is shared with TRAVEL, DAILY_COMPANY, LEISURE and TAKEOUT, so a sort on order alone
     * cannot separate these five.
     */
    PREDICT("predict", FeatureDetail.newBuilder().setKey("predict")
            .setOrder(9).setItemTitle("快捷扫码").setItemSubTitle("学习使用习惯，帮你快捷扫码")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126jiejing.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("快捷扫码")
                            .setDesc("小爱学习你使用手机的操作习惯，预测并给出快捷操作")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("predict").setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setPermission("LOCATION").setIsNecessary(false))
                            .addAbilityList("FENCE")))
            .build(), Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    /**
     * The primary option is keyed "sleep", and the group option is keyed "solar_terms". All three
     * static lookups in this enum switch on the constant's key string only and never read option
     * keys, so neither key affects them. SOLAR_TERMS passes no permissions, so its array is empty.
     */
    SOLAR_TERMS("solar_terms", FeatureDetail.newBuilder().setKey("solar_terms")
            .setOrder(0).setItemTitle("节日节气").setItemSubTitle("在重要的节日和节气奉上祝福")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126jieqi.png")
            .setPrimaryOption(FeatureDetailOption.newBuilder()
                    .setType(FeatureDetailOption.Type.TRIGGER)
                    .setKey("sleep").setEnable(true))
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder().addOptions(
                            FeatureDetailOption.newBuilder().setTitle("节日节气")
                                    .setDesc("在重要的节日/节气奉上祝福")
                                    .setType(FeatureDetailOption.Type.TRIGGER)
                                    .setKey("solar_terms")
                                    .setEnable(true)))
            .build()),
    /**
     * JOURNALISM has the highest order here, 14. Its PermissionApply sets only isNecessary(false)
     * and no permission name, as do the applies in SCHEDULE and MENSTRUAL, which set
     * isNecessary(true). The primary option is titled but keyed "sleep", while the group option
     * uses "journalism". No Android permissions are passed.
     */
    JOURNALISM("journalism", FeatureDetail.newBuilder().setKey("journalism")
            .setOrder(14).setItemTitle("新闻热榜").setItemSubTitle("为你提供新闻热榜内容")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126xinwen.png")
            .setPrimaryOption(FeatureDetailOption.newBuilder()
                    .setTitle("新闻热榜")
                    .setType(FeatureDetailOption.Type.TRIGGER)
                    .setKey("sleep").setEnable(true))
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder().addOptions(
                            FeatureDetailOption.newBuilder().setTitle("新闻热榜")
                                    .setDesc("提供新闻热榜内容，小爱会为你展示最新热点")
                                    .setType(FeatureDetailOption.Type.TRIGGER)
                                    .setKey("journalism").setEnable(true)
                                    .addPermissionApplies(PermissionApply.newBuilder()
                                            .setIsNecessary(false))))
            .build()),
    /**
     * DAILY_COMPANY holds one enabled trigger option with no permission applies and no abilities,
     * and the constant passes no Android permissions. Its key must stay "dailyCompany" exactly,
     * because both switches and getTopDrawableId use that spelling.
     */
    DAILY_COMPANY("dailyCompany", FeatureDetail.newBuilder().setKey("dailyCompany")
            .setOrder(9).setItemTitle("每日陪伴").setItemSubTitle("早安、晚安，贴心陪伴")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126zaojian.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("每日陪伴")
                            .setDesc("早安、晚安，贴心陪伴")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("dailyCompany").setEnable(true)))
            .build()),
    /**
     * LEISURE is declared here but is absent from both getScenarioList overloads and from
     * getLocalFeatureDetail. It is reachable only directly or through getTopDrawableId.
     */
    LEISURE("leisure", FeatureDetail.newBuilder().setKey("leisure")
            .setOrder(9).setItemTitle("休闲一刻").setItemSubTitle("甄选优质内容，陪你共度休闲时光")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126xiuxian.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("休闲一刻")
                            .setDesc("甄选优质内容，陪你共度休闲时光")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("leisure").setEnable(true)))
            .build()),
    /**
     * The second option opens an external app through its own intent scheme rather than
     * AiWebActivity.
     */
    MENSTRUAL("menstrual", FeatureDetail.newBuilder().setKey("menstrual")
            .setOrder(3).setItemTitle("经期管理").setItemSubTitle("经期前提醒，暖心小贴士")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126jingqi.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder()
                            .setTitle("授权同步小米健康经期数据")
                            .setDesc("该功能依赖授权同步小米健康经期数据")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("menstrual")
                            .setEnable(true)
                            .addPermissionApplies(PermissionApply.newBuilder()
                                    .setIsNecessary(true))))
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder().addOptions(
                            FeatureDetailOption.newBuilder().setTitle("修改经期时间")
                                    .setType(FeatureDetailOption.Type.ACTIVITY)
                                    .setKey("menstrual")
                                    .setIntent("intent://localhost/d?action=lady_days&"
                                            + "origin=xiaoai#Intent;scheme=com.mi.health;"
                                            + "launchFlags=0x10000000;end")
                                    .setEnable(true)))
            .build()),
    /**
     * ATTENDANCE pairs an enabled trigger option with an activity option that starts disabled and
     * opens a web page. Its image URL is the same string as those of MENSTRUAL, COUNTDOWN, FOOD
     * and PARK_ASST. Changing one of them does not change the others, since each constant builds
     * its own template. No Android permissions are passed.
     */
    ATTENDANCE("attendance", FeatureDetail.newBuilder().setKey("attendance")
            .setOrder(4).setItemTitle("考勤打卡提醒")
            .setItemSubTitle("基于您设置的打卡时间和公司地点，智能提醒打卡")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126jingqi.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("登录账号")
                            .setDesc("未登录小米账号，登录后可开启服务")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("attendance").setEnable(true)))
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("打卡提醒设置")
                            .setDesc("根据填写的上下班打开时间、公司位置提醒上下班打卡事项")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("attendance")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/"
                                    + "#/attendance#Intent;scheme=https;"
                                    + "launchFlags=0x10000000;component="
                                    + "com.xiaomi.aireco/com.xiaomi."
                                    + "zalneza.web.AiWebActivity;"
                                    + "S.statusBarTextBlack=true;B."
                                    + "nativeLoading=true;S.navigationBarColor="
                                    + "%23FFFFFF;B.fromActivity=true;"
                                    + "B.innerApp=true;S.webFullScreen=true;end"))).build()),
    /**
     * COUNTDOWN has no trigger option. Its only option is an activity that starts disabled and
     * opens a web page, the same shape as PARK_ASST. It passes no permissions. getTopDrawableId
     * gives it a drawable whose name ends in _img, not _top_image.
     */
    COUNTDOWN("countdown", FeatureDetail.newBuilder().setKey("countdown")
            .setOrder(4).setItemTitle("倒数日提醒")
            .setItemSubTitle("定个小目标，激励你目标达成")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126jingqi.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("记录倒数日")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("countdown")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/"
                                    + "#/countdown#Intent;scheme=https;"
                                    + "launchFlags=0x10000000;component="
                                    + "com.xiaomi.aireco/com.xiaomi."
                                    + "zalneza.web.AiWebActivity;"
                                    + "S.statusBarTextBlack=true;B."
                                    + "nativeLoading=true;S.navigationBarColor="
                                    + "%23FFFFFF;B.fromActivity=true;"
                                    + "B.innerApp=true;S.webFullScreen=true;end"))).build()),
    /**
     * Both FOOD options are keyed "attendance", but the constant and its template use "food".
     * Lookups by key go through the constant key, so getLocalFeatureDetail("food") returns this
     * template, and "attendance" still returns ATTENDANCE's. No Android permissions are passed.
     */
    FOOD("food", FeatureDetail.newBuilder().setKey("food")
            .setOrder(4).setItemTitle("食品保质期")
            .setItemSubTitle("食物过期前提醒，及时享用不浪费")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126jingqi.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("登录账号")
                            .setDesc("未登录小米账号，登录后可开启服务")
                            .setType(FeatureDetailOption.Type.TRIGGER)
                            .setKey("attendance").setEnable(true)))
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("编辑食品保质期信息")
                            .setDesc("根据填写的食品和保存方式，自动计算过期时间并主动提醒")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("attendance")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/"
                                    + "#/food#Intent;scheme=https;"
                                    + "launchFlags=0x10000000;component="
                                    + "com.xiaomi.aireco/com.xiaomi."
                                    + "zalneza.web.AiWebActivity;"
                                    + "S.statusBarTextBlack=true;B."
                                    + "nativeLoading=true;S.navigationBarColor="
                                    + "%23FFFFFF;B.fromActivity=true;"
                                    + "B.innerApp=true;S.webFullScreen=true;end"))).build()),
    /**
     * Requests the same three permissions as BOARDING_REMINDER.
     */
    PARK_ASST("parking_assistant", FeatureDetail.newBuilder().setKey("parking_assistant")
            .setOrder(4).setItemTitle("停车助手")
            .setItemSubTitle("帮你记住停车位置，并提供下车提醒")
            .setImageUrl("https://files.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/"
                    + "20221126jingqi.png").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("记录停车位")
                            .setType(FeatureDetailOption.Type.ACTIVITY)
                            .setKey("parking_assistant")
                            .setEnable(false)
                            .setIntent("/h5/ai-user-info-fe/"
                                    + "#/parkingAssistant?modal=edit&value=#Intent;scheme=https;"
                                    + "launchFlags=0x10000000;component="
                                    + "com.xiaomi.aireco/com.xiaomi."
                                    + "zalneza.web.AiWebActivity;"
                                    + "S.statusBarTextBlack=true;B."
                                    + "nativeLoading=true;S.navigationBarColor="
                                    + "%23FFFFFF;B.fromActivity=true;"
                                    + "B.innerApp=true;S.webFullScreen=true;end"))).build(),
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_CALENDAR),
    /**
     * TAKEOUT has an empty image URL, and its only option sets no Type.
     */
    TAKEOUT("takeout", FeatureDetail.newBuilder().setKey("takeout")
            .setOrder(9).setItemTitle("订餐提醒").setItemSubTitle("学习订餐习惯，提前预定午餐、晚餐、下午茶")
            .setImageUrl("").setBuildNo(11L)
            .addOptionGroups(FeatureDetailOptionGroup.newBuilder()
                    .addOptions(FeatureDetailOption.newBuilder().setTitle("订餐提醒")
                            .setDesc("学习订餐习惯，提前预定午餐、晚餐、下午茶")
                            .setKey("takeout").setEnable(true)))
            .build());

    /**
     * In every constant this key equals the key set on its FeatureDetail template. Nothing here
     * enforces that, and setFeatureDetail may later store a template with a different key while
     * this field stays the same.
     */
    private final String key;
    /**
     * This field is left non-final so that setFeatureDetail can swap the template at runtime. The
     * other fields are fixed at construction.
     */
    private FeatureDetail featureDetail;

    /**
     * The length equals the number of names passed after the template. It is zero for constants
     * that pass none, one for those passing only background location, two for SCHEDULE, and three
     * for BOARDING_REMINDER and PARK_ASST. SCHEDULE's first entry is
     * PermissionUtils.SCHEDULE_PERMISSION, which must be a single String, since varargs would not
     * accept an array followed by another string.
     */
    private final String[] permission;

    /**
     * The trailing varargs lists the extra Android runtime permissions for the scenario. Omitting
     * them yields a zero-length array.
     */
    ScenarioEnumData(String key, FeatureDetail featureDetail, String... permission) {
        this.key = key;
        // This value is what getFeatureDetail and getLocalFeatureDetail return until
        // setFeatureDetail replaces it.
        this.featureDetail = featureDetail;
        // The array is stored as given. Java builds a new array for each implicit varargs call, so
        // each constant holds its own array and no other constant shares it.
        this.permission = permission;
    }

    /**
     * For example, SCHEDULE.getKey() returns "schedule", and passing that string to
     * getLocalFeatureDetail or getTopDrawableId selects SCHEDULE's template and drawable.
     */
    public String getKey() {
        return key;
    }

    /**
     * For every constant except LEISURE this returns the same object that getLocalFeatureDetail
     * returns for the constant's key. That lookup has no case for "leisure" and returns null
     * there.
     */
    public FeatureDetail getFeatureDetail() {
        return featureDetail;
    }

    /**
     * Replaces the template on the enum constant itself. Enum constants are process-wide
     * singletons, so every later reader sees the new value, including getFeatureDetail and
     * getLocalFeatureDetail. Returns this so calls can be chained.
     */
    public ScenarioEnumData setFeatureDetail(FeatureDetail featureDetail) {
        // There is no null check. A null stored here is later returned by both template readers,
        // and callers of getLocalFeatureDetail would then read it as an unknown key.
        this.featureDetail = featureDetail;
        // Returning this allows chains such as WEATHER.setFeatureDetail(detail).getKey(), which
        // yields "weather".
        return this;
    }

    /**
     * Returns the array held by the constant, not a copy. Writing into it changes the permissions
     * for every user of this constant. For constants declared without permissions, it is an empty
     * array, never null.
     */
    public String[] getPermission() {
        return permission;
    }

    /**
     * Returns a new list on each call, so callers may change it freely. The order is fixed here
     * and differs from declaration order. LEISURE is never included, so it does not appear in the
     * default scenario list.
     */
    public static ArrayList<ScenarioEnumData> getScenarioList() {
        // The list holds 19 of the 20 constants, each exactly once. Position here does not follow
        // the setOrder values: METRO_CODE has order 0 but comes fourth.
        ArrayList<ScenarioEnumData> scenarioList = new ArrayList<>();
        scenarioList.add(ScenarioEnumData.SCHEDULE);
        scenarioList.add(ScenarioEnumData.MEDICINE);
        // TAKEOUT comes third here although it is declared last in the enum.
        scenarioList.add(ScenarioEnumData.TAKEOUT);
        scenarioList.add(ScenarioEnumData.METRO_CODE);
        scenarioList.add(ScenarioEnumData.IOT);
        scenarioList.add(ScenarioEnumData.ANNIVERSARY);
        scenarioList.add(ScenarioEnumData.WEATHER);
        scenarioList.add(ScenarioEnumData.TRAVEL);
        scenarioList.add(ScenarioEnumData.PREDICT);
        scenarioList.add(ScenarioEnumData.SOLAR_TERMS);
        scenarioList.add(ScenarioEnumData.JOURNALISM);
        scenarioList.add(ScenarioEnumData.DAILY_COMPANY);
        scenarioList.add(ScenarioEnumData.MENSTRUAL);
        scenarioList.add(ScenarioEnumData.ATTENDANCE);
        scenarioList.add(ScenarioEnumData.COUNTDOWN);
        scenarioList.add(ScenarioEnumData.FOOD);
        scenarioList.add(ScenarioEnumData.PARK_ASST);
        // RESTRICT_DRIVING and BOARDING_REMINDER come after PARK_ASST, so they end the list even
        // though they are declared sixth and seventh.
        scenarioList.add(ScenarioEnumData.RESTRICT_DRIVING);
        scenarioList.add(ScenarioEnumData.BOARDING_REMINDER);
        return scenarioList;
    }

    /**
     * Builds the list in the order of localList, with one entry per matching element. Duplicate
     * keys give duplicate entries. Keys not listed below are skipped silently, and that includes
     * "leisure". An empty input gives an empty list. A null list, or an element whose key is null,
     * throws NullPointerException, because switch on a String calls hashCode on it.
     */
    public static ArrayList<ScenarioEnumData> getScenarioList(List<LocalFeatureDetail> localList) {
        // The result follows the order of localList, not this enum or the default list. For
        // example, input keys "iot", "unknown", "iot" give IOT, IOT.
        ArrayList<ScenarioEnumData> scenarioList = new ArrayList<>();
        // forEach visits elements in the list's iteration order. The lambda only appends to
        // scenarioList, which is effectively final, so it can be captured.
        localList.forEach(localFeatureDetail -> {
            // Keys are matched exactly and case-sensitively. Note the mixed style: "dailyCompany"
            // is camelCase, while the others use snake_case.
            switch (localFeatureDetail.getKey()) {
                // Each case appends one constant and then breaks. Without the break, control would
                // fall into the next case and append that constant as well.
                case "schedule":
                    scenarioList.add(ScenarioEnumData.SCHEDULE);
                    break;
                case "menstrual":
                    scenarioList.add(ScenarioEnumData.MENSTRUAL);
                    break;
                case "dailyCompany":
                    scenarioList.add(ScenarioEnumData.DAILY_COMPANY);
                    break;
                case "metro_code":
                    scenarioList.add(ScenarioEnumData.METRO_CODE);
                    break;
                case "iot":
                    scenarioList.add(ScenarioEnumData.IOT);
                    break;
                case "anniversary":
                    scenarioList.add(ScenarioEnumData.ANNIVERSARY);
                    break;
                case "weather":
                    scenarioList.add(ScenarioEnumData.WEATHER);
                    break;
                case "travel":
                    scenarioList.add(ScenarioEnumData.TRAVEL);
                    break;
                case "predict":
                    scenarioList.add(ScenarioEnumData.PREDICT);
                    break;
                case "solar_terms":
                    scenarioList.add(ScenarioEnumData.SOLAR_TERMS);
                    break;
                case "journalism":
                    scenarioList.add(ScenarioEnumData.JOURNALISM);
                    break;
                case "medicine":
                    scenarioList.add(ScenarioEnumData.MEDICINE);
                    break;
                case "attendance":
                    scenarioList.add(ScenarioEnumData.ATTENDANCE);
                    break;
                case "takeout":
                    scenarioList.add(ScenarioEnumData.TAKEOUT);
                    break;
                case "countdown":
                    scenarioList.add(ScenarioEnumData.COUNTDOWN);
                    break;
                case "food":
                    scenarioList.add(ScenarioEnumData.FOOD);
                    break;
                // The key string is "parking_assistant" while the constant is PARK_ASST. Matching
                // uses only key strings, never enum names, so valueOf-style names such as
                // "PARK_ASST" do not match.
                case "parking_assistant":
                    scenarioList.add(ScenarioEnumData.PARK_ASST);
                    break;
                case "restrict_driving":
                    scenarioList.add(ScenarioEnumData.RESTRICT_DRIVING);
                    break;
                case "boarding_reminder":
                    scenarioList.add(ScenarioEnumData.BOARDING_REMINDER);
                    break;
                // Unknown keys are ignored rather than reported, so a key added to the enum must
                // also be added here, or it never reaches the list.
                default:
                    break;
            }
        });
        // The result holds only the enum constants. Nothing from the LocalFeatureDetail elements
        // is copied onto them or kept.
        return scenarioList;
    }

    /**
     * Looks up the current template for a scenario key. It returns whatever setFeatureDetail last
     * stored, not necessarily the value built in the constant. It returns null for any key not
     * listed, including "leisure", so callers must null-check. A null key throws
     * NullPointerException.
     */
    public static FeatureDetail getLocalFeatureDetail(String key) {
        // A switch on a String compares the key with equals after a hash check. The order of cases
        // therefore has no effect on the result, and this order need not match getScenarioList.
        switch (key) {
            case "schedule":
                // The field is read directly, which gives the same value as
                // SCHEDULE.getFeatureDetail().
                return ScenarioEnumData.SCHEDULE.featureDetail;
            case "medicine":
                return ScenarioEnumData.MEDICINE.featureDetail;
            case "takeout":
                return ScenarioEnumData.TAKEOUT.featureDetail;
            case "metro_code":
                return ScenarioEnumData.METRO_CODE.featureDetail;
            case "iot":
                return ScenarioEnumData.IOT.featureDetail;
            case "anniversary":
                return ScenarioEnumData.ANNIVERSARY.featureDetail;
            case "weather":
                return ScenarioEnumData.WEATHER.featureDetail;
            case "travel":
                return ScenarioEnumData.TRAVEL.featureDetail;
            case "predict":
                return ScenarioEnumData.PREDICT.featureDetail;
            case "solar_terms":
                return ScenarioEnumData.SOLAR_TERMS.featureDetail;
            case "journalism":
                return ScenarioEnumData.JOURNALISM.featureDetail;
            case "attendance":
                return ScenarioEnumData.ATTENDANCE.featureDetail;
            case "dailyCompany":
                return ScenarioEnumData.DAILY_COMPANY.featureDetail;
            case "menstrual":
                return ScenarioEnumData.MENSTRUAL.featureDetail;
            case "countdown":
                return ScenarioEnumData.COUNTDOWN.featureDetail;
            case "food":
                return ScenarioEnumData.FOOD.featureDetail;
            case "parking_assistant":
                return ScenarioEnumData.PARK_ASST.featureDetail;
            case "restrict_driving":
                return ScenarioEnumData.RESTRICT_DRIVING.featureDetail;
            case "boarding_reminder":
                return ScenarioEnumData.BOARDING_REMINDER.featureDetail;
            // Any key not matched above breaks out and reaches the null return below. For example,
            // "Schedule" returns null because matching is case-sensitive.
            default:
                break;
        }
        return null;
    }

    /**
     * Chooses the intent-scheme host for the build flavour. IS_PREVIEW4TEST is checked first, so
     * it wins when both flags are set. Otherwise it falls back to the release host.
     */
    public static String getBaseUrl() {
        // Exactly one branch assigns url, so the method always returns one of the three literals,
        // never null.
        String url;
        if (BuildEnvironment.isP4t) {
            url = "intent://test.web.example";
        } else if (BuildEnvironment.isPre) {
            url = "intent://pre.web.example";
        } else {
            url = "intent://web.example";
        }
        return url;
    }

    /**
     * Same flavour selection as getBaseUrl, but with an https scheme. Keep the two in step when
     * adding a flavour.
     */
    public static String getBaseHttp() {
        // Selection follows the same two flags in the same order as getBaseUrl, so the two methods
        // return matching hosts for any build, differing only in scheme.
        String url;
        if (BuildEnvironment.isP4t) {
            url = "https://test.web.example";
        } else if (BuildEnvironment.isPre) {
            url = "https://pre.web.example";
        } else {
            url = "https://web.example";
        }
        // As in getBaseUrl, the result has no trailing slash, so paths joined to it should start
        // with "/".
        return url;
    }

    /**
     * Maps a scenario key to its header drawable. It returns -1 for any key not listed, which
     * includes "parking_assistant", so callers must check for -1 before using the result as a
     * resource id. Unlike the other lookups, this one does handle "leisure". A null key throws
     * NullPointerException.
     */
    public static int getTopDrawableId(String key) {
        // The result is a resource id from the generated R class, so each case label must match a
        // drawable that exists in the app's resources. A wrong name fails at compile time, not at
        // run time.
        switch (key) {
            case "schedule":
                return R.drawable.schedule_top_image;
            case "medicine":
                return R.drawable.medicine_top_image;
            case "takeout":
                return R.drawable.takeout_top_image;
            case "metro_code":
                return R.drawable.metro_code_top_image;
            case "iot":
                return R.drawable.iot_top_image;
            case "anniversary":
                return R.drawable.anniversary_top_image;
            case "weather":
                return R.drawable.weather_top_image;
            case "travel":
                return R.drawable.travel_top_image;
            case "predict":
                return R.drawable.predict_top_image;
            case "solar_terms":
                return R.drawable.solar_terms_top_image;
            case "journalism":
                return R.drawable.journalism_top_image;
            case "dailyCompany":
                return R.drawable.daily_company_top_image;
            case "leisure":
                return R.drawable.leisure_top_image;
            case "menstrual":
                return R.drawable.menstrual_top_image;
            case "attendance":
                return R.drawable.attendance_top_image;
            case "countdown":
                // The countdown drawable name ends in _img, as does restrict_driving's, while most
                // others end in _top_image. New entries must use the exact resource name.
                return R.drawable.countdown_top_img;
            // "food" reuses the attendance drawable.
            case "food":
                return R.drawable.attendance_top_image;
            // RESTRICT_DRIVING has its own drawable, while BOARDING_REMINDER, whose template
            // matches it apart from key, title and permissions, uses the countdown one below.
            case "restrict_driving":
                return R.drawable.restrict_driving_top_img;
            // "boarding_reminder" reuses the countdown drawable.
            case "boarding_reminder":
                return R.drawable.countdown_top_img;
            // Returning -1 for unknown keys keeps the method total. A null key still throws before
            // any case is tested.
            default:
                return -1;
        }
    }

}
