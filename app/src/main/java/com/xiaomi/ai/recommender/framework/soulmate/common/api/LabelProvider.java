/*
 * Subclasses implement only the synchronous provide; provideAsync runs it on the caller's thread
 * and wraps the result in an already completed future.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.evaluation.ValueProvider;

import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;

import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.util.concurrent.CompletableFuture;

/**
 * Adapts a synchronous provide call to the asynchronous provider API.
 */
public abstract class LabelProvider extends ValueProvider {
    @Override
    public CompletableFuture<Literal> provideAsync(String varName, ExecutionContext context) throws EvaluationException {
        Literal value = Utils.NULL_VALUE;
        try {
            value = provide(varName, context);
        } catch (EvaluationException e) {
            // An EvaluationException passes through unchanged, while any other throwable is
            // wrapped in one that names the variable and keeps the cause.
            throw e;
        } catch (Throwable t) {
            throw new EvaluationException(String.format("provide %s error:%s", varName, t), t);
        }
        // Failures are thrown directly and never reach callers as an exceptionally completed
        // future.
        return CompletableFuture.completedFuture(value);
    }
}
