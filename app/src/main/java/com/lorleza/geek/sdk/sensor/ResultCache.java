package com.lorleza.geek.sdk.sensor;

import android.util.ArrayMap;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.CosineMotionDetector;

import java.util.List;
import java.util.Map;

/**
 * Stores wifi scan results per bssid, plus one last list, and compares them using the cosine
 * detector. While disabled, writes are ignored and comparisons return true.
 */
public final class ResultCache {

    public boolean enabled;
    /**
     * 缓存的上一次扫描结果
     */
    private List<ApInfo> cachedList;
    /**
     * 相似度检测器
     */
    private final CosineMotionDetector differ = new CosineMotionDetector();
    private final Map<String, List<ApInfo>> cache = new ArrayMap<String, List<ApInfo>>();

    private ResultCache() {
    }

    public static final class ResultCacheHolder {
        private static final ResultCache instance = new ResultCache();

        public static ResultCache getInstance() {
            return instance;
        }
    }

    private boolean compareLists(List<ApInfo> oldList, List<ApInfo> newList) {

        // The thresholds are read from ConfigStore on every comparison, so configuration changes
        // apply on the next call.
        differ.configure(ConfigStore.wifiSimilarityThreshold, ConfigStore.wifiSimilarityLimit, oldList, newList);
        return differ.detectMotion();
    }

    public final synchronized void clear() {

        // When disabled this does nothing, so entries stored while enabled remain.
        if (!enabled) return;

        cache.clear();
        if (cachedList != null) {
            // The stored list is emptied in place, which also empties it for any caller still
            // holding that reference.
            cachedList.clear();
        }
        cachedList = null;
    }

    /**
     * Unlike put and clear, this also works while disabled.
     */
    public final synchronized void remove(String bssid) {
        if (bssid == null) {
            return;
        }

        cache.remove(bssid);
    }

    public final synchronized void put(String bssid, List<ApInfo> scanResults) {

        if (!enabled) return;

        cache.put(bssid, scanResults);
    }

    public final synchronized void setCachedList(List<ApInfo> scanResults) {

        if (!enabled) return;

        cachedList = scanResults;
    }

    public final boolean compareCached(String bssid, List<ApInfo> scanResults) {
        if (!enabled) return true;

        List<ApInfo> cachedSignals;
        synchronized (this) {
            // An unknown bssid yields null, which is passed to the detector as is.
            cachedSignals = cache.get(bssid);
        }

        return compareLists(cachedSignals, scanResults);
    }

    public final boolean compareWithCached(List<ApInfo> scanResults) {
        if (!enabled) return true;

        return compareLists(cachedList, scanResults);
    }

}
