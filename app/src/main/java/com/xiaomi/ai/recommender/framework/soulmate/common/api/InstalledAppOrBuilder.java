/*
 * Read-only accessors for one installed app entry, a package name and a version code, shared by
 * the message and its builder so either can be read in place. The remaining methods re-declare
 * protobuf's generic reflection view: field lookup by descriptor, unknown fields, the default
 * instance and initialization checks.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Read view shared by the InstalledApp message and its builder.
 */
public interface InstalledAppOrBuilder extends MessageOrBuilder {
    String getPackageName();

    /**
     * Same package name as getPackageName, as UTF-8 bytes.
     */
    ByteString getPackageNameBytes();

    /**
     * Declared as a long, so version codes above Integer.MAX_VALUE fit.
     */
    long getVersionCode();

    /**
     * Lists the required fields still unset and pairs with getInitializationErrorString; an empty
     * list goes with isInitialized returning true.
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
