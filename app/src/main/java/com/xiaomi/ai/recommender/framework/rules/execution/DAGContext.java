package com.xiaomi.ai.recommender.framework.rules.execution;

import com.xiaomi.ai.recommender.framework.rules.evaluation.EvaluationException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Mutable view over a DAG builder that indexes value nodes by name and keeps source and sink lists
 * in step as rule nodes are attached.
 */
public class DAGContext {
  private final List<Integer> sources = new ArrayList<>();
  private final List<Integer> sinks = new ArrayList<>();

  private final Map<String, Integer> namedSources = new HashMap<>();
  private final Map<String, Integer> namedSinks = new HashMap<>();
  private final Map<String, Integer> namedValues = new HashMap<>();

  private final DAG.Builder current;

  public DAGContext(DAG.Builder current) {
    this.sources.addAll(current.getSourcesList());
    this.sinks.addAll(current.getSinksList());

    // Only VALUE nodes are indexed by name; a later node with the same name overwrites an earlier
    // one in these maps.
    this.sources.stream()
        .filter(id -> current.getNodes(id).getDataCase() == DAGNode.DataCase.VALUE)
        .forEach(id -> namedSources.put(current.getNodes(id).getValue().getName(), id));

    this.sinks.stream()
        .filter(id -> current.getNodes(id).getDataCase() == DAGNode.DataCase.VALUE)
        .forEach(id -> namedSinks.put(current.getNodes(id).getValue().getName(), id));

    current.getNodesBuilderList().forEach(node -> {
      if (node.getDataCase() == DAGNode.DataCase.VALUE) {
        namedValues.put(node.getValue().getName(), node.getId());
      }
    });

    this.current = current;
  }

  private DAGNode.Builder addNode(ValueNode.Builder valueBuilder) {
    // A node's id is its position in the node list, so nodes must never be removed or reordered.
    final int id = current.getNodesCount();
    DAGNode.Builder nodeBuilder = current.addNodesBuilder();
    nodeBuilder.setValue(valueBuilder);
    nodeBuilder.setId(id);
    return nodeBuilder;
  }

  public DAGNode.Builder addRuleNode(RuleNode.Builder ruleBuilder) {
    final int id = current.getNodesCount();
    DAGNode.Builder nodeBuilder = current.addNodesBuilder();
    nodeBuilder.setRule(ruleBuilder);
    nodeBuilder.setId(id);
    return nodeBuilder;
  }

  public String resolveRuleName(String outputName) {
    if (namedValues.containsKey(outputName)) {
      int id = namedValues.get(outputName);
      // Suffixes the current writer count, e.g. a value "x" already fed by two rules gives the
      // rule name "x-2".
      return outputName + "-" + current.getNodes(id).getInputsCount();
    }
    return outputName;
  }

  public void putOutputNode(ValueNode.Builder valueBuilder, DAGNode.Builder nodeBuilder) {
    int id = nodeBuilder.getId();

    if (namedValues.containsKey(valueBuilder.getName())) {
      int existId = namedValues.get(valueBuilder.getName());

      // An existing value gains one more writer instead of a new node, so several rules may feed
      // one value.
      current.getNodesBuilder(existId).addInputs(id);

      nodeBuilder.addOutputs(existId);

      // 如果把从Source发出的Value, 作为结果反写到了另外一个节点上
      // 则说明这个Value并不是从外部提供的, 应该去除Source标识
      if (namedSources.containsKey(valueBuilder.getName())) {
        sources.removeIf(value -> value.equals(existId));
        namedSources.remove(valueBuilder.getName());
      }
    } else {
      DAGNode.Builder sinkNodeBuilder = addNode(valueBuilder);
      sinkNodeBuilder.addInputs(id);
      nodeBuilder.addOutputs(sinkNodeBuilder.getId());
      // The builder's sinks are updated here and in the local list; toBuilder later overwrites the
      // builder list from the local one.
      current.addSinks(sinkNodeBuilder.getId());

      namedSinks.put(valueBuilder.getName(), sinkNodeBuilder.getId());
      namedValues.put(valueBuilder.getName(), sinkNodeBuilder.getId());

      sinks.add(sinkNodeBuilder.getId());
    }
  }

  public void putInputNode(ValueNode.Builder valueBuilder, DAGNode.Builder nodeBuilder) {
    int id = nodeBuilder.getId();
    if (namedValues.containsKey(valueBuilder.getName())) {
      int existId = namedValues.get(valueBuilder.getName());
      DAGNode.Builder outlet = current.getNodesBuilder(existId);
      nodeBuilder.addInputs(existId);
      outlet.addOutputs(id);

      if (namedSinks.containsKey(valueBuilder.getName())) {
        List<Integer> original = current.getSinksList();
        current.clearSinks();
        original.forEach(sid -> {
          // Compares unboxed ints, so ids above the Integer cache range are still matched
          // correctly.
          if (sid != existId) {
            current.addSinks(sid);
          }
        });
        sinks.removeIf(sid -> sid == existId);
        namedSinks.remove(valueBuilder.getName());
      }
    } else {
      DAGNode.Builder sourceNode = this.addNode(valueBuilder);
      nodeBuilder.addInputs(sourceNode.getId());
      sourceNode.addOutputs(id);
      current.addSources(sourceNode.getId());

      namedSources.put(valueBuilder.getName(), sourceNode.getId());
      namedValues.put(valueBuilder.getName(), sourceNode.getId());

      sources.add(sourceNode.getId());
    }
  }

  public DAGNode.Builder getNode(int id) {
    return current.getNodesBuilder(id);
  }

  public Map<String, Integer> getNamedValues() {
    return namedValues;
  }

  /**
   * Replaces the builder's source and sink lists with the locally tracked ones, which hold the
   * removals made while merging.
   */
  public DAG.Builder toBuilder() {
    current.clearSources();
    current.addAllSources(this.sources);
    current.clearSinks();
    current.addAllSinks(this.sinks);
    return current;
  }

  private void analyzeRoute(int idx, int depth, Deque<Integer> route) throws EvaluationException {
    // The limit counts path length, not node count, so a deep but acyclic chain over 100 hops is
    // rejected too.
    if (depth > 100) {
      throw new EvaluationException(String.format("route analyze exceeded max recursion depth %d, check for loop.", 100));
    }
    DAGNode.Builder b = getNode(idx);
    // Visits are appended depth-first with no de-duplication; a value shared by several branches
    // appears once per path.
    route.add(idx);
    if (b.getInputsCount() == 0) {
      return;
    }
    for (int op : b.getInputsList()) {
      analyzeRoute(op, depth + 1, route);
    }
  }
  public Deque<Integer> analyzeExecuteRoute(int idx) throws EvaluationException {
    Deque<Integer> route = new ArrayDeque<>();
    analyzeRoute(idx, 0, route);
    return route;
  }

  public Map<String, Integer> listValues(List<String> patterns) {
    List<Pattern> ptns = patterns.stream().map(Pattern::compile).collect(Collectors.toList());
    Map<String, Integer> list = new HashMap<>();

    // A value is kept when any pattern finds a match anywhere in its name; with an empty pattern
    // list nothing is kept.
    getNamedValues().entrySet().stream().filter( entry -> ptns.stream().map(
        ptn -> ptn.matcher(entry.getKey()).find()).reduce(Boolean.FALSE, (a, b) -> a || b)).forEach(entry -> {
          list.put(entry.getKey(), entry.getValue());
        });

    return list;
  }

  public Map<String, Integer> getNamedSources() {
    return namedSources;
  }

  public DAG.Builder getCurrent() {
    return current;
  }
}
