/*
 * Holds a fixed list of three app descriptions, indexed once at class load into a map keyed by
 * package name. getAppToDescMap hands out that single map, and callers look up an app by its
 * package name.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Strategy;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

public class AppUtil {

    /**
     * Every entry uses the GEO_FENCE_METRO_QR_CODE enum name as its strategy type and minVersion
     * 0. Title, subtitle and icon are left null.
     */
    private static final List<AppDesc> apps = Lists.newArrayList(new AppDesc[] {
        AppDesc.builder().desc("\u652f\u4ed8\u5b9d").intent("intent://platformapi/startapp?saId=200011235#Intent;scheme=alipayqr;launchFlags=0x10000000;end").packageName("com.eg.android.AlipayGphone").activityName("com.alipay.android.phone.wallet.aptrip.ui.ApTripActivity").strategyType(Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.name()).minVersion(0).build(),
        AppDesc.builder().desc("\u4ebf\u901a\u884c").intent("intent:#Intent;launchFlags=0x10008000;package=enfc.metro;component=enfc.metro/.main.StartActivity;end").packageName("enfc.metro").activityName("enfc.metro.main.MainActivity").minVersion(0).strategyType(Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.name()).build(),
        AppDesc.builder().desc("\u5927\u90fd\u4f1a").intent("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10200000;package=com.app.shanghai.metro;component=com.app.shanghai.metro/.ui.main.MainActivity;end").packageName("com.app.shanghai.metro").activityName("com.app.shanghai.metro.ui.main.MainActivity").minVersion(0).strategyType(Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.name()).build()});

    /**
     * The merge function keeps the later entry when two apps share a package name, so a duplicate
     * does not throw IllegalStateException; the three package names here are distinct.
     */
    private static final Map<String, AppDesc> appToDescMap = apps.stream()
        .collect(Collectors.toMap(AppDesc::getPackageName, app -> app, (t1, t2) -> t2));

    /**
     * Returns the same map instance on every call rather than a copy.
     */
    public static Map<String, AppDesc> getAppToDescMap() {
        return appToDescMap;
    }
}
