/*
 * Adds a lazily created Context list to the header and payload kept by Message; getContexts builds
 * the list on first use, which lets addContext append on any Event.
 */
package com.xiaomi.ai.api.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 表示消息体，额外包括了header部分
 *
 */
public class Event<T> extends Message<EventHeader, T> {
  private List<Context> context = null;

  /**
   * 默认构造函数
   */
  public Event() {

  }

  /**
   * 构造一个Event，context为空
   */
  public Event(EventHeader header, T payload) {
    super(header, payload);
  }

  /**
   * 构造一个Event，context为contexts
   */
  public Event(List<Context> contexts, EventHeader header, T payload) {
    super(header, payload);
    // Stores the caller's list reference, so later additions through addContext change that same
    // list.
    context = contexts;
  }

  /**
   * 将context追加到自己的contexts列表中
   *
   * @param ctx 准备追加到自己的contexts列表中的context
   */
  @SuppressWarnings("PMD.LinguisticNaming")
  public Event addContext(Context ctx) {
    getContexts().add(ctx);
    // Returns this so calls can be chained, e.g. event.addContext(a).addContext(b).
    return this;
  }

  /**
   * 获取context，为空时创建一个新的列表
   *
   * @return 返回context
   */
  public List<Context> getContexts() {
    if (context == null) {
      context = new ArrayList<>();
    }
    return context;
  }

  /**
   * 获取消息id。
   *
   * @return 返回消息id
   */
  public String getId() {
    return getHeader().getId();
  }

  /**
   * 设置context
   *
   * @param c 准备设置的context
   */
  public void setContext(List<Context> c) {
    context = c;
  }
}
