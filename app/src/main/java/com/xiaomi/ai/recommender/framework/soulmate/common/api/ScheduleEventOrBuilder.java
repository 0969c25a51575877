/*
 * Declares the read side of a ScheduleEvent, implemented by both the message and its Builder, so
 * code that only reads the two flags can accept either. Besides the two flag getters, it restates
 * the standard MessageOrBuilder accessors.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ScheduleEventOrBuilder extends
        // @@protoc_insertion_point(interface_extends:ScheduleEvent)
        MessageOrBuilder {

    /**
     * <pre>
     * 是否引导的
     * </pre>
     *
     * <code>bool is_from_guide = 1;</code>
     */
    boolean getIsFromGuide();

    /**
     * <pre>
     * 是否工作时间变更
     * </pre>
     *
     * <code>bool is_work_time_changed = 2;</code>
     */
    boolean getIsWorkTimeChanged();

    /**
     * These redeclarations add no behaviour of their own; implementers inherit them from the
     * protobuf base classes.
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

    /**
     * Both implementers shown return true, since the message has no required fields.
     */
    @Override
    boolean isInitialized();
}
