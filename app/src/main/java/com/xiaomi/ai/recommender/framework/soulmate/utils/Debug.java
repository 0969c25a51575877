/*
 * Wraps an insertion-ordered map used as a debug log: entries are added with chainable calls,
 * toString renders the map as JSON through the shared Gson instance, and fromJson builds one from
 * such JSON.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.google.gson.reflect.TypeToken;
import app.json.GsonHolder;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/***
 * 调试日志用Map对象
 *
 */
public class Debug {

  private static final Type mapTypeToken = new TypeToken<Map<String, Object>>(){}.getType();

  /**
   * The private constructor leaves map null, so instances come from here, which sets it.
   */
  public static Debug newLog() {
    Debug debug = new Debug();
    debug.map = new LinkedHashMap<>();
    return debug;
  }

  public Map<String, Object> map;

  private Debug() {
  }

  public static Debug fromJson(String s) {
    return Debug.newLog().addAll(GsonHolder.defaultGson.fromJson(s,mapTypeToken));
  }


  public Debug add(String key, Object value) {
    // Null values are skipped, so they never overwrite an existing entry and never show up in the
    // JSON.
    if (value == null) {
      return this;
    }
    map.put(key, value);
    return this;
  }


  public Debug addAll(Map<String, ? extends Object> map) {
    this.map.putAll(map);
    return this;
  }

  public Object get(String key) {
    return map.get(key);
  }

  public Map<String, Object> getMap() {
    return map;
  }

  public Object getOrDefault(String key, Object defaultValue) {
    return this.map.getOrDefault(key, defaultValue);
  }

  public Debug remove(String key) {
    this.map.remove(key);
    return this;
  }

  @Override
  public String toString() {
    return GsonHolder.defaultGson.toJson(map);
  }

}
