/*
 * Reads the experiment configuration, which KvUtils stores as a string under exp_config and
 * ExpInfo.fromJson parses, and derives model names, per-layer params and experiment ids from its
 * layer map. updateExpConfig is the only writer here, and it also refreshes the cached
 * comma-joined id string that getExpIds returns.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import android.text.TextUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ExpInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import org.apache.commons.collections.MapUtils;

import app.util.KvUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import com.xiaomi.aireco.utils.ContextUtil;

import org.apache.commons.lang3.StringUtils;

public class KvStoreUtils {
    public static final String EXP_CONFIG_CACHE_NAME = "exp_config";

    private static final String MODEL_ID_KEY = "modelId";
    private static final String EXPID_KEY = "expId";
    private static final String GROUP_KEY = "group";

    /**
     * Cache for getExpIds; volatile, so a value set by updateExpConfig on one thread is seen by
     * readers on others. An empty value means it has not been computed yet.
     */
    private static volatile String expIds = "";
    /**
     * Collects each layer's non-empty modelId param; a null ExpInfo or an empty layer map yields
     * an empty list.
     */
    public static List<String> getChannelModelNameList() {
        List<String> channelModelNameList = new ArrayList<>();
        ExpInfo expInfo = ExpInfo.fromJson(KvUtils.getString3(ContextUtil.getContext(), EXP_CONFIG_CACHE_NAME, ""));
        if (expInfo != null && MapUtils.isNotEmpty(expInfo.getLayerToParams())) {
            expInfo.getLayerToParams().entrySet().forEach(e -> {
                    // 从每一个层实验id里面获取modelId
                    String modelId = ExpUtils.getString(e.getValue(), MODEL_ID_KEY).orElse("");
                    if (StringUtils.isNotEmpty(modelId)) {
                        channelModelNameList.add(modelId);
                    }
                }
            );
        }
        return channelModelNameList;
    }

    /**
     * Builds one layer#group entry per layer, falling back to expId for the group and to unk for
     * expId. A layer rank with expId e1 and no group gives rank#e1, and one with neither gives
     * rank#unk. On an exception this logs and returns whatever expIdList holds.
     */
    public static List<String> getExpIdList() {
        List<String> expIdList = new ArrayList<>();
        try {

            String config = KvUtils.getString3(ContextUtil.getContext(), EXP_CONFIG_CACHE_NAME, "");
            if (TextUtils.isEmpty(config)) {
                return expIdList;
            }

            ExpInfo expInfo = ExpInfo.fromJson(config);
            if (expInfo != null && MapUtils.isNotEmpty(expInfo.getLayerToParams())) {

                expIdList = expInfo.getLayerToParams().entrySet().stream().map(e -> {
                    // 每一层拼成 层名#实验组
                    String layer = e.getKey();

                    Map<String, String> params = e.getValue();

                    String expId = ExpUtils.getString(params, EXPID_KEY).orElse("unk");
                    String group = ExpUtils.getString(params, GROUP_KEY).orElse(expId);

                    return layer + "#" + group;
                }).collect(Collectors.toList());

            }
        } catch (Exception e) {
            LogUtil.error("KvStoreUtils getExpIdList error" + ExceptionUtils.getStackTrace(e));
        }
        return expIdList;
    }

    /**
     * Returns the cached string when it is set; otherwise joins getExpIdList with commas and
     * caches the result. An empty list joins to an empty string, so a missing config is looked up
     * again on every call.
     */
    public static String getExpIds() {
        try {
            if (!TextUtils.isEmpty(expIds)) {
                return expIds;
            }

            expIds= StringUtils.join(getExpIdList(), ",");
            return expIds;
        } catch (Exception e) {
            LogUtil.error("KvStoreUtils getExpIds error" + ExceptionUtils.getStackTrace(e));
        }

        return expIds;
    }

    /**
     * Reads the config fresh on each call and never returns null: a null from ExpUtils.getParams
     * becomes a new empty HashMap.
     */
    public static Map<String, String> getLayerParams(String layerName) {
        ExpInfo expInfo = ExpInfo.fromJson(KvUtils.getString3(ContextUtil.getContext(), EXP_CONFIG_CACHE_NAME, ""));
        return Optional.ofNullable(ExpUtils.getParams(expInfo, layerName)).orElse(new HashMap<>());
    }

    /**
     * Ignores a null config or one without layers and keeps the stored one. Otherwise it stores
     * expInfo.toString() and recomputes expIds from the stored copy, so the cache matches what
     * later reads parse.
     */
    public static void updateExpConfig(ExpInfo expInfo) {
        if (expInfo != null && MapUtils.isNotEmpty(expInfo.getLayerToParams())) {
            KvUtils.putString(ContextUtil.getContext(), EXP_CONFIG_CACHE_NAME, expInfo.toString());
            expIds = StringUtils.join(getExpIdList(), ",");
        }
    }
}
