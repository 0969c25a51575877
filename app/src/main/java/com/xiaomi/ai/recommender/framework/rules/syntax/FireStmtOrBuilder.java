package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the FireStmt message and its builder; predicate and action are optional
 * sub-messages, so check hasPredicate or hasAction before relying on their contents.
 */
public interface FireStmtOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * a unique identifier that can be referenced by other rules
   * </pre>
   */
  String getName();

  /**
   * <pre>
   * a unique identifier that can be referenced by other rules
   * </pre>
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * firing condition
   * </pre>
   */
  boolean hasPredicate();
  /**
   * <pre>
   * firing condition
   * </pre>
   */
  Expr getPredicate();
  /**
   * <pre>
   * firing condition
   * </pre>
   */
  ExprOrBuilder getPredicateOrBuilder();

  /**
   * <pre>
   * rule's action to apply when rule is fired
   * </pre>
   */
  boolean hasAction();
  /**
   * <pre>
   * rule's action to apply when rule is fired
   * </pre>
   */
  Action getAction();
  /**
   * <pre>
   * rule's action to apply when rule is fired
   * </pre>
   */
  ActionOrBuilder getActionOrBuilder();
}
