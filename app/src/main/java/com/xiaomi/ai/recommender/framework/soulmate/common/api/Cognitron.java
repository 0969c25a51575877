/*
 * Declares the per-scene operations that a cognition module exposes: setup with a client proxy and
 * a key-value store, triggers for scheduling and learning, event handling, configuration and label
 * lookup. Every method except provideLabelNames takes a scene string.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * 框架提供的认知模块对外接口
 */
public interface Cognitron<T> {
    // 初始化
    void init(String scene, ClientProxy clientProxy, LocalKvStore cache);

    // 判断是否需要进行触发学习
    void schedule(String scene);

    /**
     * learn is the only method that returns the type parameter T, wrapped in a future; fastLearn
     * and slowLearn take a NativeRequestParam and return nothing.
     */
    @Deprecated
    CompletableFuture<T> learn(String scene);

    void fastLearn(String scene, NativeRequestParam clientRequest);

    void slowLearn(String scene, NativeRequestParam clientRequest);

    // 对学习所需原始数据进行处理
    void batchPreprocess(String scene, List<EventMessage> rawEvents);

    // 事件驱动接口
    EventMessage onEvent(String scene, EventMessage rawEvent);

    // 该接口获取数据依赖
    List<EventMessage> handlePrejugeEvent(String scene, EventMessage rawEvent);

    // 设置模块的配置项
    void setCognitionConfig(String scene, SlowLearnConfig slowLearnConfig);

    LabelProvider getLabelProvider(String scene);

    Set<String> provideLabelNames();
}
