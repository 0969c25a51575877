/*
 * Declares a read-only view of a protobuf message holding Wi-Fi scan details: signal dbm and
 * level, a seen flag, hash, id, name and timestamp. It extends MessageOrBuilder, so the generic
 * reflection calls (fields, descriptors, unknown fields, initialization checks) sit beside the
 * typed getters.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface WifiInfoOrBuilder extends MessageOrBuilder {

    /**
     * Under the MessageOrBuilder contract, this lists the paths of required fields still unset and
     * is empty when isInitialized is true.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    int getDbm();

    Message getDefaultInstanceForType();

    /**
     * Java cannot overload on return type alone, so this MessageLite-typed default instance needs
     * its own name.
     */
    MessageLite getDefaultInstanceForType_2();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor fieldDescriptor);

    int getHasSeen();

    String getHash();

    /**
     * Byte form of the hash string, matching the paired getter pattern used for the id and name
     * fields too.
     */
    ByteString getHashBytes();

    String getId();

    ByteString getIdBytes();

    String getInitializationErrorString();

    int getLevel();

    String getName();

    ByteString getNameBytes();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

    Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

    long getTimestamp();

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

    boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

    @Override
    boolean isInitialized();
}
