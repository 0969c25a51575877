/*
 * Read access shared by Node and its builder, which holds one of a Stmt, Expr, Action or DataType;
 * getNodeCase reports which one is set, and each has method tests for one member.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.MessageOrBuilder;

public interface NodeOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * syntactic elements
   * </pre>
   */
  boolean hasStmt();
  /**
   * <pre>
   * syntactic elements
   * </pre>
   */
  Stmt getStmt();
  /**
   * <pre>
   * syntactic elements
   * </pre>
   */
  StmtOrBuilder getStmtOrBuilder();

  boolean hasExpr();
  Expr getExpr();
  ExprOrBuilder getExprOrBuilder();

  boolean hasAction();
  Action getAction();
  ActionOrBuilder getActionOrBuilder();

  boolean hasDataType();
  DataType getDataType();
  DataTypeOrBuilder getDataTypeOrBuilder();

  public Node.NodeCase getNodeCase();
}
