package com.xiaomi.ai.recommender.framework.rules.execution;

import com.google.common.base.Joiner;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;
import com.xiaomi.ai.recommender.framework.rules.utils.ExprPrinter;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * An output value together with whichever values on its route had finished when it was read.
 */
public class EvaluatedValue {
  public final Literal value;
  public final Map<String, Literal> dependents;
  public EvaluatedValue(Literal value, Map<String, Literal> dependents) {
    this.value = value;
    this.dependents = dependents;
  }

  @Override
  public String toString() {
    // Throws NullPointerException if dependents is null.
    List<String> items = dependents.entrySet().stream().map(entry -> entry.getKey() + ":" + ExprPrinter.printLiteral(entry.getValue().toBuilder())).collect(Collectors.toList());
    return ExprPrinter.printLiteral(value.toBuilder()) + "(" + Joiner.on(", ").join(items) + ")";
  }
}
