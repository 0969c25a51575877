package com.xiaomi.ai.recommender.framework.rules.execution;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.utils.Utils;

import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class ExecutorAsync {
  /**
   * Routes are precomputed once per output id, so they can be reused across executions.
   */
  public static PatternRoute getRoute(DAGContext context, List<String> outputVariablePatterns) throws EvaluationException {
    Map<String, Integer> outputNamedValues = context.listValues(outputVariablePatterns);
    Map<Integer, Deque<Integer>> outputId2RouteMap = new HashMap<>();

    for (Map.Entry<String, Integer> entry : outputNamedValues.entrySet()) {
      int id = entry.getValue();
      Deque<Integer> route = context.analyzeExecuteRoute(id);
      outputId2RouteMap.put(id, route);
    }

    return new PatternRoute(outputVariablePatterns, outputNamedValues, outputId2RouteMap);
  }

  private static void executeOneWithDependents(DAGContext context,
                                               ExecutionContext executionContext,
                                               PatternRoute routeInfo,
                                               Map.Entry<String, Integer> output,
                                               Map<String, CompletableFuture<EvaluatedValue>> outMap) {
    final String outputName = output.getKey();
    final int outputId = output.getValue();
    final Deque<Integer> route = routeInfo.getRouteMap().get(outputId);

    // The promise is taken before triggering evaluation so the completion is not missed.
    CompletableFuture<Literal> promise = executionContext.getPromise(outputId);
    // triggers evaluation of the output value
    executionContext.getValue(outputName);
    outMap.put(outputName, promise.thenApply(value -> {
      Map<String, Literal> dependents = new HashMap<>();
      for (int op : route) {
        if (context.getNode(op).getDataCase() != DAGNode.DataCase.VALUE) {
          continue;
        }
        String name = context.getNode(op).getValue().getName();
        CompletableFuture<Literal> f = executionContext.getPromise(op);
        // Only completed dependents are captured; values still pending are left out silently.
        if (f.isDone()) {
          dependents.put(name, f.join());
        }
      }
      return new EvaluatedValue(value, dependents);
    }));
  }

  public static Map<String, CompletableFuture<EvaluatedValue>> executeWithDependents(DAGContext context,
                                                                                     ExecutionContext executionContext,
                                                                                     PatternRoute routeInfo,
                                                                                     int valueTimeout) {

    Map<String, Integer> outputs = routeInfo.getOutputName2IdMap();

    // In async mode sources are not prefetched; each output pulls its own inputs on demand.
    if (executionContext.isAsyncExecuteMode()) {
      Map<String, CompletableFuture<EvaluatedValue>> outMap = new ConcurrentHashMap<>();
      outputs.entrySet().parallelStream().forEach(output -> executeOneWithDependents(context, executionContext, routeInfo, output, outMap));
      return outMap;
    }

    long v1 = System.currentTimeMillis();
    // Every named source is fetched up front, even those no requested output depends on.
    Map<String, CompletableFuture<Literal>> sourcePromise = context.getNamedSources().entrySet().stream().map(entry -> {
      String name = entry.getKey();
      int id = entry.getValue();
      CompletableFuture<Literal> promise = executionContext.getPromise(id);
      executionContext.computeReferenceValueAsync(name, id, promise);
      return Pair.of(entry.getKey(), promise);
    }).collect(Collectors.toMap(Pair::getKey, Pair::getValue));

    CompletableFuture<Void> all = CompletableFuture.allOf(sourcePromise.values().toArray(new CompletableFuture[sourcePromise.size()]));
    long timeout = valueTimeout;
    try {
      // Any failure, timeout or interruption ends the wait; unfinished sources are then forced to
      // the null literal and recorded as not completed.
      all.get(timeout, TimeUnit.MILLISECONDS);
    } catch (Throwable twe) {
      for (Map.Entry<String, CompletableFuture<Literal>> entry : sourcePromise.entrySet()) {
        if (!entry.getValue().isDone()) {
          entry.getValue().complete(Utils.NULL_VALUE);
          executionContext.getNotCompletedRefs().add(entry.getKey());
        }
      }
    }
    // Measures source fetching time only, including any time spent waiting up to the timeout.
    executionContext.setProviderCost(System.currentTimeMillis() - v1);

    final Map<String, CompletableFuture<EvaluatedValue>> outMap = new ConcurrentHashMap<>();
    // Outputs are wired in parallel, so the result map must be concurrent.
    outputs.entrySet().parallelStream().forEach(output -> executeOneWithDependents(context, executionContext, routeInfo, output, outMap));
    return outMap;
  }
}
