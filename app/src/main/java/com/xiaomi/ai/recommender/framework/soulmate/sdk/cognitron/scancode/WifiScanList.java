package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field below.
 */
@Data
@Deprecated
public class WifiScanList {
  private List<WifiScanItem> list;

  // poi 是与wifi对应的
  private String poi;

  // key 是 buhash, value 是对应的wifi信号强度，union all wifi, -100
  private Map<String, Integer> vec;

  // 用来记录当前是第 X 次识别到poi
  private int hasSeen;

  // 该id对应时间戳
  private long timestamp;
}
