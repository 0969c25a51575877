/*
 * Builds a map from intent name to ActionName once, when the class loads, by reading the classpath
 * resource "intents" line by line. Lookups are then answered from that map.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;

public class ActionFormatRegistry {
  public static ConcurrentHashMap<String, action.ActionName> intentFormatCache = new ConcurrentHashMap<>();

  static {
    try {
      InputStream inputStream = ActionFormatRegistry.class.getClassLoader().getResourceAsStream("intents");
      BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
      for (String line = br.readLine(); line != null; line = br.readLine()) {
        if (!line.isEmpty() && !line.startsWith("#")) { // starts with '#' is comment
          // Only the first tab-separated column is parsed. A duplicate intent name keeps the entry
          // from the last line read.
          action.ActionName actionName = action.ActionName.newInstance(line.split("\t")[0]);
          intentFormatCache.put(actionName.intentName(), actionName);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any load failure ends the whole process with status -1, including a missing resource,
      // which makes the reader constructor throw.
      System.exit(-1);
    }
  }

  public static Optional<action.ActionName> findActionName(String intentName) {
    // An unknown name yields an empty Optional.
    return Optional.ofNullable(intentFormatCache.get(intentName));
  }
}
