package com.xiaomi.ai.recommender.framework.rules.semantic;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of one rule, pairing a predicate expression with the action run when it holds.
 */
public interface FireOrBuilder extends
    MessageOrBuilder {

  /**
   * @return The name.
   */
  String getName();

  /**
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * @return Whether the predicate field is set.
   */
  boolean hasPredicate();

  /**
   * @return The predicate.
   */
  Expr getPredicate();

  /**
   * Works on both messages and builders; an unset predicate yields the default Expr, not null.
   */
  ExprOrBuilder getPredicateOrBuilder();

  /**
   * @return Whether the action field is set.
   */
  boolean hasAction();

  /**
   * @return The action.
   */
  Action getAction();

  ActionOrBuilder getActionOrBuilder();
}
