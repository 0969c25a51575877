package com.xiaomi.ai.recommender.framework.rules.execution;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface DAGNodeOrBuilder extends
    // @@protoc_insertion_point(interface_extends:rules.DAGNode)
    MessageOrBuilder {

  int getId();

  boolean hasValue();
  ValueNode getValue();
  ValueNodeOrBuilder getValueOrBuilder();

  boolean hasRule();
  RuleNode getRule();
  RuleNodeOrBuilder getRuleOrBuilder();

  /**
   * <pre>
   * 入边的节点id
   * </pre>
   */
  List<Integer> getInputsList();
  /**
   * <pre>
   * 入边的节点id
   * </pre>
   */
  int getInputsCount();
  /**
   * <pre>
   * 入边的节点id
   * </pre>
   */
  int getInputs(int index);

  /**
   * <pre>
   * 出边的节点id
   * </pre>
   */
  List<Integer> getOutputsList();
  /**
   * <pre>
   * 出边的节点id
   * </pre>
   */
  int getOutputsCount();
  /**
   * <pre>
   * 出边的节点id
   * </pre>
   */
  int getOutputs(int index);

  /**
   * Tells which of the value or rule payloads this node holds.
   */
  public DAGNode.DataCase getDataCase();
}
