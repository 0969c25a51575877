package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建上下文，每个intention都会收到一份上下文，用来交换关键信息。
 * Build context, each intention will receive a context, used to exchange key information
 */
public class IntentionBuildContext {

    /**
     * 是否最终构建结果发生了变更
     * Whether the final build result has changed
     */
    public boolean finalChanged;

    /**
     * 历史意图列表
     * History intention list
     */
    @NonNull
    public List<IntentionInfo> oldIntentionList = new ArrayList<>();
}
