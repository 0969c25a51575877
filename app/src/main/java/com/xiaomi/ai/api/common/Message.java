package com.xiaomi.ai.api.common;

/**
 * 消息：header部分和payload部分。
 *
 * @param <H> header类型
 * @param <T> payload类型
 */
public class Message<H, T> {
  private H header;
  private T payload;

  public Message() {
  }

  public Message(H header, T payload) {
    this.header = header;
    this.payload = payload;
  }

  public H getHeader() {
    return header;
  }

  public T getPayload() {
    return payload;
  }
}
