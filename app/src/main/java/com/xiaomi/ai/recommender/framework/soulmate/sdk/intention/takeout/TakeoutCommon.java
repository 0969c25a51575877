/*
 * Turns an on-device takeout recommendation label into a timed intention for one meal type.
 * generateIntention asks getBookDetail for the record that matches the meal type and today's
 * work-day status. That record is deduplicated by removeDuplicateApp and topped up by
 * supplementPkg, so a non-empty app list always holds at least two apps. The intention's slots get
 * the top app, the supplement app and the booked time, and a display window is built around that
 * time; adjustDisplayTimeByWeather may then replace the window and adds a weather slot. The
 * isBeforeOrIn* checks read a separate config entry so callers can skip generation once a meal's
 * end minute has passed.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.takeout;

import app.lunar.Pair2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition.AppInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition.ExpConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition.WaimaiAppRec;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition.WaimaiAppRecommendLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition.WaimaiType;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.WaimaiAppRecCognition.WorkDayType;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import app.json.GsonHolder;

import org.apache.commons.collections.MapUtils;
import app.zalneza.util.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;
import com.google.common.collect.ImmutableMap;

import org.apache.commons.lang3.StringUtils;

public class TakeoutCommon {
    /**
     * Slot keys written into the intention's slot map; the booked-hour slot is parsed back to an
     * int by the weather step, so it must stay a decimal string.
     */
    public static final String PKG_NAME = "pkgName";
    public static final String APP_TITLE = "appTitle";
    public static final String SUPPLEMENT_PKG_NAME = "supplementPkgName";
    public static final String SUPPLEMENT_APP_TITLE = "supplementAppTitle";
    public static final String WEATHER = "weather";
    public static final String BOOK_HOUR = "bookHour";
    public static final String BOOK_MINUTE = "bookMinute";
    /**
     * Key inside the label's debug map whose value is the JSON experiment config with display
     * durations and usage thresholds.
     */
    public static final String EXP_CONFIG = "exp_config";

    /**
     * Store key of the JSON recommendation label parsed by getBookDetail.
     */
    public static final String LABEL_NAME = "behavior_information.lifestyle.app_usage.waimai_app_offline";
    /**
     * Store key of a separately stored JSON config, read only by the meal end-time checks.
     */
    private static final String TAKEOUT_EXP_CONFIG = "takeout_exp_config";

    /**
     * Maps "package#title" to a display name so removeDuplicateApp can tell when a mini-program
     * entry and a standalone app are the same service; standalone apps carry an empty title, hence
     * the keys ending in "#".
     */
    private static final Map<String, String> PKG_AND_TITLE_TO_APP_PKG_NAME = new ImmutableMap.Builder<String, String>()
            .put("com.tencent.mm#meituan_mini", "美团外卖")
            .put("com.tencent.mm#ele_mini", "饿了么")
            .put("com.tencent.mm#luckin_mini", "瑞幸")
            .put("com.tencent.mm#starbucks_mini", "星巴克")
            .put("me.ele#", "饿了么")
            .put("com.sankuai.meituan.takeoutnew#", "美团外卖")
            .put("com.sankuai.meituan#", "美团")
            .put("com.starbucks.cn#", "星巴克")
            .put("com.lucky.luckyclient#", "瑞幸")
            .build();

    /**
     * 极端天气
     */
    public static final Set<String> EXTRAORDINARY_WEATHER = Sets.newHashSet(new String[]{
            "阵雨", "雷阵雨", "冰雹", "雨夹雪", "小雨", "中雨", "大雨", "暴雨",
            "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "冻雨",
            "沙尘暴", "小到中雨", "中到大雨", "大到暴雨", "暴雨到大暴雨",
            "大暴雨到特大暴雨", "小到中雪", "中到大雪", "大到暴雪", "浮尘",
            "扬沙", "强沙尘暴", "浓雾", "雪", "强浓雾", "中度霾", "重度霾",
            "严重霾", "大雾", "特强浓雾", "雨"});

    /**
     * 获取外卖app意图。
     * <p>
     * 近期使用次数达到阈值（工作日与非工作日分别取不同阈值）才输出意图，未达到则不输出；
     * 输出的意图时间区间会根据天气进行调整。
     *
     * @param traceId    请求id
     * @param intentId   意图id
     * @param intentName 意图名字
     * @param waimaiType 外卖类型
     * @param kvStore    标签存储
     * @param proxy      客户端代理
     * @return 意图
     */
    @Nullable
    public static IntentionInfo generateIntention(String traceId,
                                                  String intentId,
                                                  String intentName,
                                                  WaimaiAppRecCognition.WaimaiType waimaiType,
                                                  @NonNull LocalKvStore kvStore,
                                                  @NonNull ClientProxy proxy) {
        LogUtil.info("{} start generate {} intention.", traceId, intentId);
        // 获取该用户的外卖app 和 对应的displayBefore,displayAfter配置
        Pair2<WaimaiAppRec, ExpConfig> bookDetail = getBookDetail(traceId, waimaiType, kvStore, proxy);
        LogUtil.info("{} get user {} book detail with exp config: {}", traceId, waimaiType, GsonHolder.defaultGson.toJson(bookDetail));
        WaimaiAppRec appRec = bookDetail.getFirst();
        // A missing config (Gson returns null for an empty string) falls back to a default
        // ExpConfig, so the getters below never run on null.
        ExpConfig expConfig = Optional.ofNullable(bookDetail.getSecond()).orElse(new ExpConfig());
        // This also catches the fallback pair from getBookDetail, whose record has no apps.
        if (ListUtils.isEmpty(appRec.getTopApps())) {
            LogUtil.info("{} {} takeout label is empty!", traceId, waimaiType);
            return null;
        }

        // 构建意图
        IntentionInfo intention = null;

        // Work days and other days use separate usage thresholds. For example, with a work-day
        // threshold of 3, a user with 2 recent uses gets no intention.
        int threshold = (appRec.getWorkDayType() == WorkDayType.WORK_DAY)
                ? expConfig.getRecentUCThresholdWorkDay() : expConfig.getRecentUCThresholdNoneWorkDay();
        if (appRec.getUsedCntInRecentNDays() >= threshold) {
            // 构建意图
            intention = new IntentionInfo();
            intention.setId(intentId);
            intention.setName(intentName);
            Map<String, String> slots = new HashMap<>();
            // Index 1 is present because getBookDetail only hands back a non-empty list after
            // topping a single app up to two.
            AppInfo topApp = appRec.getTopApps().get(0);
            AppInfo supplementApp = appRec.getTopApps().get(1);
            slots.put(PKG_NAME, topApp.getPkgName());
            slots.put(APP_TITLE, topApp.getAppTitle());
            int bookHour = topApp.getBookHour();
            int bookMinute = topApp.getBookMinute();
            // Hour and minute are stored as strings; adjustDisplayTimeByWeather parses the hour
            // back out of this slot.
            slots.put(BOOK_HOUR, bookHour + "");
            slots.put(BOOK_MINUTE, bookMinute + "");

            // 时间修改
            int displayBefore = expConfig.getDisplayBefore();
            int displayAfter = expConfig.getDisplayAfter();
            long bookTimestamp = DateUtils.newTimestamp(System.currentTimeMillis(), bookHour, bookMinute, 0);
            // Minutes are turned into milliseconds. With displayBefore 30, displayAfter 15 and a
            // 12:00 booking, the window runs from 11:30 to 12:15.
            long beginTime = bookTimestamp - displayBefore * 60 * 1000;
            long endTime = bookTimestamp + displayAfter * 60 * 1000;
            LogUtil.info("{} user book hour is: {}, book minute is: {}, displayBefore: {}, "
                            + "displayAfter: {}, bookTimestamp: {}, beginTime: {}, endTime: {}",
                    intentId, bookHour, bookMinute, displayBefore, displayAfter, bookTimestamp, beginTime, endTime);
            intention.setBeginTime(beginTime);
            intention.setEndTime(endTime);

            // 放一个补充app
            slots.put(SUPPLEMENT_PKG_NAME, supplementApp.getPkgName());
            slots.put(SUPPLEMENT_APP_TITLE, supplementApp.getAppTitle());
            // Slots must be set before the weather step, which reads the booked hour from them and
            // replaces the map with a copy that holds the weather.
            intention.setSlots(slots);

            // 天气对时间区间修改
            adjustDisplayTimeByWeather(kvStore, intention, bookTimestamp, expConfig);

            LogUtil.info("{} {} generate {} intention info: {}", traceId, intentId, waimaiType, GsonHolder.defaultGson.toJson(intention));
        } else {
            // Below the threshold the method returns null, which the caller treats as no
            // intention.
            LogUtil.info("{} {} hit habit exit condition! Recently use count: {}, exit threshold: {}",
                    traceId, intentId, appRec.getUsedCntInRecentNDays(), threshold);
        }
        return intention;
    }

    /**
     * 根据天气对时间区间进行调整：极端天气时按额外的展示前后时长重新计算时间区间，并添加天气slot。
     *
     * @param kvStore          标签存储
     * @param intention        意图
     * @param bookTimestamp    用户预定时间戳
     * @param externalNdConfig 实验配置
     */
    public static void adjustDisplayTimeByWeather(@NonNull LocalKvStore kvStore, @NonNull IntentionInfo intention,
                                                  long bookTimestamp, ExpConfig externalNdConfig) {
        // A missing weather label becomes an empty string, which skips parsing and leaves the
        // window as it was, but an empty weather slot is still written.
        Optional<String> optionalLabel = Optional.ofNullable(getLabel(kvStore, "nature_info.weather.meteorology.realtime_hour_meteorology"));
        // 实况天气标签为输出逗号分隔，“8:霾,9:霾,10:霾,11:霾,12:霾,13:霾,14:霾,15:霾”
        String weatherLabelValue = optionalLabel.orElse("");
        LogUtil.info("{} get realtime weather label value: {}", intention.getId(), weatherLabelValue);
        String[] split = weatherLabelValue.split(",");
        Map<Integer, String> hourToWeather = new HashMap<>();
        String weather = "";
        if (StringUtils.isNotEmpty(weatherLabelValue)) {
            // Each "hour:weather" pair is keyed by its integer hour; a later pair for the same
            // hour overwrites an earlier one.
            for (String pair : split) {
                String[] hourTowWeather = pair.split(":");
                int hour = Integer.parseInt(hourTowWeather[0]);
                String weatherForHour = hourTowWeather[1];
                hourToWeather.put(hour, weatherForHour);
            }
            // 预定时间点天气
            int bookHour = Integer.parseInt(intention.getSlots().get(BOOK_HOUR));
            // 如果预定时间点没有天气，则取后一小时的天气
            weather = Optional.ofNullable(hourToWeather.get(
                    (hourToWeather.get(bookHour) == null) ? (bookHour + 1) : bookHour)).orElse("");
            // Example: for a booking at 12 with label "13:雷阵雨", there is no entry for 12, so hour
            // 13 is used. Its value is in EXTRAORDINARY_WEATHER, so the window is rebuilt. If
            // neither hour is present, the weather is empty and nothing changes.
            if (EXTRAORDINARY_WEATHER.contains(weather)) {
                // 极端天气使用额外的展示时长
                int extraDisplayBefore = externalNdConfig.getExtraDisplayBefore();
                int extraDisplayAfter = externalNdConfig.getExtraDisplayAfter();
                // The extra durations replace the normal ones rather than adding to them. The
                // window is recomputed from the booking time, so extraDisplayBefore 60 starts it
                // one hour before the booking.
                long beginTime = bookTimestamp - extraDisplayBefore * 60 * 1000;
                long endTime = bookTimestamp + extraDisplayAfter * 60 * 1000;
                LogUtil.info("Adjust display time by extraordinary weather, weather: {}, extraDisplayBefore: {}, " +
                                "extraDisplayAfter: {}, bookTimestamp: {}, beginTime: {}, endTime: {}",
                        weather, extraDisplayBefore, extraDisplayAfter, bookTimestamp, beginTime, endTime);
                intention.setBeginTime(beginTime);
                intention.setEndTime(endTime);
            }
        }
        // 添加天气slot
        HashMap<String, String> slots = new HashMap<>();
        slots.putAll(intention.getSlots());
        slots.put(WEATHER, weather);
        intention.setSlots(slots);
    }

    /**
     * 获取用户指定外卖类型的app推荐及实验配置。
     * 如果推荐只有1个app，则补充1个app，将补充的app拼接到appRec中。
     *
     * @param traceId    追踪id
     * @param waimaiType 外卖类型
     * @param kvStore    标签存储
     * @param proxy      客户端代理
     * @return app信息和displayBefore,displayAfter 配置
     */
    public static Pair2<WaimaiAppRec, ExpConfig> getBookDetail(String traceId,
                                                               @NonNull WaimaiType waimaiType,
                                                               @NonNull LocalKvStore kvStore,
                                                               @NonNull ClientProxy proxy) {
        // Every failure path (empty label, no matching record, apps list still empty) ends in the
        // pair of a new empty record and a null config.
        String value = kvStore.get(LABEL_NAME);
        if (StringUtils.isNotEmpty(value)) {
            LogUtil.info("{} takeout label value: {}", traceId, value);
            // 解析外卖标签
            WaimaiAppRecommendLabel model = WaimaiAppRecommendLabel.fromJson(value);
            // The config is embedded as a JSON string in the debug map. An absent entry parses to
            // null, which generateIntention replaces with defaults.
            String expConfig = model.getDebug().getOrDefault(EXP_CONFIG, "");
            ExpConfig expConfigObj = GsonHolder.defaultGson.fromJson(expConfig, ExpConfig.class);
            List<WaimaiAppRec> waimaiAppRecList = model.getWaimaiAppRecList();
            Optional<WaimaiAppRec> optionalWaimaiAppRec = Optional.empty();

            if (ListUtils.isNotEmpty(waimaiAppRecList)) {
                // Picks the first record of the requested meal type whose work-day type matches
                // today. Only the exact label value "true" counts as a work day, so a missing
                // label selects the non-work-day record.
                optionalWaimaiAppRec = waimaiAppRecList
                        .stream()
                        .filter(e -> e.getWaimaiType() == waimaiType)
                        .filter(e -> {
                            // 使用是否工作日判断
                            String workingTodayStr = getLabel(kvStore, "nature_info.date.working_day.working_today");
                            boolean isWorkDay = StringUtils.equals(workingTodayStr, "true");
                            boolean a = isWorkDay && e.getWorkDayType() == WorkDayType.WORK_DAY;
                            boolean b = !isWorkDay && e.getWorkDayType() == WorkDayType.NONE_WORK_DAY;
                            LogUtil.info("isWorkDay: " + isWorkDay + " a=" + a + " b=" + b + " waimaiType=" + waimaiType);
                            return a || b;
                        }).findFirst();
            }

            if (optionalWaimaiAppRec.isPresent()) {
                WaimaiAppRec waimaiAppRec = optionalWaimaiAppRec.get();
                // Deduplication must run before the supplement check: collapsing two entries for
                // the same service to one is what makes the record need a supplement.
                removeDuplicateApp(traceId, waimaiAppRec);
                if (needSupplementPkg(waimaiAppRec)) {
                    supplementPkg(waimaiAppRec, proxy);
                }
                // A list that was empty stays empty, since needSupplementPkg returns false for it.
                if (ListUtils.isNotEmpty(waimaiAppRec.getTopApps())) {
                    return Pair2.of(waimaiAppRec, expConfigObj);
                }
                LogUtil.info("{} user dose not have {} takeout habits!", traceId, waimaiType.toString());
            }
        } else {
            LogUtil.info("{} get empty takeout label value!", traceId);
        }
        return Pair2.of(new WaimaiAppRec(), null);
    }

    /**
     * 判断推荐的app是否在手机中安装
     *
     * @param proxy   客户端代理
     * @param pkgName 包名
     * @return 是否安装
     */
    public static boolean hasInstalledApp(ClientProxy proxy, String pkgName) {
        // Scans the client's installed packages for an exact name match; a null or empty list
        // reports the app as not installed.
        InstalledAppList installedAppList = proxy.getInstalledAppList();
        if (installedAppList != null && ListUtils.isNotEmpty(installedAppList.getInstalledAppsList())) {
            return installedAppList.getInstalledAppsList()
                    .stream()
                    .map(InstalledApp::getPackageName)
                    .filter(pkg -> StringUtils.equals(pkgName, pkg))
                    .findAny().isPresent();
        }
        return false;
    }

    /**
     * 判断当前时间是否早于下午茶意图的结束时间
     *
     * @param hour    小时
     * @param minutes 分
     * @param kvStore 标签存储
     * @return 是否当前时间小于意图结束时间
     */
    public static boolean isBeforeOrInTeaTime(int hour, int minutes, LocalKvStore kvStore) {
        // Compares the current minute of the day with the afternoon-tea end minute. The default is
        // 17*60 = 1020, overridden by the second element of this type's duration list. Example:
        // 16:30 gives 990 < 1020, so true; 17:00 gives 1020, so false.
        String expConfigStr = Optional.ofNullable(kvStore.get(TAKEOUT_EXP_CONFIG)).orElse("");
        LogUtil.info("Get takeout exp config detail: {}", expConfigStr);
        // An empty config string parses to null, which keeps the default end minute.
        ExpConfig expConfig = GsonHolder.defaultGson.fromJson(expConfigStr, ExpConfig.class);
        // 意图结束时间（当天分钟数）
        int endTime = 17 * 60;
        if (expConfig != null && MapUtils.isNotEmpty(expConfig.getWaimaiTypeToDuration())) {
            List<Integer> Durations = expConfig.getWaimaiTypeToDuration().get(WaimaiType.XIA_WU_CHA.name());
            if (Durations != null && Durations.size() >= 2) {
                endTime = Durations.get(1);
            }
        }
        return hour * 60 + minutes < endTime ? true : false;
    }

    /**
     * 判断当前时间是否早于午餐意图的结束时间
     *
     * @param hour    小时
     * @param minutes 分
     * @param kvStore 标签存储
     * @return 是否当前时间小于意图结束时间
     */
    public static boolean isBeforeOrInLaunchTime(int hour, int minutes, LocalKvStore kvStore) {
        // Same rule for the lunch type, with a default end of 14*60 = 840: 13:59 gives 839 and
        // passes, while 14:00 does not.
        String expConfigStr = Optional.ofNullable(kvStore.get(TAKEOUT_EXP_CONFIG)).orElse("");
        LogUtil.info("Get takeout exp config detail: {}", expConfigStr);
        ExpConfig expConfig = GsonHolder.defaultGson.fromJson(expConfigStr, ExpConfig.class);
        // 意图结束时间（当天分钟数）
        int endTime = 14 * 60;
        if (expConfig != null && MapUtils.isNotEmpty(expConfig.getWaimaiTypeToDuration())) {
            List<Integer> Durations = expConfig.getWaimaiTypeToDuration().get(WaimaiType.WU_CAN.name());
            if (Durations != null && Durations.size() >= 2) {
                endTime = Durations.get(1);
            }
        }
        return hour * 60 + minutes < endTime ? true : false;
    }

    /**
     * 判断当前时间是否早于晚餐意图的结束时间
     *
     * @param hour    小时
     * @param minutes 分
     * @param kvStore 标签存储
     * @return 是否当前时间小于意图结束时间
     */
    public static boolean isBeforeOrInDinnerTime(int hour, int minutes, LocalKvStore kvStore) {
        // Same rule for the dinner type, with a default end of 20*60 = 1200; the second element of
        // the type's duration list overrides it.
        String expConfigStr = Optional.ofNullable(kvStore.get(TAKEOUT_EXP_CONFIG)).orElse("");
        LogUtil.info("Get takeout exp config detail: {}", expConfigStr);
        ExpConfig expConfig = GsonHolder.defaultGson.fromJson(expConfigStr, ExpConfig.class);
        // 意图结束时间（当天分钟数）
        int endTime = 20 * 60;
        if (expConfig != null && MapUtils.isNotEmpty(expConfig.getWaimaiTypeToDuration())) {
            List<Integer> Durations = expConfig.getWaimaiTypeToDuration().get(WaimaiType.WAN_CAN.name());
            if (Durations != null && Durations.size() >= 2) {
                endTime = Durations.get(1);
            }
        }
        return hour * 60 + minutes < endTime ? true : false;
    }

    /**
     * 移除重复app：如果top1和top2对应同一个app，则只保留top1。
     *
     * @param traceId 追踪id
     * @param waimaiAppRec 外卖app推荐
     */
    private static void removeDuplicateApp(String traceId, WaimaiAppRec waimaiAppRec) {
        // Lists with fewer than two apps are left unchanged; only the first two entries are ever
        // compared.
        if (ListUtils.isEmpty(waimaiAppRec.getTopApps()) || waimaiAppRec.getTopApps().size() < 2) {
            LogUtil.info("{} appRec is empty or size less than 2, skip remove!", traceId);
        } else {
            List<AppInfo> topApps = waimaiAppRec.getTopApps();
            AppInfo app0 = topApps.get(0);
            AppInfo app1 = topApps.get(1);
            String key0 = app0.getPkgName() + "#" + app0.getAppTitle();
            String key1 = app1.getPkgName() + "#" + app1.getAppTitle();
            // Keys missing from the lookup table get different defaults, "0" and "1", so two
            // unmapped apps are never treated as duplicates.
            String app0PkgName = PKG_AND_TITLE_TO_APP_PKG_NAME.getOrDefault(key0, "0");
            String app1PkgName = PKG_AND_TITLE_TO_APP_PKG_NAME.getOrDefault(key1, "1");
            // The mapped display names are compared ignoring case. On a match, only the top app is
            // kept, in a new list.
            if (app0PkgName.equalsIgnoreCase(app1PkgName)) {
                LogUtil.info("{} key0={}, key1={}, remove duplicate app!", traceId, key0, key1);
                waimaiAppRec.setTopApps(topApps.stream().limit(1).collect(Collectors.toList()));
            }
        }
    }

    /**
     * 补充app：根据top1 app选择补充app（美团系补充饿了么，其余补充美团外卖），
     * 只保留top1并追加补充app。
     *
     * @param waimaiAppRec 外卖app推荐
     * @param proxy        客户端代理
     */
    public static void supplementPkg(WaimaiAppRec waimaiAppRec, ClientProxy proxy) {
        // Callers reach this only after needSupplementPkg found exactly one app, so index 0
        // exists.
        AppInfo appInfo = waimaiAppRec.getTopApps().get(0);
        AppInfo supplement;
        // Each branch passes a standalone package plus a fallback mini-program title under the
        // chat package, aimed at a different service from the top app. Unmatched top apps fall to
        // the default branch.
        switch (appInfo.getPkgName()) {
            case "com.tencent.mm":
                if ("meituan_mini".equals(appInfo.getAppTitle())) {
                    supplement = generateSupplementAppInfo("me.ele", "", "com.tencent.mm", "ele_mini", proxy);
                } else {
                    supplement = generateSupplementAppInfo("com.sankuai.meituan.takeoutnew", "", "com.tencent.mm", "meituan_mini", proxy);
                }
                break;
            case "com.sankuai.meituan":
            case "com.sankuai.meituan.takeoutnew":
                supplement = generateSupplementAppInfo("me.ele", "", "com.tencent.mm", "ele_mini", proxy);
                break;
            default:
                supplement = generateSupplementAppInfo("com.sankuai.meituan.takeoutnew", "", "com.tencent.mm", "meituan_mini", proxy);
        }
        // Trimming to the top app first means the supplement always lands at index 1, where
        // generateIntention reads it.
        if (waimaiAppRec.getTopApps().size() > 1) {
            waimaiAppRec.setTopApps(waimaiAppRec.getTopApps().subList(0, 1));
        }
        waimaiAppRec.getTopApps().add(supplement);
        LogUtil.info("supplement pkg: {}", supplement);
    }

    /**
     * 获取补充app，第一选择是客户端安装的app，如果都没有，则取默认app。
     *
     * @param firstPkg             第一个app包名
     * @param firstAppTitle        第一个app名字
     * @param defaultPkgName       默认app包名
     * @param defaultSupplementApp 默认app名字
     * @param proxy                客户端代理
     * @return 补充app
     */
    public static AppInfo generateSupplementAppInfo(String firstPkg, String firstAppTitle,
                                                    String defaultPkgName, String defaultSupplementApp,
                                                    ClientProxy proxy) {
        // An installed standalone package wins and gets the given title, which is empty in every
        // call here; otherwise the default package and title are used as given.
        AppInfo supplementApp = new AppInfo();
        if (hasInstalledApp(proxy, firstPkg)) {
            supplementApp.setPkgName(firstPkg);
            supplementApp.setAppTitle(firstAppTitle);
        } else {
            supplementApp.setPkgName(defaultPkgName);
            supplementApp.setAppTitle(defaultSupplementApp);
        }
        return supplementApp;
    }

    /**
     * 获取标签 value
     *
     * @param kvStore  标签存储
     * @param feaLabel 标签名
     * @return 标签值，kvStore为空时返回空字符串
     */
    private static String getLabel(LocalKvStore kvStore, String feaLabel) {
        // A null store yields an empty string instead of a lookup.
        if (kvStore == null) {
            return "";
        }
        return kvStore.get(feaLabel);
    }

    /**
     * 判断是否需要补包
     *
     * @param waimaiAppRec 外卖app推荐
     * @return 如果推荐为null或只有一个app，则需要补包
     */
    private static boolean needSupplementPkg(WaimaiAppRec waimaiAppRec) {
        // True for a null record or exactly one app. An empty list, or two or more apps, needs no
        // supplement.
        return waimaiAppRec == null ||
                (ListUtils.isNotEmpty(waimaiAppRec.getTopApps()) && waimaiAppRec.getTopApps().size() == 1);
    }
}
