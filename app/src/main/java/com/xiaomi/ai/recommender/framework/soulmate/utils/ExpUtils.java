/*
 * Reads typed experiment parameters from a string-to-string map. getParams picks one experiment
 * layer's parameter map out of an ExpInfo. The get* readers then turn single entries into
 * Optionals, which are empty when the key is absent, or parse delimited lists into sets or
 * index-keyed integer pairs.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.lunar.Pair2;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ExpInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import org.apache.commons.collections.MapUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Collections;

public class ExpUtils {

  /**
   * These readers call containsKey directly, so expParam must not be null; a present but malformed
   * number throws NumberFormatException, while Boolean.parseBoolean turns anything but "true" (any
   * case) into false.
   */
  public static Optional<Boolean> getBool(Map<String, String> expParam, String key) {
    if(expParam.containsKey(key)) {
      return Optional.of(Boolean.parseBoolean(expParam.get(key)));
    }
    return Optional.empty();
  }

  public static Optional<Double> getDouble(Map<String, String> expParam, String key) {
    if(expParam.containsKey(key)) {
      return Optional.of(Double.parseDouble(expParam.get(key)));
    }
    return Optional.empty();
  }

  public static Optional<Float> getFloat(Map<String, String> expParam, String key) {
    if(expParam.containsKey(key)) {
      return Optional.of(Float.parseFloat(expParam.get(key)));
    }
    return Optional.empty();
  }

  public static Optional<Integer> getInt(Map<String, String> expParam, String key) {
    if(expParam.containsKey(key)) {
      return Optional.of(Integer.parseInt(expParam.get(key)));
    }
    return Optional.empty();
  }

  public static Map<Integer, Pair2<Integer, Integer>> getMap(Map<String, String> expParam,
      String key, String delimiter, String defaultVal) {
    if(expParam == null) {
      return Collections.emptyMap();
    }

    // A null map gives an empty result, but a missing key with a null default fails here with
    // NullPointerException.
    String value = expParam.getOrDefault(key, defaultVal);
    Objects.requireNonNull(value);
    // delimiter is a regex, and each item must be "a:b"; e.g. "1:2,3:4" with "," yields {0:(1,2),
    // 1:(3,4)}.
    List<Pair2<Integer, Integer>> pairs = Arrays.asList(value.split(delimiter)).stream()
        .map(kvString -> Pair2.of(Integer.parseInt(kvString.split(":")[0]), Integer.parseInt(kvString.split(":")[1])))
        .collect(Collectors.toList());
    // key是在列表中的位置
    Map<Integer, Pair2<Integer, Integer>> indexToPair = new HashMap<>();
    for (int i = 0; i < pairs.size(); i++) {
      indexToPair.put(i, pairs.get(i));
    }
    return indexToPair;
  }

  public static Map<String, String> getParams(ExpInfo expInfo, String layerName) {
    // Returns null when the info, its layer map or the layer's entry is missing or empty, so
    // callers must check before passing the result to the get* readers.
    if(expInfo != null
        && expInfo.getLayerToParams() != null
        && expInfo.getLayerToParams().containsKey(layerName)
        && MapUtils.isNotEmpty(expInfo.getLayerToParams().get(layerName))) {

      Map<String, String> expParam = expInfo.getLayerToParams().get(layerName);
      LogUtil.info("exp layer:{} params:{}", layerName, expInfo);
      return expParam;
    }
    return null;
  }

  public static Optional<Set<String>> getSet(Map<String, String> expParam, String key, String delimiter) {
    if(expParam.containsKey(key)) {
      // An empty value splits into one empty string, giving a set that holds ""; duplicate items
      // collapse into one.
      return Optional.of(Stream.of(expParam.getOrDefault(key, "").split(delimiter)).collect(Collectors.toSet()));
    }
    return Optional.empty();
  }

  public static Optional<String> getString(Map<String, String> expParam, String key) {
    if(expParam.containsKey(key)) {
      return Optional.of(expParam.get(key));
    }
    return Optional.empty();
  }
}
