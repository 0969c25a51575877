package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum: what made the client ask the server for suggestions (an event trigger, a pull of
 * the message list, or a pull of one message). SoulmateSuggestParameter carries it as field type 16.
 */
public enum SuggestRequestSource implements TEnum {
  TRIGER(0),
  PULL_MESSAGE(1),
  PULL_SINGLE_MESSAGE(2);

  private final int value;

  SuggestRequestSource(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static SuggestRequestSource findByValue(int value) {
    for (SuggestRequestSource source : values()) {
      if (source.value == value) {
        return source;
      }
    }
    return null;
  }
}
