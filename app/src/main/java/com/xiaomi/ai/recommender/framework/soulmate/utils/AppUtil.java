/*
 * Holds a fixed, static catalogue of three app descriptors for the metro QR-code geofence
 * strategy, and indexes them by package name for lookup. The list is built once when the class
 * loads, and the map is derived from it straight away. Callers reach the descriptors only through
 * the map getter.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Strategy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.AppDesc;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

public class AppUtil {

    /**
     * Each entry pairs an Android intent URI for launching the app with its package and activity
     * names. All three entries share the same strategy type and a minimum version of 0.
     */
    private final static List<AppDesc> apps = Lists.<AppDesc>newArrayList(
            AppDesc.builder()
                    .desc("支付宝")
                    .intent("intent://platformapi/startapp?saId=200011235#Intent;scheme=alipayqr;launchFlags=0x10000000;end")
                    .packageName("com.eg.android.AlipayGphone")
                    .activityName("com.alipay.android.phone.wallet.aptrip.ui.ApTripActivity")
                    .strategyType(Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.name())
                    .minVersion(0L)
                    .build(),
            AppDesc.builder()
                    .desc("亿通行")
                    .intent("intent:#Intent;launchFlags=0x10008000;package=enfc.metro;component=enfc.metro/.main.StartActivity;end")
                    .packageName("enfc.metro")
                    .activityName("enfc.metro.main.MainActivity")
                    .minVersion(0L)
                    .strategyType(Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.name())
                    .build(),
            AppDesc.builder()
                    .desc("大都会")
                    .intent("intent:#Intent;launchFlags=0x10000000;package=com.app.shanghai.metro;component=com.app.shanghai.metro/.ui.main.MainActivity;i.windowMode=1;end")
                    .packageName("com.app.shanghai.metro")
                    .activityName("com.app.shanghai.metro.ui.main.MainActivity")
                    .minVersion(0L)
                    .strategyType(Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.name())
                    .build()
    );

    // Keyed by package name; on duplicate keys the later entry wins.
    private final static Map<String, AppDesc> appToDescMap = apps.stream().collect(Collectors.toMap(
            (item) -> item.getPackageName(), (item) -> item, (u, v) -> {
                // All three package names in the list are distinct, so this merge function is not
                // reached with the current entries.
                return v;
            }
    ));

    /**
     * Every call returns the same map instance, not a copy.
     */
    public static Map<String, AppDesc> getAppToDescMap(){
        return appToDescMap;
    }


}
