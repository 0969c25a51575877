/*
 * Read-only view shared by an expression message and its builder, giving either a literal value or
 * a function call, and telling which of the two is set.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.MessageOrBuilder;

public interface ExprOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasLiteral();
  
  public abstract Value getLiteral();
  
  public abstract ValueOrBuilder getLiteralOrBuilder();
  
  public abstract boolean hasFuncCall();
  
  public abstract FuncCall getFuncCall();
  
  public abstract FuncCallOrBuilder getFuncCallOrBuilder();
  
  public abstract Expr.ChildrenCase getChildrenCase();
}
