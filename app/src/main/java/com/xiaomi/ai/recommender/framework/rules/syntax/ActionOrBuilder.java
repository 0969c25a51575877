/*
 * Read-only view shared by Action and Action.Builder, so code that only inspects an Action's
 * one-of AssignAction can accept either a finished message or one still being built. It also
 * restates the reflective MessageOrBuilder accessors that both types already inherit.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ActionOrBuilder extends MessageOrBuilder {
    boolean hasAssignAction();

    AssignAction getAssignAction();

    AssignActionOrBuilder getAssignActionOrBuilder();

    Action.ActionCase getActionCase();

    List<String> findInitializationErrors();

    String getInitializationErrorString();

    boolean isInitialized();

    Descriptors.Descriptor getDescriptorForType();

    Message getDefaultInstanceForType();

    /**
     * Both implementers forward this to getDefaultInstanceForType.
     */
    MessageLite getDefaultInstanceForType_2();

    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    boolean hasField(Descriptors.FieldDescriptor field);

    Object getField(Descriptors.FieldDescriptor field);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    UnknownFieldSet getUnknownFields();
}
