/*
 * Holds named string labels, answers rule lookups from them, and stores the whole object as JSON
 * in the local key-value store. load rebuilds it from the stored JSON or starts a new one.
 * addLabel and the setters fill it, and save writes it back with a one-day expiry argument. Each
 * label's age is measured against the single createTimeSec. That field is serialized with the
 * object, so a reloaded cache keeps its original start time.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;

import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Label provider backed by a locally stored cache of server labels, each valid
 * for its own TTL counted from the cache's creation time.
 */
@SuppressWarnings({"all"})
public class ServerLabelCache extends LabelProvider {

    private static final String SERVER_LABEL_CACHE_NAME = "server_label_cache";

    // createTimeSec is the wall-clock time in seconds at construction. Labels added later still
    // age from this point, not from the moment they were added.
    public ServerLabelCache(String requestId) {
        this.requestId = requestId;
        createTimeSec = System.currentTimeMillis() / 1000;
        serverLabelMap = new HashMap<String, ServerLabel>();
    }

    public static ServerLabelCache load(LocalKvStore kvStore) {
        String serverLabelCacheStr = kvStore.get(SERVER_LABEL_CACHE_NAME);
        // A missing or empty entry gives a new empty cache with request id "init", and so does
        // JSON that fails to parse. The parse error is only logged.
        if (StringUtils.isNotEmpty(serverLabelCacheStr)) {
            try {
                return ServerLabelCache.fromJson(serverLabelCacheStr);
            } catch (Exception e2) {
                LogUtil.error("load SERVER_LABEL_CACHE error", e2);
                return new ServerLabelCache("init");
            }
        } else {
            // no cache
            ServerLabelCache cache = new ServerLabelCache("init");
            return cache;
        }
    }

    private String requestId;
    private long createTimeSec;
    Map<String, ServerLabel> serverLabelMap;

    public String getLabelValue(String labelName) {
        ServerLabel label = serverLabelMap.get(labelName);
        if (label == null) {
            return null;
        }
        long currentSec = System.currentTimeMillis() / 1000;
        // A label expires once the cache's age in seconds reaches its ttl. For a cache created at
        // 1000 with ttl 60, the label is returned at 1059 and gives null from 1060 on.
        if ((currentSec - this.createTimeSec) >= label.getTtl()) {
            return null;
        } else {
            return label.getValue();
        }
    }

    @Override
    public Literal provide(String key, ExecutionContext placeholderClass) {
        String value = this.getLabelValue(key);

        // Missing and expired labels both map to Utils.NULL_VALUE. Other values are wrapped with
        // Utils.s.
        if (value == null) {
            return Utils.NULL_VALUE;
        } else {
            return Utils.s(value);
        }
    }

    public static ServerLabelCache fromJson(String json) {
        ServerLabelCache ret = GsonHolder.defaultGson.fromJson(json, ServerLabelCache.class);
        return ret;
    }

    public void addLabel(String labelName, String value, long ttl) {
        // Adding a name that already exists replaces its old value and ttl. The ttl still counts
        // from the cache's creation time.
        this.serverLabelMap.put(labelName, new ServerLabel(value, ttl));
    }

    @Override
    public boolean canProvide(String placeHolder) {

        // Expired labels count as unavailable, the same as missing ones.
        return this.getLabelValue(placeHolder) != null ? true : false;
    }

    public long getCreateTimeSec() {
        return createTimeSec;
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    public String getRequestId() {
        return requestId;
    }

    public Map<String, ServerLabel> getServerLabelMap() {
        return serverLabelMap;
    }

    public void save(LocalKvStore kvStore) {
        String json = toJson();
        kvStore.set(SERVER_LABEL_CACHE_NAME, json, 86400);
    }

    public void setCreateTimeSec(long createTimeSec) {
        this.createTimeSec = createTimeSec;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServerLabelMap(Map<String, ServerLabel> serverLabelMap) {
        this.serverLabelMap = serverLabelMap;
    }

    public String toJson() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
