package com.xiaomi.ai.recommender.framework.rules.execution;

import com.xiaomi.ai.recommender.framework.rules.semantic.Expr;
import com.xiaomi.ai.recommender.framework.rules.semantic.ExprOrBuilder;

/**
 * Read access shared by RuleNode and its builder; predicate and output_expr are message fields, so
 * has-methods tell unset from default.
 */
public interface RuleNodeOrBuilder
    extends com.google.protobuf.MessageOrBuilder {

  /**
   * <code>optional .match_lang_semantic.Expr predicate = 1;</code>
   */
  boolean hasPredicate();
  /**
   * <code>optional .match_lang_semantic.Expr predicate = 1;</code>
   */
  Expr getPredicate();
  /**
   * <code>optional .match_lang_semantic.Expr predicate = 1;</code>
   */
  ExprOrBuilder getPredicateOrBuilder();

  /**
   * <code>optional .match_lang_semantic.Expr output_expr = 2;</code>
   */
  boolean hasOutputExpr();
  /**
   * <code>optional .match_lang_semantic.Expr output_expr = 2;</code>
   */
  Expr getOutputExpr();
  /**
   * <code>optional .match_lang_semantic.Expr output_expr = 2;</code>
   */
  ExprOrBuilder getOutputExprOrBuilder();

  /**
   * <code>optional string name = 3;</code>
   */
  String getName();
  /**
   * <code>optional string name = 3;</code>
   */
  com.google.protobuf.ByteString
      getNameBytes();
}
