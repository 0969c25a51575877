package com.xiaomi.ai.recommender.framework.rules.evaluation;

import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;

import java.util.concurrent.CompletableFuture;

/**
 * Supplies the values of a program's external references by name. The execution context asks the
 * registered providers in order and takes the first whose canProvide accepts the name.
 */
public abstract class ValueProvider {
  public abstract Literal provide(String name, ExecutionContext context) throws EvaluationException;

  public abstract CompletableFuture<Literal> provideAsync(String name, ExecutionContext context)
    throws EvaluationException;

  public abstract boolean canProvide(String name);

  public abstract String getName();
}
