/*
 * Base for Callable work that carries a trace id, a client status map, a request and an engine,
 * all fixed at construction; each subclass implements call() and reads these protected fields.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import java.util.concurrent.Callable;

/**
 * The type parameters are plain type variables despite their names, so any types may be bound to
 * them.
 */
public abstract class CallableTask<STRING, MAP, REQUEST, SoulmateNativeEngine, RESULT> implements Callable<RESULT> {
    protected final STRING traceId;
    protected final MAP clientStatusMap;
    protected final REQUEST request;
    protected final SoulmateNativeEngine engine;

    public CallableTask(STRING traceId, MAP clientStatusMap, REQUEST request, SoulmateNativeEngine engine) {
        this.traceId = traceId;
        this.clientStatusMap = clientStatusMap;
        this.request = request;
        this.engine = engine;
    }

    @Override
    public abstract RESULT call();
}
