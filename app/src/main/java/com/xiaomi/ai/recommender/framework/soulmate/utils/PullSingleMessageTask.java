/*
 * Wraps one pullSingleMessage call on the native engine as a task, using the trace id, client
 * status map, request and engine held by CallableTask.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateNativeEngine;

import java.util.Map;

public class PullSingleMessageTask extends CallableTask<String, Map<String, Object>, NativeRequestParam, SoulmateNativeEngine, MessageResult> {

    public PullSingleMessageTask(String traceId, Map<String, Object> clientStatusMap, NativeRequestParam request, SoulmateNativeEngine engine) {
        super(traceId, clientStatusMap, request, engine);
    }

    @Override
    public MessageResult call() {
        // Any Throwable from the engine is logged with the trace id and request and turned into a
        // null result, so callers must treat null as a failed pull.
        try {
            return engine.pullSingleMessage(traceId, clientStatusMap, request);
        } catch (Throwable throwable) {
            LogUtil.error("{} pullSingleMessage error, request:{} detail:", traceId, request, throwable);
            return null;
        }
    }
}
