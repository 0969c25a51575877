package com.xiaomi.ai.api.common;

/**
 * 消息header：消息所属的namespace和在namespace中的名字。
 *
 * @param <T> 具体的header类型
 */
public class MessageHeader<T extends MessageHeader<T>> {
  private String namespace;
  private String name;

  public MessageHeader() {
  }

  public MessageHeader(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }
}
