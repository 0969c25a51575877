package com.xiaomi.ai.recommender.framework.rules.semantic;

import com.google.protobuf.MessageOrBuilder;
import com.xiaomi.ai.recommender.framework.rules.syntax.DataType;
import com.xiaomi.ai.recommender.framework.rules.syntax.DataTypeOrBuilder;

/**
 * Read-only view of an expression. Literal, reference and composition form one body, so at most
 * one of them is set at a time.
 */
public interface ExprOrBuilder extends
    MessageOrBuilder {

  /**
   * @return Whether the dataType field is set.
   */
  boolean hasDataType();

  /**
   * @return The dataType.
   */
  DataType getDataType();

  /**
   * Returns the builder's live sub-builder when called on a builder, otherwise the message itself.
   */
  DataTypeOrBuilder getDataTypeOrBuilder();

  /**
   * @return The resolved.
   */
  boolean getResolved();

  /**
   * @return The evaluated.
   */
  boolean getEvaluated();

  /**
   * @return Whether the evaluatedValue field is set.
   */
  boolean hasEvaluatedValue();

  /**
   * @return The evaluatedValue.
   */
  Literal getEvaluatedValue();

  /**
   * Holds the evaluated value; it is meaningful only alongside getEvaluated, since an unset
   * message reads as the default instance.
   */
  LiteralOrBuilder getEvaluatedValueOrBuilder();

  /**
   * @return Whether the literal field is set.
   */
  boolean hasLiteral();

  /**
   * @return The literal.
   */
  Literal getLiteral();

  LiteralOrBuilder getLiteralOrBuilder();

  /**
   * @return Whether the reference field is set.
   */
  boolean hasReference();

  /**
   * @return The reference.
   */
  Reference getReference();

  ReferenceOrBuilder getReferenceOrBuilder();

  /**
   * @return Whether the composition field is set.
   */
  boolean hasComposition();

  /**
   * @return The composition.
   */
  ExprBody getComposition();

  ExprBodyOrBuilder getCompositionOrBuilder();

  /**
   * Tells which body field is set, or BODY_NOT_SET when none is; use it instead of testing each
   * has method.
   */
  public Expr.BodyCase getBodyCase();
}
