/*
 * Holds a list of Sample objects together with an insertion-ordered debug map. The debug methods
 * mutate that map and return this, so calls can be chained. toString serializes the whole object,
 * samples and debug entries, to JSON with a freshly built Gson.
 */
package com.xiaomi.ai.soulmate.common;

import com.google.gson.GsonBuilder;
import lombok.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Data
public class Samples {
  private List<Sample> samples = new ArrayList<>();
  /**
   * 用于存放调试信息
   */
  private Map<String, Object> debug = new LinkedHashMap<>();

  public Samples addAllDebug(Map<String, ? extends Object> debug) {
    this.debug.putAll(debug);
    return this;
  }

  public Samples addDebug(String key, Object value) {
    this.debug.put(key, value);
    return this;
  }

  public Samples removeDebug(String key) {
    this.debug.remove(key);
    return this;
  }

  @Override
  public String toString() {
    return new GsonBuilder().create().toJson(this);
  }
}
