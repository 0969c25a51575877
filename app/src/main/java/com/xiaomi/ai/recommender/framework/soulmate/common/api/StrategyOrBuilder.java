/*
 * Read-only view of a strategy record built on protobuf's MessageOrBuilder, so a built message and
 * its builder are read through one type. It exposes scalar settings, two enums each with a raw
 * wire-number twin, two string-to-string maps, several timestamps and two nested messages. It then
 * re-declares the generic reflection and validation calls. The getters are independent, so callers
 * need no particular order.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface StrategyOrBuilder extends
        MessageOrBuilder {
    
    /**
     * There is no matching has-method, so an unset value cannot be told apart from 0.
     */
    int getExpireTtlSecond();

    
    
    String getStrategyId();

    
    
    /**
     * Returns the id as the UTF-8 bytes protobuf stores for string fields; getNameBytes does the
     * same for the name.
     */
    ByteString getStrategyIdBytes();

    
    
    String getName();

    
    
    ByteString getNameBytes();

    
    /**
     * Raw wire number of the type, kept even when the StrategyType enum has no constant for it;
     * getStrategyStatusValue does the same for the status.
     */
    int getStrategyTypeValue();

    
    
    Strategy.StrategyType getStrategyType();

    
    int getStrategyStatusValue();

    
    
    Strategy.StrategyStatus getStrategyStatus();

    
    double getPrioriScore();

    
    int getDebugInfoCount();
    
    
    /**
     * Tests key presence, which getDebugInfoOrDefault alone cannot show when the stored value
     * happens to equal the default.
     */
    boolean containsDebugInfo(
            String key
    );
    
    /**
     * Deprecated alias of getDebugInfoMap; new code should call that instead.
     */
    @Deprecated
    Map<String, String>
    getDebugInfo();
    
    Map<String, String>
    getDebugInfoMap();
    
    
    String getDebugInfoOrDefault(
            String key,
            String defaultValue
    );
    
    
    /**
     * Under the protobuf map-accessor contract this throws IllegalArgumentException for an absent
     * key, so guard it with containsDebugInfo or use the OrDefault form.
     */
    String getDebugInfoOrThrow(
            String key
    );

    
    /**
     * <pre>
     * 首次出现request时间，request_time表示本次request的时间
     * </pre>
     */
    long getFirstClientRequestTimestamp();

    
    /**
     * <pre>
     * 第一次create的时候时间戳
     * </pre>
     */
    long getFirstCreateTimestamp();

    
    /**
     * <pre>
     * 最近一次学习事件的时间，用于下次学习时计算bing数据
     * </pre>
     */
    long getLastLearningTimestamp();

    
    /**
     * <pre>
     * 最近一次create的时候更新时间戳，包含学习引起的更新；
     * 客户端define策略里执行create后，不更新该字段
     * </pre>
     */
    long getLastUpdateTime();

    /**
     * 配置类字段
     */
    int getExpMapCount();

    /**
     * 配置类字段
     */
    boolean containsExpMap(
            String key
    );

    /**
     * Use {@link #getExpMapMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExpMap();

    /**
     * 配置类字段
     */
    Map<String, String>
    getExpMapMap();

    /**
     * 配置类字段
     */

    String getExpMapOrDefault(
            String key,
            String defaultValue
    );

    /**
     * 配置类字段
     */

    String getExpMapOrThrow(
            String key
    );

    /**
     * 应用信息
     *
     * @return Whether the appInfo field is set.
     */
    boolean hasAppInfo();

    /**
     * 应用信息
     *
     * @return The appInfo.
     */

    AppInfo getAppInfo();

    /**
     * 应用信息
     */

    AppInfoOrBuilder getAppInfoOrBuilder();

    /**
     * @return The enum numeric value on the wire for strategySource.
     */
    int getStrategySourceValue();

    /**
     * @return The strategySource.
     */

    Strategy.StrategySource getStrategySource();

    /**
     * poi策略类型的数据
     *
     * @return Whether the poiData field is set.
     */
    boolean hasPoiData();

    /**
     * poi策略类型的数据
     *
     * @return The poiData.
     */

    POIData getPoiData();

    /**
     * poi策略类型的数据
     */

    POIDataOrBuilder getPoiDataOrBuilder();

    /**
     * These re-declare methods MessageOrBuilder already provides, covering required-field checks
     * and descriptor-based reflective access; they add no behaviour of their own.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    /**
     * Gives the field currently set within the given oneof, or null when none of its fields is
     * set.
     */
    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    /**
     * The index must be below getRepeatedFieldCount for the same field.
     */
    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    /**
     * True when no required field is missing; findInitializationErrors lists the missing ones.
     */
    @Override
    boolean isInitialized();
}
