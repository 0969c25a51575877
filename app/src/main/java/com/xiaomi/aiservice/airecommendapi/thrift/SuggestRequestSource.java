package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum. The constants are the ones
 * the code uses, numbered in order from 0; on the wire it travels as an i32.
 */
public enum SuggestRequestSource implements TEnum {
  PULL_MESSAGE(0),
  PULL_SINGLE_MESSAGE(1),
  TRIGER(2);

  private final int value;

  private SuggestRequestSource(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for a value this side does not know.
   */
  public static SuggestRequestSource findByValue(int value) {
    for (SuggestRequestSource v : values()) {
      if (v.value == value) {
        return v;
      }
    }
    return null;
  }
}
