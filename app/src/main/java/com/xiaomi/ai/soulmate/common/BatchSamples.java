/*
 * Plain data holder for one batch of samples; Lombok generates its accessors, equals, hashCode and
 * toString.
 */
package com.xiaomi.ai.soulmate.common;

import java.util.List;
import java.util.Map;

import lombok.Data;

@SuppressWarnings({"all"})
@Data
public class BatchSamples {

  private String traceId;

  private Object user;

  private List<Map<String, Object>> items;

  private Map<String, Object> context;

  private Map<String, Object> ext;

  // A primitive, so it reads 0 when never set.
  private long predTime;

}
