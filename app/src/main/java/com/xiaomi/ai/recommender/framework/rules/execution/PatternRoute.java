/*
 * Holds three collections together: pattern strings, a map from output name to integer id, and a
 * map from integer to a deque of integers. The constructor keeps the given references, and two
 * getters return the maps.
 */
package com.xiaomi.ai.recommender.framework.rules.execution;

import java.util.Deque;
import java.util.List;
import java.util.Map;

public class PatternRoute {

  private List<String> patterns;
  private Map<String, Integer> outputName2IdMap;
  private Map<Integer, Deque<Integer>> routeMap;

  public PatternRoute(List<String> patterns, Map<String, Integer> outputName2IdMap,
      Map<Integer, Deque<Integer>> routeMap) {
    this.patterns = patterns;
    this.outputName2IdMap = outputName2IdMap;
    this.routeMap = routeMap;
  }

  public Map<String, Integer> getOutputName2IdMap() {
    return outputName2IdMap;
  }

  public Map<Integer, Deque<Integer>> getRouteMap() {
    return routeMap;
  }
}
