package com.xiaomi.ai.recommender.framework.rules.execution;

import app.rules.ExecuteExceptionInfo;
import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.evaluation.Evaluator;
import com.xiaomi.ai.recommender.framework.rules.evaluation.ValueProvider;
import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * State of one run of a DAG: one promise per node id, the value providers that answer the
 * external references, and the errors, logs and debug traces gathered on the way. A value node is
 * computed once, on first demand: a source asks the first provider that can provide its name, a
 * written value takes the output of the first of its rules whose predicate holds (null when none
 * does).
 */
public class ExecutionContext {
  private final ExecutorService providerExecutor;
  private final ExecutorService evaluationExecutor;
  private final boolean debugOn;

  private final List<ValueProvider> valueProviders = new ArrayList<>();
  private final Map<Integer, CompletableFuture<Literal>> promises = new ConcurrentHashMap<>();
  private final Set<Integer> started = ConcurrentHashMap.newKeySet();
  private final List<ExecuteExceptionInfo> errors = Collections.synchronizedList(new ArrayList<>());
  private final List<String> customLogs = Collections.synchronizedList(new ArrayList<>());
  private final Set<String> notCompletedRefs = ConcurrentHashMap.newKeySet();
  private final Map<String, List<Expr.Builder>> debugInfo = new ConcurrentHashMap<>();

  private DAGContext dagContext;
  private boolean asyncExecuteMode;
  private long providerCost;

  public ExecutionContext(ExecutorService providerExecutor, ExecutorService evaluationExecutor, boolean debugOn) {
    this.providerExecutor = providerExecutor;
    this.evaluationExecutor = evaluationExecutor;
    this.debugOn = debugOn;
  }

  public void init(DAGContext dagContext, boolean asyncExecuteMode) {
    this.dagContext = dagContext;
    this.asyncExecuteMode = asyncExecuteMode;
  }

  public void registerValueProvider(ValueProvider provider) {
    valueProviders.add(provider);
  }

  public CompletableFuture<Literal> getPromise(int id) {
    return promises.computeIfAbsent(id, k -> new CompletableFuture<>());
  }

  /**
   * The value of a named node, computed on first demand. A name the DAG does not hold goes to the
   * providers directly.
   */
  public CompletableFuture<Literal> getValue(String name) {
    Integer id = dagContext.getNamedValues().get(name);
    if (id == null) {
      CompletableFuture<Literal> promise = new CompletableFuture<>();
      fetch(name, promise);
      return promise;
    }
    CompletableFuture<Literal> promise = getPromise(id);
    if (started.add(id)) {
      DAGNode.Builder node = dagContext.getNode(id);
      if (node.getInputsCount() == 0) {
        fetch(name, promise);
      } else {
        computeWrittenValue(node, promise);
      }
    }
    return promise;
  }

  public void computeReferenceValueAsync(String name, int id, CompletableFuture<Literal> promise) {
    if (started.add(id)) {
      fetch(name, promise);
    }
  }

  private void fetch(String name, CompletableFuture<Literal> promise) {
    ValueProvider provider = valueProviders.stream().filter(p -> p.canProvide(name)).findFirst().orElse(null);
    if (provider == null) {
      addError(new EvaluationException("no value provider for: " + name));
      promise.complete(Utils.NULL_VALUE);
      return;
    }
    run(providerExecutor, () -> {
      try {
        provider.provideAsync(name, this).whenComplete((value, error) -> {
          if (error != null) {
            addError(new EvaluationException("provider " + provider.getName() + " failed on: " + name, error));
          }
          promise.complete(error != null || value == null ? Utils.NULL_VALUE : value);
        });
      } catch (Throwable t) {
        addError(new EvaluationException("provider " + provider.getName() + " failed on: " + name, t));
        promise.complete(Utils.NULL_VALUE);
      }
    });
  }

  private void computeWrittenValue(DAGNode.Builder node, CompletableFuture<Literal> promise) {
    List<CompletableFuture<Literal>> outputs = new ArrayList<>();
    for (int ruleId : node.getInputsList()) {
      outputs.add(evaluateRule(ruleId));
    }
    CompletableFuture.allOf(outputs.toArray(new CompletableFuture[0])).whenComplete((v, e) -> {
      Literal value = Utils.NULL_VALUE;
      for (CompletableFuture<Literal> output : outputs) {
        Literal out = output.getNow(Utils.NULL_VALUE);
        if (!out.getNullValue()) {
          value = out;
          break;
        }
      }
      promise.complete(value);
    });
  }

  private CompletableFuture<Literal> evaluateRule(int ruleId) {
    CompletableFuture<Literal> promise = getPromise(ruleId);
    if (!started.add(ruleId)) {
      return promise;
    }
    RuleNode rule = dagContext.getNode(ruleId).getRule();
    List<Expr.Builder> trace = debugOn ? Collections.synchronizedList(new ArrayList<>()) : null;
    if (trace != null) {
      debugInfo.put(rule.getName(), trace);
    }
    Expr.Builder predicate = rule.getPredicate().toBuilder();
    Expr.Builder output = rule.getOutputExpr().toBuilder();
    run(evaluationExecutor, () -> {
      CompletableFuture<Literal> value;
      try {
        value = Evaluator.evaluateExprAsync(predicate, this, trace)
          .thenCompose(fired -> fired != null && fired.getBooleanValue()
            ? Evaluator.evaluateExprAsync(output, this, trace)
            : CompletableFuture.completedFuture(Utils.NULL_VALUE));
      } catch (Throwable t) {
        value = new CompletableFuture<>();
        value.completeExceptionally(t);
      }
      value.whenComplete((out, error) -> {
        if (error != null) {
          addError(new EvaluationException("rule " + rule.getName() + " failed", error));
        }
        promise.complete(error != null || out == null ? Utils.NULL_VALUE : out);
      });
    });
    return promise;
  }

  private static void run(Executor executor, Runnable task) {
    if (executor == null) {
      task.run();
    } else {
      executor.execute(task);
    }
  }

  public void addError(EvaluationException error) {
    errors.add(error);
  }

  public List<ExecuteExceptionInfo> getErrors() {
    return errors;
  }

  public List<String> getCustomLogs() {
    return customLogs;
  }

  public Set<String> getNotCompletedRefs() {
    return notCompletedRefs;
  }

  public void setProviderCost(long providerCost) {
    this.providerCost = providerCost;
  }

  public boolean isAsyncExecuteMode() {
    return asyncExecuteMode;
  }

  public boolean isDebugOn() {
    return debugOn;
  }

  public Map<String, List<Expr.Builder>> getDebugInfo() {
    return debugInfo;
  }
}
