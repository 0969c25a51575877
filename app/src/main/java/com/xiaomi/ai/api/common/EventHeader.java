package com.xiaomi.ai.api.common;

/**
 * Event的header，带有消息id。
 */
public class EventHeader extends MessageHeader<EventHeader> {
  private String id;

  public String getId() {
    return id;
  }
}
