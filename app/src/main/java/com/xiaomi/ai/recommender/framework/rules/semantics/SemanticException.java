/*
 * Checked, message-only exception thrown for duplicate names, unresolved functions and type
 * mismatches.
 */
package com.xiaomi.ai.recommender.framework.rules.semantics;

public class SemanticException extends Exception {
  public SemanticException(String m) {
    super(m);
  }
}
