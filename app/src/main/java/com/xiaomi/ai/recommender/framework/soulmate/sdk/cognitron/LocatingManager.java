package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import app.json.GsonHolder;
import app.lunar.Pair2;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ActiveLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.HistoricalLocatingResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * The engine's knowledge of where the phone is: the latest locating (from the host's history or an
 * active locating through the ClientProxy), a history of locatings kept in the LocalKvStore for
 * learning home and company, and the statistics of active locatings.
 */
public class LocatingManager {

    private static final String LATEST_LOCATING_KEY = "soulmate_latest_locating";
    private static final String LOCATING_HISTORY_KEY = "soulmate_locating_history";
    private static final String ACTIVE_LOCATING_STATS_KEY = "soulmate_active_locating_stats";
    private static final long HISTORY_KEEP_MS = 30L * 86400 * 1000;
    private static final int MAX_HISTORY_SIZE = 3000;

    private static ClientProxy clientProxy;
    private static LocalKvStore localKvStore;
    private static SoulmateServerProxy serverProxy;
    private static volatile LocatingInfo latestLocating;
    private static ActiveLocatingStats activeLocatingStats = new ActiveLocatingStats();
    private static FrequentLocationApolloConfig.LocatingMethodParam locatingMethodParam =
            new FrequentLocationApolloConfig.LocatingMethodParam();

    public static synchronized void init(String traceId, ClientProxy proxy, LocalKvStore kvStore,
                                         SoulmateServerProxy soulmateServerProxy) {
        clientProxy = proxy;
        localKvStore = kvStore;
        serverProxy = soulmateServerProxy;
        try {
            String latest = kvStore.get(LATEST_LOCATING_KEY);
            latestLocating = StringUtils.isNotEmpty(latest) ? LocatingInfo.fromJson(latest) : null;
            String stats = kvStore.get(ACTIVE_LOCATING_STATS_KEY);
            activeLocatingStats = StringUtils.isNotEmpty(stats) ? ActiveLocatingStats.fromJson(stats)
                    : new ActiveLocatingStats();
        } catch (Exception e) {
            LogUtil.error("{} LocatingManager init error", traceId, e);
            activeLocatingStats = new ActiveLocatingStats();
        }
        LogUtil.info("{} LocatingManager init, has latest locating:{}", traceId, latestLocating != null);
    }

    /**
     * The morning window (and other locating parameters) of the frequent-location learning.
     */
    public static void setLocatingMethodParam(FrequentLocationApolloConfig.LocatingMethodParam param) {
        if (param != null) {
            locatingMethodParam = param;
        }
    }

    public static ActiveLocatingStats getActiveLocatingStats() {
        return activeLocatingStats;
    }

    public static LocatingInfo getActiveLocatingInfo(String traceId, ActiveLocatingResult.ActiveLocatingMode mode,
                                                     int timeOutSeconds, String purpose) {
        return getActiveLocatingInfo(traceId, mode, timeOutSeconds, false, purpose);
    }

    /**
     * Asks the host for a locating and waits at most timeOutSeconds (plus one second for the
     * hand-over). A located result is kept as the latest locating and in the history; null when the
     * host gives no location, fails or times out. Every attempt is counted in the stats.
     */
    public static LocatingInfo getActiveLocatingInfo(String traceId, ActiveLocatingResult.ActiveLocatingMode mode,
                                                     int timeOutSeconds, boolean isPih, String purpose) {
        long start = System.currentTimeMillis();
        String result;
        String error = null;
        LocatingInfo location = null;
        try {
            ActiveLocatingResult locatingResult = clientProxy
                    .getActiveLocatingResult(mode, timeOutSeconds * 1000, isPih, purpose)
                    .get(timeOutSeconds + 1L, TimeUnit.SECONDS);
            if (locatingResult != null && locatingResult.getCode() == 0 && locatingResult.getLocation() != null) {
                location = locatingResult.getLocation();
                location.setLocatingPurpose(purpose);
                result = "success";
            } else {
                result = "fail";
                error = locatingResult == null ? "null result"
                        : locatingResult.getCode() + ":" + locatingResult.getErrorType();
            }
        } catch (Exception e) {
            result = "exception";
            error = e.getClass().getSimpleName();
            LogUtil.error("{} active locating error, purpose:{}", traceId, purpose, e);
        }
        int cost = (int) (System.currentTimeMillis() - start);
        activeLocatingStats.add(new ActiveLocatingStats.ActiveLocatingStatsRecord(traceId, purpose, start,
                timeOutSeconds, cost, result, error, location == null ? null : location.getLocatingType(),
                location == null ? 0 : location.getAccuracy()));
        saveStats();
        LogUtil.info("{} active locating purpose:{} result:{} cost:{} error:{}", traceId, purpose, result, cost, error);
        if (location != null) {
            addLocatings(traceId, java.util.Collections.singletonList(location));
        }
        return location;
    }

