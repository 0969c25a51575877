/*
 * Builds the request for the recommendation side from a client proxy, native request parameters,
 * client switch states and the triggering event. fillNativeParams enriches a NativeRequestParam
 * with installed apps and recent app usage read locally. buildClientSoulmateRequest turns such
 * parameters into a ClientSoulmateRequest by copying permissions, versions, flags and selected
 * parameter fields, and it ends with fillCognitronLabels. Failures inside the guarded steps are
 * recorded as error entries in kv params or errMap instead of being thrown, so a partly filled
 * result is still returned.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import app.rules.RuleVersionProvider;

import com.google.gson.JsonObject;
import com.google.protobuf.BoolValue;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientSoulmateRequest;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledAppList;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.apprec.AppRecommendLog;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode.ScanCodeCognitron;
import com.xiaomi.aiservice.airecommendapi.thrift.SuggestRequestSource;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

import com.google.protobuf.util.JsonFormat;

public class RequestUtils {
    /**
     * Key under which fillCognitronLabels stores the package of the most recently used map app.
     */
    public static final String LAST_USED_NAV_APP = "last_used_nav_app";

    /**
     * Whitelist of top-level parameter JSON keys that buildClientSoulmateRequest may copy; every
     * other key is skipped.
     */
    private static final Set<String> ALLOWED_FIELDS = Sets.newHashSet(
            "music_player", "active_music_app", "game_apps", "personalization_disabled"
            );

    /**
     * Static feature flags added to the kv params of every request; the static block fills them
     * once.
     */
    private static final Map<String, String> SUPPORT_FEATURES = new HashMap<>();
    static {
        SUPPORT_FEATURES.put("support_prebuilt_message", "true");
    }

    /**
     * Order matters. The steps before the first try (permissions, user-agent parsing, request
     * source) are not guarded, so an exception there propagates to the caller. Later failures only
     * add a buildReqErr or fillCognitronLabelErr kv entry, and the second try runs even if the
     * first one failed.
     */
    public static ClientSoulmateRequest buildClientSoulmateRequest(String traceId, ClientProxy client, NativeRequestParam nativeRequestParam,
                                                                   Map<String, Object> clientStatusMap, EventMessage event) {
        ClientSoulmateRequest request = new ClientSoulmateRequest();
        // 增加位置权限透传
        setRequestLocationPermission(request, client);
        // 调试模式
        request.setDebugMode(client.isDebugMode());
        // 算法侧支持的特性
        request.putKvParams(SUPPORT_FEATURES);
        // 扎透算法侧支持, 默认true
        request.setHasGetSlowLearnConfigInterface(true);
        // 算法侧支持
        request.setSupportDAGPreBuilt(true);
        // The event key holds the oneof case name, e.g. FENCE_EVENT; a null event adds no key.
        if (event != null) {
            request.putKvParams("event", event.getEventCase().toString());
        }
        // These fall back to "-1" and "" respectively when the user agent does not match.
        request.putKvParams("build_no", getBuildNo(client.getDeviceInfo().getUserAgent()));
        request.putKvParams("client_version", getClientVersion(client.getDeviceInfo().getUserAgent()));

        // A null source leaves the field unset and an empty one falls back to PULL_MESSAGE. Any
        // other text must be the exact name of a SuggestRequestSource constant, or valueOf throws
        // IllegalArgumentException outside the try.
        if (nativeRequestParam != null && nativeRequestParam.getRequestSource() != null) {
            if (StringUtils.isNotEmpty(nativeRequestParam.getRequestSource())) {
                request.setSuggestRequestSource(SuggestRequestSource.valueOf(nativeRequestParam.getRequestSource()));
            } else {
                request.setSuggestRequestSource(SuggestRequestSource.PULL_MESSAGE);
            }
        }

        // 推荐参数
        try {
            if (clientStatusMap != null) {
                // Only Boolean values are kept: {"a": true, "b": "on"} becomes {"a": true}.
                Map<String, Boolean> switchStatusMap = new HashMap<>();
                clientStatusMap.forEach((vclevel, dur) -> {
                    if (dur instanceof Boolean) {
                        switchStatusMap.put(vclevel, (Boolean) dur);
                    }
                });
                request.setSwitchStatusMap(switchStatusMap);
            }

            if (nativeRequestParam != null) {
                request.setPersonalizationDisabled(nativeRequestParam.getPersonalizationDisabled());
                if (StringUtils.isNotEmpty(nativeRequestParam.getTopicName())) {
                    request.putKvParams("topic_name", nativeRequestParam.getTopicName());
                }
                if(nativeRequestParam.getIsFirstScreenWidget()){
                    request.putKvParams("is_first_screen_widget", "true");
                }
                // These keys are written whatever their value; intentType goes through string
                // concatenation, so it becomes its String.valueOf text.
                request.putKvParams("is_all_medicine_operated", nativeRequestParam.getIsAllMedicineOperated());
                request.putKvParams("is_support_fence", String.valueOf(nativeRequestParam.getIsSupportFence()));
                request.putKvParams("localLabelAddress", nativeRequestParam.getLocalLabelAddress());
                request.putKvParams("intentType", "" + nativeRequestParam.getIntentType());
                request.putKvParams("mapApp", nativeRequestParam.getMapApp());
                if (nativeRequestParam.getIsMedicineNew()) {
                    request.putKvParams("is_medicine_new", "true");
                }
                if (nativeRequestParam.getUserInfoType() != null){
                    request.putKvParams("user_info_type", nativeRequestParam.getUserInfoType().toString());
                }
                if (nativeRequestParam.getIsEventType()) {
                    request.putKvParams("is_event_type", "true");
                }
                if (StringUtils.isNotEmpty(nativeRequestParam.getPrivacyVersion())) {
                    request.setPrivacyVersion(nativeRequestParam.getPrivacyVersion());
                }
            }

            // 业务传递
            request.putKvParams(client.getNormalizedBusinessParams());
            //  调试模式
            request.putKvParams("clientIsDebugMode", String.valueOf(client.isDebugMode()));
            // 是否为打标场景
            request.putKvParams("clientIsDataAnnotationMode", String.valueOf(client.isDataAnnotationMode()));

            request.setSoulmateSdkVersion(VersionUtils.getSdkVersion());
            // 用于表征antlr规则版本
            request.setRecommendAntlrRuleVersion(RuleVersionProvider.getRuleVersion());

            if (nativeRequestParam != null) {
                // JsonFormat prints the protobuf message as JSON, by default omitting fields at
                // their default values. Gson then reparses it, so each top-level field can be
                // inspected as a JsonElement.
                String json = JsonFormat.printer().print(nativeRequestParam);
                GsonHolder.defaultGson.fromJson(json, JsonObject.class).entrySet().forEach(entry -> {
                    // 不参与计算的字段和对应的知识不传递给算法侧
                    if (entry.getKey().equals("installedApps") || "appUsageHistory".equals(entry.getKey()) || !ALLOWED_FIELDS.contains(entry.getKey())){
                        return;
                    }
                    // Numeric zero values are dropped, so both 0 and 0.0 add no key.
                    if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isNumber() && entry.getValue().getAsNumber().doubleValue() == 0){
                        return;
                    }
                    // String values are copied as raw text. Non-string values further down go in
                    // as their JSON text, e.g. a boolean true becomes "true" and an object keeps
                    // its braces.
                    if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isString()){
                        if (ALLOWED_FIELDS.contains(entry.getKey())){
                            request.putKvParams(entry.getKey(), entry.getValue().getAsString());
                        } else {
                            request.putExt(entry.getKey(), entry.getValue().getAsString());
                        }
                        return;
                    }
                    // The extra entry is replaced by the request's typed extra map rather than its
                    // JSON text.
                    if (entry.getKey().equals("extra") && nativeRequestParam.getExtraMap() != null) {
                        request.putExt(nativeRequestParam.getExtraMap());
                        return;
                    }
                    if (ALLOWED_FIELDS.contains(entry.getKey())){
                        request.putKvParams(entry.getKey(), entry.getValue().toString());
                    } else {
                        request.putExt(entry.getKey(), entry.getValue().toString());
                    }
                });
            }
        } catch (Throwable throwable) {
            // Entries added before the failure stay in the request, and the error text is added
            // next to them.
            request.putKvParams("buildReqErr", throwable.toString());
            LogUtil.error("{} {} buildClientSoulmateRequest error", traceId, event, throwable);
        }
        try {
            fillCognitronLabels(traceId, nativeRequestParam, request);
        } catch (Throwable throwable) {
            LogUtil.error("{} fillCognitronLabels error:", traceId, throwable);
            request.putKvParams("fillCognitronLabelErr", throwable.toString());
        }
        return request;
    }

    /**
     * 筛选需要关注的app
     */
    public static List<AppLastUseInfo> convert(List<AppRecommendLog.AppUseInfo> appUseList, List<InstalledApp> installedAppList) {
        // A null installed list gives an empty list, while appUseList must not be null. Usage
        // records are kept only for installed packages and sorted by begin timestamp, newest
        // first, so starts of 100 and 300 give [300, 100]. Repeated records for one package are
        // all kept.
        if (installedAppList == null) {
            return Collections.emptyList();
        }

        Set<String> packageNames = installedAppList.stream().map(InstalledApp::getPackageName).collect(Collectors.toSet());
        return appUseList.stream().filter(appUseInfo -> packageNames.contains(appUseInfo.getPkgName()))
                .sorted(Comparator.comparingLong(AppRecommendLog.AppUseInfo::getBeginUseTimestamp).reversed()).map(
                        appUseInfo -> AppLastUseInfo.newBuilder().setPkgName(appUseInfo.getPkgName()).setDuration(appUseInfo.getDuration())
                                .setBeginUseTimestamp(appUseInfo.getBeginUseTimestamp()).build()).collect(Collectors.toList());
    }

    /**
     * Matches the whole content with matches(), not find(), and returns the requested group. The
     * result is null when there is no full match, when the group index exceeds the pattern's group
     * count, or when compiling or matching throws, e.g. for null content. The pattern is compiled
     * on every call.
     */
    public static String extractGroup(String regex, String content, int group) {
        try {
            Matcher matcher = Pattern.compile(regex).matcher(content);
            if (!matcher.matches() || matcher.groupCount() < group) {
                return null;
            }
            return matcher.group(group);
        } catch (Exception e) {
            LogUtil.error("occur exception : ", e);
            return null;
        }
    }

    public static void fillCognitronLabels(String traceId, NativeRequestParam req, ClientSoulmateRequest clientSoulmateRequest) {
        // Logs the count of last-use records, or null when req is null.
        LogUtil.info("{} fillCognitronLabels getInstalledAppLastUseInfoCount:{}", traceId, req != null? req.getInstalledAppLastUseInfoList().size() : null);
        if (req != null && req.getInstalledAppLastUseInfoCount() > 0) {
            // Among the records for the two map package names, the one with the latest begin
            // timestamp wins; with no such record LAST_USED_NAV_APP is not added.
            Optional<AppLastUseInfo> appLastUseInfo = req.getInstalledAppLastUseInfoList().stream()
                    .filter(app -> app.getPkgName().equals("com.baidu.BaiduMap") || "com.autonavi.minimap".equals(app.getPkgName()))
                    .sorted(Comparator.comparingLong(AppLastUseInfo::getBeginUseTimestamp).reversed()).findFirst();
            appLastUseInfo.ifPresent(AppLastUseInfo -> clientSoulmateRequest.putKvParams(LAST_USED_NAV_APP, AppLastUseInfo.getPkgName()));
        }
        // Scan-code labels are added in every case, even when req is null.
        clientSoulmateRequest.putKvParams(ScanCodeCognitron.getInstance().getUploadLabels());
    }

    public static NativeRequestParam fillNativeParams(String traceId, NativeRequestParam request, ClientProxy client, Map<String, String> errMap, LocalKvStore localKvStore,
                                  EventMessage event) {
        // A null request returns null before the client or errMap is used; for any other request
        // errMap must be non-null.
        if (request == null) {
            return null;
        }

        LogUtil.info("{} fillNativeParams begin", traceId);
        long startTime = System.currentTimeMillis();
        NativeRequestParam.Builder builder = request.toBuilder();
        // 安装的APP列表
        try {

            // Installed apps are fetched from the client only when the request carries none, so
            // apps sent by the caller are kept as they are.
            if (request.getInstalledAppsCount() == 0){
                LogUtil.info("{} begin getInstalledAppList", traceId);
                InstalledAppList appList = client.getInstalledAppList();
                if (appList != null && appList.getInstalledAppsCount() > 0) {
                    builder.addAllInstalledApps(appList.getInstalledAppsList()).build();
                }
            }
        } catch (Exception throwable) {
            // A failed fetch is recorded under getInstalledAppsErr, and the method goes on without
            // the fetched apps.
            errMap.put("getInstalledAppsErr", throwable.toString());
        }
        String calSource = "";
        if (StringUtils.isNotBlank(calSource)) {
            errMap.put("calErr", "calendar:" + calSource);
        }

        try {
            LogUtil.info("{}  begin readAppLastUsageHistory:", traceId);
            long readAppHistoryStart = System.currentTimeMillis();
            List<AppRecommendLog.AppUseInfo> appUseInfos = AppRecommendLog.readAppLastUsageHistory(traceId, localKvStore);

            LogUtil.info("{} readAppLastUsageHistory result:{} cost:{}", traceId, appUseInfos != null ? appUseInfos.size() : null, System.currentTimeMillis() - readAppHistoryStart);
            if (appUseInfos != null) {
                // Reads the installed apps from builder rather than request, so apps fetched just
                // above count; this is why the installed-app step comes first. With no installed
                // apps every usage record is filtered out.
                List<AppLastUseInfo> appLastUseInfos = convert(appUseInfos, builder.getInstalledAppsList());
                builder.addAllInstalledAppLastUseInfo(appLastUseInfos);
            }
        } catch (Exception throwable) {
            errMap.put("lastAppErr", throwable.toString());
            LogUtil.error("{} readAppLastUsageHistory error:", traceId, throwable);
        }

        // Runs outside the try blocks, so it is set on every non-null request; the total time in
        // milliseconds goes into errMap as fillParamCost.
        builder.setIsDebugMode(BoolValue.newBuilder().setValue(client.isDebugMode()).build());
        long cost = System.currentTimeMillis() - startTime;
        errMap.put("fillParamCost", cost + "");
        return builder.build();
    }

    /**
     * 从UA中提取构建号, 取不到时返回 -1
     */
    public static String getBuildNo(String userAgent) {
        String prefix = "(.*)Build/(\\d+)(.*)";
        // The first group is greedy, so when several "Build/<digits>" pieces appear the last one
        // wins; "abc Build/42 x" gives "42". A null user agent makes extractGroup return null,
        // which leads to "-1".
        String buildNo = extractGroup(prefix, userAgent, 2);
        if (StringUtils.isNotBlank(buildNo)) {
            return buildNo;
        }
        return "-1";
    }

    public static String getClientVersion(String userAgent) {
        //  小爱版本
        String prefix = "(.*)MIAI/(.*?) Build(.*)";
        // The first group is greedy and the version group lazy, so the value is taken after the
        // last occurrence of the marker and stops at the first " Build" after it; no match gives
        // "".
        String version = extractGroup(prefix, userAgent, 2);
        if (StringUtils.isNotBlank(version)) {
            return version;
        }
        return "";
    }


    /**
     * Each of the six permission keys with a non-null value is copied twice, once as a typed field
     * and once as a kv string, and absent keys are skipped. The map itself must be non-null, since
     * get is called on it directly.
     */
    private static void setRequestLocationPermission(ClientSoulmateRequest clientSoulmateRequest, ClientProxy client) {
        Map<String, Integer> permissionMap = client.getLocationPermission();
        if (permissionMap.get("COARSE_LOCATION") != null) {
            clientSoulmateRequest.setCoarseLocation(permissionMap.get("COARSE_LOCATION"));
            clientSoulmateRequest.putKvParams("coarsePermission", permissionMap.get("COARSE_LOCATION").toString());
        }
        if (permissionMap.get("FINE_LOCATION") != null) {
            clientSoulmateRequest.setFineLocation(permissionMap.get("FINE_LOCATION"));
            clientSoulmateRequest.putKvParams("finePermission", permissionMap.get("FINE_LOCATION").toString());
        }
        if (permissionMap.get("BACKGROUND_LOCATION") != null) {
            clientSoulmateRequest.setBackgroundLocation(permissionMap.get("BACKGROUND_LOCATION"));
            clientSoulmateRequest.putKvParams("backgroundPermission", permissionMap.get("BACKGROUND_LOCATION").toString());
        }
        // 定位权限
        if (permissionMap.get("LOCATION_PERMISSION") != null) {
            clientSoulmateRequest.setLocationPermission(permissionMap.get("LOCATION_PERMISSION"));
            clientSoulmateRequest.putKvParams("locationPermission", permissionMap.get("LOCATION_PERMISSION").toString());
        }
        // 日历权限
        if (permissionMap.get("CALENDER_PERMISSION") != null) {
            clientSoulmateRequest.setCalenderPermission(permissionMap.get("CALENDER_PERMISSION"));
            clientSoulmateRequest.putKvParams("calenderPermission", permissionMap.get("CALENDER_PERMISSION").toString());
        }
        // 蓝牙权限
        if (permissionMap.get("BLUETOOTH_PERMISSION") != null) {
            clientSoulmateRequest.setBlueToothPermission(permissionMap.get("BLUETOOTH_PERMISSION"));
            clientSoulmateRequest.putKvParams("blueToothPermission", permissionMap.get("BLUETOOTH_PERMISSION").toString());
        }
    }
}
