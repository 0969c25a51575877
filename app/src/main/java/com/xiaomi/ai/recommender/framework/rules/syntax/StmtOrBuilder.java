package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.MessageOrBuilder;

/**
 * Exactly one statement body is set at a time; getBodyCase tells which of bind, def, ref or fire
 * it is.
 */
public interface StmtOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * stakeholder
   * let a = 1 in b
   * </pre>
   */
  boolean hasBind();
  /**
   * <pre>
   * stakeholder
   * let a = 1 in b
   * </pre>
   */
  BindStmt getBind();
  /**
   * <pre>
   * stakeholder
   * let a = 1 in b
   * </pre>
   */
  BindStmtOrBuilder getBindOrBuilder();

  /**
   * <pre>
   * let a = f(b) in g(c, d)
   * </pre>
   */
  boolean hasDef();
  /**
   * <pre>
   * let a = f(b) in g(c, d)
   * </pre>
   */
  DefStmt getDef();
  /**
   * <pre>
   * let a = f(b) in g(c, d)
   * </pre>
   */
  DefStmtOrBuilder getDefOrBuilder();

  /**
   * <pre>
   * d as &lt;---b if a
   * </pre>
   */
  boolean hasRef();
  /**
   * <pre>
   * d as &lt;---b if a
   * </pre>
   */
  ExternRefStmt getRef();
  /**
   * <pre>
   * d as &lt;---b if a
   * </pre>
   */
  ExternRefStmtOrBuilder getRefOrBuilder();

  /**
   * <pre>
   * rule predicate
   * fire rule if ... then ...
   * </pre>
   */
  boolean hasFire();
  /**
   * <pre>
   * rule predicate
   * fire rule if ... then ...
   * </pre>
   */
  FireStmt getFire();
  /**
   * <pre>
   * rule predicate
   * fire rule if ... then ...
   * </pre>
   */
  FireStmtOrBuilder getFireOrBuilder();

  /**
   * Check this before reading a body, since the getters of the unset cases are not the active
   * body.
   */
  public Stmt.BodyCase getBodyCase();
}