    /**
     * The latest locating when it is at most maxGapInHour old (second value false); otherwise an
     * active locating (second value true); when that fails, the last successful locating however
     * old it is, or null (second value false).
     */
    public static Pair2<LocatingInfo, Boolean> getLatestLocatingOrActiveLocatingOrLastSuccessLocating(
            String traceId, int maxGapInHour, ActiveLocatingResult.ActiveLocatingMode mode,
            int timeOutSeconds, String purpose) {
        LocatingInfo latest = updateAndGetLatestLocating(traceId);
        if (latest != null
                && System.currentTimeMillis() - latest.getLocatingTimestamp() <= maxGapInHour * 3600L * 1000) {
            return Pair2.of(latest, false);
        }
        LocatingInfo active = getActiveLocatingInfo(traceId, mode, timeOutSeconds, purpose);
        if (active != null) {
            return Pair2.of(active, true);
        }
        return Pair2.of(latest, false);
    }

    /**
     * Takes the host's historical locatings into the history and returns the newest locating known.
     */
    public static LocatingInfo updateAndGetLatestLocating(String traceId) {
        try {
            HistoricalLocatingResult historical = clientProxy.getHistoricalLocatingResult();
            if (historical != null && historical.getCode() == 0 && historical.getLocations() != null) {
                addLocatings(traceId, historical.getLocations());
            }
        } catch (Exception e) {
            LogUtil.error("{} get historical locating error", traceId, e);
        }
        return latestLocating;
    }

    /**
     * The kept history of locatings, oldest first; empty when there is none.
     */
    public static List<LocatingInfo> loadLocationsFromKV(String traceId) {
        try {
            String json = localKvStore.get(LOCATING_HISTORY_KEY);
            if (StringUtils.isNotEmpty(json)) {
                List<LocatingInfo> locations = GsonHolder.defaultGson.fromJson(json,
                        new TypeToken<List<LocatingInfo>>() { }.getType());
                if (locations != null) {
                    return locations;
                }
            }
        } catch (Exception e) {
            LogUtil.error("{} load locations error", traceId, e);
        }
        return new ArrayList<>();
    }

    /**
     * The locatings taken in the morning window (from morningLocationBeginHour up to but not
     * including morningLocationEndHour), when the phone is most likely still at home.
     */
    public static List<LocatingInfo> getMorningLocations(List<LocatingInfo> locations) {
        int begin = locatingMethodParam.getMorningLocationBeginHour();
        int end = locatingMethodParam.getMorningLocationEndHour();
        return locations.stream().filter(l -> {
            int hour = LocalDateTime.ofInstant(Instant.ofEpochMilli(l.getLocatingTimestamp()),
                    ZoneId.systemDefault()).getHour();
            return hour >= begin && hour < end;
        }).collect(Collectors.toList());
    }

    /**
     * Sends the kept history of locatings to the server (user improvement program); true when the
     * server accepted it or there was nothing to send.
     */
    public static boolean uploadLocationUserData(String requestId) {
        List<LocatingInfo> locations = loadLocationsFromKV(requestId);
        if (locations.isEmpty()) {
            return true;
        }
        byte[] data = GsonHolder.defaultGson.toJson(locations).getBytes(StandardCharsets.UTF_8);
        try {
            return serverProxy.uploadData(requestId, "USER_IMPROVEMENT", "uploadLocationUserData", data,
                    "gzip", "locating").get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtil.error("{} upload location user data error", requestId, e);
            return false;
        }
    }

    private static synchronized void addLocatings(String traceId, List<LocatingInfo> newLocations) {
        List<LocatingInfo> history = loadLocationsFromKV(traceId);
        long lastTimestamp = history.isEmpty() ? 0 : history.get(history.size() - 1).getLocatingTimestamp();
        long deadline = System.currentTimeMillis() - HISTORY_KEEP_MS;
        boolean changed = false;
        for (LocatingInfo location : newLocations.stream()
                .sorted(Comparator.comparingLong(LocatingInfo::getLocatingTimestamp))
                .collect(Collectors.toList())) {
            if (location.getLocatingTimestamp() > lastTimestamp) {
                history.add(location);
                lastTimestamp = location.getLocatingTimestamp();
                changed = true;
            }
            if (latestLocating == null || location.getLocatingTimestamp() >= latestLocating.getLocatingTimestamp()) {
                latestLocating = location;
                localKvStore.set(LATEST_LOCATING_KEY, location.toString(), 0L);
            }
        }
        if (changed) {
            history.removeIf(l -> l.getLocatingTimestamp() < deadline);
            if (history.size() > MAX_HISTORY_SIZE) {
                history = new ArrayList<>(history.subList(history.size() - MAX_HISTORY_SIZE, history.size()));
            }
            localKvStore.set(LOCATING_HISTORY_KEY, GsonHolder.defaultGson.toJson(history), 0L);
        }
    }

    private static void saveStats() {
        localKvStore.set(ACTIVE_LOCATING_STATS_KEY, activeLocatingStats.toString(), 0L);
    }
}
