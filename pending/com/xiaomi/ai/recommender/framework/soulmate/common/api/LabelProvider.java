package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.xiaomi.ai.recommender.framework.rules.semantic.Value;

import app.rules.ExecuteExceptionInfo;
import app.rules.SemanticRuleProvider;

import context.RuleContext;

import app.rules2.RuleConstants;

import java.util.concurrent.CompletableFuture;

/**
 * Adapts a synchronous provide call to the asynchronous provider API.
 */
public abstract class LabelProvider extends SemanticRuleProvider {
    @Override
    public CompletableFuture<Value> provideAsync(String varName, RuleContext context) {
        Value value = RuleConstants.nullValue;
        try {
            value = provide(varName, context);
        } catch (ExecuteExceptionInfo e) {
            throw e;
        } catch (Throwable t) {
            throw new ExecuteExceptionInfo(String.format("provide %s error:%s", varName, t), t);
        }
        return CompletableFuture.completedFuture(value);
    }
}
