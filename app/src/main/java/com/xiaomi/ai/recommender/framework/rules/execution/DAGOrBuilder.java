package com.xiaomi.ai.recommender.framework.rules.execution;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to a rule graph made of node list, source ids and sink ids, where ids index into the
 * node list.
 */
public interface DAGOrBuilder extends
    // @@protoc_insertion_point(interface_extends:rules.DAG)
    MessageOrBuilder {

  /**
   * <pre>
   * 源节点 无入边
   * </pre>
   */
  java.util.List<Integer> getSourcesList();
  /**
   * <pre>
   * 源节点 无入边
   * </pre>
   */
  int getSourcesCount();
  /**
   * <pre>
   * 源节点 无入边
   * </pre>
   */
  int getSources(int index);

  /**
   * <pre>
   * 汇节点 无出边
   * </pre>
   */
  java.util.List<Integer> getSinksList();
  /**
   * <pre>
   * 汇节点 无出边
   * </pre>
   */
  int getSinksCount();
  /**
   * <pre>
   * 汇节点 无出边
   * </pre>
   */
  int getSinks(int index);

  /**
   * <pre>
   * 图的节点
   * </pre>
   */
  java.util.List<DAGNode>
      getNodesList();
  /**
   * <pre>
   * 图的节点
   * </pre>
   */
  DAGNode getNodes(int index);
  /**
   * <pre>
   * 图的节点
   * </pre>
   */
  int getNodesCount();
  /**
   * <pre>
   * 图的节点
   * </pre>
   */
  java.util.List<? extends DAGNodeOrBuilder>
      getNodesOrBuilderList();
  /**
   * <pre>
   * 图的节点
   * </pre>
   */
  DAGNodeOrBuilder getNodesOrBuilder(
      int index);
}
