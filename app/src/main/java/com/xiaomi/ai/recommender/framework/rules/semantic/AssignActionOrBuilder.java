package com.xiaomi.ai.recommender.framework.rules.semantic;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the AssignAction message and its builder. Unset message fields return
 * the default instance, never null, so check hasReference and hasExpr first.
 */
public interface AssignActionOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * For Evaluable
   * </pre>
   *
   * @return Whether the reference field is set.
   */
  boolean hasReference();

  /**
   * <pre>
   * For Evaluable
   * </pre>
   *
   * @return The reference.
   */
  Reference getReference();

  /**
   * <pre>
   * For Evaluable
   * </pre>
   */
  ReferenceOrBuilder getReferenceOrBuilder();

  /**
   * @return Whether the expr field is set.
   */
  boolean hasExpr();

  /**
   * @return The expr.
   */
  Expr getExpr();

  ExprOrBuilder getExprOrBuilder();

  /**
   * @return The isAppend.
   */
  boolean getIsAppend();
}
