/*
 * Gives every Cognitron hook a do-nothing default, so a subclass overrides only the hooks it
 * needs. init and setCognitionConfig keep the client proxy, key-value store and config in
 * protected fields for subclasses to use. None of these defaults reads the id argument.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class AbstractCognitron<T> implements Cognitron<T> {

  protected ClientProxy clientProxy;
  protected LocalKvStore localKvStore;
  /**
   * Stays null until setCognitionConfig is called, because init does not set it.
   */
  protected SlowLearnConfig config;


  @Override
  public void init(String id, ClientProxy clientProxy, LocalKvStore localKvStore) {
    this.clientProxy = clientProxy;
    this. localKvStore = localKvStore;
  }

  //学习模块
  @Override
  public CompletableFuture<T> learn(String id) {
    // Returns a future that is already complete and holds null, so a caller waiting on it gets
    // null at once instead of blocking.
    return CompletableFuture.completedFuture(null);
  }

  //设置认知配置
  @Override
  public void setCognitionConfig(String id, SlowLearnConfig config) {
    this.config = config;
  }

  //预处理模块
  @Override
  public List<EventMessage> handlePrejugeEvent(String id, EventMessage message) {
    return Collections.emptyList();
  }

  //记忆处理
  @Override
  public void batchPreprocess(String id, List<EventMessage> events) {

  }

  //自我学习模块
  @Override
  public void fastLearn(String id, NativeRequestParam outcome) {

  }

  //慢学习模块
  @Override
  public void slowLearn(String id, NativeRequestParam outcome) {

  }

  @Override
  public EventMessage onEvent(String id, EventMessage message) {
    // Returns null rather than the incoming message, so callers of this default get no event back.
    return null;
  }

  @Override
  public void schedule(String id) {

  }

  @Override
  public LabelProvider getLabelProvider(String id) {
    return null;
  }

}
