/*
 * Wraps a FeatureDetail proto together with its key and a local enabled flag. fromFeatureDetail
 * copies the key from the proto and keeps the proto itself, while enable keeps its default of
 * false until setEnable is called. getFlatOptions merges the proto's option groups into one list,
 * so callers can walk every option without handling groups.
 */
package com.xiaomi.zalneza.entity;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOption;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOptionGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * FeatureDetail 的封装工具类
 *
 * 具有特征构造器
 */
public final class LocalFeatureDetail {
    /**
     * 特征的 key
     */
    private String key;
    /**
     * 特征的 proto
     */
    private FeatureDetail featureDetail;

    /**
     * 特征是否开启
     */
    private boolean enable;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public FeatureDetail getFeatureDetail() {
        return featureDetail;
    }

    public void setFeatureDetail(FeatureDetail featureDetail) {
        this.featureDetail = featureDetail;
    }

    /**
     * The key is taken from the proto at this moment. A later setFeatureDetail does not update it,
     * so the two can diverge.
     */
    public static LocalFeatureDetail fromFeatureDetail(FeatureDetail proto) {
        LocalFeatureDetail localFeatureDetail = new LocalFeatureDetail();
        localFeatureDetail.setKey(proto.getKey());
        localFeatureDetail.setFeatureDetail(proto);
        return localFeatureDetail;
    }

    /**
     * Appends options group by group, keeping both the group order and the option order. For
     * example, groups [a, b] and [c] give [a, b, c]. A null proto gives an empty list. A new list
     * is built on each call, so changing it leaves the proto untouched.
     */
    public List<FeatureDetailOption> getFlatOptions() {
        List<FeatureDetailOption> options = new LinkedList<>();
        if (featureDetail != null) {
            for (int i = 0; i < featureDetail.getOptionGroupsCount(); i++) {
                FeatureDetailOptionGroup group = featureDetail.getOptionGroups(i);
                for (int j = 0; j < group.getOptionsCount(); j++) {
                    options.add(group.getOptions(j));
                }
            }
        }
        return options;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
