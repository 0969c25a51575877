package com.xiaomi.ai.recommender.framework.rules.semantic;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view of a composite expression node. Unset string fields return the empty string
 * rather than null, so presence cannot be told from an empty value.
 */
public interface ExprBodyOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   *     IsNotNaN, IsNull
   * </pre>
   *
   * @return The name.
   */
  String getName();

  /**
   * <pre>
   *     IsNotNaN, IsNull
   * </pre>
   *
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   *     Add, Multiply
   * </pre>
   *
   * @return The linkName.
   */
  String getLinkName();

  /**
   * <pre>
   *     Add, Multiply
   * </pre>
   *
   * @return The bytes for linkName.
   */
  ByteString
      getLinkNameBytes();

  /**
   * <pre>
   *     Add(IsNotNan(serialNo), IsNull(version)), serialNo -&gt; left, version -&gt; right
   * </pre>
   */
  List<Expr>
  getChildrenList();

  /**
   * <pre>
   *     Add(IsNotNan(serialNo), IsNull(version)), serialNo -&gt; left, version -&gt; right
   * </pre>
   */
  Expr getChildren(int index);

  /**
   * <pre>
   *     Add(IsNotNan(serialNo), IsNull(version)), serialNo -&gt; left, version -&gt; right
   * </pre>
   */
  int getChildrenCount();

  /**
   * <pre>
   *     Add(IsNotNan(serialNo), IsNull(version)), serialNo -&gt; left, version -&gt; right
   * </pre>
   */
  List<? extends ExprOrBuilder>
  getChildrenOrBuilderList();

  /**
   * <pre>
   *     Add(IsNotNan(serialNo), IsNull(version)), serialNo -&gt; left, version -&gt; right
   * </pre>
   */
  ExprOrBuilder getChildrenOrBuilder(
      int index);
}
