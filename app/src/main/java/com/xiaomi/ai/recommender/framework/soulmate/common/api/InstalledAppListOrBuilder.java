/*
 * Declares read accessors for a protobuf message holding one repeated field of InstalledApp
 * entries, extending protobuf's MessageOrBuilder so that a message and a builder can be read
 * through one type. The repeated field is offered whole as a list, by index, as a count, and as
 * InstalledAppOrBuilder views.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface InstalledAppListOrBuilder extends MessageOrBuilder {
    List<InstalledApp> getInstalledAppsList();

    InstalledApp getInstalledApps(int i);

    int getInstalledAppsCount();

    /**
     * The wildcard element type lets the list hold either messages or builders, and callers cannot
     * add non-null elements through it.
     */
    List<? extends InstalledAppOrBuilder> getInstalledAppsOrBuilderList();

    InstalledAppOrBuilder getInstalledAppsOrBuilder(int i);

    /**
     * The declarations from here on restate protobuf's generic reflective readers.
     * getDefaultInstanceForType_2 returns the default instance typed as MessageLite.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    MessageLite getDefaultInstanceForType_2();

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
