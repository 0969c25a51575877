package com.xiaomi.ai.recommender.framework.rules.evaluation;

/**
 * Unchecked counterpart of EvaluationException, carrying only a message and no cause.
 */
public class EvaluationRuntimeException extends RuntimeException {
  public EvaluationRuntimeException(String message) {
    super(message);
  }
}
