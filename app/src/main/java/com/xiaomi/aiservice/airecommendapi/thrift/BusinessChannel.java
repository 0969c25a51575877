package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum. The constants are the ones
 * the code uses, numbered in order from 0; on the wire it travels as an i32.
 */
public enum BusinessChannel implements TEnum {
  SOULMATE_QUANZHI(0),
  SOULMATE_HOMEPAGE(1),
  SOULMATE_PUSH(2),
  SOULMATE_WIDGET(3);

  private final int value;

  private BusinessChannel(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for a value this side does not know.
   */
  public static BusinessChannel findByValue(int value) {
    for (BusinessChannel v : values()) {
      if (v.value == value) {
        return v;
      }
    }
    return null;
  }
}
