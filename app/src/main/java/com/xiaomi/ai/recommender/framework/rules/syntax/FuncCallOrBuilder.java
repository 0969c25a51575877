/*
 * Read access shared by FuncCall and its builder: a function name, as text or bytes, and an
 * ordered list of Expr children, read by index or as a whole list.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface FuncCallOrBuilder extends
    MessageOrBuilder {

  String getFuncName();
  ByteString
      getFuncNameBytes();

  java.util.List<Expr>
      getChildrenList();
  Expr getChildren(int index);
  int getChildrenCount();
  java.util.List<? extends ExprOrBuilder>
      getChildrenOrBuilderList();
  ExprOrBuilder getChildrenOrBuilder(
      int index);
}
