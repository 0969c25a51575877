/*
 * Read-only protobuf view of a travel event: action type and commute mode as enums with raw wire
 * numbers, a link to a previous event, and that event's create time. Because the link has the same
 * type, events form a chain that callers can walk backwards.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * To walk the chain, test hasPrevTravelEvent at each step; by protobuf convention an unset message
 * field reads as an empty default instance, not null.
 */
public interface TravelEventOrBuilder extends MessageOrBuilder {

    
    /**
     * Wire number of the action, kept even when ActionType has no matching constant;
     * getCommuteModeValue does the same for CommuteMode.
     */
    int getActionTypeValue();

    
    
    TravelEvent.ActionType getActionType();

    
    int getCommuteModeValue();

    
    
    TravelEvent.CommuteMode getCommuteMode();

    
    /**
     * <pre>
     * 联动的上一次的事件
     * </pre>
     *
     * @return Whether the prevTravelEvent field is set.
     */
    boolean hasPrevTravelEvent();

    
    /**
     * <pre>
     * 联动的上一次的事件
     * </pre>
     *
     * @return The prevTravelEvent.
     */
    TravelEvent getPrevTravelEvent();
    
    
    /**
     * <pre>
     * 联动的上一次的事件
     * </pre>
     */
    TravelEventOrBuilder getPrevTravelEventOrBuilder();
    
    
    /**
     * <pre>
     * 标识哪一次的开车时间
     * </pre>
     *
     * @return The prevCreateTime.
     */
    long getPrevCreateTime();

    /**
     * Inherited protobuf reflection and validation calls, declared again without changing their
     * contract.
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

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
}
