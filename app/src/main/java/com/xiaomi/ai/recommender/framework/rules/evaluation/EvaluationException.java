package com.xiaomi.ai.recommender.framework.rules.evaluation;

import app.rules.ExecuteExceptionInfo;

/**
 * Checked error raised while a rule program is evaluated: a value that cannot be provided, a
 * builtin that fails on its arguments, or a DAG route that cannot be analysed. It is an
 * ExecuteExceptionInfo, so the execution context's error list feeds DebugInfo directly.
 */
public class EvaluationException extends ExecuteExceptionInfo {
  public EvaluationException(String message) {
    super(message, null);
  }

  public EvaluationException(String message, Throwable cause) {
    super(message, cause);
  }
}
